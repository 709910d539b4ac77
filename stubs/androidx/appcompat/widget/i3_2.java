// Stand-in for an androidx.appcompat widget helper that holds a callback holder in d.
package androidx.appcompat.widget;

public class i3_2 {
    public Object d;

    public i3_2(Object d) {
        this.d = d;
    }
}
