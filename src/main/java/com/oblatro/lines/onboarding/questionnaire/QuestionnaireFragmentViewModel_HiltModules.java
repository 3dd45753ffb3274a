package com.oblatro.lines.onboarding.questionnaire;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules that register QuestionnaireFragmentViewModel in the view model map.
 */
public final class QuestionnaireFragmentViewModel_HiltModules {
  /**
   * A holder for the two modules that is never instantiated.
   */
  private QuestionnaireFragmentViewModel_HiltModules() {}

  /**
   * Puts the view model into the ViewModel map under its own class key.
   */
  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    // Keyed by the view model class.
    @LazyClassKey(QuestionnaireFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuestionnaireFragmentViewModel vm);
  }

  /**
   * Adds an entry under the same class key as BindsModule. Its value is always true.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    // Keyed by the view model class.
    @LazyClassKey(QuestionnaireFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
