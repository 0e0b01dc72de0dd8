/*
 * Supplies the ViewModelProvider.Factory for a lazily created view model. It asks the produced
 * owner for its default factory and falls back to the fragment's own default factory when the
 * owner gives none.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.question;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda implements Function0 {
  public ViewModelFactoryProducer(Function0 producer, Fragment fragment) {
    super(0);
    this.ownerProducer = producer;
    this.fragment = fragment;
  }

  public final Fragment fragment;

  public final Function0 ownerProducer;

  @Override
  public final Object invoke() {
    Object owner = ownerProducer.invoke();
    // An owner that does not implement HasDefaultViewModelProviderFactory yields null here, which
    // leads to the fragment fallback below.
    HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
    ViewModelProvider.Factory factory = null;
    if (factoryOwner != null) {
      factory = factoryOwner.getDefaultViewModelProviderFactory();
    }
    if (factory == null) {
      factory = fragment.getDefaultViewModelProviderFactory();
    }
    return factory;
  }
}
