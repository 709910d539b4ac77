/*
 * Empty class; it declares no fields or methods.
 */
package registry;

public class ResultRegistry {
}
