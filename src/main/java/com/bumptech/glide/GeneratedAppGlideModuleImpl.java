/*
 * Glide's entry point for the app module: every set-up callback is passed to one GlideModule
 * instance, no other module is excluded, and request managers are built as GlideRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.component.GlideRequestManager;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import xyz.valnelix.zakowatt.injection.GlideModule;

/**
 * What Glide's annotation processor generates for the app's @GlideModule: Glide loads this class by
 * name, hands its set-up on to GlideModule and makes every request manager a GlideRequestManager.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final GlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    // The context is not used; GlideModule is built with no arguments.
    appGlideModule = new GlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // Manifest parsing follows GlideModule's own answer.
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means that no module class is excluded.
    return Collections.emptySet();
  }

  @NonNull
  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // The constructor reference serves as the factory, so GlideRequestManager's constructor must
    // take the same arguments as the factory's build method.
    return GlideRequestManager::new;
  }
}
