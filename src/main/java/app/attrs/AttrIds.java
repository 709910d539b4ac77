/*
 * Holds one shared, fixed table of integer attribute identifiers as a public static array.
 */
package app.attrs;

public abstract class AttrIds {
    public static final int[] attrIds = new int[]{
            16842948, 16842987, 16842993, 2130969055, 2130969056,
            2130969057, 2130969058, 2130969059, 2130969221,
            2130969529, 2130969610, 2130969623
    };
}
