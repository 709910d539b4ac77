/*
 * Location errors, each with a wire code and a readable message. toString gives the code, so
 * printing a constant yields LOCATION_SERVICES_DISABLED, and description gives the message.
 */
package location;

/**
 * Errors that location calls report to the method channel.
 */
public enum ErrorCodes {
    locationServicesDisabled("LOCATION_SERVICES_DISABLED", "The location services of the device are turned off.");

    private final String code;
    private final String text;

    ErrorCodes(String code, String text) {
        this.code = code;
        this.text = text;
    }

    public String description() {
        return text;
    }

    @Override
    public String toString() {
        return code;
    }
}
