/*
 * Builds a BrainTestQuestionnaireFragmentProvider for Dagger from a map that keys javax.inject
 * providers of BrainTestQuestionnaireFragment by string. get reads the map and passes it to the
 * constructor through newInstance. The map values stay providers, so no fragment is created when
 * this factory runs. A fragment is created only when the built object calls get on one of those
 * values.
 */
package com.oblatro.lines.braintest.base;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Map;

public final class BrainTestQuestionnaireFragmentProvider_Factory implements Factory<BrainTestQuestionnaireFragmentProvider> {
  /**
   * The outer provider is a Dagger provider while the map values are javax.inject providers. The
   * two create overloads differ only in the type of the outer provider.
   */
  private final Provider<Map<String, javax.inject.Provider<BrainTestQuestionnaireFragment>>> fragmentProviderMapProvider;

  public BrainTestQuestionnaireFragmentProvider_Factory(
      Provider<Map<String, javax.inject.Provider<BrainTestQuestionnaireFragment>>> fragmentProviderMapProvider) {
    this.fragmentProviderMapProvider = fragmentProviderMapProvider;
  }

  @Override
  public BrainTestQuestionnaireFragmentProvider get() {
    return newInstance(fragmentProviderMapProvider.get());
  }

  public static BrainTestQuestionnaireFragmentProvider_Factory create(
      javax.inject.Provider<Map<String, javax.inject.Provider<BrainTestQuestionnaireFragment>>> fragmentProviderMapProvider) {
    return new BrainTestQuestionnaireFragmentProvider_Factory(Providers.asDaggerProvider(fragmentProviderMapProvider));
  }

  public static BrainTestQuestionnaireFragmentProvider_Factory create(
      Provider<Map<String, javax.inject.Provider<BrainTestQuestionnaireFragment>>> fragmentProviderMapProvider) {
    return new BrainTestQuestionnaireFragmentProvider_Factory(fragmentProviderMapProvider);
  }

  public static BrainTestQuestionnaireFragmentProvider newInstance(
      Map<String, javax.inject.Provider<BrainTestQuestionnaireFragment>> fragmentProviderMap) {
    return new BrainTestQuestionnaireFragmentProvider(fragmentProviderMap);
  }
}
