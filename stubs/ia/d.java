// Stands in for dagger.hilt.android.internal.builders.ViewModelComponentBuilder under its obfuscated name ia.d.
package ia;

public interface d extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
}
