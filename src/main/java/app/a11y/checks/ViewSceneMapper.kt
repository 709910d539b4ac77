/*
 * Passes each wireframe node to ObservedListUtil.fromNode and returns that result unchanged.
 */
package app.a11y.checks

import observe.ObservedListUtil
import wireframe.WireframeNode

object ViewSceneMapper : Function1<WireframeNode, Any?> {
    override fun invoke(wireframeNode: WireframeNode): Any? {
        return ObservedListUtil.fromNode(wireframeNode)
    }
}
