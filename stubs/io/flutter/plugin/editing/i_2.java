// Stand-in for the Flutter text-input plugin's input-target kinds.
package io.flutter.plugin.editing;

public enum i_2 {
    NO_TARGET,
    FRAMEWORK_CLIENT,
    VIRTUAL_DISPLAY_PLATFORM_VIEW,
    PHYSICAL_DISPLAY_PLATFORM_VIEW
}
