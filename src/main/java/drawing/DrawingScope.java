package drawing;

/**
 * The scope a draw hook draws in: a layout node's content draw scope. Its Compose fields are read
 * by name (canvasDrawScope, drawNode, drawEntity).
 */
public interface DrawingScope {
}
