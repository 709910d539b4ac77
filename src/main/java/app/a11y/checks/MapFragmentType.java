package app.a11y.checks;

import maps.MapProvider;

public final class MapFragmentType implements MapProvider {

    /**
     * The class reference is held statically; this type declares no MapProvider members of its
     * own.
     */
    public static final Class<?> supportMapFragmentClass = kb.d_2.V0("com.google.android.gms.maps.SupportMapFragment");
}
