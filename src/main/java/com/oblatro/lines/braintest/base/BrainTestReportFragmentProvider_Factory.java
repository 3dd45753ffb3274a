/*
 * Builds a BrainTestReportFragmentProvider for Dagger from a map that keys javax.inject providers
 * of BrainTestReportFragment by string. get reads the current map and passes it to the constructor
 * through newInstance. Because the map values are providers, no report fragment is built when this
 * factory runs. The javax.inject create overload adapts the outer provider with
 * Providers.asDaggerProvider.
 */
package com.oblatro.lines.braintest.base;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Map;

public final class BrainTestReportFragmentProvider_Factory implements Factory<BrainTestReportFragmentProvider> {
  private final Provider<Map<String, javax.inject.Provider<BrainTestReportFragment>>> fragmentProviderMapProvider;

  public BrainTestReportFragmentProvider_Factory(
      Provider<Map<String, javax.inject.Provider<BrainTestReportFragment>>> fragmentProviderMapProvider) {
    this.fragmentProviderMapProvider = fragmentProviderMapProvider;
  }

  @Override
  public BrainTestReportFragmentProvider get() {
    // Each call builds a new BrainTestReportFragmentProvider, and the map is taken from the
    // upstream provider every time.
    return newInstance(fragmentProviderMapProvider.get());
  }

  public static BrainTestReportFragmentProvider_Factory create(
      javax.inject.Provider<Map<String, javax.inject.Provider<BrainTestReportFragment>>> fragmentProviderMapProvider) {
    return new BrainTestReportFragmentProvider_Factory(Providers.asDaggerProvider(fragmentProviderMapProvider));
  }

  public static BrainTestReportFragmentProvider_Factory create(
      Provider<Map<String, javax.inject.Provider<BrainTestReportFragment>>> fragmentProviderMapProvider) {
    return new BrainTestReportFragmentProvider_Factory(fragmentProviderMapProvider);
  }

  public static BrainTestReportFragmentProvider newInstance(
      Map<String, javax.inject.Provider<BrainTestReportFragment>> fragmentProviderMap) {
    return new BrainTestReportFragmentProvider(fragmentProviderMap);
  }
}
