/*
 * Holds the fully qualified name of GeneralIqTestReportFragmentViewModel as the string key for the
 * BindsModule entry, plus a static field of that type.
 */
package com.oblatro.lines.braintest.generaliq;

public final class GeneralIqTestReportFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GeneralIqTestReportFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.braintest.generaliq.GeneralIqTestReportFragmentViewModel";
}
