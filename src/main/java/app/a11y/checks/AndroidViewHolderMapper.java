package app.a11y.checks;

/**
 * Compose AndroidViewHolder mapping: the group holding an embedded view.
 */
public class AndroidViewHolderMapper extends view.snapshot.ViewGroupSnapshotBuilder {
    public final Class<?> androidViewHolderClass = kb.d_2.V0("androidx.compose.ui.viewinterop.AndroidViewHolder");

    @Override
    public Class getViewClass() {
        return this.androidViewHolderClass;
    }
}
