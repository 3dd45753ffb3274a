package com.oblatro.lines.game.mazeman;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MazeManGameplayFragmentViewModel_HiltModules {
  private MazeManGameplayFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the KeyModule string exactly. Both use the view model's fully
     * qualified class name, so renaming the class means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.mazeman.MazeManGameplayFragmentViewModel")
    @NonNull
    public abstract ViewModel binds(@NonNull MazeManGameplayFragmentViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @NonNull
    public static String provide() {
      // Must equal the StringKey in BindsModule.
      return "com.oblatro.lines.game.mazeman.MazeManGameplayFragmentViewModel";
    }
  }
}
