// Stands in for dagger.internal.DoubleCheck under its obfuscated name ma.a_2: a(p) is DoubleCheck.provider(p), seen as an xa.a_2.
package ma;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

public final class a_2 {
    public static <T> xa.a_2<T> a(xa.a_2<T> delegate) {
        Provider<T> provider = DoubleCheck.provider(delegate);
        return provider::get;
    }
}
