package app.overlay;

/**
 * Model of the overlay drawn over the app.
 */
public class OverlayModel {
}
