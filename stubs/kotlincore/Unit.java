// Stands in for kotlin.Unit; INSTANCE is the real kotlin.Unit.
package kotlincore;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
