package com.oblatro.lines;

import com.oblatro.lines.utils.InitEntry;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

public final class LinesApplication_MembersInjector implements MembersInjector<LinesApplication> {
  private final Provider<Set<InitEntry>> initEntrySetProvider;

  private final Provider<DailyRewardStartHelper> dailyRewardStartHelperProvider;

  public LinesApplication_MembersInjector(Provider<Set<InitEntry>> initEntrySetProvider,
      Provider<DailyRewardStartHelper> dailyRewardStartHelperProvider) {
    this.initEntrySetProvider = initEntrySetProvider;
    this.dailyRewardStartHelperProvider = dailyRewardStartHelperProvider;
  }

  public static MembersInjector<LinesApplication> create(
      Provider<Set<InitEntry>> initEntrySetProvider,
      Provider<DailyRewardStartHelper> dailyRewardStartHelperProvider) {
    return new LinesApplication_MembersInjector(initEntrySetProvider, dailyRewardStartHelperProvider);
  }

  @Override
  public void injectMembers(LinesApplication instance) {
    // The setters run in a fixed order: the init entry set first, then the daily reward helper.
    // Each provider is queried once per call.
    injectSetInitEntrySet(instance, initEntrySetProvider.get());
    injectSetDailyRewardStartHelper(instance, dailyRewardStartHelperProvider.get());
  }

  /**
   * The whole set is passed in one call. It may be empty, and nothing here fixes its iteration
   * order.
   */
  public static void injectSetInitEntrySet(LinesApplication instance, Set<InitEntry> initEntrySet) {
    instance.setInitEntrySet(initEntrySet);
  }

  /**
   * This method is static so the setter can be called without a MembersInjector instance.
   */
  public static void injectSetDailyRewardStartHelper(LinesApplication instance,
      DailyRewardStartHelper dailyRewardStartHelper) {
    instance.setDailyRewardStartHelper(dailyRewardStartHelper);
  }
}
