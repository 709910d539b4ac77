// Stand-in for the Compose runtime applier (Applier).
package m0;

public interface e_2 {
}
