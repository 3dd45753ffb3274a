/*
 * Stores the fully qualified class name used as the lazy map key for BindsModule's view model
 * entry.
 */
package com.oblatro.lines.braintest.container;

public final class BrainTestDescriptionFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.braintest.container.BrainTestDescriptionFragmentViewModel";

  /**
   * Present only for its declared type, which ties this holder to the view model class; it is
   * never assigned.
   */
  static com.oblatro.lines.braintest.container.BrainTestDescriptionFragmentViewModel keepFieldType;
}
