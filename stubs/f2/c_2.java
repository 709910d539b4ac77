// Stand-in for the Compose UI default (system) font family.
package f2;

public class c_2 {
}
