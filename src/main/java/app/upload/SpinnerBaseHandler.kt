/*
 * Keeps providers by key, with keys in the order they were first added and several providers per
 * key.
 */
package app.upload

/**
 * Registry of saveable values: accept tells whether a value can be saved, and save collects the
 * current saved values of the registered providers by key.
 */
class SpinnerBaseHandler(private val canBeSaved: (Any?) -> Boolean) {
    private val providers = LinkedHashMap<String, MutableList<() -> Any?>>()

    fun accept(value: Any?): Boolean = canBeSaved(value)

    fun register(key: String, provider: () -> Any?): Cancellable {
        // save gives one value per provider, in registration order.
        providers.getOrPut(key) { ArrayList() }.add(provider)
        return Cancellable {
            val list = providers[key]
            // A key is dropped once its last provider is removed, so save never lists an empty
            // key.
            if (list != null && list.remove(provider) && list.isEmpty()) providers.remove(key)
        }
    }

    fun save(): Map<String, List<Any?>> = providers.mapValues { (_, list) -> list.map { it() } }
}
