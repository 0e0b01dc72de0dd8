/*
 * Subclasses Glide's RequestManager so the builders it hands out are GlideRequestBuilder instances
 * and the default options it stores are GlideRequestOptions. The as method is the only place here
 * that constructs builders. The typed entry points and the load overloads go through the
 * superclass, which builds on as, and that is why their casts succeed. setRequestOptions converts
 * plain options before storing them.
 */
package app.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager that hands out {@link GlideRequestBuilder} instances and keeps its default
 * options as {@link GlideRequestOptions}.
 */
public final class GlideRequestManager extends RequestManager {
  @Override
  public final GlideRequestManager applyDefaultRequestOptions(RequestOptions toApply) {
    // Holds this manager's monitor while the superclass merges the new defaults, so the update
    // cannot interleave with other code that locks this object.
    synchronized (this) {
      return (GlideRequestManager) super.applyDefaultRequestOptions(toApply);
    }
  }

  /**
   * The superclass builds these through asDrawable, so the raw GlideRequestBuilder returned here
   * delivers a Drawable.
   */
  @Override
  public final GlideRequestBuilder load(Bitmap bitmap) {
    return (GlideRequestBuilder) super.load(bitmap);
  }

  @Override
  public final GlideRequestManager setDefaultRequestOptions(RequestOptions toSet) {
    synchronized (this) {
      return (GlideRequestManager) super.setDefaultRequestOptions(toSet);
    }
  }

  @Override
  public final void setRequestOptions(RequestOptions toSet) {
    // Both branches give the superclass a GlideRequestOptions. A plain RequestOptions is copied
    // into a fresh instance, so defaults read back later keep the subclass type. A null argument
    // fails the instanceof check and takes the copy branch.
    if (toSet instanceof GlideRequestOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(
          new GlideRequestOptions().applyOptions(toSet));
    }
  }

  @Override
  public final GlideRequestBuilder load(Drawable drawable) {
    return (GlideRequestBuilder) super.load(drawable);
  }

  @Override
  public final GlideRequestBuilder load(String string) {
    return (GlideRequestBuilder) super.load(string);
  }

  @Override
  public final GlideRequestBuilder load(Uri uri) {
    return (GlideRequestBuilder) super.load(uri);
  }

  @Override
  public final GlideRequestBuilder load(File file) {
    return (GlideRequestBuilder) super.load(file);
  }

  @Override
  public final GlideRequestBuilder load(Integer resourceId) {
    return (GlideRequestBuilder) super.load(resourceId);
  }

  @Override
  @Deprecated
  public final GlideRequestBuilder load(URL url) {
    return (GlideRequestBuilder) super.load(url);
  }

  @Override
  public final GlideRequestBuilder load(byte[] model) {
    return (GlideRequestBuilder) super.load(model);
  }

  @Override
  public final GlideRequestBuilder load(Object model) {
    return (GlideRequestBuilder) super.load(model);
  }

  /**
   * The arguments go straight to the superclass. The glide and context values end up in the fields
   * that as reads.
   */
  public GlideRequestManager(
      Glide glide,
      Lifecycle lifecycle,
      RequestManagerTreeNode treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Listeners added here apply to every request this manager starts, in addition to any set on a
   * single builder.
   */
  @Override
  public final GlideRequestManager addDefaultRequestListener(RequestListener<Object> listener) {
    return (GlideRequestManager) super.addDefaultRequestListener(listener);
  }

  @Override
  public final <ResourceType> RequestBuilder<ResourceType> as(
      Class<ResourceType> resourceClass) {
    // Builds the builder directly instead of calling super, passing this manager as the owner
    // together with its glide and context fields.
    return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
  }

  @Override
  public final RequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  public final RequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }

  @Override
  public final RequestBuilder<File> asFile() {
    return (GlideRequestBuilder<File>) super.asFile();
  }

  @Override
  public final RequestBuilder<GifDrawable> asGif() {
    return (GlideRequestBuilder<GifDrawable>) super.asGif();
  }

  @Override
  public final RequestBuilder<File> download(Object model) {
    return (GlideRequestBuilder<File>) super.download(model);
  }

  @Override
  public final RequestBuilder<File> downloadOnly() {
    return (GlideRequestBuilder<File>) super.downloadOnly();
  }
}
