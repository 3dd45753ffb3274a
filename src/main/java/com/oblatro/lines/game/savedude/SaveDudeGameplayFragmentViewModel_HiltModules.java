package com.oblatro.lines.game.savedude;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveDudeGameplayFragmentViewModel_HiltModules {
  private SaveDudeGameplayFragmentViewModel_HiltModules() {
  }

  // Adds this view model's class name to the string set of view model keys.
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey below exactly, or the key will not line up with the
      // bound view model.
      return "com.oblatro.lines.game.savedude.SaveDudeGameplayFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts this view model into a map keyed by its fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.savedude.SaveDudeGameplayFragmentViewModel")
    public abstract ViewModel binds(SaveDudeGameplayFragmentViewModel vm);
  }
}
