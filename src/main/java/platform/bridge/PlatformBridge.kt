/*
 * Gathers many unrelated callback and adapter roles into one class, where each instance holds a
 * single target object and a kind number chosen by the constructor. Every method casts target to
 * the type it needs, so only the methods that match the constructor used will work. Shared state
 * lives only in target and, for text input, in the fields of the plugin that target points to.
 * Callers therefore build one instance per role and keep to that role's methods.
 */
package platform.bridge

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.util.SparseArray
import android.view.PointerIcon
import android.view.Surface
import android.view.View
import android.view.accessibility.AccessibilityEvent
import api.ApiFailure
import app.overlay.AppThreads
import app.overlay.CountingBarrier
import app.overlay.MultiIterator
import app.overlay.OverlayModel
import appset.AppSetClient
import async.TaskContinuation
import async.TaskResult
import billing.BillingErrorHandler
import billing.BillingFailure
import callback.CopyCallback
import capture.CaptureConfig
import capture.CaptureSession
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.internal.bind.JsonTreeWriter
import com.google.gson.internal.bind.TreeTypeAdapter
import common.Holder
import com.google.gson.reflect.TypeToken
import document.Node
import embedding.RenderView
import engine.BinaryReply
import engine.DartExecutorHandle
import geometry.BoundsAccumulator
import graphics.CanvasPool
import graphics.RenderState
import graphics.ViewRenderer
import handlers.CompositeHandler
import host.HostComponent
import inject.ContextProvider
import io.flutter.plugin.editing.e_2
import io.flutter.plugin.editing.i_2
import io.flutter.plugin.editing.j_2
import io.flutter.plugin.platform.PlatformViewRenderTarget
import io.flutter.view.TextureRegistry.SurfaceProducer
import java.io.BufferedWriter
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.Collections
import java.util.EnumMap
import json.JsonPrinter
import json.WriterConfig
import kotlin.math.ceil
import layout.LayoutCallback
import listeners.EventListener
import location.ErrorCodes
import collection.WeakCollection
import messaging.BinaryHandler
import messaging.JsonCodec
import messaging.MessageDecoder
import messaging.MessageHandler
import util.MethodResult
import mousecursor.CursorTarget
import mousecursor.SystemCursorMap
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageCallbackBoundaryInterface
import pairs.TaggedValue
import provider.ValueProvider
import shared.SharedState
import snapshot.ViewCapturer
import boundary.BoundaryInterfaceReflection
import surface.SurfaceCopier
import task.SurfaceScanTask
import textinput.EditingState
import textinput.InputConfiguration
import text.TextFormat
import webmessage.WebMessageListener
import windowlayout.ConsumerHandler
import windowlayout.ListenerRegistration

/**
 * target is a var only because release clears it. Calling a method from another role fails on its
 * cast, with ClassCastException, or with NullPointerException once target is null. kind is fixed
 * by the constructor, and in this class only toString reads it.
 */
class PlatformBridge(@JvmField var target: Any?, @JvmField var kind: Int) : WebMessageCallbackBoundaryInterface,
    ViewCapturer, ViewRenderer, EventListener, TaskContinuation, ObjectConstructor<Any>, JsonSerializationContext,
    JsonDeserializationContext, ValueProvider, BinaryHandler, MessageHandler, PlatformViewRenderTarget,
    BillingErrorHandler, WeakCollection {

    /**
     * Delegates to the Boolean constructor with false, which gives an unlocked CountingBarrier of
     * kind 6.
     */
    constructor() : this(false)

    /**
     * Backs the collection role with an ArrayList presized to capacity and tagged kind 28. add,
     * remove, contains, size, clear and spreadInto all act on this list.
     */
    constructor(capacity: Int) : this(ArrayList<Any?>(capacity), 28)

    /**
     * Target comes from initialTarget(kind), so kind alone picks the object and is stored
     * unchanged.
     */
    constructor(kind: Int, variant: Int) : this(initialTarget(kind), kind)

    constructor(adapter: TreeTypeAdapter<*>) : this(adapter, 16)

    constructor(model: OverlayModel) : this(model, 7)

    constructor(loader: ClassLoader) : this(loader, 4)

    /**
     * Wraps the executor in a Holder together with the channel name "flutter/system" and the JSON
     * codec, tagged kind 22.
     */
    constructor(executor: DartExecutorHandle) : this(Holder(executor, "flutter/system", JsonCodec.INSTANCE), 22)

    constructor(component: HostComponent) : this(component, 18)

    /**
     * A fresh barrier starts at count 0, and locked raises it to 1 through lock() before the
     * constructor returns.
     */
    constructor(locked: Boolean) : this(CountingBarrier(0), 6) {
        if (locked) {
            lock()
        }
    }

    /**
     * Replies null at once, without reading the message, when the holder's value is null.
     * Otherwise the message must be a HashMap with a String "type". tooltip and announce read
     * "message" from the "data" map, which must then be present, while tap, focus and longPress
     * read "nodeId" from the top-level map. Unknown types, null text and null ids all fall through
     * to the single final reply.
     */
    override fun handleAccessibilityEvent(message: Any?, reply: CompositeHandler) {
        if (((target as Holder).value as PlatformBridge?) == null) {
            reply.reply(null)
            return
        }
        val map = message as HashMap<String, Any?>
        val type = map["type"] as String
        val data = map["data"] as HashMap<String, Any?>?
        when (type) {
            "tooltip" -> {
                val text = data!!["message"] as String?
                if (text != null) {
                    val bridge = (target as Holder).value as PlatformBridge
                    // Tooltips are only sent as window state events below API 28.
                    if (Build.VERSION.SDK_INT < 28) {
                        val accessibility = bridge.target as io.flutter.view.i_2
                        val e: AccessibilityEvent = accessibility.d(0, 32)
                        e.text.add(text)
                        (bridge.target as io.flutter.view.i_2).h(e)
                    }
                }
            }
            "announce" -> {
                val text = data!!["message"] as String?
                if (text != null) {
                    val bridge = (target as Holder).value as PlatformBridge
                    (bridge.target as io.flutter.view.i_2).a.announceForAccessibility(text)
                }
            }
            "tap" -> {
                // The three node actions differ only in the second argument passed with the node
                // id: 1 for tap, 8 for focus and 2 for longPress.
                val nodeId = map["nodeId"] as Int?
                if (nodeId != null) {
                    val bridge = (target as Holder).value as PlatformBridge
                    (bridge.target as io.flutter.view.i_2).g(nodeId, 1)
                }
            }
            "focus" -> {
                val nodeId = map["nodeId"] as Int?
                if (nodeId != null) {
                    val bridge = (target as Holder).value as PlatformBridge
                    (bridge.target as io.flutter.view.i_2).g(nodeId, 8)
                }
            }
            "longPress" -> {
                val nodeId = map["nodeId"] as Int?
                if (nodeId != null) {
                    val bridge = (target as Holder).value as PlatformBridge
                    (bridge.target as io.flutter.view.i_2).g(nodeId, 2)
                }
            }
        }

        // Always succeeds.
        reply.reply(null)
    }

    /**
     * Rejects duplicates. The element is appended only when contains, comparing with == over
     * iterator(), finds no equal element, so adding an existing value returns false and leaves the
     * list unchanged.
     */
    override fun add(element: Any?): Boolean {
        return if (!contains(element)) (target as MutableList<Any?>).add(element) else false
    }

    /**
     * Clears bmp to transparent first so stale pixels never show, then draws through a pooled
     * canvas bound to it. The scan task runs on the main thread and sets copiedSurfaces. Only when
     * that flag is set does this thread block on a one-count barrier handed to CopyCallback. The
     * canvas goes back to the pool after any wait.
     */
    override fun captureView(value: View, config: CaptureConfig, session: CaptureSession, bmp: Bitmap) {
        bmp.eraseColor(Color.TRANSPARENT)
        val canvas = CanvasPool.obtain()
        canvas.setBitmap(bmp)
        val copiedSurfaces = kotlin.jvm.internal.Ref.BooleanRef()
        AppThreads.runOnMainSync(SurfaceScanTask(copiedSurfaces, value, canvas, 11))
        if (copiedSurfaces.element) {
            // Wait until the asynchronous surface copy has finished.
            val result = CountingBarrier(1)
            SurfaceCopier.copy(value, CopyCallback(config, result, canvas, this, 2))
            result.awaitZero()
        }

        CanvasPool.recycle(canvas)
    }

    /**
     * Forwards to the wrapped SurfaceProducer, as getWidth, getHeight, getId, getSurface and
     * scheduleFrame do. All of them need target to still be set, so none may run after release.
     */
    override fun resize(width: Int, height: Int) {
        (target as SurfaceProducer).setSize(width, height)
    }

    /**
     * Removes all of the elements from this collection.
     */
    override fun clear() {
        (target as MutableList<Any?>).clear()
    }

    /**
     * Linear scan with == that stops at the first match; null is found only if the iterator yields
     * a null element.
     */
    override fun contains(element: Any?): Boolean {
        var result = false
        for (x in iterator()) {
            if (x == element) {
                result = true
                break
            }
        }
        return result
    }

    /**
     * The cursor map sits in a static field on CompositeHandler and is created on first use. Names
     * missing from it fall back to 1000. The handler's delegate must be both a CursorTarget, which
     * receives the icon, and a RenderView, whose context loads the system icon.
     */
    fun applyPointerIcon(kind: String) {
        val handler = target as CompositeHandler
        val view = handler.delegate as CursorTarget
        if (CompositeHandler.cursorMap == null) {
            CompositeHandler.cursorMap = SystemCursorMap()
        }
        val t = CompositeHandler.cursorMap.getOrDefault(kind, 1000) as Int
        view.setPointerIcon(PointerIcon.getSystemIcon((handler.delegate as RenderView).context, t))
    }

    /**
     * Creates an iterator for this collection.
     * @return An iterator object which can iterate through all elements of this collection.
     */
    override fun iterator(): MultiIterator {
        return MultiIterator(this, 2)
    }

    /**
     * Appends the contents of element to the ArrayList target in order. Arrays reserve capacity
     * first and are skipped when empty, collections go in one addAll, and other iterables and bare
     * iterators are added element by element. Null is ignored, and an iterator is used up by the
     * call. Any other type, even one plain value, throws UnsupportedOperationException. For
     * example, spreadInto(arrayOf(1, 2)) on [0] gives [0, 1, 2].
     */
    fun spreadInto(element: Any?) {
        if (element == null) {
            return
        }
        if (element is Array<*>) {
            if (element.isNotEmpty()) {
                (target as ArrayList<Any?>).ensureCapacity((target as ArrayList<Any?>).size + element.size)
                Collections.addAll(target as ArrayList<Any?>, *element)
            }
        } else if (element is Collection<*>) {
            (target as ArrayList<Any?>).addAll(element)
        } else if (element is Iterable<*>) {
            for (o in element) {
                (target as ArrayList<Any?>).add(o)
            }
        } else {
            if (element !is Iterator<*>) {
                throw UnsupportedOperationException("Don't know how to spread " + element.javaClass)
            }
            val iterator = element

            while (iterator.hasNext()) {
                (target as ArrayList<Any?>).add(iterator.next())
            }
        }
    }

    override fun handleBinaryMessage(bytes: ByteBuffer, resp: BinaryReply) {
        val executor = target as DartExecutorHandle
        // The decoded message is discarded and no reply is sent.
        MessageDecoder.decode(bytes)
    }

    /**
     * Registers callback without a compile-time link to Consumer. A dynamic proxy implementing
     * java.util.function.Consumer, loaded through the ClassLoader target, routes calls to a
     * ConsumerHandler built from type and callback. addWindowLayoutInfoListener is then found and
     * invoked on component by reflection. The returned registration keeps the remove method, the
     * component and that same proxy, since removal takes the listener instance that was added.
     */
    fun registerWindowLayoutListener(
        component: Any,
        type: kotlin.reflect.KClass<*>,
        activity: Activity,
        callback: LayoutCallback
    ): ListenerRegistration {
        // Argument order must match the addWindowLayoutInfoListener(Activity, Consumer) signature:
        // activity first, proxy second.
        val args = arrayOfNulls<Any>(2)
        args[0] = activity
        val handler = ConsumerHandler(type, callback)
        val listener = Proxy.newProxyInstance(target as ClassLoader, arrayOf(getConsumerClass()), handler)
        args[1] = listener
        component.javaClass
            .getMethod("addWindowLayoutInfoListener", Activity::class.java, getConsumerClass())
            .invoke(component, *args)
        val method: Method = component.javaClass.getMethod("removeWindowLayoutInfoListener", getConsumerClass())
        return ListenerRegistration(method, component, listener)
    }

    override fun getWidth(): Int {
        return (target as SurfaceProducer).width
    }

    override fun getHeight(): Int {
        return (target as SurfaceProducer).height
    }

    override fun getId(): Long {
        return (target as SurfaceProducer).id()
    }

    /** Features supported by this message callback. */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_CALLBACK_ON_MESSAGE")
    }

    override fun scheduleFrame() {
        (target as SurfaceProducer).scheduleFrame()
    }

    /**
     * Returns task unchanged when it succeeded, was canceled, or failed with anything but an
     * ApiFailure. For an ApiFailure, codes 43001, 43002, 43003 and 17 replace the task with a
     * fresh request from the fallback AppSetClient. Codes 43000 and 15 become failed tasks with
     * readable messages, and any other code passes through. For example, code 15 yields
     * TaskResult.failed carrying the timeout message.
     */
    override fun resolveAppSetId(task: TaskResult): Any? {
        var result = task
        val handler = target as CompositeHandler
        if (!result.isSuccessful() && !result.canceled) {
            // The exception is read while holding the task's lock object.
            val exception: Exception? = synchronized(result.lock) { result.exception }
            if (exception is ApiFailure) {
                val errorCode: Int = exception.status.code
                if (errorCode != 43001 && errorCode != 43002 && errorCode != 43003 && errorCode != 17) {
                    val error: Exception
                    if (errorCode == 43000) {
                        error = Exception(
                            "Failed to get app set ID due to an internal error. Please try again later."
                        )
                    } else {
                        if (errorCode != 15) {
                            return result
                        }
                        error = Exception(
                            "The operation to get app set ID timed out. Please try again later."
                        )
                    }
                    result = TaskResult.failed(error)
                } else {
                    result = (handler.fallback as AppSetClient).requestAppSetId()
                }
            }
        }
        return result
    }

    override fun size(): Int {
        return (target as List<*>).size
    }

    /**
     * Builds an EnumMap for Gson from a parameterized type whose first type argument must be a
     * plain Class, which becomes the key type. A raw type, or a wildcard or type-variable
     * argument, throws JsonIOException. For example, EnumMap<Thread.State, String> yields an empty
     * EnumMap keyed by Thread.State.
     */
    override fun construct(): Any {
        val rawType: Type = target as Type
        if (rawType !is ParameterizedType) {
            throw JsonIOException(
                "Invalid EnumMap type: $rawType"
            )
        }
        val type = rawType.actualTypeArguments[0]
        if (type !is Class<*>) {
            throw JsonIOException(
                "Invalid EnumMap type: $rawType"
            )
        }
        // The key type is only known at runtime; the type arguments here are erased.
        @Suppress("UNCHECKED_CAST")
        return EnumMap<Thread.State, Any?>(type as Class<Thread.State>)
    }

    /**
     * Only logs; the error is neither rethrown nor passed on.
     */
    override fun onBillingError(error: BillingFailure) {
        Log.e("IN_APP_PURCHASE", "onBillingServiceDisconnected handler error: $error")
    }

    override fun release() {
        (target as SurfaceProducer).release()
        // Clearing target is what isReleased reports, and a second release would fail on the null
        // cast.
        target = null
    }

    override fun getSurface(): Surface {
        return (target as SurfaceProducer).surface
    }

    override fun isReleased(): Boolean {
        return target == null
    }

    override fun noop() {
        // intentionally do nothing
    }

    /**
     * Prints node with the indentation, separator, ordering and escaping taken from the
     * WriterConfig target. finish runs before the flush so the flush covers whatever finish
     * writes. The writer is flushed but left open for the caller.
     */
    @Throws(IOException::class)
    fun writeJson(writer: BufferedWriter, node: Node) {
        val config = target as WriterConfig
        val printer = JsonPrinter(writer, config.indentation, config.separator, config.ordering, config.escaping)

        printer.print(node)
        printer.finish()
        printer.writer.flush()
    }

    /**
     * Unwraps the raw message proxy into the boundary interface and converts it, and a null
     * conversion drops the message silently. Otherwise the listener receives it together with a
     * port handle wrapping the webView proxy.
     */
    override fun onMessage(webView: InvocationHandler, messageProxy: InvocationHandler) {
        val message = WebMessageConverter.fromBoundary(
            BoundaryInterfaceReflection.castToBoundary(WebMessageBoundaryInterface::class.java, messageProxy)
                as WebMessageBoundaryInterface
        )
        if (message != null) (target as WebMessageListener).onMessage(WebMessagePortHandle(webView), message)
    }

    /**
     * Sets the barrier count to 1, which toString reports as locked; unlock sets it back to 0.
     */
    fun lock() {
        (target as CountingBarrier).setCount(1)
    }

    /**
     * Reports through the MethodResult target, using the code's string form as the error code and
     * its description as the message, with no details.
     */
    fun reportLocationDisabled() {
        val e: ErrorCodes = ErrorCodes.locationServicesDisabled
        (target as MethodResult).error(e.toString(), e.description(), null)
    }

    fun reportSuccess(b: Boolean) {
        (target as MethodResult).success(b)
    }

    /**
     * Removes only the first element equal by ==, through the iterator's own remove, and returns
     * whether one was found.
     */
    override fun remove(element: Any?): Boolean {
        var res = false
        val iterator = iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == element) {
                iterator.remove()
                res = true
                break
            }
        }
        return res
    }

    /**
     * Loads Consumer by name through the target ClassLoader on every call, throwing
     * ClassNotFoundException when the class is absent.
     */
    @Throws(ClassNotFoundException::class)
    fun getConsumerClass(): Class<*> {
        return (target as ClassLoader).loadClass("java.util.function.Consumer")
    }

    /**
     * Waits on the barrier until its count reaches zero, in the same way captureView waits on its
     * own barrier.
     */
    fun unlockAll() {
        (target as CountingBarrier).awaitZero()
    }

    fun unlock() {
        (target as CountingBarrier).setCount(0)
    }

    /**
     * Serializes with the runtime class of src rather than a declared type. Null becomes JsonNull
     * without going through Gson.
     */
    override fun serialize(src: Any?): JsonElement {
        val gson = (target as TreeTypeAdapter<*>).gson
        val element: JsonElement
        if (src == null) {
            element = JsonNull.INSTANCE
        } else {
            val type = src.javaClass
            val writer = JsonTreeWriter()
            gson.toJson(src, type, writer)
            element = writer.get()
        }
        return element
    }

    /**
     * Uses the caller's declared type instead of the runtime class, which matters for generic
     * types whose parameters the runtime class no longer carries.
     */
    override fun serialize(src: Any?, typeOfSrc: Type?): JsonElement {
        if (src == null) {
            return JsonNull.INSTANCE
        }
        val writer = JsonTreeWriter()
        (target as TreeTypeAdapter<*>).gson.toJson(src, typeOfSrc, writer)
        return writer.get()
    }

    /**
     * Null json returns null without touching Gson. Otherwise the tree is read back through a
     * JsonTreeReader with typeOfT as the target type, and the unchecked cast to T holds only if
     * typeOfT matches T.
     */
    override fun <T> deserialize(json: JsonElement?, typeOfT: Type?): T {
        val gson = (target as TreeTypeAdapter<*>).gson
        val token = TypeToken.get(typeOfT)
        @Suppress("UNCHECKED_CAST")
        return (if (json == null) null else gson.fromJson(JsonTreeReader(json), token)) as T
    }

    /**
     * Supplies the package name of the Context obtained from the ContextProvider target; a null
     * name throws NullPointerException instead of being returned.
     */
    override fun get(): Any {
        val packageName: String? = ((target as ContextProvider).provide() as Context).packageName
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    /**
     * d() runs first, then the configuration and a FRAMEWORK_CLIENT tag carrying id are stored.
     * The old h receives the plugin before it is replaced by an e_2 built from the view and the
     * autofill EditingState, or null when there is no autofill. The new h receives the plugin only
     * after e(configuration) and the resets of i and l.
     */
    fun startInput(id: Int, configuration: InputConfiguration) {
        val plugin: j_2 = target as j_2
        plugin.d()
        plugin.f = configuration
        plugin.e = TaggedValue(i_2.FRAMEWORK_CLIENT, id)
        plugin.h.e(plugin)
        val autofill = configuration.autofill
        val state: EditingState? = if (autofill != null) autofill.value as EditingState? else null
        val view = plugin.a
        plugin.h = e_2(view, state)
        plugin.e(configuration)
        plugin.i = true
        if ((plugin.e.kind as i_2) == i_2.VIRTUAL_DISPLAY_PLATFORM_VIEW) {
            plugin.o = false
        }
        plugin.l = null
        plugin.h.a(plugin)
    }

    /**
     * Decides whether input must restart by comparing the composing range of the previous state n
     * with the new one. The comparison runs only when i is not already set and the previous range
     * is valid (start >= 0, end > start). Equal length with equal characters clears i; anything
     * else sets it. For example, previous "hello" with range 1..3 and new "yellow" with range 1..3
     * both cover "el", so no restart happens, while a new range 0..2 covering "ye" forces one.
     */
    fun updateEditingValue(state: EditingState) {
        val plugin: j_2 = target as j_2

        val editor = plugin.a

        if (!plugin.i) {
            val previous = plugin.n
            if (previous != null) {
                var isDifferent = true
                val end = previous.rangeEnd
                val start = previous.rangeStart
                if (start >= 0 && end > start) {
                    val length = end - start
                    if (length == state.rangeEnd - state.rangeStart) {
                        var i = 0
                        while (true) {
                            if (i >= length) {
                                isDifferent = false
                                break
                            }
                            if (previous.text[i + start] != state.text[i + state.rangeStart]) {
                                break
                            }
                            i++
                        }
                    }
                    plugin.i = isDifferent
                }
            }
        }
        // Storing the new state here means the next call compares against this one.
        plugin.n = state

        plugin.h.f(state)

        // The restart comes after h has the new state, and clearing the flag means the next update
        // decides afresh.
        if (plugin.i) {
            plugin.b.restartInput(editor)
            plugin.i = false
        }
    }

    /**
     * Gaining focus requests focus on the view, tags id as VIRTUAL_DISPLAY_PLATFORM_VIEW and
     * restarts input at once, clearing i. Losing focus tags id as PHYSICAL_DISPLAY_PLATFORM_VIEW
     * and clears j.
     */
    fun setFocus(id: Int, haveFocus: Boolean) {
        val plugin: j_2 = target as j_2
        if (haveFocus) {
            val editor = plugin.a
            editor.requestFocus()
            plugin.e = TaggedValue(i_2.VIRTUAL_DISPLAY_PLATFORM_VIEW, id)
            plugin.b.restartInput(editor)
            plugin.i = false
        } else {
            plugin.e = TaggedValue(i_2.PHYSICAL_DISPLAY_PLATFORM_VIEW, id)
            plugin.j = null
        }
    }

    /**
     * m is read as a column-major 4x4 matrix: m[12] and m[13] are the translation and m[15] the w
     * term, so the seeds are where corner (0,0) lands. isAffine holds when the perspective entries
     * are zero and w is 1. The Rect below reads points as left, right, top, bottom at indexes 0,
     * 2, 1, 3. The accumulator receives the other three corners.
     */
    fun updateEditableTransform(width: Double, height: Double, m: DoubleArray) {
        val plugin: j_2 = target as j_2
        val isAffine = m[3] == 0.0 && m[7] == 0.0 && m[15] == 1.0
        val points = doubleArrayOf(
            m[12] / m[15],
            m[12] / m[15],
            m[13] / m[15],
            m[13] / m[15]
        )
        val bounds = BoundsAccumulator(plugin, isAffine, m, points)
        bounds.include(width, 0.0) // Top Right.
        bounds.include(width, height) // Bottom Right.
        bounds.include(0.0, height) // Bottom Left.

        // Bounds are scaled from logical to physical pixels by density, truncating left and top
        // and taking the ceiling of right and bottom. For density 2.0 and points [10.2, 50.7, 5.0,
        // 20.1], the result is Rect(20, 10, 102, 41).
        val ratio: Float = plugin.a.context.resources.displayMetrics.density
        plugin.l = Rect(
            (points[0] * ratio).toInt(),
            (points[2] * ratio).toInt(),
            ceil(points[1] * ratio).toInt(),
            ceil(points[3] * ratio).toInt()
        )
    }

    /**
     * Only kind 6 has a custom form: "Lock(isLocked: true)" or "Lock(isLocked: false)", depending
     * on whether the barrier count, read under the barrier's lock, is above zero. Every other kind
     * uses the default.
     */
    override fun toString(): String {
        when (kind) {
            6 -> {
                val builder = StringBuilder("Lock(isLocked: ")
                val barrier = target as CountingBarrier
                val locked: Boolean = synchronized(barrier.lock) { barrier.count > 0 }
                return TextFormat.appendAndBuild(builder, locked, ')')
            }
            else -> return super.toString()
        }
    }

    companion object {
        /**
         * Chooses the target for the (kind, variant) constructor. Kinds 9, 10 and 20 map to fixed
         * objects, 11 leaves target null, and every other kind gets a Paint whose DST_OVER mode
         * draws beneath what is already on the canvas.
         */
        private fun initialTarget(kind: Int): Any? {
            return when (kind) {
                9 -> RenderState()
                10 -> SparseArray<Any>()
                11 -> null
                20 -> SharedState.instance().current
                else -> {
                    Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER) }
                }
            }
        }
    }
}

/** TreeTypeAdapter keeps its Gson in a package-private field. */
private val TreeTypeAdapter<*>.gson: com.google.gson.Gson
    get() = util.PerfCounters.readField(this, "gson") as com.google.gson.Gson
