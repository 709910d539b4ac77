/*
 * Accumulates per-channel pixel sums and a pixel count for one grid cell; every field is public
 * and starts at zero.
 */
package pixels;

/**
 * Sums of the pixels that fall in one cell of a sampled grid.
 */
public final class Cell {
    public int alpha;
    public int red;
    public int green;
    public int blue;
    public int count;

    /**
     * defaults is the mask of the sums left at their default; every sum starts at 0 either way.
     */
    public Cell(int defaults) {
    }
}
