/*
 * Wraps GeneralIqDaggerModule's provideQuestionnaireFragment as a factory with no dependencies.
 * Its value pairs a String key with a provider of BrainTestQuestionnaireFragment.
 */
package com.oblatro.lines.braintest.generaliq;

import com.oblatro.lines.braintest.base.BrainTestQuestionnaireFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

public final class GeneralIqDaggerModule_ProvideQuestionnaireFragmentFactory implements Factory<Pair<String, Provider<BrainTestQuestionnaireFragment>>> {
  @Override
  public Pair<String, Provider<BrainTestQuestionnaireFragment>> get() {
    // Each call runs the module method again rather than reusing an earlier pair.
    return provideQuestionnaireFragment();
  }

  public static GeneralIqDaggerModule_ProvideQuestionnaireFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Pair<String, Provider<BrainTestQuestionnaireFragment>> provideQuestionnaireFragment(
      ) {
    // checkNotNullFromProvides throws on a null pair, so a null from the module fails right away.
    return Preconditions.checkNotNullFromProvides(GeneralIqDaggerModule.INSTANCE.provideQuestionnaireFragment());
  }

  /**
   * Lazily holds the one factory instance that create returns.
   */
  private static final class InstanceHolder {
    static final GeneralIqDaggerModule_ProvideQuestionnaireFragmentFactory INSTANCE = new GeneralIqDaggerModule_ProvideQuestionnaireFragmentFactory();
  }
}
