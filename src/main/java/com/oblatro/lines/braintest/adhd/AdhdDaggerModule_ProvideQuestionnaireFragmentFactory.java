/*
 * Hands Dagger the pair built by AdhdDaggerModule.provideQuestionnaireFragment, which joins a
 * String key to a javax.inject Provider of BrainTestQuestionnaireFragment. The factory holds no
 * state, so create() returns one shared instance from the holder class.
 */
package com.oblatro.lines.braintest.adhd;

import com.oblatro.lines.braintest.base.BrainTestQuestionnaireFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

public final class AdhdDaggerModule_ProvideQuestionnaireFragmentFactory implements Factory<Pair<String, Provider<BrainTestQuestionnaireFragment>>> {
  @Override
  public Pair<String, Provider<BrainTestQuestionnaireFragment>> get() {
    return provideQuestionnaireFragment();
  }

  public static AdhdDaggerModule_ProvideQuestionnaireFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Pair<String, Provider<BrainTestQuestionnaireFragment>> provideQuestionnaireFragment(
      ) {
    // Only the pair itself is null-checked; its key and provider are not inspected here.
    return Preconditions.checkNotNullFromProvides(AdhdDaggerModule.INSTANCE.provideQuestionnaireFragment());
  }

  private static final class InstanceHolder {
    static final AdhdDaggerModule_ProvideQuestionnaireFragmentFactory INSTANCE = new AdhdDaggerModule_ProvideQuestionnaireFragmentFactory();
  }
}
