/*
 * Assigns each object a fixed-width hexadecimal id drawn from a counter. The ids are remembered in
 * a weak map, so an entry disappears once its object is collected.
 */
package shared;

import java.util.WeakHashMap;

/**
 * Ids for recorded objects, shared by the wireframe and screenshot recorders so that both name a
 * view alike. An id is a hexadecimal counter of idLength digits, kept while its object lives.
 */
public final class SharedSource {
    public final int idLength;
    private final WeakHashMap ids = new WeakHashMap();
    private long next;

    public SharedSource(int idLength) {
        this.idLength = idLength;
    }

    /**
     * Synchronized so that two threads never draw the same counter value or give one object two
     * ids; keys compare by equals, so equal objects share one id.
     */
    public synchronized String idOf(Object target) {
        String id = (String) ids.get(target);
        if (id == null) {
            String hex = Long.toHexString(++next);
            StringBuilder sb = new StringBuilder();
            // Pads with leading zeros up to idLength; for example, idLength 4 and counter 26 give
            // 001a, while a hex string longer than idLength is kept whole.
            for (int i = hex.length(); i < idLength; i++) {
                sb.append('0');
            }
            id = sb.append(hex).toString();
            ids.put(target, id);
        }
        return id;
    }
}
