// Stands in for dagger.hilt.internal.GeneratedComponent under its obfuscated name la.a_2.
package la;

public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
