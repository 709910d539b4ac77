package app.lantalio;

/**
 * The delegate a mode-0 host is built around.
 */
public interface HostDelegate {
}
