// Stands in for dagger.hilt.android.internal.builders.FragmentComponentBuilder under its obfuscated name ia.c_2.
package ia;

public interface c_2 extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
}
