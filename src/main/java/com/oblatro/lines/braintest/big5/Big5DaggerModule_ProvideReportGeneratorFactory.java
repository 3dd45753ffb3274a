/*
 * Passes the Big5 report generator provider to Big5DaggerModule.provideReportGenerator, which
 * returns a keyed pair. Unlike the other module factories, this one holds state. It keeps the
 * provider given to create and hands it to the module on every get. It never calls that provider
 * itself, so building the generator is left to the provider.
 */
package com.oblatro.lines.braintest.big5;

import com.oblatro.lines.braintest.base.BrainTestReportGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Providers;

import javax.inject.Provider;

import kotlin.Pair;

public final class Big5DaggerModule_ProvideReportGeneratorFactory implements Factory<Pair<String, javax.inject.Provider<BrainTestReportGenerator>>> {
  /**
   * Dagger's Provider type is also a javax.inject.Provider, since it is passed straight to
   * provideReportGenerator, which takes the javax type.
   */
  private final dagger.internal.Provider<Big5TestReportGenerator> provider;

  public Big5DaggerModule_ProvideReportGeneratorFactory(
      dagger.internal.Provider<Big5TestReportGenerator> provider) {
    this.provider = provider;
  }

  @Override
  public Pair<String, javax.inject.Provider<BrainTestReportGenerator>> get() {
    return provideReportGenerator(provider);
  }

  /**
   * This overload adapts a plain javax provider to Dagger's type. The overload below takes one
   * that already has that type.
   */
  public static Big5DaggerModule_ProvideReportGeneratorFactory create(
      javax.inject.Provider<Big5TestReportGenerator> provider) {
    return new Big5DaggerModule_ProvideReportGeneratorFactory(Providers.asDaggerProvider(provider));
  }

  public static Big5DaggerModule_ProvideReportGeneratorFactory create(
      dagger.internal.Provider<Big5TestReportGenerator> provider) {
    return new Big5DaggerModule_ProvideReportGeneratorFactory(provider);
  }

  public static Pair<String, javax.inject.Provider<BrainTestReportGenerator>> provideReportGenerator(
      javax.inject.Provider<Big5TestReportGenerator> provider) {
    return Preconditions.checkNotNullFromProvides(Big5DaggerModule.INSTANCE.provideReportGenerator(provider));
  }
}
