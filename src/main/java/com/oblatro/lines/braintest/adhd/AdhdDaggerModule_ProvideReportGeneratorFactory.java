/*
 * Wraps AdhdDaggerModule.provideReportGenerator so Dagger can obtain a String-keyed Provider of
 * BrainTestReportGenerator. Unlike the other module factories in this package, it depends on an
 * AdhdTestReportGenerator provider. It therefore keeps that provider as state and builds a new
 * factory on each create() call instead of sharing one instance.
 */
package com.oblatro.lines.braintest.adhd;

import com.oblatro.lines.braintest.base.BrainTestReportGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Providers;

import javax.inject.Provider;

import kotlin.Pair;

public final class AdhdDaggerModule_ProvideReportGeneratorFactory implements Factory<Pair<String, Provider<BrainTestReportGenerator>>> {
  private final dagger.internal.Provider<AdhdTestReportGenerator> adhdTestReportGeneratorProvider;

  public AdhdDaggerModule_ProvideReportGeneratorFactory(
      dagger.internal.Provider<AdhdTestReportGenerator> adhdTestReportGeneratorProvider) {
    this.adhdTestReportGeneratorProvider = adhdTestReportGeneratorProvider;
  }

  @Override
  public Pair<String, Provider<BrainTestReportGenerator>> get() {
    // Passes the provider itself, not a resolved generator, so the module decides when an
    // AdhdTestReportGenerator gets built.
    return provideReportGenerator(adhdTestReportGeneratorProvider);
  }

  public static AdhdDaggerModule_ProvideReportGeneratorFactory create(
      Provider<AdhdTestReportGenerator> adhdTestReportGeneratorProvider) {
    // javax.inject input is adapted with Providers.asDaggerProvider to fit the stored field's
    // type.
    return new AdhdDaggerModule_ProvideReportGeneratorFactory(Providers.asDaggerProvider(adhdTestReportGeneratorProvider));
  }

  public static AdhdDaggerModule_ProvideReportGeneratorFactory create(
      dagger.internal.Provider<AdhdTestReportGenerator> adhdTestReportGeneratorProvider) {
    return new AdhdDaggerModule_ProvideReportGeneratorFactory(adhdTestReportGeneratorProvider);
  }

  public static Pair<String, Provider<BrainTestReportGenerator>> provideReportGenerator(
      Provider<AdhdTestReportGenerator> adhdTestReportGeneratorProvider) {
    return Preconditions.checkNotNullFromProvides(AdhdDaggerModule.INSTANCE.provideReportGenerator(adhdTestReportGeneratorProvider));
  }
}
