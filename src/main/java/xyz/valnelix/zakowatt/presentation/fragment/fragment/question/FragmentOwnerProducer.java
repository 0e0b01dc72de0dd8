/*
 * Wraps a fragment as a no-argument function returning it, so the view-model producers can obtain
 * their owner lazily when invoked.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.question;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda implements Function0 {
  public FragmentOwnerProducer(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  public final Fragment fragment;

  @Override
  public final Object invoke() {
    return fragment;
  }
}
