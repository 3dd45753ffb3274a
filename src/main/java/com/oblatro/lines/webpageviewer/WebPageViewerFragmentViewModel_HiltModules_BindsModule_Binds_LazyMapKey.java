/*
 * Holds the view-model class name as a string key, with keepFieldType referencing the class type.
 */
package com.oblatro.lines.webpageviewer;

public final class WebPageViewerFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.webpageviewer.WebPageViewerFragmentViewModel";

  static WebPageViewerFragmentViewModel keepFieldType;
}
