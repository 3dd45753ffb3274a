/*
 * Gives the class name used as the lazy map key for the KeyModule key-set entry.
 */
package com.oblatro.lines.braintest.library;

public final class BrainTestHomeFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BrainTestHomeFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.braintest.library.BrainTestHomeFragmentViewModel";
}
