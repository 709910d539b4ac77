// Stand-in for the Compose UI font-family resolver.
package f2;

public class e_2 {
}
