/*
 * Registers TutorialFragmentViewModel with Hilt. KeyModule puts a true marker into the view model
 * key set under the class key, and BindsModule maps that same key to the view model as a
 * ViewModel. The outer class only groups the two modules and cannot be constructed.
 */
package com.oblatro.lines.classic.tutorial;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TutorialFragmentViewModel_HiltModules {
  private TutorialFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TutorialFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TutorialFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TutorialFragmentViewModel vm);
  }
}
