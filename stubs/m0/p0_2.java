// Stand-in for the Compose runtime disposable-effect scope.
package m0;

public class p0_2 {
}
