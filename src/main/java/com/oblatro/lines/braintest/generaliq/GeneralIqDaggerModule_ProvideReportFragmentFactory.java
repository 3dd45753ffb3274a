/*
 * Supplies the pair of a String key and a BrainTestReportFragment provider from
 * GeneralIqDaggerModule, needing no dependencies.
 */
package com.oblatro.lines.braintest.generaliq;

import com.oblatro.lines.braintest.base.BrainTestReportFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

public final class GeneralIqDaggerModule_ProvideReportFragmentFactory implements Factory<Pair<String, Provider<BrainTestReportFragment>>> {
  @Override
  public Pair<String, Provider<BrainTestReportFragment>> get() {
    return provideReportFragment();
  }

  /**
   * Returns the same shared instance on every call; the holder class creates it on first use.
   */
  public static GeneralIqDaggerModule_ProvideReportFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Pair<String, Provider<BrainTestReportFragment>> provideReportFragment() {
    // Checks the module result for null and throws rather than passing null on.
    return Preconditions.checkNotNullFromProvides(GeneralIqDaggerModule.INSTANCE.provideReportFragment());
  }

  private static final class InstanceHolder {
    static final GeneralIqDaggerModule_ProvideReportFragmentFactory INSTANCE = new GeneralIqDaggerModule_ProvideReportFragmentFactory();
  }
}
