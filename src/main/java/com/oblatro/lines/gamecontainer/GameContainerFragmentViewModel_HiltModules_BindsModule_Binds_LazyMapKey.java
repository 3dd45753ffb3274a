package com.oblatro.lines.gamecontainer;

/**
 * A class to contain static fields to be used as unique map keys.
 */
public final class GameContainerFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The field's declared type ties this key holder to the view model class.
   */
  static GameContainerFragmentViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name. Renaming or moving the class needs this
   * string changed too.
   */
  public static String lazyClassKeyName = "com.oblatro.lines.gamecontainer.GameContainerFragmentViewModel";
}
