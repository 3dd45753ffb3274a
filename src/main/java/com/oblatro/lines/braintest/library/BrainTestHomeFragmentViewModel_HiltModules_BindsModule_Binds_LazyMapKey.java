/*
 * Gives the class name used as the lazy map key for the BindsModule view model binding.
 */
package com.oblatro.lines.braintest.library;

public final class BrainTestHomeFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BrainTestHomeFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.braintest.library.BrainTestHomeFragmentViewModel";
}
