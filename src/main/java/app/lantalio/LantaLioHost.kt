/*
 * Multiplexes many unrelated roles onto one object: each constructor stores a mode number and a
 * delegate, and most methods cast the delegate to the one type they need. A method therefore works
 * only on an instance built with a matching delegate; any other instance fails at that cast with a
 * ClassCastException. The platform-view methods (create, resize, offset, touch, direction, focus,
 * dispose) all read the controller delegate's per-id containers. createPlatformView fills those
 * containers for an id, and disposePlatformView empties them. Only getSupportedFeatures,
 * construct, onAdded, onRemoved and accept branch on mode at runtime; everywhere else the
 * delegate's type alone decides what happens.
 */
package app.lantalio

import android.content.ClipboardManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.util.SparseArray
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import api.ApiClient
import api.RequestPayload
import app.base.ServiceWorkerRequestClient
import app.base.WebMessageHandler
import app.replay.draw.ModifierViewPair
import app.replay.draw.WireframeBuilder
import app.overlay.ColorGrid
import app.overlay.DisplayUtils
import app.overlay.ItemListener
import app.overlay.ViewAddedCallback
import app.overlay.ViewAttachListener
import app.overlay.ViewRemovedCallback
import app.overlay.MultiIterator
import app.overlay.WindowCallbackHost
import app.overlay.WindowManagerMonitor
import appset.AppSetCallback
import appset.AppSetClient
import appset.AppSetService
import billing.BillingFailure
import billing.VoidResultCallback
import boundary.BoundaryInterfaceReflection
import builders.ConfigBuilder
import cache.CacheFailureMessage
import capture.CaptureDelegate
import channel.CreationRequest
import channel.ResizeRequest
import channel.SystemUiOverlay
import channel.TouchEvent
import channels.MessageChannel
import collection.WeakCollection
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import conversion.ConverterProvider
import dart.SpinnerBaseHandler
import embedding.FlutterHostView
import geometry.BufferSize
import identity.ViewIdentity
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.platform.c0_2
import io.flutter.plugin.platform.q_2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.EnumSet
import java.util.WeakHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import localization.LocalizationHelper
import logging.Logger
import messaging.JsonCodec
import messaging.BinaryHandler
import engine.BinaryReply
import messaging.ServiceWorkerControllerFactory
import mutators.MutatorView
import oneway.OnewayClient
import oneway.OnewayService
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface
import org.chromium.support_lib_boundary.ServiceWorkerClientBoundaryInterface
import org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import platform.bridge.WebMessageConverter
import platform.bridge.ClassHolder
import platform.bridge.ImmutableListBuilder
import platform.bridge.PeerFactory
import priority.EventPriority
import provider.ValueProvider
import queues.BackgroundQueue
import com.google.gson.internal.reflect.ReflectionHelper
import remote.RemoteOperation
import requests.AppSetRequest
import wireframe.WireframeNode
import scheduling.BlockingLatch
import scheduling.ScheduleFlag
import scheduling.SchedulerSettings
import storage.FileStorage
import tasks.CancelCallback
import tasks.FailureCallback
import tasks.ResultSource
import tasks.SuccessCallback
import text.TextFormat
import time.TimeSource
import utils.SdkUtils
import views.ViewTraversal
import wireframe.WireframeSkeleton
import wireframe.WireframeView

/**
 * All of these interfaces share the single delegate field. Building an instance never checks which
 * interface a caller will use, so a mismatch only shows up later, when a method casts the
 * delegate.
 */
class LantaLioHost : ServiceWorkerClientBoundaryInterface, WebMessageListenerBoundaryInterface,
    ImmutableListBuilder, WindowCallbackHost, WeakCollection, ItemListener, ValueProvider, RemoteOperation,
    SuccessCallback, FailureCallback, CancelCallback, ObjectConstructor<Any>, ServiceWorkerControllerFactory,
    VoidResultCallback {

    /**
     * Selects the role this host plays; [delegate] is interpreted according to it.
     */
    @JvmField
    var mode: Int

    /**
     * Set by exactly one constructor and never reassigned. Its runtime type decides which methods
     * can run; it is null only when the (delegate, mode) constructor is given null.
     */
    @JvmField
    val delegate: Any?

    constructor() {
        // A latch with count 1. The first of onSuccess, onFailure or onCanceled releases it, and
        // later calls leave it at zero, so a waiter resumes on any task outcome.
        mode = 17
        delegate = CountDownLatch(1)
    }

    constructor(mode: Int) {
        this.mode = mode
        // Mode 9 gets a Handler on the main looper, which notifyViewListeners uses to hop threads.
        // Every other mode gets a WeakHashMap, which describeView uses as a per-FlutterHostView
        // cache whose keys do not keep views alive.
        delegate = if (mode != 9) WeakHashMap<Any, Any>() else Handler(Looper.getMainLooper())
    }

    constructor(mode: Int, list: ArrayList<*>) {
        this.mode = mode
        // Mode 22 copies the list into a HashSet, dropping duplicates and order. Every other mode
        // keeps the caller's list instance itself, so later changes on either side are shared.
        delegate = if (mode != 22) list else HashSet(list)
    }

    /**
     * Wraps the window that owns the given root view.
     */
    constructor(rootView: View) {
        mode = 10
        // The window comes from SdkUtils.getFieldValue for the field named mWindow. A null result
        // throws NullPointerException at the !!, and a non-Window value throws at the cast, both
        // here at construction.
        delegate = SdkUtils.getFieldValue(rootView, "mWindow")!! as Window
    }

    constructor(fileStorage: FileStorage) {
        mode = 8
        delegate = fileStorage
    }

    constructor(classLoader: ClassLoader) {
        mode = 6
        delegate = classLoader
    }

    constructor(delegate: Any?, mode: Int) {
        this.mode = mode
        this.delegate = delegate
    }

    /**
     * Mode 23 stores the handler so that the send, setMessageHandler and makeBackgroundTaskQueue
     * overrides can forward to it.
     */
    constructor(messenger: SpinnerBaseHandler) : this(messenger, 23)

    constructor(messenger: ServiceWorkerControllerFactory) {
        mode = 24
        // Mode 24 wraps the messenger in a MessageChannel on "flutter/keyevent" using
        // JsonCodec.INSTANCE, rather than storing the messenger itself.
        delegate = MessageChannel(messenger, "flutter/keyevent", JsonCodec.INSTANCE)
    }

    constructor(source: CaptureDelegate) {
        mode = 12
        delegate = source
    }

    constructor(host: HostDelegate) : this(host, 0)

    /**
     * Two routes: if controller.s(viewId) is true, the event is built by controller.q with last
     * argument true and given to field a of the c0_2 entry in controller.i, and nothing happens
     * when that field is null. Otherwise the event is built with false and dispatched to the view
     * found through q_2.d(controller).
     */
    fun onTouch(touch: TouchEvent) {
        val controller = delegate as q_2
        // The density passed to controller.q comes from the context's current display metrics at
        // each call, not from a cached value.
        val density = controller.c.resources.displayMetrics.density
        val viewId = touch.viewId
        if (controller.s(viewId)) {
            val virtualDisplay = controller.i[viewId] as c0_2
            val event = controller.q(density, touch, true)
            val presentation = virtualDisplay.a
            presentation?.dispatchTouchEvent(event)
            return
        }
        val platformView = q_2.d(controller).get(viewId) as io.flutter.plugin.platform.g_2?
        if (platformView == null) {
            // Unknown ids and null views are logged and the touch is dropped; no exception reaches
            // the caller.
            Log.e("LantaLioController", "Sending touch to an unknown view with id: $viewId")
            return
        }
        val view = platformView.view
        if (view == null) {
            Log.e("LantaLioController", "Sending touch to a null view with id: $viewId")
            return
        }
        view.dispatchTouchEvent(controller.q(density, touch, false))
    }

    fun playSound(soundType: Int) {
        val plugin = delegate as io.flutter.plugin.platform.f_2
        // Only soundType 1 plays anything: a click through the decor view of plugin.a's window.
        // Every other value returns silently.
        if (soundType == 1) {
            plugin.a.window.decorView.playSoundEffect(SoundEffectConstants.CLICK)
        }
    }

    /**
     * The key is used directly as a file path. A missing file returns null without logging; a read
     * failure is logged as a warning with code 1 and also yields null.
     */
    fun load(key: String): ByteArray? {
        val file = File(key)
        val exists = file.exists()
        var bytes: ByteArray? = null
        if (!exists) {
            return null
        }
        try {
            bytes = (delegate as FileStorage).read(file)
        } catch (e: Exception) {
            Logger.logWarning(8L, "FilePermanentCache", CacheFailureMessage(1, e))
        }
        return bytes
    }

    /**
     * Width and height are converted with controller.r first. On the virtual-display route, result
     * is passed into a p_2 together with the c0_2 entry and controller.l(), instead of being
     * answered in this method.
     */
    fun resize(resize: ResizeRequest, result: com.adapty.flutter.a_2) {
        val controller = delegate as q_2
        val width = controller.r(resize.logicalWidth)
        val height = controller.r(resize.logicalHeight)
        val viewId = resize.viewId
        if (controller.s(viewId)) {
            val density = controller.l()
            val virtualDisplay = controller.i[viewId] as c0_2
            // q_2.b runs on the entry before its c method is asked to change size, so any work it
            // does precedes the resize.
            q_2.b(controller, virtualDisplay)
            virtualDisplay.c(width, height, io.flutter.plugin.platform.p_2(this, virtualDisplay, density, result))
            return
        }
        val platformView = q_2.d(controller).get(viewId) as io.flutter.plugin.platform.g_2?
        val wrapper = controller.m.get(viewId) as io.flutter.plugin.platform.l_2?
        if (platformView != null && wrapper != null) {
            // The render target is only ever grown: it is resized when either requested dimension
            // exceeds the current one. A request that is smaller in both dimensions leaves it
            // alone, and nothing is resized when wrapper.f is null.
            if (width > wrapper.renderTargetWidth || height > wrapper.renderTargetHeight) {
                wrapper.f?.resize(width, height)
            }
            // The wrapper and the embedded view both get exactly the requested size, even when the
            // render target behind them stays larger.
            val layoutParams = wrapper.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            wrapper.layoutParams = layoutParams
            val view = platformView.view
            if (view != null) {
                val viewLayoutParams = view.layoutParams
                viewLayoutParams.width = width
                viewLayoutParams.height = height
                view.layoutParams = viewLayoutParams
            }
            // The reply is computed from the wrapper's render-target dimensions, not from the
            // request, divided by controller.l() and rounded. For example, a width of 1080 with
            // l() of 2.5 reports 432.
            result.c(
                BufferSize(
                    Math.round(wrapper.renderTargetWidth.toDouble() / controller.l()).toInt(),
                    Math.round(wrapper.renderTargetHeight.toDouble() / controller.l()).toInt(),
                )
            )
            return
        }
        // Unknown ids only log; result is not called on this path.
        Log.e("LantaLioController", "Resizing unknown platform view with id: $viewId")
    }

    fun setDirection(viewId: Int, direction: Int) {
        // Only 0 and 1 are accepted, and any other value throws before any lookup. The value is
        // assigned unchanged to View.layoutDirection.
        if (direction != 0 && direction != 1) {
            throw IllegalStateException("Trying to set unknown direction value: $direction(view id: $viewId)")
        }
        val controller = delegate as q_2
        val view: View?
        if (controller.s(viewId)) {
            view = (controller.i[viewId] as c0_2).b()
        } else {
            val platformView = q_2.d(controller).get(viewId) as io.flutter.plugin.platform.g_2?
            if (platformView == null) {
                Log.e("LantaLioController", "Setting direction to an unknown view with id: $viewId")
                return
            }
            view = platformView.view
        }
        if (view != null) {
            view.layoutDirection = direction
            return
        }
        Log.e("LantaLioController", "Setting direction to a null view with id: $viewId")
    }

    fun setSystemUiFlags(visibility: ArrayList<*>) {
        val plugin = delegate as io.flutter.plugin.platform.f_2
        // The starting value depends only on whether the list is empty. Each overlay then clears
        // bits: ordinal 0 clears 0x4, ordinal 1 clears 0x200 and 0x2, and other ordinals change
        // nothing. For example, both ordinals give 1798 & ~0x4 & ~0x200 & ~0x2 = 1280.
        var flags = if (visibility.size == 0) 5894 else 1798

        for (index in 0 until visibility.size) {
            val ordinal = (visibility[index] as SystemUiOverlay).ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    flags = flags and 0x200.inv() and 2.inv()
                }
            } else {
                flags = flags and 4.inv()
            }
        }

        // The new value is stored in plugin.e before plugin.b() is called. Duplicates in the list
        // are harmless, because clearing a bit twice gives the same result.
        plugin.e = flags
        plugin.b()
    }

    fun setSystemUiMode(mode: Int) {
        val plugin = delegate as io.flutter.plugin.platform.f_2
        val newValue: Int
        // Modes 1 to 3 map to fixed values. Mode 4 is applied only on API 29 or higher. Any other
        // mode, or mode 4 on older releases, returns without touching plugin.e or calling b.
        if (mode == 1) {
            newValue = 1798
        } else if (mode == 2) {
            newValue = 3846
        } else if (mode == 3) {
            newValue = 5894
        } else {
            if (mode != 4 || Build.VERSION.SDK_INT < 29) {
                return
            }
            newValue = 1792
        }
        plugin.e = newValue
        plugin.b()
    }

    fun performHaptic(type: Int) {
        val decorView = (delegate as io.flutter.plugin.platform.f_2).a.window.decorView
        if (type == 0) throw NullPointerException()

        // The type is shifted down by one before matching, so types 1 to 5 map to feedback
        // constants 0, 1, 3, 6 and 4 in that order. Types above 5 do nothing.
        when (type - 1) {
            0 -> decorView.performHapticFeedback(0)
            1 -> decorView.performHapticFeedback(1)
            2 -> decorView.performHapticFeedback(3)
            3 -> decorView.performHapticFeedback(6)
            4 -> decorView.performHapticFeedback(4)
        }
    }

    /**
     * Builds the wireframe description of a Flutter view node and its children.
     */
    @Suppress("UNCHECKED_CAST")
    fun describeView(
        flutterView: FlutterHostView,
        map: HashMap<String, Any?>,
        translucentParent: Boolean,
    ): WireframeView {
        // The map holds decoded message data: children and skeletons are lists of nested maps of
        // the same shape, and the method recurses on each child. The casts throw if a value has
        // another type.
        val skeletons = map["skeletons"] as List<HashMap<String, Any?>>?
        val children = map["children"] as List<HashMap<String, Any?>>?
        val rect = rectFrom(map)
        // A missing opacity counts as fully opaque (1.0).
        val opacityValue = map["opacity"] as Double?
        val opacity = opacityValue?.toFloat() ?: 1.0f
        // type must be present; a null value throws at this non-null cast.
        val type = map["type"] as String
        val nativeViewId = map["nativeViewId"]
        var id: String? = null
        if (nativeViewId != null) {
            // The cache stores the result for each view, but a stored null reads back like a
            // missing entry. A view whose lookup failed therefore repeats the three reflective
            // field reads on every call.
            val cache = delegate as WeakHashMap<FlutterHostView, SparseArray<*>?>
            var lantaLio = cache[flutterView]
            if (lantaLio == null) {
                val engine = SdkUtils.getFieldValue(flutterView, "flutterEngine")
                val controller = if (engine != null) SdkUtils.getFieldValue(engine, "lantaLioController") else null
                lantaLio = if (controller != null) {
                    SdkUtils.getFieldValue(controller, "lantaLio") as SparseArray<*>?
                } else {
                    null
                }
                cache[flutterView] = lantaLio
            }
            if (lantaLio != null) {
                // nativeViewId must be an Int, or the cast throws. An id with no entry, or an
                // entry whose view is null, leaves id null so that the "id" key is used instead.
                val platformView = lantaLio.get(nativeViewId as Int) as io.flutter.plugin.platform.g_2?
                val view = platformView?.view
                id = if (view != null) ViewIdentity.idOf(view) else null
            }
        }
        if (id == null) {
            // This fallback must be a non-null String, or the cast throws.
            id = map["id"] as String
        }
        val isSensitive = (map["isSensitive"] as Boolean?) ?: false
        // A node is translucent when its own opacity is not 1 or its parent is. For example,
        // opacity 1.0 under a translucent parent is still translucent, and this gives the same
        // value as childTranslucent below.
        val translucent = !(opacity == 1.0f && !translucentParent)

        var skeletonList: ArrayList<WireframeSkeleton>? = null
        if (skeletons != null) {
            skeletonList = ArrayList()
            for (skeletonMap in skeletons) {
                val isText = (skeletonMap["isText"] as Boolean?) ?: false
                val skeletonOpacityValue = skeletonMap["opacity"] as Double?
                val skeletonOpacity = skeletonOpacityValue?.toFloat() ?: 1.0f
                // color must be a string that Color.parseColor accepts; otherwise it throws
                // IllegalArgumentException and the whole description fails.
                val parsedColor = Color.parseColor(skeletonMap["color"] as String)
                // Opacity goes into the alpha byte, the RGB part comes from the parsed color
                val color = ((255 * skeletonOpacity).toInt().coerceIn(0, 255) shl 24) or (0xffffff and parsedColor)
                // Example: opacity 0.5 gives 255 * 0.5 = 127.5, truncated to 127 (0x7F). With
                // "#FF0000" the stored color becomes 0x7FFF0000.
                val colorHolder = ColorGrid(color)
                val skeletonRect = rectFrom(skeletonMap)
                // A skeleton counts as opaque only when its own opacity is exactly 1 and the node
                // holding it is not translucent.
                val opaque = skeletonOpacity == 1.0f && !translucent
                skeletonList.add(WireframeSkeleton(isText, colorHolder, skeletonRect, opaque))
            }
        }

        val childTranslucent = opacity != 1.0f || translucentParent
        // A missing children key gives null rather than an empty list. Recursion depth equals the
        // depth of the tree, and every level uses the same flutterView and cache.
        val childList = children?.map { describeView(flutterView, it, childTranslucent) }

        return WireframeView(id, type, rect, type, false, opacity, isSensitive, skeletonList, childList)
    }

    /**
     * SdkUtils.prepareFile runs before the write, inside the same try. Any exception from either
     * step is logged as a warning with code 2 and not rethrown, so the caller cannot tell that the
     * save failed.
     */
    fun save(key: String, bytes: ByteArray) {
        val file = File(key)
        try {
            SdkUtils.prepareFile(file)
            (delegate as FileStorage).write(file, bytes)
        } catch (e: Exception) {
            Logger.logWarning(8L, "FilePermanentCache", CacheFailureMessage(2, e))
        }
    }

    /**
     * Both accessors act on the window captured at construction, so they read and replace that
     * window's callback directly.
     */
    override fun getCallback2(): Window.Callback =
        (delegate as Window).callback

    override fun setCallback2(callback: Window.Callback) {
        (delegate as Window).callback = callback
    }

    /**
     * The element is stored wrapped in a WeakReference. contains runs first, so an element that
     * matches an item yielded by the iterator is rejected and add returns false.
     */
    override fun add(element: Any?): Boolean =
        if (!contains(element)) {
            @Suppress("UNCHECKED_CAST")
            (delegate as MutableList<Any?>).add(WeakReference(element))
        } else {
            false
        }

    /**
     * Equality is tested with == against each item that MultiIterator(this, 3) yields.
     */
    override fun contains(element: Any?): Boolean {
        val iterator = iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == element) {
                return true
            }
        }
        return false
    }

    /**
     * Removal goes through the iterator, so only the first matching item is removed.
     */
    override fun remove(element: Any?): Boolean {
        val iterator = iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == element) {
                iterator.remove()
                return true
            }
        }
        return false
    }

    override fun clear() {
        (delegate as MutableList<*>).clear()
    }

    /**
     * Counts the stored references in the list, whatever state their referents are in.
     */
    override fun size(): Int = (delegate as List<*>).size

    /**
     * Iteration, and therefore contains and remove, goes through MultiIterator and is linear in the
     * number of stored references.
     */
    override fun iterator(): MultiIterator = MultiIterator(this, 3)

    /**
     * onSuccess, onFailure and onCanceled all release the same latch, and the result or error is
     * ignored.
     */
    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    override fun onFailure(error: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * The overload without a callback passes null, so no reply is expected.
     */
    override fun send(channel: String, message: ByteBuffer?) {
        (delegate as SpinnerBaseHandler).send(channel, message, null)
    }

    override fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?) {
        (delegate as SpinnerBaseHandler).send(channel, message, callback)
    }

    override fun makeBackgroundTaskQueue(options: ConverterProvider): BackgroundQueue =
        (delegate as SpinnerBaseHandler).makeBackgroundTaskQueue(options)

    override fun setMessageHandler(channel: String, handler: BinaryHandler?, queue: BackgroundQueue?) {
        (delegate as SpinnerBaseHandler).setMessageHandler(channel, handler, queue)
    }

    /**
     * The overload without a queue passes null for the queue.
     */
    override fun setMessageHandler(channel: String, handler: BinaryHandler?) {
        (delegate as SpinnerBaseHandler).setMessageHandler(channel, handler, null)
    }

    /**
     * The provider factory returns untyped boundary objects. castToBoundary wraps each in the requested
     * interface before it is handed on.
     */
    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface =
        BoundaryInterfaceReflection.castToBoundary(
            WebViewProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(webView),
        ) as WebViewProviderBoundaryInterface

    /**
     * The features array is passed through unchanged, because it needs no boundary wrapping.
     */
    override fun getWebViewFeatures(): Array<String> =
        (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures

    override fun getProxyController(): ProxyControllerBoundaryInterface =
        BoundaryInterfaceReflection.castToBoundary(
            ProxyControllerBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).proxyController,
        ) as ProxyControllerBoundaryInterface

    override fun getServiceWorkerController(): ServiceWorkerControllerBoundaryInterface =
        BoundaryInterfaceReflection.castToBoundary(
            ServiceWorkerControllerBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).serviceWorkerController,
        ) as ServiceWorkerControllerBoundaryInterface

    override fun getStatics(): StaticsBoundaryInterface =
        BoundaryInterfaceReflection.castToBoundary(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).statics,
        ) as StaticsBoundaryInterface

    /**
     * Mode 2 reports only the service-worker intercept feature, which matches
     * shouldInterceptRequest. Any other mode reports the two web-message features used by
     * onPostMessage.
     */
    override fun getSupportedFeatures(): Array<String> = when (mode) {
        2 -> arrayOf(
            "SERVICE_WORKER_SHOULD_INTERCEPT_REQUEST",
        )

        else -> arrayOf(
            "WEB_MESSAGE_LISTENER",
            "WEB_MESSAGE_ARRAY_BUFFER",
        )
    }

    override fun getTracingController(): TracingControllerBoundaryInterface =
        BoundaryInterfaceReflection.castToBoundary(
            TracingControllerBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).tracingController,
        ) as TracingControllerBoundaryInterface

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface =
        BoundaryInterfaceReflection.castToBoundary(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter,
        ) as WebkitToCompatConverterBoundaryInterface

    /**
     * Builds the scheduling settings for every event priority.
     */
    override fun get(): Any {
        // The clock is fetched first, but a null clock is only rejected after all three priority
        // settings have been built.
        val clock = (delegate as ValueProvider).get() as TimeSource?
        val builder = ConfigBuilder(3)

        val defaultPriority = EventPriority.DEFAULT
        // Each priority builds a k_2(18), sets fields d, b and c, and calls l() to obtain the
        // value stored for that priority. DEFAULT uses b 30000 and c 86400000.
        val defaultConfig = android.support.v4.media.session.k_2(18)
        val defaultFlags: Set<ScheduleFlag>? = Collections.emptySet()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        }
        defaultConfig.d = defaultFlags
        defaultConfig.b = 30000L
        defaultConfig.c = 86400000L
        val defaultValue = defaultConfig.l()
        @Suppress("UNCHECKED_CAST")
        (builder.values as MutableMap<Any, Any>)[defaultPriority] = defaultValue

        val highestPriority = EventPriority.HIGHEST
        val highestConfig = android.support.v4.media.session.k_2(18)
        val highestFlags: Set<ScheduleFlag>? = Collections.emptySet()
        if (highestFlags == null) {
            throw NullPointerException("Null flags")
        }
        highestConfig.d = highestFlags
        // HIGHEST differs from DEFAULT only in b, which is 1000 instead of 30000.
        highestConfig.b = 1000L
        highestConfig.c = 86400000L
        val highestValue = highestConfig.l()
        @Suppress("UNCHECKED_CAST")
        (builder.values as MutableMap<Any, Any>)[highestPriority] = highestValue

        val veryLowPriority = EventPriority.VERY_LOW
        val veryLowConfig = android.support.v4.media.session.k_2(18)
        val emptyFlags: Set<ScheduleFlag>? = Collections.emptySet()
        if (emptyFlags == null) {
            throw NullPointerException("Null flags")
        }
        // For VERY_LOW, the empty flag set is replaced at 609 by a set holding only DEVICE_IDLE,
        // so only that set reaches l(). Its b and c are both 86400000.
        veryLowConfig.d = emptyFlags
        veryLowConfig.b = 86400000L
        veryLowConfig.c = 86400000L
        val idleFlags: Set<ScheduleFlag>? =
            Collections.unmodifiableSet(HashSet(Arrays.asList(ScheduleFlag.DEVICE_IDLE)))
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        veryLowConfig.d = idleFlags
        val veryLowValue = veryLowConfig.l()
        @Suppress("UNCHECKED_CAST")
        (builder.values as MutableMap<Any, Any>)[veryLowPriority] = veryLowValue

        builder.clock = clock
        if (clock == null) {
            throw NullPointerException("missing required property: clock")
        }
        // This check throws if EventPriority has more constants than the three put above, so
        // adding a priority requires a new entry here.
        if ((builder.values as Map<*, *>).keys.size < EventPriority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        // The filled map is taken out, and builder.values is replaced with a new map, so the
        // builder cannot change the map handed to SchedulerSettings.
        val values = builder.values as Map<*, *>
        builder.values = HashMap<Any, Any>()
        val builtClock = builder.clock as TimeSource
        return SchedulerSettings(builtClock, values)
    }

    override fun construct(): Any {
        val currentMode = mode
        val target = delegate
        when (currentMode) {
            // Mode 19 expects the delegate to be a parameterized type whose first argument is a
            // Class. For example, EnumSet<Foo> yields EnumSet.noneOf(Foo::class.java), an empty
            // set. A raw type or a wildcard argument throws JsonIOException.
            19 -> {
                val type = target as Type
                if (type !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumSet type: $type")
                }
                val elementType = type.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw JsonIOException("Invalid EnumSet type: $type")
                }
                // The enum type is only known at runtime; the cast just satisfies the enum bound.
                @Suppress("UNCHECKED_CAST")
                return EnumSet.noneOf(elementType as Class<TimeUnit>)
            }

            else -> try {
                // Other modes expect a no-argument Constructor. An InvocationTargetException is
                // rethrown with its cause, so the constructor's own exception is exposed rather
                // than the reflective wrapper.
                return (target as Constructor<*>).newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException(
                    "Failed to invoke constructor '" + ReflectionHelper.constructorToString(target as Constructor<*>) +
                        "' with no args", e
                )
            } catch (e: InvocationTargetException) {
                throw RuntimeException(
                    "Failed to invoke constructor '" + ReflectionHelper.constructorToString(target as Constructor<*>) +
                        "' with no args", e.cause
                )
            } catch (e: IllegalAccessException) {
                throw RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e
                )
            }
        }
    }

    override fun error(error: BillingFailure) {
        // Billing failures are only logged, and nothing is reported back to the caller.
        Log.e("IN_APP_PURCHASE", "userSelectedalternativeBilling handler error: $error")
    }

    override fun success() {
    }

    override fun onAdded(element: Any?) {
        when (mode) {
            // Mode 9 treats the element as a view and forwards it to the listeners; a null element
            // is ignored.
            9 -> {
                val view = element as View?
                if (view != null) {
                    notifyViewListeners(view, ViewAddedCallback.instance)
                }
            }

            else -> {
                // In the other modes the element must be a WireframeSkeleton, and the delegate
                // must be the WireframeBuilder it is recorded into.
                val skeleton = element as WireframeSkeleton
                val recorder = delegate as WireframeBuilder
                var entry = recorder.windows.lastOrNull()
                // A placeholder entry is created when there are no windows yet, or when
                // hasComposeWindow is false. Setting the flag makes later skeletons join this same
                // last entry until the flag is cleared.
                if (entry == null || !recorder.hasComposeWindow) {
                    val view = WireframeNode(
                        "", "JetpackComposeElement", Rect(), null, "JetpackComposeElement",
                        false, null, 1.0f, ArrayList<Any>(), null, ArrayList<Any>(), "", true, false, null
                    )
                    entry = ModifierViewPair(null, view)
                    recorder.windows.add(entry)
                    recorder.hasComposeWindow = true
                }
                // The placeholder starts with an empty Rect. Rect.union on an empty rect sets it
                // to the skeleton's rect, so the first skeleton defines the bounds and later ones
                // only widen them.
                entry.view.bounds.union(skeleton.rect)
                @Suppress("UNCHECKED_CAST")
                (entry.view.skeletons as MutableList<WireframeSkeleton>).add(skeleton)
            }
        }
    }

    override fun onPostMessage(
        webView: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler,
    ) {
        // The raw invocation handler is wrapped in the web-message boundary interface before
        // WebMessageConverter turns it into a message.
        val webMessage = WebMessageConverter.fromBoundary(
            BoundaryInterfaceReflection.castToBoundary(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        )
        // Messages that WebMessageConverter.fromBoundary turns into null are dropped without reaching the
        // handler.
        if (webMessage != null) {
            val peerOwner =
                BoundaryInterfaceReflection.castToBoundary(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            // The reply handed to the handler is the peer obtained from the reply proxy's
            // getOrCreatePeer with a PeerFactory(peerOwner, 0).
            val reply = peerOwner.getOrCreatePeer(PeerFactory(peerOwner, 0)) as ClassHolder
            (delegate as WebMessageHandler).onPostMessage(webView, webMessage, sourceOrigin, isMainFrame, reply)
        }
    }

    override fun onRemoved(element: Any?) {
        when (mode) {
            // Mode 9 mirrors onAdded: a non-null view is forwarded to the listeners using the
            // removal callback.
            9 -> {
                val view = element as View?
                if (view != null) {
                    notifyViewListeners(view, ViewRemovedCallback.instance)
                }
            }

            else -> {
                element as WireframeSkeleton
            }
        }
    }

    /**
     * Runs [action] for every registered listener, hopping to the main thread first if needed.
     */
    fun notifyViewListeners(
        view: View,
        action: (ViewAttachListener, View) -> Unit,
    ) {
        // When called off the main thread, this method reposts itself through the delegate, which
        // must then be the main-looper Handler built for mode 9. The listeners are read only once
        // the call runs on the main thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            (delegate as Handler).post { notifyViewListeners(view, action) }
        } else {
            val listeners = WindowManagerMonitor.listeners
            // The size is read once before the loop, so a listener added during the loop is not
            // visited.
            val size = listeners.size
            for (index in 0 until size) {
                action(listeners[index] as ViewAttachListener, view)
            }
        }
    }

    /**
     * Resolves the view the same way setDirection does. Unknown ids and null views are logged and
     * ignored.
     */
    fun clearViewFocus(viewId: Int) {
        val controller = delegate as q_2
        val view: View?
        if (controller.s(viewId)) {
            view = (controller.i[viewId] as c0_2).b()
        } else {
            val platformView = q_2.d(controller).get(viewId) as io.flutter.plugin.platform.g_2?
            if (platformView == null) {
                Log.e("LantaLioController", "Clearing focus on an unknown view with id: $viewId")
                return
            }
            view = platformView.view
        }
        if (view == null) {
            Log.e("LantaLioController", "Clearing focus on a null view with id: $viewId")
            return
        }
        view.clearFocus()
    }

    fun createPlatformView(request: CreationRequest): Long {
        val controller = delegate as q_2
        // q_2.a runs on the request before any of the checks below, so it also runs for requests
        // that then throw.
        q_2.a(controller, request)
        val wrappers = controller.m
        val viewId = request.viewId
        // Only controller.m is consulted for duplicates; a second request for an id already there
        // throws.
        if (wrappers.get(viewId) != null) {
            throw IllegalStateException(
                TextFormat.concat("Trying to create an already created platform view, view id: ", viewId)
            )
        }
        // Both controller.e and controller.d must be non-null; either missing throws before any
        // view is built.
        if (controller.e == null) {
            throw IllegalStateException(
                TextFormat.concat(
                    "Texture registry is null. This means that platform views controller was detached, view id: ",
                    viewId
                )
            )
        }
        if (controller.d == null) {
            throw IllegalStateException(
                TextFormat.concat(
                    "Flutter view is null. This means the platform views controller doesn't have an attached view, view id: ",
                    viewId
                )
            )
        }
        val platformView = controller.f(request, true)
        val embeddedView = platformView.view
        // The view from PlatformView must not have a parent yet, because it is added to a new
        // container below.
        if (embeddedView.parent != null) {
            throw IllegalStateException("The Android view returned from PlatformView#getView() was already added to a parent view.")
        }
        val viewTypes = q_2.v
        // The outcome is chosen here. If the traversal returns true and displayMode is 2, the
        // method returns -2 and stores nothing. If it returns true and controller.t is false, a
        // virtual display is created. In every other case the hybrid container path below is used.
        val usesTextureLayer = !ViewTraversal.traverseHierarchy(embeddedView, BlockingLatch(viewTypes, 11))
        val logicalHeight = request.logicalHeight
        val logicalWidth = request.logicalWidth
        if (!usesTextureLayer) {
            if (request.displayMode == 2) {
                q_2.j(19)
                return -2L
            }
            if (!controller.t) {
                q_2.j(20)
                val renderTarget = q_2.n(controller.e)
                val width = controller.r(logicalWidth)
                val height = controller.r(logicalHeight)
                val context = controller.c
                val accessibilityDelegate = controller.h
                val displayViewId = request.viewId
                val focusListener = io.flutter.plugin.platform.o_2(controller, request, 1)
                // A zero width or height skips display creation, so the null check below throws.
                val virtualDisplayController: c0_2? = if (width != 0 && height != 0) {
                    val displayManager = context.getSystemService("display") as DisplayManager
                    val displayMetrics = context.resources.displayMetrics
                    // The render target is resized to the physical size before its surface is
                    // given to the new virtual display, which is named "flutter-vd#" plus the view
                    // id.
                    renderTarget.resize(width, height)
                    val display = displayManager.createVirtualDisplay(
                        TextFormat.concat("flutter-vd#", displayViewId), width, height,
                        displayMetrics.densityDpi, renderTarget.surface, 0, c0_2.i, null
                    )
                    if (display != null) {
                        c0_2(context, accessibilityDelegate, display, platformView, renderTarget, focusListener, displayViewId)
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (virtualDisplayController == null) {
                    throw IllegalStateException("Failed creating virtual display for a " + request.viewType + " with id: " + viewId)
                }
                // The c0_2 is stored in controller.i, and the view in controller.j keyed by its
                // context. disposePlatformView removes both, and the returned id is the render
                // target's.
                controller.i.put(viewId, virtualDisplayController)
                val view = platformView.view
                controller.j.put(view.context, view)
                return renderTarget.id
            }
        }
        q_2.j(23)
        val width = controller.r(logicalWidth)
        val height = controller.r(logicalHeight)
        val hybridView: io.flutter.plugin.platform.l_2
        val textureId: Long
        // When controller.t is true, no render target is made and -1 is returned. In that case the
        // resize of f below is skipped because f is null.
        if (controller.t) {
            hybridView = io.flutter.plugin.platform.l_2(controller.c)
            textureId = -1L
        } else {
            val renderTarget = q_2.n(controller.e)
            hybridView = io.flutter.plugin.platform.l_2(controller.c)
            hybridView.f = renderTarget
            val surface = renderTarget.surface
            if (surface != null) {
                // Clear the fresh surface before the first frame is drawn
                val canvas = surface.lockHardwareCanvas()
                try {
                    // The canvas is unlocked in finally, so the surface is posted even if the
                    // clear fails.
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                } finally {
                    surface.unlockCanvasAndPost(canvas)
                }
            }
            textureId = renderTarget.id
        }
        hybridView.setTouchProcessor(controller.b)
        hybridView.f?.resize(width, height)

        val layoutParams = FrameLayout.LayoutParams(
            width,
            height,
        )

        // Top and left offsets are converted with controller.r like the size, and become margins;
        // setOffset changes these same margins later.
        val top = controller.r(request.logicalTop)
        val left = controller.r(request.logicalLeft)

        layoutParams.topMargin = top
        layoutParams.leftMargin = left

        hybridView.layoutParams = layoutParams

        val view = platformView.view
        // The embedded view gets the full container size, so it fills the container with no offset
        // of its own.
        view.layoutParams = FrameLayout.LayoutParams(width, height)
        view.importantForAccessibility = 4

        hybridView.addView(view)
        hybridView.setOnDescendantFocusChangeListener(io.flutter.plugin.platform.o_2(controller, request, 0))

        // The container is attached to controller.d and recorded in controller.m under the id.
        // This is the entry that resize, setOffset and the duplicate check read.
        controller.d.addView(hybridView)
        controller.m.append(viewId, hybridView)
        val flutterView = controller.d
        if (flutterView != null) {
            // onFlutterViewAttached runs last, after the container is already in the hierarchy.
            platformView.onFlutterViewAttached(flutterView)
        }
        return textureId
    }

    fun disposePlatformView(viewId: Int) {
        val controller = delegate as q_2
        // The view is detached and its registration removed before dispose. A RuntimeException
        // from dispose is logged so that the remaining cleanup still runs.
        val flutterPlatformView = q_2.d(controller).get(viewId) as io.flutter.plugin.platform.g_2?
        if (flutterPlatformView == null) {
            Log.e("LantaLioController", "Disposing unknown platform view with id: $viewId")
            return
        }
        if (flutterPlatformView.view != null) {
            val view = flutterPlatformView.view
            val parent = view.parent as ViewGroup?
            parent?.removeView(view)
        }
        q_2.d(controller).remove(viewId)
        try {
            flutterPlatformView.dispose()
        } catch (e: RuntimeException) {
            Log.e("LantaLioController", "Disposing platform view threw an exception", e)
        }
        // Only the first matching container is cleaned up: the virtual-display entry (i and j),
        // then the hybrid container (m), then a MutatorView (k). Each branch returns when it is
        // done.
        if (controller.s(viewId)) {
            val virtualDisplay = controller.i[viewId] as c0_2
            val view = virtualDisplay.b()
            if (view != null) {
                controller.j.remove(view.context)
            }
            // The context key is removed from controller.j before the entry's a() is called and
            // the entry is dropped from i.
            virtualDisplay.a()
            controller.i.remove(viewId)
            return
        }
        val hybridView = controller.m.get(viewId) as io.flutter.plugin.platform.l_2?
        if (hybridView != null) {
            hybridView.removeAllViews()
            val renderTarget = hybridView.f
            if (renderTarget != null) {
                // The render target is released, and the field is cleared so that the container no
                // longer holds it.
                renderTarget.release()
                hybridView.f = null
            }
            val viewTreeObserver = hybridView.viewTreeObserver
            // The listener is removed only while the observer is alive, because a ViewTreeObserver
            // that is not alive throws IllegalStateException when it is modified.
            if (viewTreeObserver.isAlive) {
                val listener = hybridView.g
                if (listener != null) {
                    hybridView.g = null
                    viewTreeObserver.removeOnGlobalFocusChangeListener(listener)
                }
            }
            val parent = hybridView.parent as ViewGroup?
            parent?.removeView(hybridView)
            controller.m.remove(viewId)
            return
        }
        val mutatorView = controller.k.get(viewId) as MutatorView?
        if (mutatorView != null) {
            mutatorView.removeAllViews()
            val viewTreeObserver = mutatorView.viewTreeObserver
            if (viewTreeObserver.isAlive) {
                val listener = mutatorView.focusChangeListener
                if (listener != null) {
                    mutatorView.focusChangeListener = null
                    viewTreeObserver.removeOnGlobalFocusChangeListener(listener)
                }
            }
            val parent = mutatorView.parent as ViewGroup?
            parent?.removeView(mutatorView)
            controller.k.remove(viewId)
        }
    }

    /**
     * The request is forwarded unchanged; returning null leaves it to the normal loader.
     */
    override fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? =
        (delegate as ServiceWorkerRequestClient).shouldInterceptRequest(request)

    /**
     * Reads the primary clip as text, resolving content URIs when the clip has no text.
     */
    fun getClipboardData(format: Int): CharSequence? {
        val activity = (delegate as io.flutter.plugin.platform.f_2).a
        val clipboard = activity.getSystemService("clipboard") as ClipboardManager
        if (clipboard.hasPrimaryClip()) {
            var coercedText: CharSequence? = null
            try {
                val primaryClip = clipboard.primaryClip
                // Only formats 0 and 1 are accepted, and only the first clip item is read. Plain
                // text is returned directly, before any URI handling.
                if (primaryClip == null || format != 0 && format != 1) {
                    return null
                }
                val item = primaryClip.getItemAt(0)
                val text = item.text
                if (text != null) {
                    return text
                }
                val uri = item.uri
                if (uri == null) {
                    Log.w("PlatformPlugin", "Clipboard item contained no textual content nor a URI to retrieve it from.")
                    return null
                }
                val scheme = uri.scheme
                // A null scheme compares unequal here, so it is logged as unhandled like any
                // non-content scheme.
                if (!scheme.equals("content")) {
                    Log.w("PlatformPlugin", "Clipboard item contains a Uri with scheme '" + scheme + "'that is unhandled.")
                    return null
                }
                val descriptor = activity.contentResolver.openTypedAssetFileDescriptor(uri, "text/*", null)
                coercedText = item.coerceToText(activity)
                descriptor?.close()
                return coercedText
            } catch (e: SecurityException) {
                Log.w(
                    "PlatformPlugin",
                    "Attempted to get clipboard data that requires additional permission(s).\nSee the exception details for which permission(s) are required, and consider adding them to your Android Manifest as described in:\nhttps://developer.android.com/guide/topics/permissions/overview",
                    e
                )
            } catch (e: FileNotFoundException) {
                Log.w("PlatformPlugin", "Clipboard text was unable to be received from content URI.")
            } catch (e: IOException) {
                Log.w("PlatformPlugin", "Failed to close AssetFileDescriptor while trying to read text from URI.", e)
                // A failure while closing the descriptor still returns the text that was already
                // coerced. A SecurityException ends in null instead.
                return coercedText
            }
        }
        return null
    }

    fun getLocalizedString(key: String, locale: String?): String? {
        val helper = delegate as LocalizationHelper
        var context = helper.context
        // With a locale, resources are resolved through a configuration context for that locale;
        // without one, the helper's own context is used.
        if (locale != null) {
            val localeObject = LocalizationHelper.localeFromString(locale)
            val configuration = Configuration(helper.context.resources.configuration)
            configuration.setLocale(localeObject)
            context = helper.context.createConfigurationContext(configuration)
        }
        // The identifier is looked up in the base context's package whichever locale is chosen. A
        // result of 0 means no such string and gives null.
        val packageName = helper.context.packageName
        val identifier = context.resources.getIdentifier(key, "string", packageName)
        return if (identifier != 0) context.resources.getString(identifier) else null
    }

    /**
     * Both code-point checks are direct calls into the FlutterJNI delegate.
     */
    fun isCodePointEmoji(value: Int): Boolean =
        (delegate as FlutterJNI).isCodePointEmoji(value)

    fun isCodePointVariantSelector(value: Int): Boolean =
        (delegate as FlutterJNI).isCodePointVariantSelector(value)

    fun setOffset(viewId: Int, top: Double, left: Double) {
        val controller = delegate as q_2
        // Ids for which controller.s is true are ignored silently; only containers registered in
        // controller.m are moved.
        if (controller.s(viewId)) {
            return
        }
        val hybridView = controller.m.get(viewId) as io.flutter.plugin.platform.l_2?
        if (hybridView == null) {
            Log.e("LantaLioController", "Setting offset for unknown platform view with id: $viewId")
            return
        }
        val physicalTop = controller.r(top)
        val physicalLeft = controller.r(left)
        // Only the margins change, so the size set by createPlatformView or resize is kept.
        val layoutParams = hybridView.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = physicalTop
        layoutParams.leftMargin = physicalLeft
        hybridView.layoutParams = layoutParams
    }

    override fun accept(client: ApiClient, result: Any?) {
        when (mode) {
            15 -> {
                // Mode 15 sends a one-way call (flag 1) with no reply parcel. The int before the
                // payload tells whether a payload follows: 0 means none, 1 means it is written
                // next.
                val onewayClient = client as OnewayClient
                val source = result as ResultSource
                val service = onewayClient.getRemoteService() as OnewayService
                val payload: Parcelable? = delegate as RequestPayload?
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                if (payload == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    payload.writeToParcel(parcel, 0)
                }
                try {
                    service.remote.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
                // The result is set to null only after transact returns. If transact throws, the
                // parcel is still recycled and the result is never set.
                source.setResult(null)
            }

            else -> {
                val appSetClient = client as AppSetClient
                val source = result as ResultSource
                val service = appSetClient.getRemoteService() as AppSetService
                // The other modes send an empty request and a callback binder wrapping source, so
                // the outcome is delivered through that callback rather than set here.
                val request = AppSetRequest(null, null)
                val callback = AppSetCallback(source)
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                parcel.writeStrongBinder(callback)
                val reply = Parcel.obtain()
                try {
                    service.remote.transact(1, parcel, reply, 0)
                    // readException rethrows an exception that the remote side wrote into the
                    // reply. Both parcels are recycled in finally either way.
                    reply.readException()
                } finally {
                    parcel.recycle()
                    reply.recycle()
                }
            }
        }
    }

    companion object {
        /**
         * Reads a rectangle given in logical pixels and converts it to physical pixels.
         */
        @JvmStatic
        fun rectFrom(map: HashMap<String, Any?>): Rect {
            // Each key must map to a Double; a missing or differently typed value throws at the
            // cast.
            val left = DisplayUtils.dpToPx((map["left"] as Double).toFloat())
            val top = DisplayUtils.dpToPx((map["top"] as Double).toFloat())
            val width = DisplayUtils.dpToPx((map["width"] as Double).toFloat())
            val height = DisplayUtils.dpToPx((map["height"] as Double).toFloat())
            // Right and bottom are sums of separately converted values, not conversions of the
            // sums. For example, left 10 and width 20 give right = dpToPx(10) + dpToPx(20).
            return Rect(left, top, width + left, height + top)
        }

        /**
         * Whether the code point is a dial pad character: a digit, '#' or '*'.
         */
        @JvmStatic
        fun isDialPadChar(codePoint: Int): Boolean =
            (codePoint in 48..57) || (codePoint == 35) || (codePoint == 42)
    }
}
