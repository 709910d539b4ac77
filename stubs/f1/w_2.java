// Stand-in for the Compose UI colour producer (ColorProducer).
package f1;

public interface w_2 {
}
