/*
 * Reduces a rectangle of a bitmap to a small grid of averaged colors, at most two by two cells,
 * and caches the result per bitmap. blurBitmap looks up a weak per-bitmap cache keyed on bounds,
 * flags, generation id and a paint hash. On a miss it copies hardware bitmaps to software and
 * calls computeBlur. computeBlur sums sampled pixels into reusable cell accumulators held in
 * blurCache and scales each alpha by how much of the area was covered. It can also pass each cell
 * color through the paint using the one-pixel scratch bitmap.
 */
package app.a11y.checks;

import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.SparseArray;

import java.util.WeakHashMap;

import app.overlay.ColorGrid;
import kotlin.ranges.IntProgression;
import pixels.Cell;
import platform.bridge.PlatformBridge;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class BitmapBlur {
    /**
     * One-pixel ARGB_8888 target that computeBlur clears, and then reads back after each cell
     * color is drawn with the paint.
     */
    public static final Bitmap scratchBitmap;
    /**
     * Canvas wrapping scratchBitmap, so anything drawn through it lands in that single pixel.
     */
    public static final Canvas scratchCanvas;
    /**
     * Its target is used as a SparseArray from a grid-shape key to GridCells; computeBlur builds
     * the key from the row and column counts.
     */
    public static final PlatformBridge blurCache;
    /**
     * Holds one BlurCacheEntry per bitmap, and each put replaces the previous one. Weak keys let
     * an entry go once the bitmap is no longer referenced elsewhere.
     */
    public static final WeakHashMap cache;

    static {
        Bitmap scratch = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        scratchBitmap = scratch;
        scratchCanvas = new Canvas(scratch);
        blurCache = new PlatformBridge(10, 0);
        cache = new WeakHashMap(512);
    }

    public static ColorGrid blurBitmap(Bitmap bitmap, int left, int top, int right, int bottom, boolean scaleToGrid, Paint paint, boolean subsample) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // A recycled bitmap cannot be read, so it yields ColorGrid.EMPTY without consulting or
        // touching the cache.
        if (bitmap.isRecycled()) {
            return ColorGrid.EMPTY;
        }
        BlurCacheEntry blurCacheEntry = (BlurCacheEntry) cache.get(bitmap);
        int _hash;
        // Folds the paint color and each effect object into one int using the 31-multiplier
        // scheme, and a null paint hashes to 0. Paints whose fields give the same hash share a
        // cached grid.
        if (paint != null) {
            _hash = paint.getColor();
            _hash = (31 * _hash) + (paint.getXfermode() != null ? paint.getXfermode().hashCode() : 0);
            _hash = (31 * _hash) + (paint.getColorFilter() != null ? paint.getColorFilter().hashCode() : 0);
            _hash = (31 * _hash) + (paint.getMaskFilter() != null ? paint.getMaskFilter().hashCode() : 0);
            _hash = (31 * _hash) + (paint.getPathEffect() != null ? paint.getPathEffect().hashCode() : 0);
            _hash = (31 * _hash) + (paint.getShader() != null ? paint.getShader().hashCode() : 0);
            // Blend mode joins the hash only on API 29 and later, where Paint.getBlendMode exists.
            if (Build.VERSION.SDK_INT >= 29) _hash = ((31 * _hash) + (paint.getBlendMode() != null ? paint.getBlendMode().hashCode() : 0));
        } else {
            _hash = 0;
        }
        // A hit needs every argument to match and an unchanged generation id. The platform changes
        // that id when the bitmap's pixels are modified, so an edited bitmap is sampled again.
        boolean cacheHit = blurCacheEntry != null && (blurCacheEntry.left == left && blurCacheEntry.top == top && blurCacheEntry.right == right && blurCacheEntry.bottom == bottom && blurCacheEntry.scaleToGrid == scaleToGrid && blurCacheEntry.subsample == subsample) && blurCacheEntry.generationId == bitmap.getGenerationId() && blurCacheEntry.paintHash == _hash;
        if (cacheHit) {
            return blurCacheEntry.result;
        }
        ColorGrid colorGrid;
        if (Build.VERSION.SDK_INT >= 26 && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
            // Hardware bitmaps cannot be read pixel by pixel, so sample a software copy
            Bitmap softwareCopy = null;
            try {
                softwareCopy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            } catch (OutOfMemoryError e) {
                // handled as a failed copy below
            }
            // A failed copy removes any older entry for this bitmap and returns EMPTY without
            // caching, so the next call tries the copy again.
            if (softwareCopy == null) {
                if (blurCacheEntry != null) {
                    cache.remove(bitmap);
                }
                return ColorGrid.EMPTY;
            }
            colorGrid = computeBlur(softwareCopy, left, top, right, bottom, scaleToGrid, paint, subsample);
        } else {
            colorGrid = computeBlur(bitmap, left, top, right, bottom, scaleToGrid, paint, subsample);
        }
        // The entry is stored under the original bitmap and its generation id, not the temporary
        // copy, so later calls with the same hardware bitmap can hit.
        cache.put(bitmap, new BlurCacheEntry(left, top, right, bottom, scaleToGrid, _hash, subsample, bitmap.getGenerationId(), colorGrid));
        return colorGrid;
    }

    /**
     * Fills in defaults from the bits of mask: 8 sets right to the width, 16 sets bottom to the
     * height, 0x20 clears scaleToGrid, 0x40 drops the paint and 0x80 clears subsample. left and
     * top are always 0. Example: mask 0xF8 on a 100x40 bitmap samples every pixel of the whole
     * bitmap into a single cell.
     */
    public static ColorGrid blurBitmap$default(Bitmap bitmap, int right, int bottom, boolean scaleToGrid, Paint paint, boolean subsample, int mask) {
        if ((mask & 8) != 0) {
            right = bitmap.getWidth();
        }
        if ((mask & 16) != 0) {
            bottom = bitmap.getHeight();
        }
        if ((mask & 0x20) != 0) {
            scaleToGrid = false;
        }
        if ((mask & 0x40) != 0) {
            paint = null;
        }
        if ((mask & 0x80) != 0) {
            subsample = false;
        }
        return BitmapBlur.blurBitmap(bitmap, 0, 0, right, bottom, scaleToGrid, paint, subsample);
    }

    public static ColorGrid computeBlur(Bitmap bitmap, int left, int top, int right, int bottom, boolean scaleToGrid, Paint paint, boolean subsample) {
        int width = right - left;
        int height = bottom - top;
        int rows = 2;
        int step;
        // Example: a 100x40 area gives step 100 / 7 = 14, so x runs 7, 21, ..., 91 and y runs 7,
        // 21, 35, which makes 21 samples.
        if (scaleToGrid) {
            // Sample about seven points along the longer side, starting half a step in
            step = Math.max((width > height ? width : height) / 7, 1);
            left = step / 2 + left;
            top = step / 2 + top;
        } else {
            step = 1;
        }
        int columns;
        // Each axis splits into two cells only when subsampling and that side is longer than one
        // pixel; otherwise it stays one cell.
        if (subsample && width > 1) {
            columns = 2;
        } else {
            columns = 1;
        }
        if (!subsample || height <= 1) {
            rows = 1;
        }
        // Cell grids are reused per grid shape
        int key = rows * 1000 + columns;
        PlatformBridge blurCache = BitmapBlur.blurCache;
        GridCells gridCells = (GridCells) ((SparseArray) blurCache.target).get(key);
        if (gridCells == null) {
            gridCells = new GridCells(columns, rows);
            ((SparseArray) blurCache.target).put(key, gridCells);
        } else {
            // A reused grid still holds the sums from its last call, so every accumulator is
            // zeroed before sampling.
            for (Cell cell : gridCells.cells) {
                cell.alpha = 0;
                cell.red = 0;
                cell.green = 0;
                cell.blue = 0;
                cell.count = 0;
            }
        }
        IntProgression rowRange = RangesKt.step(RangesKt.until(top, bottom), step);
        Cell[] cells = gridCells.cells;
        int gridHeight = gridCells.height;
        int gridWidth = gridCells.width;
        int y = rowRange.getFirst();
        int lastY = rowRange.getLast();
        int stepY = rowRange.getStep();
        int drawn;
        int scanned;
        // An empty row or column range leaves drawn at 0, so the result is EMPTY.
        if (stepY > 0 && y <= lastY || stepY < 0 && lastY <= y) {
            scanned = 0;
            drawn = 0;
            while (true) {
                IntProgression columnRange = RangesKt.step(RangesKt.until(left, right), step);
                int x = columnRange.getFirst();
                int lastX = columnRange.getLast();
                int stepX = columnRange.getStep();
                if (stepX > 0 && x <= lastX || stepX < 0 && lastX <= x) {
                    while (true) {
                        int pixel = bitmap.getPixel(x, y);
                        int alpha = Color.alpha(pixel);
                        scanned++;
                        // Pixels with alpha below 16 count toward scanned but add nothing to any
                        // cell, which lowers the coverage used for opacity.
                        if (alpha >= 16) {
                            int red = Color.red(pixel);
                            int green = Color.green(pixel);
                            int blue = Color.blue(pixel);
                            // The cell comes from the pixel position scaled against right and
                            // bottom. Example: with a 2x2 grid and right = bottom = 100, pixel
                            // (70, 30) maps to row 0, column 1, which is index 1.
                            Cell cell = cells[(int) ((float) (gridHeight * y) / bottom) * gridWidth + (int) ((float) (gridWidth * x) / right)];
                            cell.alpha += alpha;
                            cell.red += red;
                            cell.green += green;
                            cell.blue += blue;
                            cell.count++;
                            drawn++;
                        }
                        if (x == lastX) {
                            break;
                        }
                        x += stepX;
                    }
                }
                if (y == lastY) {
                    break;
                }
                y += stepY;
            }
        } else {
            scanned = 0;
            drawn = 0;
        }
        ColorGrid grid;
        if (drawn > 0) {
            // Example: if 75 of 100 sampled pixels were counted, uncovered is 0.25 and opacity is
            // 1 - 0.0625 = 0.9375.
            float uncovered = 1 - (float) drawn / scanned;
            float opacity = 1 - uncovered * uncovered;
            grid = new ColorGrid(gridWidth, gridHeight, new int[gridHeight * gridWidth]);
            int[] colors = grid.colors;
            int length = colors.length;
            for (int i = 0; i < length; i++) {
                Cell cell = cells[i];
                int count = cell.count;
                int argb;
                if (count == 0) {
                    argb = 0;
                } else {
                    // Each channel is an integer mean. A cell that no counted pixel reached stays
                    // transparent black before the alpha step.
                    argb = Color.argb(cell.alpha / count, cell.red / count, cell.green / count, cell.blue / count);
                }
                // Keeps the averaged RGB and moves alpha from 255 at opacity 0 to the averaged
                // alpha at opacity 1. Example: alpha 200 at opacity 0.9375 gives 255 - 55 * 0.9375
                // = 203.4375, truncated to 203.
                colors[i] = argb & 0xffffff | (int) (255 - (255 - Color.alpha(argb)) * opacity) << 24;
            }
            // The paint pass runs only for a blend mode other than null, SRC, SRC_IN, SRC_OUT or
            // SRC_OVER (API 29 and later), or for any color filter, mask filter, path effect or
            // shader. A plain colored paint leaves the averages unchanged.
            boolean needsPaint = false;
            if (paint != null) {
                if (Build.VERSION.SDK_INT >= 29) {
                    BlendMode blendMode = paint.getBlendMode();
                    if (blendMode != null && blendMode != BlendMode.SRC && blendMode != BlendMode.SRC_IN
                            && blendMode != BlendMode.SRC_OUT && blendMode != BlendMode.SRC_OVER) {
                        needsPaint = true;
                    }
                }
                if (!needsPaint) {
                    needsPaint = !(paint.getColorFilter() == null && paint.getMaskFilter() == null && paint.getPathEffect() == null
                            && paint.getShader() == null);
                }
            }
            if (needsPaint) {
                // Run each averaged color through the paint by drawing it onto the 1x1 scratch bitmap
                int colorCount = colors.length;
                for (int i = 0; i < colorCount; i++) {
                    Bitmap scratch = BitmapBlur.scratchBitmap;
                    // Clearing the pixel to transparent first means the value read back reflects
                    // only this cell's draw.
                    scratch.setPixel(0, 0, 0);
                    int cellColor = colors[i];
                    DrawPaintAction drawAction = DrawPaintAction.INSTANCE;
                    // The caller's paint is borrowed. Its color is set to the cell color for the
                    // draw and then restored, so after the loop its color is what it was.
                    int previousColor = paint.getColor();
                    paint.setColor(cellColor);
                    drawAction.invoke(paint);
                    paint.setColor(previousColor);
                    colors[i] = scratch.getPixel(0, 0);
                }
            }
        } else {
            grid = ColorGrid.EMPTY;
        }
        return grid;
    }
}
