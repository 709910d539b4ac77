// Stand-in for the Compose UI observer node interface (told when observed reads change).
package u1;

public interface h1_2 {
    void E();
}
