/*
 * Holds the view model's qualified class name as the lazy key string for the key-set entry, with a
 * static field of that type.
 */
package com.oblatro.lines.webtoweb.iqtestreport;

public final class WebIqTestReportFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.webtoweb.iqtestreport.WebIqTestReportFragmentViewModel";

  static WebIqTestReportFragmentViewModel keepFieldType;
}
