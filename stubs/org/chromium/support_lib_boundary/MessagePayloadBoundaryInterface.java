// Stand-in for the WebView support-library boundary interface MessagePayloadBoundaryInterface.
package org.chromium.support_lib_boundary;

/** A message payload: type 0 is a string, type 1 an array buffer. */
public interface MessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
