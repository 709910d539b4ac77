// Stand-in for the Compose runtime disposable-effect result (its dispose action).
package m0;

public interface o0_2 {
    /** Disposes the effect. */
    void a();
}
