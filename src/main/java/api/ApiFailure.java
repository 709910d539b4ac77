/*
 * An exception whose message joins the status code and text as "code: message" (code 3 with
 * message "x" gives "3: x"), and which keeps the status for callers that branch on the code.
 */
package api;

/**
 * A failed call to a Play-services API, with the status it answered.
 */
public class ApiFailure extends Exception {
    public final Status status;

    public ApiFailure(Status status) {
        super(status.code + ": " + status.message);
        this.status = status;
    }

    public static final class Status {
        public final int code;
        public final String message;

        public Status(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
