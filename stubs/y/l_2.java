// Stand-in for a Compose foundation pending request (bring-into-view style request).
package y;

public class l_2 {
}
