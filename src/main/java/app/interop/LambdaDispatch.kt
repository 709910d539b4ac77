/*
 * Packs many unrelated one-argument callbacks into one class. The constructor's kind picks a
 * branch, and first and second carry the captured objects, which each branch casts back to the
 * types it expects. The generic invoke either handles a kind inline or casts its argument and
 * forwards it to one of four typed invoke overloads, which switch on kind again. A kind paired
 * with the wrong argument or captures fails with a ClassCastException. Kinds that match no case
 * run the final else branch of whichever method is reached.
 */
package app.interop

import android.content.Context
import android.graphics.Typeface
import android.view.Choreographer
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.a11y.checks.EdgeEffectInstaller
import app.a11y.checks.OverscrollCapture
import app.a11y.checks.ViewBoundsCache
import app.surface.SurfaceRegistry
import app.surface.SurfaceRenderer
import app.viewtree.ViewDescription
import java.util.concurrent.CancellationException
import util.PerfCounters
import kotlin.jvm.internal.Lambda

/**
 * Several small callbacks sharing one class; [kind] selects the behaviour and
 * [first] / [second] hold the captured values.
 */
class LambdaDispatch(
  val kind: Int,
  val first: Any?,
  val second: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
  override fun invoke(arg: Any?): Any? {
    when (kind) {
      0 -> {
        // Kinds 0 and 1 forward to the h1.e_2 overload, whose else branch serves kind 1.
        invoke(arg as h1.e_2)
        return Unit
      }
      1 -> {
        invoke(arg as h1.e_2)
        return Unit
      }
      2 -> {
        // Kinds 2, 13, 14, 15, 22 and 23 forward to the Throwable overload, and the generic call
        // returns Unit.
        invoke(arg as Throwable?)
        return Unit
      }
      // Kinds 4, 5, 20 and 21 return the m0.o0_2 built by the m0.p0_2 overload rather than Unit.
      4 -> return invoke(arg as m0.p0_2)
      5 -> return invoke(arg as m0.p0_2)
      6 -> {
        // Kinds 6, 8, 9, 17 and 18 forward to the s1.q0_2 overload.
        invoke(arg as s1.q0_2)
        return Unit
      }
      7 -> {
        val dragAmount = (arg as Number).toFloat()
        val mouseEvent = first as b0.w0_2
        // Divides the drag by b.p() to get a page delta, using 0 when p() is 0 so there is no
        // division by zero; a drag of 300 with p() of 100 passes 3 to q1.
        val pages = fa.a_2.q1(
          if (mouseEvent.b.p() != 0) dragAmount / mouseEvent.b.p() else 0f
        )
        // The result of q1 is added to the current k() value, and the page that j returns for that
        // target is handed to r.j.
        val target = mouseEvent.b.k() + pages
        val pagerState = mouseEvent.b
        val page = pagerState.j(target)
        pagerState.r.j(page)
        return Unit
      }
      8 -> {
        invoke(arg as s1.q0_2)
        return Unit
      }
      9 -> {
        invoke(arg as s1.q0_2)
        return Unit
      }
      11 -> {
        val event = arg as f1.d0_2
        val threshold = (first as j0.l1_2).c.f()
        val layer = event as f1.q0_2
        val height = e1.f_2.b(layer.R)
        // Runs only when both values are numbers and height is nonzero, because height is the
        // divisor below.
        if (!threshold.isNaN() && !height.isNaN() && height != 0f) {
          // The progress comes from c() on second and may be any Number, so it is converted to
          // Float.
          val progress = ((second as u.d_2).c() as Number).toFloat()
          layer.e(j0.s0_2.d(event, progress))
          layer.f(j0.s0_2.e(event, progress))
          // The last value is (threshold + height) / height, so a threshold of 20 with a height of
          // 100 gives 1.2, paired with 0.5f.
          layer.g(androidx.compose.ui.graphics.a_2.g(0.5f, (threshold + height) / height))
        }
        return Unit
      }
      12 -> {
        val receiver = arg as z1.t_2
        // Applies 1.0f, then the label in first, then a click action that wraps the captured
        // function in second, in that order.
        z1.p_2.n.a(receiver, 1.0f)
        z1.r_2.c(receiver, first as String)
        val onClick = j0.k0_2(second as Function0<*>, 1)
        val key = z1.h_2.b
        val action = z1.a_2(null, onClick)
        (receiver as z1.i_2).m(key, action)
        return Unit
      }
      13 -> {
        invoke(arg as Throwable?)
        return Unit
      }
      14 -> {
        invoke(arg as Throwable?)
        return Unit
      }
      15 -> {
        invoke(arg as Throwable?)
        return Unit
      }
      16 -> {
        (first as m0.v_2).z(arg)
        val observerNodeOwner = second as r.g0_2?
        observerNodeOwner?.d(arg)
        return Unit
      }
      17 -> {
        invoke(arg as s1.q0_2)
        return Unit
      }
      18 -> {
        invoke(arg as s1.q0_2)
        return Unit
      }
      19 -> {
        val motionEvent = arg as MotionEvent
        val action = motionEvent.actionMasked
        // Action 0 is MotionEvent.ACTION_DOWN. Only the down event's result is recorded, setting
        // state.b to 2 when onTouchEvent handled it and 3 otherwise. Later events are forwarded
        // without looking at the result.
        if (action == 0) {
          val state = first as p1.b0_2
          // A missing onTouchEvent raises the same error that reading an uninitialized lateinit
          // property would.
          val onTouchEvent = (second as p1.c0_2).b
            ?: throw UninitializedPropertyAccessException(
              "lateinit property onTouchEvent has not been initialized"
            )
          val handled = onTouchEvent.invoke(motionEvent) as Boolean
          state.b = if (!handled) 3 else 2
        } else {
          val onTouchEvent = (second as p1.c0_2).b
            ?: throw UninitializedPropertyAccessException(
              "lateinit property onTouchEvent has not been initialized"
            )
          onTouchEvent.invoke(motionEvent)
        }
        return Unit
      }
      20 -> return invoke(arg as m0.p0_2)
      21 -> return invoke(arg as m0.p0_2)
      22 -> {
        invoke(arg as Throwable?)
        return Unit
      }
      23 -> {
        invoke(arg as Throwable?)
        return Unit
      }
      24 -> {
        val owner = arg as v1.o_2
        val composition = first as v1.u3_2
        // Nothing happens once composition.c is set; otherwise the new content is always stored
        // before the code decides how to apply it.
        if (!composition.c) {
          val lifecycle: Lifecycle = owner.a.lifecycle
          val content = second as Function2<*, *, *>
          composition.e = content
          // The first call only registers the composition as an observer of the owner's lifecycle.
          // Later calls push the content to the composer at once, but only when the lifecycle is
          // at least CREATED.
          if (composition.d == null) {
            composition.d = lifecycle
            lifecycle.addObserver(composition)
          } else if ((lifecycle as LifecycleRegistry)
              .currentState
              .compareTo(Lifecycle.State.CREATED) >= 0
          ) {
            val composer = composition.b
            val block = v1.t3_2(composition, content, 1)
            composer.d(u0.b_2(-2000640158, block, true))
          }
        }
        return Unit
      }
      25 -> {
        val resolver = first as f2.g_2
        val request = second as f2.v_2
        val platformLoader = resolver.e
        val family = request.a
        // A null family or an f2.c_2 family resolves to a platform typeface, and an f2.o_2 family
        // reuses its already loaded typeface. Any other family yields null, which throws below.
        val result: f2.x_2? = if (family == null || family is f2.c_2) {
          val fontWeight = request.b
          val fontStyle = request.c
          // When platformLoader.a.a is 0, the weight goes straight to Typeface.create; otherwise
          // it collapses to the four legacy styles.
          val typeface = when (platformLoader.a.a) {
            // A style of 0 with weight f2.m_2.c reuses Typeface.DEFAULT instead of creating a new
            // typeface.
            0 -> if (fontStyle == 0 && fontWeight == f2.m_2.c) {
              Typeface.DEFAULT
            } else {
              Typeface.create(Typeface.DEFAULT, fontWeight.a, fontStyle == 1)
            }
            else -> if (fontStyle == 0 && fontWeight == f2.m_2.c) {
              Typeface.DEFAULT
            } else {
              val bold = f2.m_2.b
              // Any weight at or above f2.m_2.b's counts as bold. Bold with italic style gives 3
              // (BOLD_ITALIC) and bold alone gives 1 (BOLD); lighter weights give 0 (NORMAL) or,
              // with italic, 2 (ITALIC).
              val isBold = fontWeight.a.compareTo(bold.a) >= 0
              val isItalic = fontStyle == 1
              val style = if (isItalic && isBold) {
                3
              } else if (isBold) {
                1
              } else if (!isItalic) {
                0
              } else {
                2
              }
              Typeface.defaultFromStyle(style)
            }
          }
          f2.x_2(typeface, true)
        } else if (family is f2.o_2) {
          f2.x_2((family.b as i2.g_2).a, true)
        } else {
          null
        }
        return result ?: throw IllegalStateException("Could not load font")
      }
      26 -> {
        val result = arg as f2.y_2
        val pendingFont = first as f2.w_2
        val request = second as f2.v_2
        // Holding pendingFont.a keeps the update of pendingFont.b from interleaving with other
        // code that locks the same object.
        synchronized(pendingFont.a) {
          val loaded = result as f2.x_2
          // A result whose b flag is set is passed on together with the request; otherwise only
          // the request goes to c.
          if (loaded.b) {
            pendingFont.b.b(request, loaded)
          } else {
            pendingFont.b.c(request)
          }
        }
        return Unit
      }
      27 -> {
        val predicate = arg as Function1<Any?, *>
        // Draws each registered surface's current bitmap into the renderer's canvas at its
        // described rect, scaling the whole bitmap because the source rect is null. Entries with
        // no SurfaceView, or rejected by the predicate, are skipped.
        for (entry in (first as SurfaceRegistry).entries) {
          val view = entry.findView() as SurfaceView?
          if (view == null || !(predicate.invoke(view) as Boolean)) {
            continue
          }
          val description = entry.viewDescription
          (second as SurfaceRenderer).canvas.drawBitmap(
            entry.currentBitmap(),
            null,
            description.rect,
            null,
          )
        }
        return Unit
      }
      28 -> {
        val view = arg as ViewDescription
        val offset = (first as ViewBoundsCache).offset
        // Shifts this view's rect by the cached offset, then hands every child, and after them
        // every extra child, to the callback in second in index order.
        view.rect.offset(offset.x, offset.y)
        val children = view.children
        if (children != null) {
          val callback = second as Function1<Any?, *>
          for (index in 0 until children.size) {
            callback.invoke(children[index])
          }
        }
        val extraChildren = view.extraChildren
        if (extraChildren != null) {
          val callback = second as Function1<Any?, *>
          for (index in 0 until extraChildren.size) {
            callback.invoke(extraChildren[index])
          }
        }
        return Unit
      }
      else -> {
        val element = arg as y0.l_2
        // Only elements whose exact class equals the captured overscroll element class are
        // handled; subclasses do not match.
        if (element.javaClass == OverscrollCapture.overscrollElementClass) {
          val effect = PerfCounters.readField(element, "overscrollEffect")
          if (effect != null) {
            val context = second as Context
            val installer = EdgeEffectInstaller(0, context, effect)
            // The installer runs once for each edge field name, in the order left, top, right,
            // bottom.
            installer.invoke("leftEffect")
            installer.invoke("topEffect")
            installer.invoke("rightEffect")
            installer.invoke("bottomEffect")
          }
        }
        // Returns true for every element, whether it matched or not.
        return true
      }
    }
  }

  fun invoke(scope: m0.p0_2): m0.o0_2 {
    return when (kind) {
      4 -> {
        val insets = first as z.z0_2
        val view = second as View
        // insets.u counts callers. Only the first call, when u is 0, attaches the listener and
        // requests insets if the view is already attached, but every call increments the count.
        if (insets.u == 0) {
          val listener = insets.v
          androidx.core.view.n0_2.l(view, listener)
          if (view.isAttachedToWindow) {
            view.requestApplyInsets()
          }
          view.addOnAttachStateChangeListener(listener)
          androidx.core.view.w0_2.q(view, listener)
        }
        insets.u++
        u.q0_2(3, insets, view)
      }
      5 -> {
        val window = first as a0.k0_2
        // Removes second from window.c and returns a u.q0_2 tagged 4 that holds the same pair.
        window.c.remove(second)
        u.q0_2(4, window, second)
      }
      20 -> {
        val context = first as Context
        // Callbacks are registered on the application context, not on the captured context. Kinds
        // 20 and 21 differ only in the callback type and in the tag, 6 or 7, given to the returned
        // u.q0_2.
        val applicationContext = context.applicationContext
        val callbacks = second as v1.b1_2
        applicationContext.registerComponentCallbacks(callbacks)
        u.q0_2(6, context, callbacks)
      }
      else -> {
        val context = first as Context
        val applicationContext = context.applicationContext
        val callbacks = second as v1.c1_2
        applicationContext.registerComponentCallbacks(callbacks)
        u.q0_2(7, context, callbacks)
      }
    }
  }

  fun invoke(scope: h1.e_2) {
    when (kind) {
      0 -> {
        // Both kinds call a() on the scope before passing their captures and fixed null and 60
        // arguments to h1.f_2.t; kind 0 first reads the a field of first.
        val source = scope as u1.f0_2
        source.a()
        h1.f_2.t(source, (first as f1.j0_2).a, second as f1.p_2, null, 60)
      }
      else -> {
        val source = scope as u1.f0_2
        source.a()
        h1.f_2.t(source, first as f1.n0_2, second as f1.p_2, null, 60)
      }
    }
  }

  fun invoke(e: Throwable?) {
    when (kind) {
      // Kind 2 passes second to b on first and ignores the throwable.
      2 -> (first as y.n_2).b(second as y.l_2)
      13 -> {
        val state = first as m0.h_2
        val lock = state.b
        val awaiter = second as m0.g_2
        // Removing the awaiter and resetting state.f to 0 when none remain happen under one lock,
        // so the set and the counter change together.
        synchronized(lock) {
          state.d.remove(awaiter)
          if (state.d.isEmpty()) {
            state.f.set(0)
          }
        }
      }
      14 -> {
        val holder = first as m0.z0_2
        val lock = holder.a
        val continuation = second as yc.g_2
        synchronized(lock) {
          // Removes the continuation from holder.b while holding holder.a.
          holder.b.remove(continuation)
        }
      }
      15 -> {
        val recomposer = first as m0.i2_2
        val lock = recomposer.b
        val cause = second as Throwable?
        synchronized(lock) {
          // The completion throwable is added to the cause as suppressed only when both exist and
          // it is not a CancellationException. The cause is then stored and the state set to
          // ShutDown under the same lock.
          if (cause != null && e != null) {
            val suppressed = if (e is CancellationException) null else e
            if (suppressed != null) {
              cause.addSuppressed(suppressed)
            }
          }
          recomposer.d = cause
          recomposer.r.h(m0.c2_2.ShutDown)
        }
      }
      22 -> {
        val callbacks = first as v1.h1_2
        val frameCallback = second as Choreographer.FrameCallback
        synchronized(callbacks.e) {
          // Kind 22 removes the frame callback from its own list under callbacks.e. The else
          // branch, kind 23 and any others, unregisters it from the Choreographer in v1.j1_2.a
          // instead.
          callbacks.g.remove(frameCallback)
        }
      }
      else -> (first as v1.j1_2).a.removeFrameCallback(second as Choreographer.FrameCallback)
    }
  }

  fun invoke(scope: s1.q0_2) {
    when (kind) {
      6 -> {
        val items = first as List<*>
        for (index in 0 until items.size) {
          val item = items[index] as b0.k_2
          // An n still at Int.MIN_VALUE means the item has no position yet, so placing is refused
          // with an exception.
          if (item.n == Int.MIN_VALUE) {
            throw IllegalArgumentException("position() should be called first")
          }
          val placeables = item.c
          for (childIndex in 0 until placeables.size) {
            val placeable = placeables[childIndex] as s1.r0_2
            // Offsets are stored flat in item.l, with x at 2*i and y at 2*i+1, and are packed with
            // x in the upper 32 bits.
            val offsetIndex = childIndex * 2
            val offsets = item.l
            var packed = h4.d_2.c(offsets[offsetIndex], offsets[offsetIndex + 1])
            val vertical = item.j
            // When item.i is set, the offset is reversed along the main axis: with n of 500, x of
            // 100 and a size of 50, x becomes 350.
            if (item.i) {
              var x = (packed shr 32).toInt()
              if (!vertical) {
                x = item.n - x - (if (vertical) placeable.b else placeable.a)
              }
              val y = if (vertical) {
                item.n - m2.g_2.b(packed) - (if (vertical) placeable.b else placeable.a)
              } else {
                m2.g_2.b(packed)
              }
              packed = h4.d_2.c(x, y)
            }
            // The item's own offset d is added here, and the placeable's e offset is added at
            // placement.
            var position = m2.g_2.d(packed, item.d)
            val layerBlock = d1.g_2.L
            if (vertical) {
              s1.q0_2.c(scope, placeable)
              placeable.P(m2.g_2.d(position, placeable.e), 0f, layerBlock)
            } else {
              // Mirror the x position for right-to-left layouts.
              if (s1.q0_2.a(scope) != m2.j_2.Ltr && s1.q0_2.b(scope) != 0) {
                // A layout width of 400, a placeable width of 100 and an x of 50 mirror to x =
                // 250; a layout width of 0 skips mirroring.
                position = h4.d_2.c(
                  s1.q0_2.b(scope) - placeable.a - (position shr 32).toInt(),
                  m2.g_2.b(position),
                )
              }
              s1.q0_2.c(scope, placeable)
              placeable.P(m2.g_2.d(position, placeable.e), 0f, layerBlock)
            }
          }
        }
        (second as m0.k1_2).value
      }
      8 -> {
        // A null result from j4.b_2.p places nothing. Otherwise each placeable goes to the offset
        // its provider returns, or to 0 when it has no provider.
        val entries = j4.b_2.p(first as List<*>, (second as f0.j_2).a)
        if (entries != null) {
          for (index in 0 until entries.size) {
            val pair = entries[index] as Pair<*, *>
            val placeable = pair.first as s1.r0_2
            val offsetProvider = pair.second as Function0<*>?
            s1.q0_2.e(
              scope,
              placeable,
              if (offsetProvider != null) (offsetProvider.invoke() as m2.g_2).a else 0L,
            )
          }
        }
      }
      9 -> {
        // Pairs with fixed offsets in first are placed before the provider-offset pairs in second,
        // and either list may be null.
        val placed = first as List<*>?
        if (placed != null) {
          for (index in 0 until placed.size) {
            val pair = placed[index] as Pair<*, *>
            s1.q0_2.e(scope, pair.first as s1.r0_2, (pair.second as m2.g_2).a)
          }
        }
        val deferred = second as List<*>?
        if (deferred != null) {
          for (index in 0 until deferred.size) {
            val pair = deferred[index] as Pair<*, *>
            val placeable = pair.first as s1.r0_2
            val offsetProvider = pair.second as Function0<*>?
            s1.q0_2.e(
              scope,
              placeable,
              if (offsetProvider != null) (offsetProvider.invoke() as m2.g_2).a else 0L,
            )
          }
        }
      }
      // Kind 17 places first using second's M; the else branch, kind 18 and any others, uses c0
      // from an f1.u0_2.
      17 -> s1.q0_2.h(scope, first as s1.r0_2, (second as f1.o_2).M)
      else -> s1.q0_2.h(scope, first as s1.r0_2, (second as f1.u0_2).c0)
    }
  }
}
