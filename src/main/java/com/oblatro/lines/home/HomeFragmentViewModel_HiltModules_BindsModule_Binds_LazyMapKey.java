package com.oblatro.lines.home;

// Holds the view model class name used as a lazy map key.
public final class HomeFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
     /**
      * The typed field keeps a reference to the view model class next to its string key.
      */
     static HomeFragmentViewModel keepFieldType;

 /**
  * Must equal the view model's fully qualified class name, since this string is the map key.
  */
 public static String lazyClassKeyName = "com.oblatro.lines.home.HomeFragmentViewModel";
}
