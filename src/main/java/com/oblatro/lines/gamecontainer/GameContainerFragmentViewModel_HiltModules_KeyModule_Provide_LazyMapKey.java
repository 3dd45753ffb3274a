package com.oblatro.lines.gamecontainer;

/**
 * A class to contain static fields to be used as unique map keys.
 */
public final class GameContainerFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GameContainerFragmentViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name and the string in the binds key holder. Otherwise
   * the two map entries fall under different keys.
   */
  public static String lazyClassKeyName = "com.oblatro.lines.gamecontainer.GameContainerFragmentViewModel";
}
