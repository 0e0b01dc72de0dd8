// Stands in for dagger.hilt.android.components.ActivityRetainedComponent under its obfuscated name ga.a_2.
package ga;

public interface a_2 extends dagger.hilt.android.components.ActivityRetainedComponent {
}
