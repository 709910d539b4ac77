package app.a11y.checks;

/**
 * Matches FragmentContainerView, with the container behaviour taken from ContainerViewTypeBase.
 */
public final class FragmentContainerViewType extends ContainerViewTypeBase {

    public final Class<?> fragmentContainerViewClass = kb.d_2.V0("androidx.fragment.app.FragmentContainerView");

    @Override
    public final Class<?> getViewClass() {
        return fragmentContainerViewClass;
    }
}
