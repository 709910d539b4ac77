package capture;

/**
 * The capture source a mode-12 host is built around.
 */
public interface CaptureDelegate {
}
