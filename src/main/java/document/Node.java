/*
 * An immutable wrapper around one Gson JsonElement, which may be an object, array, primitive or
 * JSON null.
 */
package document;

import com.google.gson.JsonElement;

/**
 * A node of a JSON document.
 */
public final class Node {
    public final JsonElement element;

    public Node(JsonElement element) {
        this.element = element;
    }
}
