/*
 * Builds a list from DrawDefaults.requestHandler for a ComputationState and throws
 * IllegalArgumentException if the state's handler rejects any non-null item. It returns an
 * ArrayList copy, or null when the list is empty.
 */
package app.upload

import app.draw.DrawDefaults
import java.util.ArrayList

class SaveItemsFunction : Function2<Any?, Any?, Any?> {
    val listFactory: Function2<Any?, Any?, Any?> = DrawDefaults.requestHandler

    override fun invoke(p0: Any?, p1: Any?): Any? {
        val state = p0 as ComputationState
        return (listFactory(state, p1) as List<*>).onEach { oldProperty ->
            if (oldProperty == null) return@onEach
            val oldHandler = state.handler
            val canSave = oldHandler?.accept(oldProperty) ?: true
            require(canSave) { "item can't be saved" }
        }.let { listOfNotNull -> listOfNotNull.takeIf { it.isNotEmpty() }?.let { ArrayList(it) } }
    }
}
