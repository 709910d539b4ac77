/*
 * Callback run with a bound ApiClient and the object that receives the call's outcome.
 */
package remote;

import api.ApiClient;

/**
 * A call made on a bound client; its outcome goes to the result source.
 */
public interface RemoteOperation {
    void accept(ApiClient client, Object result);
}
