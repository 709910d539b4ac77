/*
 * Fills a static table, sized by EnumOrdinals.values(3), that sets positions 0, 1 and 2 to branch
 * codes 1, 2 and 3. Logger.logInternal reads this table to pick its branch.
 */
package logging;

import enums.EnumOrdinals;

public abstract class IntMapping {

    public static final int[] switchMapping;

    static {
        int[] mapping = new int[EnumOrdinals.values(3).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        switchMapping = mapping;
    }
}
