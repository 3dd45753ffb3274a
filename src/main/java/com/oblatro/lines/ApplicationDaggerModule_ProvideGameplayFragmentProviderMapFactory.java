/*
 * Supplies a map from string keys to providers of androidx Fragment objects. Each get() fetches a
 * set of (key, provider) pairs and passes it to
 * ApplicationDaggerModule.provideGameplayFragmentProviderMap to build the map. The values are
 * javax.inject.Provider objects, so a fragment is created only when a caller calls get() on the
 * entry it looked up.
 */
package com.oblatro.lines;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Providers;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Pair;

public final class ApplicationDaggerModule_ProvideGameplayFragmentProviderMapFactory implements Factory<Map<String, Provider<Fragment>>> {
  /**
   * Declared as dagger.internal.Provider, which is distinct from the javax.inject.Provider
   * imported for the map values.
   */
  private final dagger.internal.Provider<Set<Pair<String, Provider<Fragment>>>> fragmentProviderPairSetProvider;

  public ApplicationDaggerModule_ProvideGameplayFragmentProviderMapFactory(
      dagger.internal.Provider<Set<Pair<String, Provider<Fragment>>>> fragmentProviderPairSetProvider) {
    this.fragmentProviderPairSetProvider = fragmentProviderPairSetProvider;
  }

  @Override
  public Map<String, Provider<Fragment>> get() {
    // The pair set is read fresh each time, and the module method runs again on every call.
    return provideGameplayFragmentProviderMap(fragmentProviderPairSetProvider.get());
  }

  public static ApplicationDaggerModule_ProvideGameplayFragmentProviderMapFactory create(
      javax.inject.Provider<Set<Pair<String, Provider<Fragment>>>> fragmentProviderPairSetProvider) {
    return new ApplicationDaggerModule_ProvideGameplayFragmentProviderMapFactory(Providers.asDaggerProvider(fragmentProviderPairSetProvider));
  }

  public static ApplicationDaggerModule_ProvideGameplayFragmentProviderMapFactory create(
      dagger.internal.Provider<Set<Pair<String, Provider<Fragment>>>> fragmentProviderPairSetProvider) {
    return new ApplicationDaggerModule_ProvideGameplayFragmentProviderMapFactory(fragmentProviderPairSetProvider);
  }

  public static Map<String, Provider<Fragment>> provideGameplayFragmentProviderMap(
      Set<Pair<String, Provider<Fragment>>> fragmentProviderPairSet) {
    // Throws instead of handing out null when the module method returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationDaggerModule.INSTANCE.provideGameplayFragmentProviderMap(fragmentProviderPairSet));
  }
}
