package graphics;

/**
 * Marks a type that renders views.
 */
public interface ViewRenderer {
}
