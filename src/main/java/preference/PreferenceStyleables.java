package preference;

/**
 * Each array lists its entries in ascending order. Inserting or reordering entries shifts the
 * position of every later entry in that array.
 */
public abstract class PreferenceStyleables {
    public static final int[] preferenceAttrs = {16843247, 16843248, 16843249, 2130968960, 2130969665, 2130969666};
    public static final int[] preferenceCompatAttrs = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968953, 2130968954,
            2130968955, 2130968959, 2130969432, 2130969490};
    public static final int[] checkBoxAttrs = {2130969849};
    /**
     * switchAttrs holds the same entries as switchCompatAttrs plus the single entry of
     * checkBoxAttrs at the end.
     */
    public static final int[] switchAttrs = {16842930, 16843256, 2130969015, 2130969016, 2130969849};
    public static final int[] switchCompatAttrs = {16842930, 16843256, 2130969015, 2130969016};
    public static final int[] preferenceThemeAttrs = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
            16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968625, 2130968627,
            2130968946, 2130968950, 2130969001, 2130969003, 2130969115, 2130969146, 2130969151, 2130969175, 2130969207,
            2130969218, 2130969446, 2130969475, 2130969553, 2130969570, 2130969603, 2130969664, 2130969792, 2130969865};
    public static final int[] seekBarAttrs = {16843239, 2130969169, 2130969447};
    public static final int[] dialogPreferenceAttrs = {16843039, 16843040, 2130969365, 2130969370};
    public static final int[] listPreferenceAttrs = {16842994, 16843062, 2130968620, 2130969375, 2130969550, 2130969579, 2130969845};
    public static final int[] multiSelectAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968960, 2130969665, 2130969666,
            2130969675, 2130969676};
    /**
     * This array has exactly the same contents as multiSelectAttrs, so a change to one does not
     * carry over to the other.
     */
    public static final int[] preferenceLayoutAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968960, 2130969665, 2130969666,
            2130969675, 2130969676};
}
