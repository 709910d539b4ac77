// Stand-in for the Compose foundation pinnable item: b() pins it, c() releases one pin.
package a0;

public class w_2 {
    public int pins;

    public void b() {
        pins++;
    }

    public void c() {
        if (pins == 0) {
            throw new IllegalStateException("Release should only be called once");
        }
        pins--;
    }
}
