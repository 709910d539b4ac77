/*
 * Carries one fixed session id string; the recorder passes its capture timestamp as text.
 */
package capture;

/**
 * The recording session a capture belongs to.
 */
public class CaptureSession {
    public final String id;

    public CaptureSession(String id) {
        this.id = id;
    }
}
