/*
 * Supplies a pair of a string key and a provider of the Big5 questionnaire fragment, taken from
 * the shared Big5DaggerModule. get and the static method both call the module and check the result
 * for null. create always returns one stateless instance.
 */
package com.oblatro.lines.braintest.big5;

import com.oblatro.lines.braintest.base.BrainTestQuestionnaireFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

public final class Big5DaggerModule_ProvideQuestionnaireFragmentFactory implements Factory<Pair<String, javax.inject.Provider<BrainTestQuestionnaireFragment>>> {
  @Override
  public Pair<String, javax.inject.Provider<BrainTestQuestionnaireFragment>> get() {
    return provideQuestionnaireFragment();
  }

  public static Big5DaggerModule_ProvideQuestionnaireFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Pair<String, javax.inject.Provider<BrainTestQuestionnaireFragment>> provideQuestionnaireFragment() {
    // checkNotNullFromProvides throws if the module method returns null, so consumers never
    // receive a null pair.
    return Preconditions.checkNotNullFromProvides(Big5DaggerModule.INSTANCE.provideQuestionnaireFragment());
  }

  private static final class InstanceHolder {
    static final Big5DaggerModule_ProvideQuestionnaireFragmentFactory INSTANCE = new Big5DaggerModule_ProvideQuestionnaireFragmentFactory();
  }
}
