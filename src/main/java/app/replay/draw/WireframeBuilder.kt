package app.replay.draw

import app.a11y.checks.RecordingCanvas
import app.lantalio.LantaLioHost
import app.overlay.ObservableList
import model.DrawableItem
import wireframe.WireframeNode
import wireframe.WireframeSkeleton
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

  /** Drawn shapes as skeletons; the skeleton observer appends each to the open element. */
  private val skeletons = ObservableList<WireframeSkeleton>(mutableListOf(), LantaLioHost(this, 0))

  override fun record(item: DrawableItem) {
    skeletons += WireframeSkeleton(item.kind == DrawableItem.KIND_TEXT, item.colors, item.bounds, item.colors.allMatch())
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
