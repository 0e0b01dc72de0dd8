// Stands in for Firestore's core.Target: what the server is asked to watch, told apart by its canonical id.
package core;

public final class TargetSpec {
    public final String canonicalId;

    public TargetSpec(String canonicalId) {
        this.canonicalId = canonicalId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TargetSpec && ((TargetSpec) other).canonicalId.equals(canonicalId);
    }

    @Override
    public int hashCode() {
        return canonicalId.hashCode();
    }
}
