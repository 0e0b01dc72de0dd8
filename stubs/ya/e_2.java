// Stands in for kotlin.Pair (a final class) under its obfuscated name ya.e_2: u is first, v is second.
package ya;

public final class e_2<A, B> {
    public final A u;
    public final B v;

    public e_2(A first, B second) {
        this.u = first;
        this.v = second;
    }
}
