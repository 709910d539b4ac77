/*
 * Turns a message from the WebView APK's boundary into a WebMessageCompat, wrapping each of its
 * ports and choosing the payload accessor by type.
 */
package platform.bridge;

import boundary.BoundaryInterfaceReflection;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.MessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;

import webmessage.WebMessageCompat;

public final class WebMessageConverter {
    private WebMessageConverter() {
    }

    /**
     * A string or array-buffer message with its ports; null for any other payload type.
     */
    public static WebMessageCompat fromBoundary(WebMessageBoundaryInterface message) {
        // The raw payload is passed through castToBoundary to get the typed payload interface; its
        // type can be read only after that.
        MessagePayloadBoundaryInterface payload = (MessagePayloadBoundaryInterface) BoundaryInterfaceReflection.castToBoundary(MessagePayloadBoundaryInterface.class, message.getMessagePayload());
        InvocationHandler[] handlers = message.getPorts();
        // A null port array becomes an empty array, so neither the loop nor WebMessageCompat sees
        // null; for example, two handlers give two handles.
        WebMessagePortHandle[] ports = new WebMessagePortHandle[handlers == null ? 0 : handlers.length];
        for (int i = 0; i < ports.length; i++) {
            ports[i] = new WebMessagePortHandle(handlers[i]);
        }
        // Ports are built before the type check, so for an unknown payload type they are made and
        // then dropped along with the null result.
        switch (payload.getType()) {
            case WebMessageCompat.TYPE_STRING:
                return new WebMessageCompat(payload.getAsString(), ports);
            case WebMessageCompat.TYPE_ARRAY_BUFFER:
                return new WebMessageCompat(payload.getAsArrayBuffer(), ports);
            // Any payload type other than string or array buffer returns null, which the caller
            // has to handle.
            default:
                return null;
        }
    }
}
