/*
 * Callback through which a channel method call replies, with either a success value or an error
 * code, message and details.
 */
package util;

/**
 * The answer to a method call on a channel.
 */
public interface MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
