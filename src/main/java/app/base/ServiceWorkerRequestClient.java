package app.base;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/**
 * The app's handler of service-worker requests.
 */
public interface ServiceWorkerRequestClient {
    /** A response for the request, or null to let the network load it. */
    WebResourceResponse shouldInterceptRequest(WebResourceRequest request);
}
