// Stands in for javax.inject.Provider under its obfuscated name xa.a_2.
package xa;

public interface a_2<T> extends javax.inject.Provider<T> {
}
