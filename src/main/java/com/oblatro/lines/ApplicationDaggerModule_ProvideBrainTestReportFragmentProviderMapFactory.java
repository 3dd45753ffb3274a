/*
 * Supplies a map from string keys to BrainTestReportFragment providers. Each get() reads the set
 * of (key, provider) pairs from the upstream provider and passes it to
 * ApplicationDaggerModule.provideBrainTestReportFragmentProviderMap to build the map. The map
 * values stay javax.inject.Provider objects, so a report fragment is created only when a caller
 * calls get() on the entry it looked up.
 */
package com.oblatro.lines;

import com.oblatro.lines.braintest.base.BrainTestReportFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Providers;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Pair;

public final class ApplicationDaggerModule_ProvideBrainTestReportFragmentProviderMapFactory implements Factory<Map<String, Provider<BrainTestReportFragment>>> {
  private final dagger.internal.Provider<Set<Pair<String, Provider<BrainTestReportFragment>>>> fragmentProviderPairSetProvider;

  public ApplicationDaggerModule_ProvideBrainTestReportFragmentProviderMapFactory(
      dagger.internal.Provider<Set<Pair<String, Provider<BrainTestReportFragment>>>> fragmentProviderPairSetProvider) {
    this.fragmentProviderPairSetProvider = fragmentProviderPairSetProvider;
  }

  @Override
  public Map<String, Provider<BrainTestReportFragment>> get() {
    // Nothing is cached here. Each call reruns the module method on whatever set the provider
    // returns at that moment.
    return provideBrainTestReportFragmentProviderMap(fragmentProviderPairSetProvider.get());
  }

  public static ApplicationDaggerModule_ProvideBrainTestReportFragmentProviderMapFactory create(
      javax.inject.Provider<Set<Pair<String, Provider<BrainTestReportFragment>>>> fragmentProviderPairSetProvider) {
    // Wrapping lets a javax.inject provider of the pair set be stored in the
    // dagger.internal.Provider field.
    return new ApplicationDaggerModule_ProvideBrainTestReportFragmentProviderMapFactory(Providers.asDaggerProvider(fragmentProviderPairSetProvider));
  }

  public static ApplicationDaggerModule_ProvideBrainTestReportFragmentProviderMapFactory create(
      dagger.internal.Provider<Set<Pair<String, Provider<BrainTestReportFragment>>>> fragmentProviderPairSetProvider) {
    return new ApplicationDaggerModule_ProvideBrainTestReportFragmentProviderMapFactory(fragmentProviderPairSetProvider);
  }

  public static Map<String, Provider<BrainTestReportFragment>> provideBrainTestReportFragmentProviderMap(
      Set<Pair<String, Provider<BrainTestReportFragment>>> fragmentProviderPairSet) {
    // Throws instead of returning null if the module method gives back null.
    return Preconditions.checkNotNullFromProvides(ApplicationDaggerModule.INSTANCE.provideBrainTestReportFragmentProviderMap(fragmentProviderPairSet));
  }
}
