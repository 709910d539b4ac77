// Stand-in for the Compose UI composition-local consumer node interface.
package u1;

public interface g_2 {
}
