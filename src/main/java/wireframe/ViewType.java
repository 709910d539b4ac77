/*
 * Roles a wireframe node can carry; a null viewType means none.
 */
package wireframe;

/**
 * The role a recorded view plays on screen, when its handler knows one.
 */
public enum ViewType {
    BUTTON,
    IMAGE,
    TEXT,
    WEB_VIEW,
    MAP
}
