// Stand-in for the Compose UI font weight; c is normal (400), b the bold threshold (600).
package f2;

public final class m_2 {
    public static final m_2 c = new m_2(400);
    public static final m_2 b = new m_2(600);

    public final int a;

    public m_2(int weight) {
        if (weight < 1 || weight > 1000) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
        this.a = weight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof m_2 && ((m_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
