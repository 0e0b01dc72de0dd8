// okhttp3.OkHttpClient under its obfuscated name, as GlideModule builds it: a Call.Factory handing every
// call on to a real OkHttpClient with the builder's connect (s) and read (r) timeouts, in milliseconds.
package app.source;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class t_2 implements Call.Factory {
    public final OkHttpClient client;

    public t_2(a_2 builder) {
        client = new OkHttpClient.Builder()
                .connectTimeout(builder.s, TimeUnit.MILLISECONDS)
                .readTimeout(builder.r, TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }

    // OkHttpClient.Builder: s and r hold the connect and read timeouts in milliseconds.
    public static final class a_2 {
        public int s = 10_000;
        public int r = 10_000;
    }
}
