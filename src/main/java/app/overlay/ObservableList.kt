/*
 * Wraps a list that the caller owns so that add, removeAt and set tell the listener and onChange
 * after the list itself has changed. Reads go straight to the wrapped list. Either callback may be
 * null, and the two-argument constructors set just one of them.
 */
package app.overlay

/**
 * A list whose elements are kept in [list], the caller's own list. Every element added or removed
 * is reported to [listener], and [onChange] runs after each change. ObservedList plays the same
 * part for the window manager's ArrayList of root views.
 */
open class ObservableList<E>(
    @JvmField val list: MutableList<E>,
    @JvmField val listener: ItemListener?,
    @JvmField val onChange: (() -> Unit)?,
) : AbstractMutableList<E>() {

    constructor(list: MutableList<E>, listener: ItemListener) : this(list, listener, null)

    constructor(list: MutableList<E>, onChange: () -> Unit) : this(list, null, onChange)

    /**
     * Reads come straight from list, so changes made to it directly are seen here but never
     * reported.
     */
    override val size: Int
        get() = list.size

    override fun get(index: Int): E = list[index]

    override fun add(index: Int, element: E) {
        list.add(index, element)
        listener?.onAdded(element)
        // onChange runs after the listener, once per change, so it always sees the list already
        // updated.
        onChange?.invoke()
    }

    override fun removeAt(index: Int): E {
        val element = list.removeAt(index)
        listener?.onRemoved(element)
        onChange?.invoke()
        return element
    }

    /**
     * A replacement is reported as the old element removed and then the new one added, with a
     * single onChange for both.
     */
    override fun set(index: Int, element: E): E {
        val replaced = list.set(index, element)
        listener?.onRemoved(replaced)
        listener?.onAdded(element)
        onChange?.invoke()
        return replaced
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): MutableIterator<E> = MultiIterator(this, 1) as MutableIterator<E>
}
