/*
 * Hilt component contract used by BasePackageListFragment to inject a PackageList's fields.
 */
package app.question.observer;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.question.PackageList;

public interface PackageListInjector {
  void injectPackageList(PackageList packageList);
}
