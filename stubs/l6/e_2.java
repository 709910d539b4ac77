// Stand-in for the Compose UI draw style (Fill or Stroke).
package l6;

public class e_2 {
}
