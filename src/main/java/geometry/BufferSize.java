/*
 * Immutable pair of integer width and height, fixed in the constructor and read through public
 * final fields.
 */
package geometry;

/**
 * A size in logical pixels, reported back after a resize.
 */
public final class BufferSize {
    public final int width;
    public final int height;

    public BufferSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
