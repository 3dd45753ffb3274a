/*
 * Yields a pair of a String key and a javax.inject Provider of Fragment taken from
 * WordCircleDaggerModule. The pair holds a provider of the fragment, not a fragment instance. One
 * shared factory serves every request.
 */
package com.oblatro.lines.game.wordcircle;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

public final class WordCircleDaggerModule_ProvideGameplayFragmentFactory implements Factory<Pair<String, Provider<Fragment>>> {
  @Override
  public Pair<String, Provider<Fragment>> get() {
    return provideGameplayFragment();
  }

  public static WordCircleDaggerModule_ProvideGameplayFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Pair<String, Provider<Fragment>> provideGameplayFragment() {
    // A null result from the module raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(WordCircleDaggerModule.INSTANCE.provideGameplayFragment());
  }

  private static final class InstanceHolder {
    static final WordCircleDaggerModule_ProvideGameplayFragmentFactory INSTANCE = new WordCircleDaggerModule_ProvideGameplayFragmentFactory();
  }
}
