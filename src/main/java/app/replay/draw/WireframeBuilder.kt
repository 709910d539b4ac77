package app.replay.draw

import app.a11y.checks.RecordingCanvas
import app.overlay.ObservableList
import wireframe.WireframeNode
import java.util.LinkedList

internal class WireframeBuilder : RecordingCanvas() {
  @JvmField var pendingBeginElement = false

  @JvmField val elementStack = LinkedList<ModifierViewPair>()

  /**
   * Any change to the frame list clears pendingBeginElement.
   */
  @JvmField val rootFrames =
    ObservableList<DrawTarget>(list = mutableListOf()) {
      this@WireframeBuilder.pendingBeginElement = false
    }

  override val frames: List<DrawTarget>
    get() = rootFrames

  /** The open elements, as the skeleton observer reads them (its windows). */
  val windows: LinkedList<ModifierViewPair>
    get() = elementStack

  /** The top element collects drawn skeletons: pendingBeginElement under the observer's name. */
  var hasComposeWindow: Boolean
    get() = pendingBeginElement
    set(value) {
      pendingBeginElement = value
    }

  fun endElement() {
    // Throws IllegalStateException when endElement calls outnumber beginElement calls.
    val pair = checkNotNull(elementStack.removeLastOrNull()) { "Function beginElement was not called" }
    val parent = elementStack.lastOrNull()
    val currentFrame = pair.view
    // A closed element joins its parent's children; without a parent it becomes a root frame.
    if (parent != null) {
      (parent.view.children as MutableList<WireframeNode>).add(currentFrame)
    } else {
      rootFrames += ViewHolder(currentFrame)
    }
    pendingBeginElement = false
  }
}
