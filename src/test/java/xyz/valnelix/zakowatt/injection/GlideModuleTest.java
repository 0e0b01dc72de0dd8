/*
 * Checks the app's Glide setup through the real Glide singleton built under Robolectric. A URL
 * model must resolve only to the OkHttp loader, and the request manager and builders it hands out
 * must stay the app's own subclasses even after chained calls. tearDown clears the singleton after
 * each test, so the next Glide.get or Glide.with builds it again from the application context.
 */
package xyz.valnelix.zakowatt.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.component.GlideRequestBuilder;
import app.component.GlideRequestManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlideModuleTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void urlLoadsGoThroughTheOkHttpLoaderOnly() {
        List<ModelLoader<GlideUrl, ?>> loaders = Glide.get(context).getRegistry().getModelLoaders(new GlideUrl("http://127.0.0.1/a.png"));
        assertFalse(loaders.isEmpty());
        // Every registered loader must be the OkHttp one; a second loader of any other type fails
        // the test even when the OkHttp loader is also present.
        for (ModelLoader<GlideUrl, ?> loader : loaders) {
            assertTrue(loader instanceof OkHttpUrlLoader);
        }
    }

    @Test
    public void requestClassesKeepTheirTypesThroughChainedCalls() {
        // The cast itself fails if Glide.with hands back a manager of any other class.
        GlideRequestManager manager = (GlideRequestManager) Glide.with(context);
        manager.setRequestOptions(new RequestOptions().override(7, 9));
        // placeholder(null) is a chained call inherited from the base builder, yet its result is
        // still a GlideRequestBuilder. The 7x9 override set on the manager's options carries into
        // the load, so the width reads 7.
        GlideRequestBuilder<?> builder = manager.load("http://127.0.0.1/a.png").placeholder(null);
        assertEquals(7, builder.getOverrideWidth());
        assertTrue(manager.asBitmap() instanceof GlideRequestBuilder);
        assertTrue(builder.getDownloadOnlyRequest() instanceof GlideRequestBuilder);
    }
}
