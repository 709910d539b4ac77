// Stand-in for the Compose runtime read-only state (State).
package m0;

public interface j3_2 {
    Object getValue();
}
