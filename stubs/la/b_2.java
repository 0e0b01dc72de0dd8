// Stands in for dagger.hilt.internal.GeneratedComponentManager under its obfuscated name la.b_2, whose
// generatedComponent() R8 shortened to f(): Hilt's own lookups go through generatedComponent(), handed on to f().
package la;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {
    Object f();

    @Override
    default Object generatedComponent() {
        return f();
    }
}
