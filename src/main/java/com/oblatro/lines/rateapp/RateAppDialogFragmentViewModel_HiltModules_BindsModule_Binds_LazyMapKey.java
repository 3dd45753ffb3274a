/*
 * Gives the binds entry its lazy key as a class name string, plus a typed field.
 */
package com.oblatro.lines.rateapp;

public final class RateAppDialogFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.oblatro.lines.rateapp.RateAppDialogFragmentViewModel";
    static RateAppDialogFragmentViewModel keepFieldType;
}
