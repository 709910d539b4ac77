package app.a11y.checks

import perf.PerfCounters
import wireframe.ViewType

class FragmentTypeFunction(val receiver: ViewTargeter) : Function1<Class<*>, ViewType?> {
    // A class counts as a map fragment when the provider's fragment class is found in its hierarchy.
    override fun invoke(cls: Class<*>): ViewType? {
        // The first matching provider decides the result, so provider order matters; an empty
        // provider list gives null.
        for (provider in ViewTargeter.mapProviders) {
            // A provider that is not a MapFragmentType throws ClassCastException here.
            provider as MapFragmentType
            // fragmentClass is read from MapFragmentType itself, not from the provider, so
            // every pass checks the same class.
            val fragmentClass = MapFragmentType.supportMapFragmentClass
            val type = if (fragmentClass != null && PerfCounters.hierarchyIndex(fragmentClass, cls) != -1) {
                ViewType.MAP
            } else {
                null
            }
            if (type != null) {
                return type
            }
        }
        return null
    }
}
