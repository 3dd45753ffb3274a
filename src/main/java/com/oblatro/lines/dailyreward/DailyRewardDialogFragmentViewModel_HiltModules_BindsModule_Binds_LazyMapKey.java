/*
 * Holds the DailyRewardDialogFragmentViewModel class name as a string key; the null field keeps
 * that type referenced.
 */
package com.oblatro.lines.dailyreward;

@SuppressWarnings({
    "WeakerAccess",
    "unused"
})
public final class DailyRewardDialogFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.dailyreward.DailyRewardDialogFragmentViewModel";

  @SuppressWarnings("unused")
  static DailyRewardDialogFragmentViewModel keepFieldType =null;
}
