package com.oblatro.lines.onboarding.questionnaire;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules that register QuestionnaireOnboardingFragmentViewModel in the view model map.
 */
public final class QuestionnaireOnboardingFragmentViewModel_HiltModules {
  private QuestionnaireOnboardingFragmentViewModel_HiltModules() {}

  /**
   * Puts the view model into the ViewModel map under its own class key.
   */
  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    // Keyed by the view model class.
    @LazyClassKey(QuestionnaireOnboardingFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuestionnaireOnboardingFragmentViewModel vm);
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
    @LazyClassKey(QuestionnaireOnboardingFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
