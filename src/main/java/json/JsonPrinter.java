/*
 * Turns a Gson element tree, reached through Node.element, into JSON text in an internal buffer,
 * then writes that text out in one call. print recurses through objects and arrays, adds a new
 * line plus one indentation per depth level and, when ordering is on, sorts each object's names.
 * string does the escaping. Text from several print calls accumulates until finish writes it and
 * empties the buffer.
 */
package json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import document.Node;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Prints a node tree as JSON text. print builds the text; finish hands it to the writer.
 */
public final class JsonPrinter {
    public final BufferedWriter writer;
    private final String indentation;
    private final String separator;
    private final boolean ordering;
    private final boolean escaping;
    private final StringBuilder out = new StringBuilder();

    public JsonPrinter(BufferedWriter writer, String indentation, String separator, boolean ordering, boolean escaping) {
        this.writer = writer;
        this.indentation = indentation;
        this.separator = separator;
        this.ordering = ordering;
        this.escaping = escaping;
    }

    public void print(Node node) {
        print(node.element, 0);
    }

    /**
     * finish writes to the BufferedWriter but does not flush it, so the caller must flush or close
     * the writer for the text to arrive.
     */
    public void finish() throws IOException {
        writer.write(out.toString());
        out.setLength(0);
    }

    private void print(JsonElement element, int depth) {
        if (element == null || element.isJsonNull()) {
            out.append("null");
        } else if (element.isJsonObject()) {
            // The entries are copied so that the sort reorders only this list and never the
            // JsonObject.
            List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(((JsonObject) element).entrySet());
            if (ordering) entries.sort(Map.Entry.comparingByKey());
            out.append('{');
            for (int i = 0; i < entries.size(); i++) {
                if (i > 0) out.append(',');
                // Each member goes on its own line one level deeper. With two spaces of
                // indentation and separator ": ", {"a":1} prints as {, then "a": 1 indented once,
                // then }.
                newLine(depth + 1);
                string(entries.get(i).getKey());
                out.append(separator);
                print(entries.get(i).getValue(), depth + 1);
            }
            // An empty object or array prints as {} or [] with no line break inside.
            if (!entries.isEmpty()) newLine(depth);
            out.append('}');
        } else if (element.isJsonArray()) {
            JsonArray array = (JsonArray) element;
            out.append('[');
            for (int i = 0; i < array.size(); i++) {
                if (i > 0) out.append(',');
                newLine(depth + 1);
                print(array.get(i), depth + 1);
            }
            if (array.size() > 0) newLine(depth);
            out.append(']');
        } else {
            JsonPrimitive primitive = (JsonPrimitive) element;
            if (primitive.isString()) string(primitive.getAsString());
            else out.append(primitive.getAsString());
        }
    }

    private void newLine(int depth) {
        // With no indentation text nothing is written, not even the line break, so the whole tree
        // stays on one line.
        if (indentation.isEmpty()) return;
        out.append('\n');
        for (int i = 0; i < depth; i++) out.append(indentation);
    }

    private void string(String value) {
        out.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c == '\n') {
                out.append("\\n");
            } else if (c == '\r') {
                out.append("\\r");
            } else if (c == '\t') {
                out.append("\\t");
            } else if (c < 0x20 || (escaping && (c > 0x7e || c == '<' || c == '>' || c == '&' || c == '=' || c == '\''))) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        out.append('"');
    }
}
