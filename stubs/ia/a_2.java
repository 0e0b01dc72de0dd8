// Stands in for dagger.hilt.android.internal.builders.ActivityComponentBuilder under its obfuscated name ia.a_2.
package ia;

public interface a_2 extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
}
