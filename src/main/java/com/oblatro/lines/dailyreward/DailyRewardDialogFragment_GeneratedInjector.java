/*
 * Declares a method that injects dependencies into a given DailyRewardDialogFragment.
 */
package com.oblatro.lines.dailyreward;

public interface DailyRewardDialogFragment_GeneratedInjector {
  void injectDailyRewardDialogFragment(DailyRewardDialogFragment dailyRewardDialogFragment);
}
