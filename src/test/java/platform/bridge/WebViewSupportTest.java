/*
 * Robolectric tests of the WebView compatibility adapters. The WebView package's boundary objects
 * are dynamic proxies that record every call in calls and answer from per-method maps.
 * installWebView sets SDK_INT and installs a factory proxy whose answers nest further recording
 * proxies, so each adapter can be checked for using the framework API, using the boundary object,
 * or throwing UnsupportedOperationException when a feature is missing. restore puts back SDK_INT
 * and the static factory and converter after each test. The message tests feed boundary messages
 * built by message into the app-facing handlers.
 */
package platform.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SafeBrowsingResponse;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;


import app.base.WebMessageHandler;
import app.lantalio.LantaLioHost;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import webmessage.WebMessageCompat;

@RunWith(RobolectricTestRunner.class)
public class WebViewSupportTest {
    /**
     * Read when the test instance is created, before any test changes SDK_INT, so restore can put
     * back the original level.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private final List<String> calls = new ArrayList<>();
    /**
     * Kept so a test can check that the controller's settings adapter wraps exactly this handler.
     */
    private InvocationHandler swSettings;

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        // The factory and converter adapter are static, so leaving them set would let the next
        // test see this test's WebView.
        WebViewFactoryProvider.factory = null;
        ConverterProvider.adapter.impl = null;
    }

    /** A boundary object that records each call as "tag.method" and answers from the map. */
    private InvocationHandler boundary(String tag, Map<String, Object> answers) {
        return (proxy, method, args) -> {
            // Records only the first argument, appended as text, so "sbr.showInterstitialtrue"
            // means showInterstitial(true); a call without arguments records just the method name.
            calls.add(tag + "." + method.getName() + (args == null ? "" : "" + args[0]));
            // Unlisted methods answer null, including toString, which is enough for tests that
            // only check that the call was recorded.
            return answers.get(method.getName());
        };
    }

    private void installWebView(int sdkInt, String... features) {
        // Set first, because the adapters choose between framework and boundary objects by
        // SDK_INT.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdkInt);
        swSettings = boundary("swSettings", Map.of());
        Map<String, Object> swController = Map.of("getServiceWorkerWebSettings", swSettings);
        Map<String, Object> converter = Map.of("convertSafeBrowsingResponse", boundary("sbr", Map.of()),
                "convertServiceWorkerSettings", boundary("convertedSettings", Map.of()));
        Map<String, Object> answers = new HashMap<>();
        // An empty features array means the WebView supports nothing, which drives the
        // UnsupportedOperationException cases.
        answers.put("getSupportedFeatures", features);
        answers.put("getServiceWorkerController", boundary("sw", swController));
        answers.put("getTracingController", boundary("tracing", Map.of()));
        answers.put("getStatics", boundary("statics", Map.of()));
        answers.put("getProxyController", boundary("proxy", Map.of()));
        answers.put("createWebView", boundary("provider", Map.of()));
        // The converter answers its two conversion methods with further recording proxies, so
        // converted objects can be traced by their tags.
        answers.put("getWebkitToCompatConverter", boundary("converter", converter));
        // install publishes the adapter around this proxy as WebViewFactoryProvider.factory, which
        // restore clears.
        WebViewFactoryProvider.install((WebViewProviderFactoryBoundaryInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebViewProviderFactoryBoundaryInterface.class}, boundary("factory", answers)));
    }

    private InvocationHandler message(int type, Object payload, InvocationHandler[] ports) {
        Map<String, Object> payloadAnswers = new HashMap<>();
        payloadAnswers.put("getType", type);
        // Type 0 is answered as a string payload and any other type as an array buffer.
        payloadAnswers.put(type == 0 ? "getAsString" : "getAsArrayBuffer", payload);
        Map<String, Object> answers = new HashMap<>();
        answers.put("getMessagePayload", boundary("payload", payloadAnswers));
        // A null ports value makes getPorts return null.
        answers.put("getPorts", ports);
        return boundary("message", answers);
    }

    @Test
    public void safeBrowsingShowsTheInterstitialThroughFrameworkOrWebView() {
        List<Boolean> shown = new ArrayList<>();
        SafeBrowsingResponse framework = new SafeBrowsingResponse() {
            @Override public void showInterstitial(boolean allowReporting) { shown.add(allowReporting); }
            @Override public void proceed(boolean report) { }
            @Override public void backToSafety(boolean report) { }
        };
        // Before any WebView is installed, the adapter calls the framework response directly.
        new SafeBrowsingResponseAdapter(framework).showInterstitial(false);
        assertEquals(List.of(false), shown);

        // Below API 27 the WebView APK answers, converting a framework response first.
        installWebView(26, "SAFE_BROWSING_RESPONSE_SHOW_INTERSTITIAL");
        // Only the converted boundary response receives true; the framework object's own
        // showInterstitial is not called again, so shown stays the same.
        new SafeBrowsingResponseAdapter(framework).showInterstitial(true);
        // An adapter built on a boundary handler calls that handler directly, with no conversion.
        new SafeBrowsingResponseAdapter(boundary("apk", Map.of())).showInterstitial(false);
        assertEquals(List.of(false), shown);
        assertTrue(calls.contains("converter.convertSafeBrowsingResponse" + framework));
        assertTrue(calls.contains("sbr.showInterstitialtrue"));
        assertTrue(calls.contains("apk.showInterstitialfalse"));

        installWebView(26);
        // Without the feature at this level, the call is refused with
        // UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> new SafeBrowsingResponseAdapter(framework).showInterstitial(true));
    }

    @Test
    public void documentStartScriptIsRemovedThroughTheBoundary() {
        int[] removed = {0};
        // remove is passed to the boundary handler exactly once.
        new ScriptHandlerAdapter(() -> removed[0]++).remove();
        assertEquals(1, removed[0]);
    }

    @Test
    public void serviceWorkerControllerAndTracingComeFromTheWebViewBelowTheirApiLevels() {
        installWebView(23, "SERVICE_WORKER_BASIC_USAGE", "TRACING_CONTROLLER_BASIC_USAGE");
        ServiceWorkerControllerAdapter controller = new ServiceWorkerControllerAdapter();
        // At API 23 there is no framework controller, so the adapter is built only from the
        // boundary controller.
        assertNull(controller.mFrameworksImpl);
        // The settings adapter's boundary interface is a proxy whose handler is the one that the
        // boundary controller returned.
        assertSame(swSettings, Proxy.getInvocationHandler(controller.mWebSettings.getBoundaryInterface()));
        // Settings held in framework form are converted to the boundary form on demand.
        new ServiceWorkerWebSettingsAdapter((android.webkit.ServiceWorkerWebSettings) null).getBoundaryInterface().toString();
        // The conversion is recorded under convertedSettings, the converter's answer for
        // convertServiceWorkerSettings.
        assertTrue(calls.contains("convertedSettings.toString"));

        TracingControllerAdapter tracing = new TracingControllerAdapter();
        assertNull(tracing.mFrameworksImpl);
        tracing.mBoundaryInterface.toString();
        // The tracing adapter likewise holds only the boundary tracing controller.
        assertTrue(calls.contains("tracing.toString"));

        installWebView(23);
        // Without the features, both constructors throw instead of producing adapters with nothing
        // to call.
        assertThrows(UnsupportedOperationException.class, ServiceWorkerControllerAdapter::new);
        assertThrows(UnsupportedOperationException.class, TracingControllerAdapter::new);
    }

    @Test
    public void startupFeatureAvailabilityFollowsTheWebViewPackageMetadata() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        shadowOf(context.getPackageManager()).installPackage(webView);
        // Registered as the current WebView package; clearing it at the end of the test turns
        // every feature off.
        ShadowWebView.setCurrentWebViewPackage(webView);
        ServiceInfo holder = new ServiceInfo();
        holder.packageName = webView.packageName;
        // Metadata is read from this service of the WebView package, and only STARTUP_FEATURE_NEW
        // is set there.
        holder.name = "org.chromium.android_webview.services.StartupFeatureMetadataHolder";
        holder.metaData = new Bundle();
        holder.metaData.putBoolean("STARTUP_FEATURE_NEW", true);
        shadowOf(context.getPackageManager()).addOrUpdateService(holder);

        StartupFeature offered = new VersionedStartupFeature(0, "NEW", "STARTUP_FEATURE_NEW");
        StartupFeature notOffered = new VersionedStartupFeature(0, "OLD", "STARTUP_FEATURE_OLD");
        StartupFeature framework = new VersionedStartupFeature(28, "FW", "STARTUP_FEATURE_OLD");
        // Creating a feature adds it to the shared StartupFeature.instances.
        assertTrue(StartupFeature.instances.contains(offered));
        assertTrue(offered.isEnabled(context));
        assertFalse(notOffered.isEnabled(context));
        // The framework feature reads as enabled at the test's default API level, even though its
        // key is absent.
        assertTrue(framework.isEnabled(context));

        // Below API 28 a framework feature is also read from the metadata.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        // Its key is missing from the metadata, so it now reads as disabled while the offered one
        // stays enabled.
        assertFalse(framework.isEnabled(context));
        assertTrue(offered.isEnabled(context));

        ShadowWebView.setCurrentWebViewPackage(null);
        // With no current WebView package there is no metadata to read, so even the offered
        // feature is disabled.
        assertFalse(offered.isEnabled(context));
    }

    @Test
    public void providerFactoryAdapterGivesTypedBoundaryObjects() {
        installWebView(35, "A", "B");
        // The adapter that install published statically.
        ImmutableListBuilder factory = WebViewFactoryProvider.factory;
        assertArrayEquals(new String[]{"A", "B"}, factory.getWebViewFeatures());
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        // createWebView passes the WebView to the boundary factory; calling toString on each
        // result shows which proxy came back.
        factory.createWebView(view).toString();
        factory.getStatics().toString();
        factory.getProxyController().toString();
        assertTrue(calls.containsAll(List.of("factory.createWebView" + view, "provider.toString", "statics.toString", "proxy.toString")));
        // Asking for the converter also sets the shared ConverterProvider adapter to the same
        // converter type.
        assertSame(factory.getWebkitToCompatConverter().getClass(), ConverterProvider.adapter.impl.getClass());
        // usesWebView is true for "B", which is among the installed features A and B, and false
        // for "C", which is not.
        assertTrue(new ReflectionPlan("B", 99).usesWebView());
        assertFalse(new ReflectionPlan("C", 99).usesWebView());
    }

    @Test
    public void serviceWorkerRequestsAreInterceptedByTheAppClient() {
        WebResourceResponse response = new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, boundary("request", Map.of()));
        // The app client returns the response only for this request object.
        LantaLioHost client = new LantaLioHost((app.base.ServiceWorkerRequestClient) r -> r == request ? response : null, 2);
        // shouldInterceptRequest passes the request to the app client and returns its answer.
        assertSame(response, client.shouldInterceptRequest(request));
        assertArrayEquals(new String[]{"SERVICE_WORKER_SHOULD_INTERCEPT_REQUEST"}, client.getSupportedFeatures());
    }

    @Test
    public void javaScriptMessagesReachTheAppWithOneReplyObjectPerProxy() {
        List<Object> received = new ArrayList<>();
        WebMessageHandler handler = (view, msg, origin, isMainFrame, reply) -> {
            received.add(msg.data);
            received.add(reply);
        };
        LantaLioHost listener = new LantaLioHost(handler, 0);
        Object[] peer = {null};
        // getOrCreatePeer runs the supplied Callable once and then returns the cached peer, so
        // every message on this proxy sees one peer.
        InvocationHandler replyProxy = (proxy, method, args) -> {
            if (method.getName().equals("getOrCreatePeer")) {
                if (peer[0] == null) peer[0] = ((java.util.concurrent.Callable<?>) args[0]).call();
                return peer[0];
            }
            calls.add("reply." + method.getName() + args[0]);
            return null;
        };
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        Uri origin = Uri.parse("https://example.test");
        listener.onPostMessage(view, message(0, "hi", null), origin, true, replyProxy);
        listener.onPostMessage(view, message(0, "again", null), origin, true, replyProxy);
        // Type 7 is not a supported payload, so this message never reaches the handler.
        listener.onPostMessage(view, message(7, null, null), origin, true, replyProxy);
        // Two delivered messages each add their data and their reply, giving four entries.
        assertEquals(4, received.size());
        assertEquals("hi", received.get(0));
        // Both messages got the same reply object, because the peer was created only once for the
        // proxy.
        assertSame(received.get(1), received.get(3));
        ((ClassHolder) received.get(1)).postMessage("pong");
        // postMessage on the app's reply object goes out through the boundary reply proxy.
        assertTrue(calls.contains("reply.postMessagepong"));
        assertArrayEquals(new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"}, listener.getSupportedFeatures());
    }

    @Test
    public void portMessagesReachTheListenerAndUnsupportedOnesAreDropped() {
        List<WebMessageCompat> received = new ArrayList<>();
        List<WebMessagePortHandle> ports = new ArrayList<>();
        PlatformBridge callback = new PlatformBridge((webmessage.WebMessageListener) (port, msg) -> {
            ports.add(port);
            received.add(msg);
        }, 0);
        InvocationHandler port = boundary("port", Map.of());
        InvocationHandler sent = boundary("sentPort", Map.of());
        // Type 1 carries an array buffer plus one port.
        callback.onMessage(port, message(1, new byte[]{1, 2}, new InvocationHandler[]{sent}));
        // Type 3 is dropped without reaching the listener.
        callback.onMessage(port, message(3, null, null));
        assertEquals(1, received.size());
        // The boundary port is wrapped in a handle that keeps the original handler.
        assertSame(port, ports.get(0).boundaryPort);
        assertArrayEquals(new byte[]{1, 2}, received.get(0).arrayBuffer);
        // Ports that arrive with the message are wrapped in the same way.
        assertSame(sent, received.get(0).ports[0].boundaryPort);
        // Only the onMessage callback is reported as supported.
        assertArrayEquals(new String[]{"WEB_MESSAGE_CALLBACK_ON_MESSAGE"}, callback.getSupportedFeatures());
    }
}
