/*
 * Packs many unrelated callbacks into one Function1 whose three untyped captured values are cast
 * to different types in each case. The public invoke forwards branches 2 to 4 to the placement
 * overload and 10, 12 and anything higher to the Throwable overload, so all three methods must
 * share one branch numbering. The cases set layer values from optional states, pick an origin by
 * ordinal, place children at converted offsets, register unique keys, walk drag-and-drop targets,
 * guard a focus search, build a per-item map and handle failures.
 */
package app.draw

import com.google.android.gms.internal.play_billing.c4_2

import f1.q0_2
import f1.y0_2

import app.sheet.l1_2

import kotlin.jvm.internal.Ref

import m0.j3_2

import s1.r0_2

import u1.w1_2

import v1.x1_2
import v1.z0_2

import z.l0_2
import z.m0_2
import z.n0_2

/** Function object shared by several lambdas; [branch] selects which body runs. */
@Suppress("UNCHECKED_CAST")
class MultiLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val branch: Int
) : Function1<Any?, Any?> {

    /**
     * p1 and the captured values must match what branch expects or a ClassCastException follows;
     * branches 1, 6, 7, 8 and 9 return values, and the rest return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val scope = p1 as f1.d0_2
                val alphaState = first as j3_2?
                val alpha = if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f
                val layer = scope as q0_2
                layer.a(alpha)
                val scaleState = second as j3_2?
                layer.e(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                layer.f(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                val originState = third as j3_2?
                layer.g(if (originState != null) (originState.value as y0_2).a else y0_2.b)
                return Unit
            }

            1 -> {
                val ordinal = (p1 as t.t_2).ordinal
                var origin: y0_2? = null
                // Only ordinal 1 takes its origin from first; ordinals 0 and 2 only require
                // second.a and third.a to be non-null, throwing NullPointerException otherwise,
                // and they leave origin null.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        origin = first as y0_2?
                    } else {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        (third as t.e0_2).a!!
                        (second as t.d0_2).a!!
                    }
                } else {
                    (second as t.d0_2).a!!
                    (third as t.e0_2).a!!
                }
                // A null origin, whether from ordinal 0 or 2 or from a null first at ordinal 1,
                // yields y0_2.b, which is then wrapped in a new y0_2.
                val packed = if (origin != null) origin.a else y0_2.b
                return y0_2(packed)
            }

            2 -> {
                invoke(p1 as s1.q0_2)
                return Unit
            }

            3 -> {
                invoke(p1 as s1.q0_2)
                return Unit
            }

            4 -> {
                invoke(p1 as s1.q0_2)
                return Unit
            }

            5 -> {
                val floatValue = (p1 as Number).toFloat()
                val state = second as l1_2
                // The float and the state go into a j0.g0_2, and n receives a j0.f0_2 built over
                // the same state and third.
                z0_2.B(first as yc.x_2, null, 0, j0.g0_2(state, floatValue, null), 3)
                    .n(j0.f0_2(state, third as Function0<Unit>, 1))
                return Unit
            }

            6 -> {
                val registry = first as v0.i_2
                // A key already present in b throws; otherwise it moves from a into b with entry,
                // so the same key cannot be registered twice.
                if (registry.b.containsKey(second)) {
                    throw IllegalArgumentException("Key " + second + " was used multiple times ")
                }
                registry.a.remove(second)
                val entry = third as v0.g_2
                registry.b[second] = entry
                return v0.h_2(entry, registry, second)
            }

            7 -> {
                val target = p1 as b1.e_2
                // Nodes whose L is false are skipped together with their subtree while the
                // traversal continues.
                if (!target.L) {
                    return w1_2.SkipSubtreeAndContinueTraversal
                }
                // N must be null at session start; otherwise G0 reports the message and a
                // NullPointerException follows.
                if (target.N != null) {
                    j4.b_2.G0("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    throw NullPointerException()
                }
                // M gives this node's drop target or null; a non-null target is kept in N, and the
                // node joins the b collection of the manager reached from second.
                val dropTarget = v1.a0_2.M.invoke(first as b1.b_2) as b1.d_2?
                target.N = dropTarget
                val accepted = dropTarget != null
                if (accepted) {
                    ((fa.a_2.n1(second as b1.e_2) as v1.c0_2).dragAndDropManager as x1_2).b.add(target)
                }
                val anyAccepted = third as Ref.BooleanRef
                // The flag is ORed, so visits returning false, true, false leave it true; every
                // node is still visited.
                anyAccepted.element = anyAccepted.element || accepted
                return w1_2.ContinueTraversal
            }

            8 -> {
                val node = p1 as u1.x1_2
                val dropNode = node as b1.e_2
                var hit = false
                // Only nodes that branch 7 added to the manager's b are tested, each through i_2.n
                // against the event's x and y.
                if (((fa.a_2.n1(second as b1.e_2) as v1.c0_2).dragAndDropManager as x1_2).b.contains(dropNode)) {
                    val event = third as b1.b_2
                    if (kotlin.jvm.internal.i_2.n(dropNode, yc.y_2.f(event.a.x, event.a.y))) {
                        hit = true
                    }
                }
                // The first hit is stored in the ObjectRef, and CancelTraversal ends the walk.
                if (hit) {
                    (first as Ref.ObjectRef<Any?>).element = node
                    return w1_2.CancelTraversal
                }
                return w1_2.ContinueTraversal
            }

            9 -> {
                val focusNode = p1 as d1.o_2
                var result = false
                // Reaching first itself returns false without calling third; reaching the root
                // held in second.d throws before third can run.
                if (focusNode != first as d1.o_2) {
                    if (focusNode == (second as androidx.compose.ui.focus.a_2).d) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    result = (third as Function1<Any?, Any?>).invoke(focusNode) as Boolean
                }
                return result
            }

            10 -> {
                invoke(p1 as Throwable)
                return Unit
            }

            11 -> {
                // Items whose n is false leave the map untouched; a repeated key l replaces the
                // earlier list.
                val item = p1 as e9.f_2
                if (item.n) {
                    val map = first as HashMap<Any?, Any?>
                    val group = second as e9.g_2
                    val collector = third as h8.s
                    val entries = group.d
                    val key = item.l
                    val values: Iterable<*>
                    // A null d maps the key to an empty list.
                    if (entries == null) {
                        values = emptyList<Any?>()
                    } else {
                        collector.b.clear()
                        c4_2.c(group.d, key, collector)
                        collector.a(group.b)
                        values = collector.b
                    }
                    // toList copies the values, which matters because collector.b is cleared and
                    // refilled for the next item and would otherwise change every stored entry.
                    map[key] = values.toList()
                }
                return Unit
            }

            12 -> {
                invoke(p1 as Throwable)
                return Unit
            }

            else -> {
                invoke(p1 as Throwable)
                return Unit
            }
        }
    }

    fun invoke(e: Throwable) {
        when (branch) {
            10 -> {
                (first as Function1<Any?, Any?>).invoke(e)
                val holder = second as k.f_2
                (holder.d as ad.i_2).f(e)
                // Hand every element still buffered to the undelivered-element callback
                do {
                    var element: Any? = (holder.d as ad.i_2).m()
                    // An ad.k_2 result counts as no element, so the loop ends at the first such
                    // result as well as at null.
                    if (element is ad.k_2) {
                        element = null
                    }
                    if (element != null) {
                        (third as Function2<Any?, Any?, Any?>).invoke(element, e)
                    }
                } while (element != null)
                return
            }

            12 -> {
                // Nothing happens when first is exactly ad.g_2.l, compared by identity.
                if (first !== ad.g_2.l) {
                    val onUndelivered = (second as ad.e_2).b
                    a0.z_2.q(third)
                    throw NullPointerException()
                }
                return
            }

            else -> {
                val handler = first as Function1<Any?, Unit>
                val context = third as fc.h_2
                // Only a non-null result of z0_2.h is passed on to sb.a_2.a0, together with
                // context.
                val failure = z0_2.h(handler, second, null)
                if (failure != null) {
                    sb.a_2.a0(context, failure)
                }
                return
            }
        }
    }

    fun invoke(scope: s1.q0_2) {
        when (branch) {
            2 -> {
                // Branches 2 and 3 differ only in node type: a true O or Q places through q0_2.f
                // and a false one through q0_2.d, both at M and N converted by H.
                val offsetNode = first as z.j0_2
                if (offsetNode.O) {
                    val placeable = second as r0_2
                    val density: m2.b_2 = third as s1.g0_2
                    s1.q0_2.f(scope, placeable, density.H(offsetNode.M), density.H(offsetNode.N))
                } else {
                    val placeable = second as r0_2
                    val density: m2.b_2 = third as s1.g0_2
                    s1.q0_2.d(scope, placeable, density.H(offsetNode.M), density.H(offsetNode.N))
                }
            }
            3 -> {
                val offsetNode = first as z.k0_2
                if (offsetNode.Q) {
                    val placeable = second as r0_2
                    val density: m2.b_2 = third as s1.g0_2
                    s1.q0_2.f(scope, placeable, density.H(offsetNode.M), density.H(offsetNode.N))
                }
                else{
                    val placeable = second as r0_2
                    val density: m2.b_2 = third as s1.g0_2
                    s1.q0_2.d(scope, placeable, density.H(offsetNode.M), density.H(offsetNode.N))
                }
            }
            else ->{
                // The x offset depends on layout direction through a(layoutDirection), while y
                // always uses b; both pass through H.
                val placeable = first as r0_2
                val measureScope = second as s1.g0_2
                val paddingNode = third as n0_2
                val padding: l0_2 = paddingNode.M
                val layoutDirection: m2.j_2 = measureScope.layoutDirection
                s1.q0_2.d(
                    scope,
                    placeable,
                    measureScope.H((padding as m0_2).a(layoutDirection)),
                    measureScope.H((paddingNode.M as m0_2).b)
                )
            }

        }
    }
}
