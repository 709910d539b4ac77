/*
 * Tests how image content becomes drawable items. An ImageView with padding 10/5 in a 200x100 box
 * is laid out and snapshotted under every scale type, a four-colour bitmap is sampled into a
 * colour grid, and the bitmap blur cache is checked for reuse, misses on changed arguments, and a
 * recycled bitmap. Layout and snapshot go through ViewMapperFrameworkTest's helpers, and the
 * quadrant bitmap is the shared input for sampling and blurring.
 */
package app.a11y.checks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.overlay.ColorGrid;
import model.DrawableItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import view.snapshot.ViewMapperFrameworkTest;
import wireframe.ViewType;
import wireframe.WireframeNode;

/** Image views per scale type, drawable colour sampling and the per-bitmap blur cache. */
@RunWith(RobolectricTestRunner.class)
public class ImageMappersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A 20x20 bitmap: red, green / blue, white quadrants. */
    private static Bitmap quadrants() {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        int[] colors = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFFFF};
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 20; x++) {
                // (y / 10) * 2 + x / 10 picks the quadrant: x=15, y=3 gives index 1 (green), and
                // x=3, y=15 gives index 2 (blue).
                bitmap.setPixel(x, y, colors[(y / 10) * 2 + x / 10]);
            }
        }
        return bitmap;
    }

    @Test
    public void eachScaleTypePlacesTheImage() {
        // The padded content box is 180x90 at (10,5) and the image is 30x30. FIT_CENTER scales it
        // to 90x90, with left 10 + (180-90)/2 = 55. CENTER keeps 30x30 at 10 + (180-30)/2 = 85 and
        // 5 + (90-30)/2 = 35. CENTER_CROP scales it to 180x180 with top 5 - 45 = -40, and the
        // expected rect shows it cut to the view's 0..100 height, not the padded box.
        // CENTER_INSIDE does not enlarge, so it matches CENTER. MATRIX leaves the image unscaled
        // at the padding origin.
        Object[][] cases = {
                {ImageView.ScaleType.FIT_XY, new Rect(10, 5, 190, 95)},
                {ImageView.ScaleType.FIT_CENTER, new Rect(55, 5, 145, 95)},
                {ImageView.ScaleType.FIT_END, new Rect(100, 5, 190, 95)},
                {ImageView.ScaleType.FIT_START, new Rect(10, 5, 100, 95)},
                {ImageView.ScaleType.CENTER, new Rect(85, 35, 115, 65)},
                {ImageView.ScaleType.CENTER_CROP, new Rect(10, 0, 190, 100)},
                {ImageView.ScaleType.CENTER_INSIDE, new Rect(85, 35, 115, 65)},
                {ImageView.ScaleType.MATRIX, new Rect(10, 5, 40, 35)}};
        for (Object[] c : cases) {
            ImageView view = new ImageView(context);
            BitmapDrawable drawable = ViewMapperFrameworkTest.solid(context, 30, 30, 0xFF00FF00);
            // Pins the 30 px intrinsic width that the expected rects are built from; under another
            // density the drawable would scale and every case would shift.
            assertEquals(30, drawable.getIntrinsicWidth());
            view.setImageDrawable(drawable);
            view.setScaleType((ImageView.ScaleType) c[0]);
            view.setPadding(10, 5, 10, 5);
            ViewMapperFrameworkTest.layout(view, 200, 100);
            WireframeNode node = ViewMapperFrameworkTest.snap(view, 0, 0);
            assertEquals(ViewType.IMAGE, node.viewType);
            // The scale type's name is the assertion message, so a failure names the case that
            // broke.
            assertEquals(c[0].toString(), 1, node.items.size());
            DrawableItem item = (DrawableItem) node.items.get(0);
            assertEquals(c[0].toString(), c[1], item.bounds);
            assertEquals(0xFF00FF00, item.colors.colors[0]);
        }
    }

    @Test
    public void bitmapDrawableIsSampledIntoAGrid() {
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), quadrants());
        // Sampling the whole 20x20 bitmap gives one cell per quadrant in row order: red and green
        // on top, then blue and white.
        ColorGrid grid = DrawableSampler.sampleDrawableColor(drawable, new Rect(0, 0, 20, 20));
        assertEquals(2, grid.width);
        assertEquals(2, grid.height);
        assertArrayEquals(new int[]{0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFFFF}, grid.colors);
        // A bitmap of one pixel per axis is one cell; transparent pixels give no colour at all.
        Bitmap clear = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // ColorGrid.EMPTY is a shared instance, so assertSame proves no new grid was built for the
        // clear pixel.
        assertSame(ColorGrid.EMPTY, BitmapBlur.blurBitmap(clear, 0, 0, 1, 1, true, null, true));
    }

    @Test
    public void blurIsCachedPerBitmapUntilItChanges() {
        Bitmap bitmap = quadrants();
        // The first call fills the cache, and a second call with equal arguments returns the same
        // grid object.
        ColorGrid first = BitmapBlur.blurBitmap(bitmap, 0, 0, 20, 20, true, null, true);
        assertSame(first, BitmapBlur.blurBitmap(bitmap, 0, 0, 20, 20, true, null, true));
        // A different source rect (the left half) misses the cache and builds a new grid whose
        // first cell is red, from the top-left quadrant.
        ColorGrid left = BitmapBlur.blurBitmap(bitmap, 0, 0, 10, 20, true, null, true);
        assertNotSame(first, left);
        assertEquals(0xFFFF0000, left.colors[0]);
        // Other flags miss the cache: without subsampling the grid is one averaged cell.
        ColorGrid whole = BitmapBlur.blurBitmap(bitmap, 0, 0, 10, 20, true, null, false);
        assertEquals(1, whole.colors.length);
        assertNotSame(whole, BitmapBlur.blurBitmap(bitmap, 0, 0, 10, 20, true, null, true));
        // After recycle the blur returns EMPTY for arguments it had already answered, so the
        // recycled check wins over any cached grid.
        bitmap.recycle();
        assertSame(ColorGrid.EMPTY, BitmapBlur.blurBitmap(bitmap, 0, 0, 10, 20, true, null, true));
    }
}
