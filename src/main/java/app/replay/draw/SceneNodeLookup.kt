/*
 * Reports whether a pair's modifier is sensitive, or null if there is no modifier.
 */
package app.replay.draw

internal object SceneNodeLookup : (ModifierViewPair) -> Boolean? {
  override fun invoke(pair: ModifierViewPair): Boolean? {
    return pair.modifier?.isSensitive
  }
}
