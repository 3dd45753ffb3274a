/*
 * Stores the class-name string used as the lazy key for the BindsModule entry.
 */
package com.oblatro.lines.braintest.container;

public final class BrainTestFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.braintest.container.BrainTestFragmentViewModel";

  /**
   * Declared only for its type, which links this holder to the view model; nothing assigns it.
   */
  static com.oblatro.lines.braintest.container.BrainTestFragmentViewModel keepFieldType;
}
