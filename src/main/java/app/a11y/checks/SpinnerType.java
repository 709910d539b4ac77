package app.a11y.checks;

import android.widget.Spinner;

import view.snapshot.ViewBehavior;

/**
 * Matches Spinner and overrides nothing else from ViewBehavior.
 */
public class SpinnerType extends ViewBehavior {
    @Override
    public Class<?> getTargetClass() {
        return Spinner.class;
    }
}
