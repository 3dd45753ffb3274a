/*
 * Registers AdhdTestQuestionnaireFragmentViewModel with Hilt's view model lookup in two parts.
 * BindsModule adds the instance to the ViewModel map, and KeyModule adds an entry under the same
 * lazy class key to the key set.
 */
package com.oblatro.lines.braintest.adhd;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AdhdTestQuestionnaireFragmentViewModel_HiltModules {
  private AdhdTestQuestionnaireFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AdhdTestQuestionnaireFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AdhdTestQuestionnaireFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AdhdTestQuestionnaireFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's key is what registers the class, so its value is a fixed true.
      return true;
    }
  }
}
