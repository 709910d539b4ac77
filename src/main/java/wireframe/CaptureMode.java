package wireframe;

/**
 * In NONE, setMode clears recorded state. Other modes restart view recording.
 */
public enum CaptureMode {
    NONE,
    WIREFRAME,
    WIREFRAME_SCREENSHOT;

    CaptureMode() {}
}
