/*
 * Supplies a pair of a string key and a provider of the Big5 report fragment from the shared
 * Big5DaggerModule. Both get and the static method call the module anew each time, and create
 * returns one shared stateless instance.
 */
package com.oblatro.lines.braintest.big5;

import com.oblatro.lines.braintest.base.BrainTestReportFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

public final class Big5DaggerModule_ProvideReportFragmentFactory implements Factory<Pair<String, javax.inject.Provider<BrainTestReportFragment>>> {
  @Override
  public Pair<String, javax.inject.Provider<BrainTestReportFragment>> get() {
    return provideReportFragment();
  }

  public static Big5DaggerModule_ProvideReportFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Pair<String, javax.inject.Provider<BrainTestReportFragment>> provideReportFragment() {
    // A null from the module becomes an exception here instead of a null pair in the graph.
    return Preconditions.checkNotNullFromProvides(Big5DaggerModule.INSTANCE.provideReportFragment());
  }

  private static final class InstanceHolder {
    static final Big5DaggerModule_ProvideReportFragmentFactory INSTANCE = new Big5DaggerModule_ProvideReportFragmentFactory();
  }
}
