/*
 * Maps ImageView views for the snapshot. For a view with a drawable, collectBounds works out from
 * the scale type the rectangle the image fills in the view (content) and the part of the drawable
 * shown there (bounds). It then clips content to the view, samples the drawable's colours inside
 * bounds, and adds one rectangle item only when a sampled colour is reportable. The three Rect
 * fields are scratch space that every call overwrites. Clickable images are typed as buttons and
 * all others as images.
 */
package app.a11y.checks;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;


import app.overlay.ColorPredicate;
import app.overlay.ColorGrid;
import model.DrawableItem;
import wireframe.ViewType;
import view.snapshot.ViewHandler;
import kotlin.jvm.internal.Intrinsics;

public class ImageViewType extends ViewHandler {
    /**
     * Clip to the view's own area; only right and bottom are ever written, so left and top stay 0.
     */
    public final Rect clipRect = new Rect();
    /**
     * Where the image lands in view pixels; every call reuses it, so the added item stores a copy.
     */
    public final Rect contentRect = new Rect();
    /**
     * Region of the drawable, in drawable pixels, that is shown; it is passed to the colour
     * sampler.
     */
    public final Rect imageBounds = new Rect();
    public final Class<?> imageViewClass = ImageView.class;

    @Override
    public final int getNodeType(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return 1;
    }

    @Override
    public Class<?> getViewClass() {
        return this.imageViewClass;
    }

    // Computes where the drawable is shown (content, view coordinates) and which part of it is visible (bounds, drawable coordinates)
    @Override
    public final void collectBounds(View view, ArrayList<DrawableItem> items) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The handler's own items are added first, so any image item follows them in the list.
        super.collectBounds(view, items);
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            // A view without a drawable adds nothing beyond the parent's items.
            if (imageView.getDrawable() != null) {
                ImageView.ScaleType scaleType = imageView.getScaleType();
                Rect bounds = this.imageBounds;
                Rect content = this.contentRect;
                // A null scale type is treated as FIT_CENTER, ImageView's default.
                if (scaleType == null) {
                    scaleType = ImageView.ScaleType.FIT_CENTER;
                }
                switch (scaleType) {
                    case FIT_XY: {
                        Drawable drawable = imageView.getDrawable();
                        // The drawable is stretched over the padded area, so content is that area
                        // and bounds is the whole drawable; a 100x50 view with 10 px padding on
                        // each side gives content (10,10,90,40).
                        content.set(
                                imageView.getPaddingLeft(),
                                imageView.getPaddingTop(),
                                imageView.getWidth() - imageView.getPaddingRight(),
                                imageView.getHeight() - imageView.getPaddingBottom());
                        bounds.set(
                                0,
                                0,
                                drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight());
                        break;
                    }
                    case FIT_CENTER: {
                        Drawable drawable = imageView.getDrawable();
                        // An intrinsic size of -1 means the drawable has none, so its current
                        // bounds are used instead.
                        int intrinsicWidth = drawable.getIntrinsicWidth() == -1
                                ? drawable.getBounds().width()
                                : drawable.getIntrinsicWidth();
                        int intrinsicHeight = drawable.getIntrinsicHeight() == -1
                                ? drawable.getBounds().height()
                                : drawable.getIntrinsicHeight();
                        // Space inside the padding that is available to the image.
                        int width = imageView.getWidth()
                                - imageView.getPaddingLeft()
                                - imageView.getPaddingRight();
                        int height = imageView.getHeight()
                                - imageView.getPaddingTop()
                                - imageView.getPaddingBottom();
                        float sourceWidth = intrinsicWidth;
                        float sourceHeight = intrinsicHeight;
                        // Fit inside while keeping aspect ratio. With a 200x100 area and a 50x50
                        // drawable: fittedWidth = min(200, 100/50*50) = 100 and fittedHeight =
                        // min(100, 50*200/50) = 100, so content is 100x100 starting 50 px right
                        // of the padding.
                        int fittedWidth = Math.min(width, (int) (height / sourceHeight * sourceWidth));
                        int fittedHeight = Math.min(height, (int) (sourceHeight * (width / sourceWidth)));
                        // Half the unused space goes on each side, which centres the image;
                        // integer division rounds each offset down.
                        content.set(
                                imageView.getPaddingLeft() + ((width - fittedWidth) / 2),
                                imageView.getPaddingTop() + ((height - fittedHeight) / 2),
                                imageView.getPaddingLeft() + ((width + fittedWidth) / 2),
                                imageView.getPaddingTop() + ((height + fittedHeight) / 2));
                        // Scaling keeps the whole drawable visible, so bounds cover all of it.
                        bounds.set(0, 0, intrinsicWidth, intrinsicHeight);
                        break;
                    }
                    case FIT_END: {
                        Drawable drawable = imageView.getDrawable();
                        int intrinsicWidth = drawable.getIntrinsicWidth() == -1
                                ? drawable.getBounds().width()
                                : drawable.getIntrinsicWidth();
                        int intrinsicHeight = drawable.getIntrinsicHeight() == -1
                                ? drawable.getBounds().height()
                                : drawable.getIntrinsicHeight();
                        int width = imageView.getWidth()
                                - imageView.getPaddingLeft()
                                - imageView.getPaddingRight();
                        int height = imageView.getHeight()
                                - imageView.getPaddingTop()
                                - imageView.getPaddingBottom();
                        float sourceWidth = intrinsicWidth;
                        float sourceHeight = intrinsicHeight;
                        int fittedWidth = Math.min(width, (int) (height / sourceHeight * sourceWidth));
                        int fittedHeight = Math.min(height, (int) (sourceHeight * (width / sourceWidth)));
                        // The sizing matches FIT_CENTER, but the image is pushed to the
                        // bottom-right of the padded area: a 50x50 drawable in a 200x100 area
                        // fills 100x100 from paddingLeft+100 up to the right padding.
                        content.set(
                                imageView.getPaddingLeft() + width - fittedWidth,
                                imageView.getPaddingTop() + height - fittedHeight,
                                imageView.getWidth() - imageView.getPaddingRight(),
                                imageView.getHeight() - imageView.getPaddingBottom());
                        bounds.set(0, 0, intrinsicWidth, intrinsicHeight);
                        break;
                    }
                    case MATRIX: {
                        Matrix imageMatrix = imageView.getImageMatrix();
                        Drawable drawable = imageView.getDrawable();
                        // An identity matrix draws the drawable unscaled at the top-left of the
                        // padded area.
                        if (imageMatrix.isIdentity()) {
                            int paddingLeft = imageView.getPaddingLeft();
                            int paddingTop = imageView.getPaddingTop();
                            content.set(
                                    paddingLeft,
                                    paddingTop,
                                    drawable.getIntrinsicWidth() + paddingLeft,
                                    drawable.getIntrinsicHeight() + paddingTop);
                        } else {
                            // Otherwise the intrinsic rectangle is mapped through the matrix, so
                            // scale and translation move content, and a rotated result becomes its
                            // bounding box.
                            RectF rectF =
                                    new RectF(
                                            0.0f,
                                            0.0f,
                                            drawable.getIntrinsicWidth(),
                                            drawable.getIntrinsicHeight());
                            imageMatrix.mapRect(rectF);
                            // Adding 0.5 before the int cast rounds non-negative edges to the
                            // nearest pixel, so 12.6 becomes 13.
                            content.set(
                                    (int) (rectF.left + 0.5f),
                                    (int) (rectF.top + 0.5f),
                                    (int) (rectF.right + 0.5f),
                                    (int) (rectF.bottom + 0.5f));
                            // The matrix result is relative to the padded area, so the padding
                            // moves it into view coordinates.
                            content.offset(
                                    imageView.getPaddingLeft(), imageView.getPaddingTop());
                        }
                        bounds.set(
                                0,
                                0,
                                drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight());
                        break;
                    }
                    case FIT_START: {
                        Drawable drawable = imageView.getDrawable();
                        int width = imageView.getWidth()
                                - imageView.getPaddingLeft()
                                - imageView.getPaddingRight();
                        int height = imageView.getHeight()
                                - imageView.getPaddingTop()
                                - imageView.getPaddingBottom();
                        // These are the scale factors that would fit each axis. Applying the
                        // height factor to the width (and the reverse), then clamping, keeps the
                        // aspect ratio: a 50x50 drawable in a 200x100 area gives widthScale 4 and
                        // heightScale 2, so a 100x100 image at the top-left of the padded area.
                        float widthScale = (float) width / drawable.getIntrinsicWidth();
                        float heightScale = (float) height / drawable.getIntrinsicHeight();
                        int fittedWidth = Math.min(width, (int) (drawable.getIntrinsicWidth() * heightScale));
                        int fittedHeight = Math.min(height, (int) (drawable.getIntrinsicHeight() * widthScale));
                        content.set(
                                imageView.getPaddingLeft(),
                                imageView.getPaddingTop(),
                                imageView.getPaddingLeft() + fittedWidth,
                                imageView.getPaddingTop() + fittedHeight);
                        bounds.set(
                                0,
                                0,
                                drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight());
                        break;
                    }
                    case CENTER: {
                        Drawable drawable = imageView.getDrawable();
                        int drawableWidth;
                        if (drawable.getIntrinsicWidth() == -1) {
                            drawableWidth = drawable.getBounds().width();
                        } else {
                            drawableWidth = drawable.getIntrinsicWidth();
                        }
                        int drawableHeight;
                        if (drawable.getIntrinsicHeight() == -1) {
                            drawableHeight = drawable.getBounds().height();
                        } else {
                            drawableHeight = drawable.getIntrinsicHeight();
                        }
                        // CENTER draws the drawable at its own size, centred in the whole view
                        // without regard to padding, so at most the view's size shows.
                        int visibleWidth = Math.min(drawableWidth, imageView.getWidth());
                        int visibleHeight = Math.min(drawableHeight, imageView.getHeight());
                        content.set(
                                (imageView.getWidth() - visibleWidth) / 2,
                                (imageView.getHeight() - visibleHeight) / 2,
                                (imageView.getWidth() + visibleWidth) / 2,
                                (imageView.getHeight() + visibleHeight) / 2);
                        // bounds is the centred window of the drawable that fits the view, clamped
                        // to the drawable. A 300x300 drawable in a 100x100 view gives content
                        // (0,0,100,100) and bounds (100,100,200,200); a 50x50 one gives content
                        // (25,25,75,75) and bounds (0,0,50,50).
                        int left = (drawableWidth - imageView.getWidth()) / 2;
                        int top = (drawableHeight - imageView.getHeight()) / 2;
                        int right = (imageView.getWidth() + drawableWidth) / 2;
                        int bottom = (imageView.getHeight() + drawableHeight) / 2;
                        bounds.set(
                                left < 0 ? 0 : left,
                                top >= 0 ? top : 0,
                                right <= drawableWidth ? right : drawableWidth,
                                bottom <= drawableHeight ? bottom : drawableHeight);
                        break;
                    }
                    case CENTER_CROP: {
                        Drawable drawable = imageView.getDrawable();
                        int drawableWidth;
                        if (drawable.getIntrinsicWidth() == -1) {
                            drawableWidth = drawable.getBounds().width();
                        } else {
                            drawableWidth = drawable.getIntrinsicWidth();
                        }
                        int drawableHeight;
                        if (drawable.getIntrinsicHeight() == -1) {
                            drawableHeight = drawable.getBounds().height();
                        } else {
                            drawableHeight = drawable.getIntrinsicHeight();
                        }
                        int width = imageView.getWidth()
                                - imageView.getPaddingLeft()
                                - imageView.getPaddingRight();
                        int height = imageView.getHeight()
                                - imageView.getPaddingTop()
                                - imageView.getPaddingBottom();
                        float sourceWidth = drawableWidth;
                        float widthScale = width / sourceWidth;
                        float sourceHeight = drawableHeight;
                        float heightScale = height / sourceHeight;
                        // The image is enlarged until it covers the padded area on both axes and
                        // overflows on one. With a 200x100 drawable in a 100x100 area, widthScale
                        // is 0.5 and heightScale is 1, so the image becomes 200x100 and
                        // inverseScale is 1.
                        int scaledWidth = Math.max(width, (int) (sourceWidth * heightScale));
                        int scaledHeight = Math.max(height, (int) (sourceHeight * widthScale));
                        // inverseScale is 1/scale and converts view pixels back to drawable pixels.
                        float inverseScale = 1.0f / Math.max(widthScale, heightScale);
                        // The scaled image is centred, so content can start before the area and
                        // end past it; in the example content is (-50,0,150,100), which the clip
                        // below trims to the view.
                        int left = imageView.getPaddingLeft() + ((width - scaledWidth) / 2);
                        int top = imageView.getPaddingTop() + ((height - scaledHeight) / 2);
                        int right = imageView.getPaddingLeft() + ((width + scaledWidth) / 2);
                        int bottom = imageView.getPaddingTop() + ((height + scaledHeight) / 2);
                        content.set(left, top, right, bottom);
                        // rightInset is right minus the scaled width, the same overhang as left
                        // seen from the other edge, so the drawable is trimmed about equally on
                        // both sides.
                        int rightInset = right - scaledWidth;
                        int bottomInset = bottom - scaledHeight;
                        // Negative overhangs are turned into drawable pixels with inverseScale and
                        // cut from the matching edges; zero or positive ones cut nothing. In the
                        // example, left -50 gives -(int)(-49.5) = 49 and the right edge 200 +
                        // (int)(-49.5) = 151, so bounds is (49,0,151,100).
                        bounds.set(
                                -(int) ((left > 0 ? 0 : left) * inverseScale + 0.5f),
                                -(int) ((top > 0 ? 0 : top) * inverseScale + 0.5f),
                                drawableWidth + (int) ((rightInset > 0 ? 0 : rightInset) * inverseScale + 0.5f),
                                drawableHeight + (int) ((bottomInset <= 0 ? bottomInset : 0) * inverseScale + 0.5f));
                        break;
                    }
                    case CENTER_INSIDE: {
                        Drawable drawable = imageView.getDrawable();
                        int drawableWidth;
                        if (drawable.getIntrinsicWidth() == -1) {
                            drawableWidth = drawable.getBounds().width();
                        } else {
                            drawableWidth = drawable.getIntrinsicWidth();
                        }
                        int drawableHeight;
                        if (drawable.getIntrinsicHeight() == -1) {
                            drawableHeight = drawable.getBounds().height();
                        } else {
                            drawableHeight = drawable.getIntrinsicHeight();
                        }
                        int width = imageView.getWidth()
                                - imageView.getPaddingLeft()
                                - imageView.getPaddingRight();
                        int height = imageView.getHeight()
                                - imageView.getPaddingTop()
                                - imageView.getPaddingBottom();
                        float sourceWidth = drawableWidth;
                        float sourceHeight = drawableHeight;
                        // Works like FIT_CENTER, but each fitted size is also capped at the
                        // drawable's own, so small images are never enlarged; a 50x50 drawable in
                        // a 200x100 area stays 50x50 and starts at (paddingLeft+75,
                        // paddingTop+25).
                        int fittedWidth = Math.min(Math.min(width, (int) (height / sourceHeight * sourceWidth)), drawableWidth);
                        int fittedHeight = Math.min(Math.min(height, (int) (sourceHeight * (width / sourceWidth))), drawableHeight);
                        content.set(
                                imageView.getPaddingLeft() + ((width - fittedWidth) / 2),
                                imageView.getPaddingTop() + ((height - fittedHeight) / 2),
                                imageView.getPaddingLeft() + ((width + fittedWidth) / 2),
                                imageView.getPaddingTop() + ((height + fittedHeight) / 2));
                        bounds.set(
                                0,
                                0,
                                drawableWidth,
                                drawableHeight);
                        break;
                    }
                    default:
                        break;
                }
                Rect clip = this.clipRect;
                // clip spans the view from (0,0) to its size. intersect trims content to it in
                // place and returns false when they do not overlap, and in that case no item is
                // added.
                clip.right = imageView.getWidth();
                clip.bottom = imageView.getHeight();
                if (content.intersect(clip)) {
                    Drawable drawable = imageView.getDrawable();
                    Intrinsics.checkNotNullExpressionValue(drawable, "view.drawable");
                    // Colours are sampled only from the visible part of the drawable that bounds
                    // gives.
                    ColorGrid colors = DrawableSampler.sampleDrawableColor(drawable, bounds);
                    // An item is added only when at least one sampled colour matches
                    // ColorPredicate.REPORTABLE.
                    if (colors.anyMatch(ColorPredicate.REPORTABLE)) {
                        // A copy of content is stored because the next call overwrites content.
                        items.add(
                                new DrawableItem(DrawableItem.KIND_RECT, colors, 0, new Rect(content), null, null, false));
                    }
                }
            }
        }
    }

    @Override
    public ViewType getType(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A clickable image is reported as a button and any other image as an image.
        return view.isClickable() ? ViewType.BUTTON : ViewType.IMAGE;
    }
}
