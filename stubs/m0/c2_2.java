// Stand-in for the Compose runtime recomposer states.
package m0;

public enum c2_2 {
    ShutDown,
    Idle
}
