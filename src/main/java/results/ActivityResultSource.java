/*
 * Empty class; it declares no fields or methods.
 */
package results;

public class ActivityResultSource {
}
