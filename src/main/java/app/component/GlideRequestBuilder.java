/*
 * Wraps Glide's RequestBuilder so every chained setter returns GlideRequestBuilder<TranscodeType>
 * instead of the base type, letting callers keep the concrete type through a whole call chain.
 * Every override except getDownloadOnlyRequest calls the same superclass method and casts the
 * result. No fields are added, so all configuration lives in the inherited state. The casts rely
 * on the superclass handing back either this object or a copy made with clone, which keeps the
 * runtime class. GlideRequestManager creates instances through its as method, and
 * getDownloadOnlyRequest derives a File-typed copy from an existing builder.
 */
package app.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Request builder whose chained calls return this type.
 *
 * @param <TranscodeType> The type of resource that the request delivers.
 */
public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
  /**
   * Copy constructor that builds a builder for the given transcode class from another builder's
   * settings. The other builder may deliver a different type, which is how getDownloadOnlyRequest
   * turns any builder into a File builder.
   */
  @SuppressWarnings("unchecked")
  public GlideRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Sets the drawable shown when the load fails. If auto-clone is on, the superclass changes a
   * copy, and the cast still holds because the copy has this class.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> error(Drawable errorDrawable) {
    return (GlideRequestBuilder<TranscodeType>) super.error(errorDrawable);
  }

  /**
   * Accepts a model of any type, and the loader is chosen later from the model's runtime class.
   * Java picks this overload only when none of the typed load overloads below match the argument's
   * static type.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> load(Object model) {
    return (GlideRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> override(int width, int height) {
    return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
  }

  /**
   * Attaches one builder whose result is shown while the main request is still loading. It must
   * deliver the same TranscodeType as this builder.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
    return (GlideRequestBuilder<TranscodeType>) super.thumbnail(
            thumbnailRequest);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  /**
   * Main constructor, called by GlideRequestManager.as with that manager's glide and context
   * fields and the manager itself as owner.
   */
  public GlideRequestBuilder(Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Merges the given options into this builder. The parameter is the shared base type, so both
   * GlideRequestOptions and plain RequestOptions are accepted.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> apply(
      BaseRequestOptions<?> requestOptions) {
    return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> error(int errorId) {
    return (GlideRequestBuilder<TranscodeType>) super.error(errorId);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> fallback(int fallbackResId) {
    return (GlideRequestBuilder<TranscodeType>) super.fallback(fallbackResId);
  }

  /**
   * Optional transformations apply only when the decoded resource is of resourceClass, and are
   * skipped instead of failing when it is not.
   */
  @Override
  public final <Y> GlideRequestBuilder<TranscodeType> optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.optionalTransform(resourceClass, transformation);
  }

  /**
   * Square form of override: override(200) asks for a 200 by 200 pixel result, the same as
   * override(200, 200).
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> override(int size) {
    return (GlideRequestBuilder<TranscodeType>) super.override(size);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
  }

  /**
   * SafeVarargs may annotate this method only because it is final. The array is passed unchanged
   * to the superclass.
   */
  @SafeVarargs
  @Override
  public final GlideRequestBuilder<TranscodeType> thumbnail(
      @SuppressWarnings("unchecked") RequestBuilder<TranscodeType>... thumbnailRequests) {
    return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequests);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap>... transformations) {
    return (GlideRequestBuilder<TranscodeType>) super.transform(transformations);
  }

  /**
   * Starts a whole separate request when the main one fails, while the Drawable and resource-id
   * forms only show a fixed image.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> error(RequestBuilder<TranscodeType> errorBuilder) {
    return (GlideRequestBuilder<TranscodeType>) super.error(errorBuilder);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> load(Bitmap bitmap) {
    return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> thumbnail(
      List<RequestBuilder<TranscodeType>> thumbnailRequests) {
    return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequests);
  }

  @Override
  public final <Y> GlideRequestBuilder<TranscodeType> transform(Class<Y> resourceClass,
      Transformation<Y> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> error(Object model) {
    return (GlideRequestBuilder<TranscodeType>) super.error(model);
  }

  /**
   * The multiplier scales the target size for a thumbnail load: 0.25f on a 400 by 400 target loads
   * the thumbnail for 100 by 100.
   */
  @Override
  @Deprecated
  public final GlideRequestBuilder<TranscodeType> thumbnail(
      float sizeMultiplier) {
    return (GlideRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> load(Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.load(drawable);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> load(String string) {
    return (GlideRequestBuilder<TranscodeType>) super.load(string);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> load(Uri uri) {
    return (GlideRequestBuilder<TranscodeType>) super.load(uri);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> load(File file) {
    return (GlideRequestBuilder<TranscodeType>) super.load(file);
  }

  /**
   * The integer is treated as an Android resource id, not as a numeric model.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
  }

  @Override
  @Deprecated
  public final GlideRequestBuilder<TranscodeType> load(URL url) {
    return (GlideRequestBuilder<TranscodeType>) super.load(url);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> load(byte[] model) {
    return (GlideRequestBuilder<TranscodeType>) super.load(model);
  }

  /**
   * Adds to any listeners already registered, whereas listener further down replaces them with
   * this one.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> addListener(
      RequestListener<TranscodeType> requestListener) {
    return (GlideRequestBuilder<TranscodeType>) super.addListener(requestListener);
  }

  /**
   * Returns an independent copy, so one configured builder can seed several requests without later
   * changes to one showing up in the others.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> fallback(Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.fallback(drawable);
  }

  /**
   * After this call, each setter works on a copy instead of changing this builder, so a shared
   * base builder keeps its settings.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> autoClone() {
    return (GlideRequestBuilder<TranscodeType>) super.autoClone();
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> centerCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> centerInside() {
    return (GlideRequestBuilder<TranscodeType>) super.centerInside();
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> circleCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> decode(Class<?> clazz) {
    return (GlideRequestBuilder<TranscodeType>) super.decode(clazz);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> disallowHardwareConfig() {
    return (GlideRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> dontAnimate() {
    return (GlideRequestBuilder<TranscodeType>) super.dontAnimate();
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> dontTransform() {
    return (GlideRequestBuilder<TranscodeType>) super.dontTransform();
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
    return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
    return (GlideRequestBuilder<TranscodeType>) super.encodeFormat(format);
  }

  /**
   * Quality runs from 0 to 100 as for Bitmap.compress and matters only for lossy formats.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> encodeQuality(int quality) {
    return (GlideRequestBuilder<TranscodeType>) super.encodeQuality(quality);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> fitCenter() {
    return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> format(DecodeFormat format) {
    return (GlideRequestBuilder<TranscodeType>) super.format(format);
  }

  /**
   * Time is in microseconds: frame(1_000_000) asks for the video frame at one second.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> frame(long frameTimeMicros) {
    return (GlideRequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
  }

  /**
   * Copies this builder's settings into a new File-typed builder and then applies
   * DOWNLOAD_ONLY_OPTIONS, so the caller gets a request that fetches the source file rather than a
   * decoded image.
   */
  @Override
  public final RequestBuilder<File> getDownloadOnlyRequest() {
    return new GlideRequestBuilder<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> listener(
      RequestListener<TranscodeType> requestListener) {
    return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
  }

  /**
   * Freezes the options. A setter called on a locked builder throws unless autoClone was set, in
   * which case it changes a copy.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> lock() {
    return (GlideRequestBuilder<TranscodeType>) super.lock();
  }

  /**
   * With true, the load fails instead of fetching from the source when nothing matching is cached.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    return (GlideRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> optionalCenterInside() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> optionalFitCenter() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> priority(Priority priority) {
    return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
  }

  /**
   * The type parameter ties the value's type to the option's type at compile time, so a mismatched
   * value does not compile.
   */
  @Override
  public final <T> GlideRequestBuilder<TranscodeType> set(Option<T> option, T value) {
    return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> signature(Key signature) {
    return (GlideRequestBuilder<TranscodeType>) super.signature(signature);
  }

  /**
   * Scales the target size: 0.5f on a 400 by 300 target decodes for 200 by 150.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> sizeMultiplier(
      float sizeMultiplier) {
    return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> theme(Resources.Theme theme) {
    return (GlideRequestBuilder<TranscodeType>) super.theme(theme);
  }

  /**
   * Timeout in milliseconds for fetching the source.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> timeout(int timeout) {
    return (GlideRequestBuilder<TranscodeType>) super.timeout(timeout);
  }

  @Override
  @Deprecated
  public final GlideRequestBuilder<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
    return (GlideRequestBuilder<TranscodeType>) super.transforms(transformations);
  }

  /**
   * The wildcard lets a transition written for a supertype of TranscodeType be reused here.
   */
  @Override
  public final GlideRequestBuilder<TranscodeType> transition(
      TransitionOptions<?, ? super TranscodeType> options) {
    return (GlideRequestBuilder<TranscodeType>) super.transition(options);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> useAnimationPool(boolean useAnimationPool) {
    return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(useAnimationPool);
  }

  @Override
  public final GlideRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequestBuilder<TranscodeType>) super
        .useUnlimitedSourceGeneratorsPool(flag);
  }
}
