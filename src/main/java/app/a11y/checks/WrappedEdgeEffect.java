/*
 * Wraps another EdgeEffect and forwards each overridden call to it, so these methods never use the
 * wrapper's own inherited state. The exception is draw on a RecordingCanvas: nothing is drawn
 * there, and only whether the delegate is still active is returned.
 */
package app.a11y.checks;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.widget.EdgeEffect;
import kotlin.jvm.internal.Intrinsics;


public final class WrappedEdgeEffect extends EdgeEffect {
    /**
     * Never null-checked, so a null delegate makes the first forwarded call throw
     * NullPointerException.
     */
    public final EdgeEffect delegate;

    public WrappedEdgeEffect(Context context, EdgeEffect delegate) {
        // The superclass requires a context, but the overrides below never touch the effect state
        // it sets up.
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.delegate = delegate;
    }

    @Override
    public final void onRelease() {
        this.delegate.onRelease();
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        this.delegate.onPull(deltaDistance, displacement);
    }

    @Override
    public final void onPull(float deltaDistance) {
        this.delegate.onPull(deltaDistance);
    }

    @Override
    public final void onAbsorb(int velocity) {
        this.delegate.onAbsorb(velocity);
    }

    @Override
    public final float getDistance() {
        return this.delegate.getDistance();
    }

    @Override
    public final float onPullDistance(float deltaDistance, float displacement) {
        return this.delegate.onPullDistance(deltaDistance, displacement);
    }

    @Override
    public final void setColor(int color) {
        this.delegate.setColor(color);
    }

    @Override
    public final int getColor() {
        return this.delegate.getColor();
    }

    @Override
    public final boolean isFinished() {
        return this.delegate.isFinished();
    }

    @Override
    public final void finish() {
        this.delegate.finish();
    }

    // A recording canvas only needs to know whether the effect is still active
    @Override
    public final boolean draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (canvas instanceof RecordingCanvas) {
            // Nothing is drawn, so the delegate's animation does not advance here. True still
            // signals that another frame is wanted while the effect is unfinished.
            return !this.delegate.isFinished();
        }
        // Any other canvas gets the delegate's real drawing and its return value.
        return this.delegate.draw(canvas);
    }

    @Override
    public final int getMaxHeight() {
        return this.delegate.getMaxHeight();
    }

    @Override
    public final void setSize(int width, int height) {
        this.delegate.setSize(width, height);
    }

    @Override
    public final void setBlendMode(BlendMode blendMode) {
        this.delegate.setBlendMode(blendMode);
    }

    @Override
    public final BlendMode getBlendMode() {
        return this.delegate.getBlendMode();
    }
}
