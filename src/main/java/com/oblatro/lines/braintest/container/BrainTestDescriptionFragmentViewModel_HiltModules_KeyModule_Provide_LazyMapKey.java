/*
 * Stores the class-name key for KeyModule's map entry.
 */
package com.oblatro.lines.braintest.container;

public final class BrainTestDescriptionFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.braintest.container.BrainTestDescriptionFragmentViewModel";

  /**
   * Exists for its declared type only; nothing assigns it.
   */
  static com.oblatro.lines.braintest.container.BrainTestDescriptionFragmentViewModel keepFieldType;
}
