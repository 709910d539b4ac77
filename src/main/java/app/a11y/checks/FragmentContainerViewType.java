package app.a11y.checks;

import common.Helpers;

/**
 * Matches FragmentContainerView, with the container behaviour taken from ContainerViewTypeBase.
 */
public final class FragmentContainerViewType extends ContainerViewTypeBase {

    public final Class<?> fragmentContainerViewClass = Helpers.classOrNull("androidx.fragment.app.FragmentContainerView");

    @Override
    public final Class<?> getViewClass() {
        return fragmentContainerViewClass;
    }
}
