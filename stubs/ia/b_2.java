// Stands in for dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder under its obfuscated name ia.b_2.
package ia;

public interface b_2 extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
}
