/*
 * An empty options type that declares no fields or methods.
 */
package launch;

public class LaunchOptions {
}
