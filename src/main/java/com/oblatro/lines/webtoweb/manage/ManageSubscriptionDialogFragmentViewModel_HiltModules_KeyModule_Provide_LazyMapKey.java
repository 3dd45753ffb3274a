/*
 * Holds the view model's fully qualified class name, the string form of the LazyClassKey used by
 * KeyModule's key-set entry.
 */
package com.oblatro.lines.webtoweb.manage;

public final class ManageSubscriptionDialogFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ManageSubscriptionDialogFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.webtoweb.manage.ManageSubscriptionDialogFragmentViewModel";
}
