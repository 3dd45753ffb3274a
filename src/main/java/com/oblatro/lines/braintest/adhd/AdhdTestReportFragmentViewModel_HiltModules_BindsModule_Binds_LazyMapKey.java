/*
 * Class-key name for the BindsModule map entry, with a field that keeps the view model type
 * referenced.
 */
package com.oblatro.lines.braintest.adhd;

public final class AdhdTestReportFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.braintest.adhd.AdhdTestReportFragmentViewModel";

  static AdhdTestReportFragmentViewModel keepFieldType;
}
