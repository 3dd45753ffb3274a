package com.oblatro.lines.dailyreward;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DailyRewardDialogFragmentViewModel_HiltModules {
  private DailyRewardDialogFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.dailyreward.DailyRewardDialogFragmentViewModel")
    public abstract ViewModel binds(DailyRewardDialogFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.dailyreward.DailyRewardDialogFragmentViewModel";
    }
  }
}
