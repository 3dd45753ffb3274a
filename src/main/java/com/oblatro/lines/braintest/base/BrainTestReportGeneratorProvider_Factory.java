/*
 * Builds a BrainTestReportGeneratorProvider for Dagger from a map that keys javax.inject providers
 * of BrainTestReportGenerator by string. get fetches the map and hands it to the constructor
 * through newInstance. A generator is created only when get is called on one of the map values,
 * not when this factory runs. The javax.inject create overload wraps its argument with
 * Providers.asDaggerProvider.
 */
package com.oblatro.lines.braintest.base;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Map;

public final class BrainTestReportGeneratorProvider_Factory implements Factory<BrainTestReportGeneratorProvider> {
  private final Provider<Map<String, javax.inject.Provider<BrainTestReportGenerator>>> generatorProviderMapProvider;

  public BrainTestReportGeneratorProvider_Factory(
      Provider<Map<String, javax.inject.Provider<BrainTestReportGenerator>>> generatorProviderMapProvider) {
    this.generatorProviderMapProvider = generatorProviderMapProvider;
  }

  @Override
  public BrainTestReportGeneratorProvider get() {
    // A new BrainTestReportGeneratorProvider is constructed on each call, and no instance is
    // cached here between calls.
    return newInstance(generatorProviderMapProvider.get());
  }

  public static BrainTestReportGeneratorProvider_Factory create(
      javax.inject.Provider<Map<String, javax.inject.Provider<BrainTestReportGenerator>>> generatorProviderMapProvider) {
    return new BrainTestReportGeneratorProvider_Factory(Providers.asDaggerProvider(generatorProviderMapProvider));
  }

  public static BrainTestReportGeneratorProvider_Factory create(
      Provider<Map<String, javax.inject.Provider<BrainTestReportGenerator>>> generatorProviderMapProvider) {
    return new BrainTestReportGeneratorProvider_Factory(generatorProviderMapProvider);
  }

  public static BrainTestReportGeneratorProvider newInstance(
      Map<String, javax.inject.Provider<BrainTestReportGenerator>> generatorProviderMap) {
    return new BrainTestReportGeneratorProvider(generatorProviderMap);
  }
}
