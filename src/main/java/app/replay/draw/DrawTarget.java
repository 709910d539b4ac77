package app.replay.draw;

/**
 * An entry of a WireframeBuilder's frame list: a recorded Compose element tree (ViewHolder) or an
 * embedded Android view (ModifiedView).
 */
public interface DrawTarget {
}
