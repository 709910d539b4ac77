package app.a11y.checks;

import pixels.Cell;

public final class GridCells {
    public final int width;
    public final int height;
    public final Cell[] cells;

    /**
     * Allocates width*height cells in one flat array, each built with Cell(3).
     */
    public GridCells(int width, int height) {
        this.width = width;
        this.height = height;
        Cell[] array = new Cell[width * height];
        for (int i = 0; i < array.length; i++) {
            array[i] = new Cell(3);
        }
        cells = array;
    }
}
