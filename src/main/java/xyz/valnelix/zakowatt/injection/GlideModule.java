package xyz.valnelix.zakowatt.injection;

import ac.h_2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import t.d;

import app.source.t_2;

/**
 * Annotated app module, so Glide picks it up at initialisation and calls registerComponents once.
 */
@com.bumptech.glide.annotation.GlideModule
public final class GlideModule extends AppGlideModule {

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        d.r(context, "context");
        d.r(glide, "glide");
        d.r(registry, "registry");

        t_2.a_2 builder = new t_2.a_2();
        d.r(TimeUnit.SECONDS, "unit");
        builder.s = h_2.b();
        builder.r = h_2.b();
        t_2 client = new t_2(builder);

        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(client);
        // replace() drops the default GlideUrl loaders, so every URL image load goes through this
        // client.
        registry.replace(GlideUrl.class, InputStream.class, factory);
    }
}
