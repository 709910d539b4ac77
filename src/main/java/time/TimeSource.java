/*
 * Interface through which callers read the current time, so the clock can be swapped.
 */
package time;

/**
 * A clock.
 */
public interface TimeSource {
    long getTime();
}
