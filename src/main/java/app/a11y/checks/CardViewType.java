package app.a11y.checks;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.overlay.DisplayUtils;
import model.DrawableItem;
import capture.TintEffect;

import java.util.ArrayList;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import common.Helpers;

public class CardViewType extends ContainerViewTypeBase {

    public static final float cardElevationThreshold;
    public final RecordingCanvas recorder;
    public final Class<?> cardViewClass;

    public CardViewType() {
        this.recorder = new RecordingCanvas();
        this.cardViewClass = Helpers.classOrNull("androidx.cardview.widget.CardView");
    }

    static {
        // Five scaled by display density, so at density 2 the threshold is 10.
        cardElevationThreshold = 5.0f * DisplayUtils.density;
    }

    @Override
    public Class<?> getViewClass() {
        return this.cardViewClass;
    }

    @Override
    public final void collectBounds(View view, ArrayList<DrawableItem> drawItems) {
        ArrayList<DrawableItem> list;
        Intrinsics.checkNotNullParameter(view, "view");
        // Views that are not CardView instances add nothing.
        if (!(view instanceof CardView)) {
            return;
        }
        CardView cardView = (CardView) view;
        Drawable background = cardView.getBackground();
        // The recorder is reused across calls and must be empty when drawing starts.
        RecordingCanvas recorder = this.recorder;
        background.draw(recorder);
        Object attempt;
        try {
            attempt = cardView.getCardElevation();
        } catch (Throwable th) {
            attempt = ResultKt.createFailure(th);
        }
        float elevation = ((Number) (attempt instanceof Result.Failure ? Float.valueOf(0.0f) : attempt)).floatValue();
        // Elevated cards get their recorded items marked with a tint effect
        if (elevation >= cardElevationThreshold) {
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recorder.items, 10));
            for (DrawableItem item : recorder.items) {
                // Each recorded item gets an extra copy carrying TintEffect(2).
                list.add(DrawableItem.copy$default(item, null, null, new TintEffect(2), false, 95));
            }
        }
        else {
            list = recorder.items;
        }

        CollectionsKt.toCollection(list, drawItems);
        // The clear comes after the hand-off because list can be recorder.items itself.
        recorder.items.clear();
    }
}
