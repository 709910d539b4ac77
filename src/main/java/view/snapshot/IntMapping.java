/*
 * Fills a static table, sized by EnumOrdinals.values(2), that sets positions 0 and 1 to 1 and 2,
 * each in its own try block.
 */
package view.snapshot;

import enums.EnumOrdinals;

public abstract class IntMapping {

    public static final int[] switchMapping;

    static {
        int[] mapping = new int[EnumOrdinals.values(2).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        switchMapping = mapping;
    }
}
