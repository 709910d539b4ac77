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

/**
 * The three rects are reused on every call, so calls must not overlap. Stored results are copied
 * before they leave this method.
 */
public class ImageViewType extends ViewHandler {
    public final Rect clipRect = new Rect();
    public final Rect contentRect = new Rect();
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
        super.collectBounds(view, items);
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            if (imageView.getDrawable() != null) {
                ImageView.ScaleType scaleType = imageView.getScaleType();
                Rect bounds = this.imageBounds;
                Rect content = this.contentRect;
                // A null scale type is treated as FIT_CENTER.
                if (scaleType == null) {
                    scaleType = ImageView.ScaleType.FIT_CENTER;
                }
                switch (scaleType) {
                    case FIT_XY: {
                        Drawable drawable = imageView.getDrawable();
                        content.set(
                                imageView.getPaddingLeft(),
                                imageView.getPaddingTop(),
                                imageView.getWidth() - imageView.getPaddingRight(),
                                imageView.getHeight() - imageView.getPaddingBottom());
                        // The whole drawable is stretched over the padded area, so all of it is
                        // visible.
                        bounds.set(
                                0,
                                0,
                                drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight());
                        break;
                    }
                    case FIT_CENTER: {
                        Drawable drawable2 = imageView.getDrawable();
                        // A drawable with no intrinsic size (-1) falls back to its current bounds.
                        int intrinsicWidth = drawable2.getIntrinsicWidth() == -1
                                ? drawable2.getBounds().width()
                                : drawable2.getIntrinsicWidth();
                        int intrinsicHeight = drawable2.getIntrinsicHeight() == -1
                                ? drawable2.getBounds().height()
                                : drawable2.getIntrinsicHeight();
                        int width = imageView.getWidth()
                                - imageView.getPaddingLeft()
                                - imageView.getPaddingRight();
                        int height = imageView.getHeight()
                                - imageView.getPaddingTop()
                                - imageView.getPaddingBottom();
                        float f = intrinsicWidth;
                        float f2 = intrinsicHeight;
                        // Fit inside while keeping aspect ratio. With a 200x100 area and a 50x50
                        // drawable: iMin = min(200, 100/50*50) = 100 and iMin2 = min(100,
                        // 50*200/50) = 100, so content is 100x100 starting 50 px right of the
                        // padding.
                        int iMin = Math.min(width, (int) (height / f2 * f));
                        int iMin2 = Math.min(height, (int) (f2 * (width / f)));
                        content.set(
                                imageView.getPaddingLeft() + ((width - iMin) / 2),
                                imageView.getPaddingTop() + ((height - iMin2) / 2),
                                imageView.getPaddingLeft() + ((width + iMin) / 2),
                                imageView.getPaddingTop() + ((height + iMin2) / 2));
                        bounds.set(0, 0, intrinsicWidth, intrinsicHeight);
                        break;
                    }
                    case FIT_END: {
                        Drawable drawable2 = imageView.getDrawable();
                        int intrinsicWidth = drawable2.getIntrinsicWidth() == -1
                                ? drawable2.getBounds().width()
                                : drawable2.getIntrinsicWidth();
                        int intrinsicHeight = drawable2.getIntrinsicHeight() == -1
                                ? drawable2.getBounds().height()
                                : drawable2.getIntrinsicHeight();
                        int width = imageView.getWidth()
                                - imageView.getPaddingLeft()
                                - imageView.getPaddingRight();
                        int height = imageView.getHeight()
                                - imageView.getPaddingTop()
                                - imageView.getPaddingBottom();
                        float f = intrinsicWidth;
                        float f2 = intrinsicHeight;
                        int iMin = Math.min(width, (int) (height / f2 * f));
                        int iMin2 = Math.min(height, (int) (f2 * (width / f)));
                        // Same size as FIT_CENTER, but anchored to the bottom-right of the padded
                        // area.
                        content.set(
                                imageView.getPaddingLeft() + width - iMin,
                                imageView.getPaddingTop() + height - iMin2,
                                imageView.getWidth() - imageView.getPaddingRight(),
                                imageView.getHeight() - imageView.getPaddingBottom());
                        bounds.set(0, 0, intrinsicWidth, intrinsicHeight);
                        break;
                    }
                    case MATRIX: {
                        Matrix imageMatrix = imageView.getImageMatrix();
                        Drawable drawable3 = imageView.getDrawable();
                        // Identity matrix: the drawable sits at the padding origin at its
                        // intrinsic size.
                        if (imageMatrix.isIdentity()) {
                            int paddingLeft = imageView.getPaddingLeft();
                            int paddingTop = imageView.getPaddingTop();
                            content.set(
                                    paddingLeft,
                                    paddingTop,
                                    drawable3.getIntrinsicWidth() + paddingLeft,
                                    drawable3.getIntrinsicHeight() + paddingTop);
                        } else {
                            RectF rectF =
                                    new RectF(
                                            0.0f,
                                            0.0f,
                                            drawable3.getIntrinsicWidth(),
                                            drawable3.getIntrinsicHeight());
                            // mapRect gives the axis-aligned box of the transformed drawable.
                            // Adding 0.5 and truncating rounds non-negative edges to the nearest
                            // pixel.
                            imageMatrix.mapRect(rectF);
                            content.set(
                                    (int) (rectF.left + 0.5f),
                                    (int) (rectF.top + 0.5f),
                                    (int) (rectF.right + 0.5f),
                                    (int) (rectF.bottom + 0.5f));
                            content.offset(
                                    imageView.getPaddingLeft(), imageView.getPaddingTop());
                        }
                        // Bounds are always the full drawable; any cropping by the view comes only
                        // from the clip step below.
                        bounds.set(
                                0,
                                0,
                                drawable3.getIntrinsicWidth(),
                                drawable3.getIntrinsicHeight());
                        break;
                    }
                    case FIT_START: {
                        Drawable drawable4 = imageView.getDrawable();
                        int width2 = imageView.getWidth()
                                - imageView.getPaddingLeft()
                                - imageView.getPaddingRight();
                        int height2 = imageView.getHeight()
                                - imageView.getPaddingTop()
                                - imageView.getPaddingBottom();
                        float widthScale = (float) width2 / drawable4.getIntrinsicWidth();
                        float heightScale = (float) height2 / drawable4.getIntrinsicHeight();
                        // Anchored top-left. With a 200x100 area and a 50x50 drawable, heightScale
                        // is 2 and widthScale is 4, giving content 100x100 from the padding
                        // origin.
                        int iMin3 = Math.min(width2, (int) (drawable4.getIntrinsicWidth() * heightScale));
                        int iMin4 = Math.min(height2, (int) (drawable4.getIntrinsicHeight() * widthScale));
                        content.set(
                                imageView.getPaddingLeft(),
                                imageView.getPaddingTop(),
                                imageView.getPaddingLeft() + iMin3,
                                imageView.getPaddingTop() + iMin4);
                        bounds.set(
                                0,
                                0,
                                drawable4.getIntrinsicWidth(),
                                drawable4.getIntrinsicHeight());
                        break;
                    }
                    case CENTER: {
                        Drawable drawable6 = imageView.getDrawable();
                        int drawableWidth;
                        if (drawable6.getIntrinsicWidth() == -1) {
                            drawableWidth = drawable6.getBounds().width();
                        } else {
                            drawableWidth = drawable6.getIntrinsicWidth();
                        }
                        int drawableHeight;
                        if (drawable6.getIntrinsicHeight() == -1) {
                            drawableHeight = drawable6.getBounds().height();
                        } else {
                            drawableHeight = drawable6.getIntrinsicHeight();
                        }
                        // CENTER ignores padding and never scales. Content is the overlap of the
                        // drawable centred in the full view.
                        int iMin7 = Math.min(drawableWidth, imageView.getWidth());
                        int iMin8 = Math.min(drawableHeight, imageView.getHeight());
                        content.set(
                                (imageView.getWidth() - iMin7) / 2,
                                (imageView.getHeight() - iMin8) / 2,
                                (imageView.getWidth() + iMin7) / 2,
                                (imageView.getHeight() + iMin8) / 2);
                        // Visible part in drawable coordinates. A 300x100 drawable in a 200x200
                        // view gives bounds (50,0,250,100) and content (0,50,200,150).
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
                        Drawable drawable7 = imageView.getDrawable();
                        int drawableWidth;
                        if (drawable7.getIntrinsicWidth() == -1) {
                            drawableWidth = drawable7.getBounds().width();
                        } else {
                            drawableWidth = drawable7.getIntrinsicWidth();
                        }
                        int drawableHeight;
                        if (drawable7.getIntrinsicHeight() == -1) {
                            drawableHeight = drawable7.getBounds().height();
                        } else {
                            drawableHeight = drawable7.getIntrinsicHeight();
                        }
                        int width5 = imageView.getWidth()
                                - imageView.getPaddingLeft()
                                - imageView.getPaddingRight();
                        int height4 = imageView.getHeight()
                                - imageView.getPaddingTop()
                                - imageView.getPaddingBottom();
                        float f5 = drawableWidth;
                        float width6 = width5 / f5;
                        float f6 = drawableHeight;
                        float f7 = height4 / f6;
                        // Scale by the larger ratio so the drawable covers the area. Content may
                        // extend past the view edges as negative coordinates.
                        int iMax = Math.max(width5, (int) (f5 * f7));
                        int iMax2 = Math.max(height4, (int) (f6 * width6));
                        // f8 is 1/scale and converts view pixels back to drawable pixels.
                        float f8 = 1.0f / Math.max(width6, f7);
                        int left = imageView.getPaddingLeft() + ((width5 - iMax) / 2);
                        int top = imageView.getPaddingTop() + ((height4 - iMax2) / 2);
                        int right = imageView.getPaddingLeft() + ((width5 + iMax) / 2);
                        int bottom = imageView.getPaddingTop() + ((height4 + iMax2) / 2);
                        content.set(left, top, right, bottom);
                        // Because the image is centred, rightInset equals left up to rounding, so
                        // each side trims the same overhang.
                        int rightInset = right - iMax;
                        int bottomInset = bottom - iMax2;
                        // Only overhang past the view's own edge (a negative coordinate) is
                        // trimmed. With no padding, a 200x100 view and a 100x100 drawable: scale
                        // 2, top -50, so bounds become (0,24,100,76), the central band.
                        bounds.set(
                                -(int) ((left > 0 ? 0 : left) * f8 + 0.5f),
                                -(int) ((top > 0 ? 0 : top) * f8 + 0.5f),
                                drawableWidth + (int) ((rightInset > 0 ? 0 : rightInset) * f8 + 0.5f),
                                drawableHeight + (int) ((bottomInset <= 0 ? bottomInset : 0) * f8 + 0.5f));
                        break;
                    }
                    case CENTER_INSIDE: {
                        Drawable drawable8 = imageView.getDrawable();
                        int drawableWidth;
                        if (drawable8.getIntrinsicWidth() == -1) {
                            drawableWidth = drawable8.getBounds().width();
                        } else {
                            drawableWidth = drawable8.getIntrinsicWidth();
                        }
                        int drawableHeight;
                        if (drawable8.getIntrinsicHeight() == -1) {
                            drawableHeight = drawable8.getBounds().height();
                        } else {
                            drawableHeight = drawable8.getIntrinsicHeight();
                        }
                        int width7 = imageView.getWidth()
                                - imageView.getPaddingLeft()
                                - imageView.getPaddingRight();
                        int height5 = imageView.getHeight()
                                - imageView.getPaddingTop()
                                - imageView.getPaddingBottom();
                        float f9 = drawableWidth;
                        float f10 = drawableHeight;
                        // Like FIT_CENTER but never enlarged past intrinsic size. A 50x50 drawable
                        // in a 200x100 area stays 50x50, centred.
                        int iMin9 = Math.min(Math.min(width7, (int) (height5 / f10 * f9)), drawableWidth);
                        int iMin10 = Math.min(Math.min(height5, (int) (f10 * (width7 / f9))), drawableHeight);
                        content.set(
                                imageView.getPaddingLeft() + ((width7 - iMin9) / 2),
                                imageView.getPaddingTop() + ((height5 - iMin10) / 2),
                                imageView.getPaddingLeft() + ((width7 + iMin9) / 2),
                                imageView.getPaddingTop() + ((height5 + iMin10) / 2));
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
                int width8 = imageView.getWidth();
                // Left and top of clipRect are never written and stay 0, so the clip is the whole
                // view including padding.
                Rect rect3 = this.clipRect;
                rect3.right = width8;
                rect3.bottom = imageView.getHeight();
                // intersect shrinks content in place and returns false when there is no overlap,
                // in which case nothing is sampled.
                if (content.intersect(rect3)) {
                    Drawable drawable9 = imageView.getDrawable();
                    Intrinsics.checkNotNullExpressionValue(drawable9, "view.drawable");
                    // Samples only the visible region of the drawable given by bounds.
                    ColorGrid colorGridB = DrawableSampler.sampleDrawableColor(drawable9, bounds);
                    if (colorGridB.anyMatch(ColorPredicate.REPORTABLE)) {
                        items.add(
                                new DrawableItem(1, colorGridB, 0, new Rect(content), null, null, false));
                    }
                }
            }
        }
    }

    @Override
    public ViewType getType(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A clickable image is reported as a button, any other as an image.
        return view.isClickable() ? ViewType.BUTTON : ViewType.IMAGE;
    }
}
