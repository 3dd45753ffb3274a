/*
 * Holds the class-name string that keys the KeyModule's lazy class-key map entry for the view
 * model.
 */
package com.oblatro.lines.braintest.container;

public final class BrainTestAnswerProcessingFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.braintest.container.BrainTestAnswerProcessingFragmentViewModel";

  /**
   * Kept only for its declared type, linking this holder to the view model class; nothing assigns
   * it.
   */
  static com.oblatro.lines.braintest.container.BrainTestAnswerProcessingFragmentViewModel keepFieldType;
}
