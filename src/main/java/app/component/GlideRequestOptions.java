/*
 * Subclasses Glide's RequestOptions so every chained setter returns GlideRequestOptions, letting a
 * chain of option calls keep the concrete type. Each override calls the same superclass method and
 * casts the result. The casts rely on the superclass returning this object or a same-class copy
 * made by clone. No fields are added, so all settings live in the inherited state.
 * GlideRequestManager uses applyOptions to copy plain RequestOptions into an instance of this
 * class before storing them as defaults.
 */
package app.component;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose setters return this type, so calls can be chained.
 */
public final class GlideRequestOptions extends RequestOptions {
  /**
   * The copy keeps the runtime class. That is what lets every other cast here succeed when
   * autoClone makes setters work on copies.
   */
  @Override
  public final GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

  @Override
  public final GlideRequestOptions error(Drawable errorDrawable) {
    return (GlideRequestOptions) super.error(errorDrawable);
  }

  @Override
  public final GlideRequestOptions fallback(Drawable fallbackDrawable) {
    return (GlideRequestOptions) super.fallback(fallbackDrawable);
  }

  /**
   * Unlike transform, an optional transformation is skipped instead of failing when the decoded
   * resource type has no matching transformation.
   */
  @Override
  public final GlideRequestOptions optionalTransform(Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.optionalTransform(transformation);
  }

  /**
   * Sizes are in pixels: override(100, 50) asks for a 100 by 50 result whatever the size of the
   * target view.
   */
  @Override
  public final GlideRequestOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @Override
  public final GlideRequestOptions placeholder(Drawable drawable) {
    return (GlideRequestOptions) super.placeholder(drawable);
  }

  @Override
  public final GlideRequestOptions transform(Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  @Override
  public final GlideRequestOptions error(int errorId) {
    return (GlideRequestOptions) super.error(errorId);
  }

  @Override
  public final GlideRequestOptions fallback(int fallbackResId) {
    return (GlideRequestOptions) super.fallback(fallbackResId);
  }

  @Override
  public final <Y> GlideRequestOptions optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
    return (GlideRequestOptions) super.optionalTransform(resourceClass, transformation);
  }

  @Override
  public final GlideRequestOptions override(int size) {
    return (GlideRequestOptions) super.override(size);
  }

  @Override
  public final GlideRequestOptions placeholder(int resourceId) {
    return (GlideRequestOptions) super.placeholder(resourceId);
  }

  /**
   * Transformations run in the order given, so a crop followed by a rotation crops first and then
   * rotates the cropped image.
   */
  @Override
  @SafeVarargs
  public final GlideRequestOptions transform(Transformation<Bitmap>... transformations) {
    return (GlideRequestOptions) super.transform(transformations);
  }

  @Override
  public final <Y> GlideRequestOptions transform(Class<Y> resourceClass,
      Transformation<Y> transformation) {
    return (GlideRequestOptions) super.transform(resourceClass, transformation);
  }

  /**
   * Does the same merge as apply, but under a name that is not an override.
   * GlideRequestManager.setRequestOptions calls it on a fresh instance to copy another options
   * object into this class. Settings made on other replace the ones here, and fields other never
   * set keep their current values.
   */
  public final GlideRequestOptions applyOptions(BaseRequestOptions<?> other) {
    return (GlideRequestOptions) super.apply(other);
  }

  @Override
  public final GlideRequestOptions apply(BaseRequestOptions<?> other) {
    return (GlideRequestOptions) super.apply(other);
  }

  /**
   * Sets lock together with auto-cloning, so later setters act on copies and a shared defaults
   * object keeps its settings when callers chain more options onto it.
   */
  @Override
  public final GlideRequestOptions autoClone() {
    return (GlideRequestOptions) super.autoClone();
  }

  @Override
  public final GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.centerCrop();
  }

  @Override
  public final GlideRequestOptions centerInside() {
    return (GlideRequestOptions) super.centerInside();
  }

  @Override
  public final GlideRequestOptions circleCrop() {
    return (GlideRequestOptions) super.circleCrop();
  }

  /**
   * Chooses the resource class to decode into, which can differ from the class the request finally
   * delivers.
   */
  @Override
  public final GlideRequestOptions decode(Class<?> resourceClass) {
    return (GlideRequestOptions) super.decode(resourceClass);
  }

  @Override
  public final GlideRequestOptions disallowHardwareConfig() {
    return (GlideRequestOptions) super.disallowHardwareConfig();
  }

  @Override
  public final GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public final GlideRequestOptions dontAnimate() {
    return (GlideRequestOptions) super.dontAnimate();
  }

  @Override
  public final GlideRequestOptions dontTransform() {
    return (GlideRequestOptions) super.dontTransform();
  }

  @Override
  public final GlideRequestOptions downsample(DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }

  @Override
  public final GlideRequestOptions encodeFormat(Bitmap.CompressFormat format) {
    return (GlideRequestOptions) super.encodeFormat(format);
  }

  /**
   * Ranges from 0 to 100 as for Bitmap.compress, and is ignored by lossless formats such as PNG.
   */
  @Override
  public final GlideRequestOptions encodeQuality(int quality) {
    return (GlideRequestOptions) super.encodeQuality(quality);
  }

  @Override
  public final GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.fitCenter();
  }

  @Override
  public final GlideRequestOptions format(DecodeFormat format) {
    return (GlideRequestOptions) super.format(format);
  }

  /**
   * Microseconds into a video: frame(2_500_000) selects the frame at two and a half seconds.
   */
  @Override
  public final GlideRequestOptions frame(long frameTimeMicros) {
    return (GlideRequestOptions) super.frame(frameTimeMicros);
  }

  /**
   * After locking, any change to this instance throws. Use clone, or call autoClone first, to
   * derive variants from it.
   */
  @Override
  public final GlideRequestOptions lock() {
    return (GlideRequestOptions) super.lock();
  }

  /**
   * With true, a cache miss makes the load fail instead of going to the source.
   */
  @Override
  public final GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
    return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
  }

  @Override
  public final GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public final GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @Override
  public final GlideRequestOptions optionalCircleCrop() {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  @Override
  public final GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  @Override
  public final GlideRequestOptions priority(Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  /**
   * The generic T forces the value to match the option's declared type.
   */
  @Override
  public final <T> GlideRequestOptions set(Option<T> option, T value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  /**
   * The key becomes part of the cache key, so a new signature makes earlier cached results for the
   * same model miss.
   */
  @Override
  public final GlideRequestOptions signature(Key key) {
    return (GlideRequestOptions) super.signature(key);
  }

  /**
   * Must lie between 0 and 1: 0.5f halves both target dimensions, so 300 by 200 becomes 150 by
   * 100.
   */
  @Override
  public final GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public final GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    // With true, only the memory cache is bypassed. Disk caching is still governed by
    // diskCacheStrategy.
    return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public final GlideRequestOptions theme(Resources.Theme theme) {
    return (GlideRequestOptions) super.theme(theme);
  }

  /**
   * Timeout in milliseconds for fetching the source data.
   */
  @Override
  public final GlideRequestOptions timeout(int timeout) {
    return (GlideRequestOptions) super.timeout(timeout);
  }

  @Override
  @Deprecated
  @SafeVarargs
  public final GlideRequestOptions transforms(Transformation<Bitmap>... transformations) {
    return (GlideRequestOptions) super.transforms(transformations);
  }

  @Override
  public final GlideRequestOptions useAnimationPool(boolean flag) {
    return (GlideRequestOptions) super.useAnimationPool(flag);
  }

  @Override
  public final GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }
}
