/*
 * Supplies the String-keyed Provider of BrainTestReportFragment from AdhdDaggerModule to Dagger.
 * Every get() calls the module again, and a null pair causes a NullPointerException through
 * checkNotNullFromProvides.
 */
package com.oblatro.lines.braintest.adhd;

import com.oblatro.lines.braintest.base.BrainTestReportFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

public final class AdhdDaggerModule_ProvideReportFragmentFactory implements Factory<Pair<String, Provider<BrainTestReportFragment>>> {
  @Override
  public Pair<String, Provider<BrainTestReportFragment>> get() {
    return provideReportFragment();
  }

  public static AdhdDaggerModule_ProvideReportFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Pair<String, Provider<BrainTestReportFragment>> provideReportFragment() {
    return Preconditions.checkNotNullFromProvides(AdhdDaggerModule.INSTANCE.provideReportFragment());
  }

  /**
   * Defers creating the shared stateless factory until create() first runs.
   */
  private static final class InstanceHolder {
    static final AdhdDaggerModule_ProvideReportFragmentFactory INSTANCE = new AdhdDaggerModule_ProvideReportFragmentFactory();
  }
}
