/*
 * Lifecycle stages that are recorded for each activity, from creation to destruction.
 */
package activity.tracking;

public enum ActivityState {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED,
}
