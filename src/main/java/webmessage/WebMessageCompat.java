/*
 * Immutable web message that holds either text or a byte array, tagged by type, together with the
 * ports sent along.
 */
package webmessage;

import platform.bridge.WebMessagePortHandle;

/**
 * A web message: a string or an array buffer, with the ports sent along.
 */
public final class WebMessageCompat {
    public static final int TYPE_STRING = 0;
    public static final int TYPE_ARRAY_BUFFER = 1;

    public final int type;
    public final String data;
    public final byte[] arrayBuffer;
    public final WebMessagePortHandle[] ports;

    public WebMessageCompat(String data, WebMessagePortHandle[] ports) {
        // Each constructor sets type and leaves the other payload null, so readers check type
        // before choosing data or arrayBuffer.
        this.type = TYPE_STRING;
        this.data = data;
        this.arrayBuffer = null;
        this.ports = ports;
    }

    public WebMessageCompat(byte[] arrayBuffer, WebMessagePortHandle[] ports) {
        this.type = TYPE_ARRAY_BUFFER;
        this.data = null;
        this.arrayBuffer = arrayBuffer;
        // The ports array is stored as given; it is not copied.
        this.ports = ports;
    }
}
