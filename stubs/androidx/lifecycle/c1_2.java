// Stand-in for an androidx lifecycle owner whose keyed objects are created on first use.
package androidx.lifecycle;

public interface c1_2 {
}
