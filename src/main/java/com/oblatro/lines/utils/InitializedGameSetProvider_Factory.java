/*
 * Supplies InitializedGameSetProvider instances built from a set of InitEntry values. get reads
 * the set from the injected provider at call time and passes it to newInstance, so the set used is
 * whatever the provider returns at that moment. The create overloads accept either provider type.
 */
package com.oblatro.lines.utils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Set;

public final class InitializedGameSetProvider_Factory implements Factory<InitializedGameSetProvider> {
  private final Provider<Set<InitEntry>> initEntrySetProvider;

  public InitializedGameSetProvider_Factory(Provider<Set<InitEntry>> initEntrySetProvider) {
    this.initEntrySetProvider = initEntrySetProvider;
  }

  @Override
  public InitializedGameSetProvider get() {
    return newInstance(initEntrySetProvider.get());
  }

  public static InitializedGameSetProvider_Factory create(
      javax.inject.Provider<Set<InitEntry>> initEntrySetProvider) {
    return new InitializedGameSetProvider_Factory(Providers.asDaggerProvider(initEntrySetProvider));
  }

  public static InitializedGameSetProvider_Factory create(
      Provider<Set<InitEntry>> initEntrySetProvider) {
    return new InitializedGameSetProvider_Factory(initEntrySetProvider);
  }

  /**
   * Passes the set straight to the constructor; this factory neither copies nor checks it, so an
   * empty set goes through unchanged.
   */
  public static InitializedGameSetProvider newInstance(Set<InitEntry> initEntrySet) {
    return new InitializedGameSetProvider(initEntrySet);
  }
}
