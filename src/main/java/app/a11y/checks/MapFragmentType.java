package app.a11y.checks;

import maps.MapProvider;
import common.Helpers;

public final class MapFragmentType implements MapProvider {

    /**
     * The class reference is held statically; this type declares no MapProvider members of its
     * own.
     */
    public static final Class<?> supportMapFragmentClass = Helpers.classOrNull("com.google.android.gms.maps.SupportMapFragment");
}
