package app.base;

/**
 * The app's answer to a Safe Browsing hit.
 */
public abstract class SafeBrowsingResponseCompat {
    /** Shows the interstitial, or skips it when showInterstitial is false. */
    public abstract void showInterstitial(boolean showInterstitial);
}
