package com.oblatro.lines.braintest.container;

/**
 * A class that helps extract the ViewModel class from the keys of a map it provides.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrainTestReportContainerFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A non-bindable dummy field to help extract the ViewModel class from the keys of a map it
   * provides.
   */
  static com.oblatro.lines.braintest.container.BrainTestReportContainerFragmentViewModel keepFieldType;

  /**
   * A non-bindable dummy string to help extract the ViewModel class from the keys of a map it
   * provides.
   */
  public static String lazyClassKeyName = "com.oblatro.lines.braintest.container.BrainTestReportContainerFragmentViewModel";
}
