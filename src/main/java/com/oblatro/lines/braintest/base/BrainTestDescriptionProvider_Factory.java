/*
 * Builds a BrainTestDescriptionProvider for Dagger from a set of BrainTestDescription values. get
 * fetches the set from the stored provider and passes it to the constructor through newInstance.
 * The javax.inject create overload wraps its argument with Providers.asDaggerProvider, while the
 * other overload stores its argument unchanged.
 */
package com.oblatro.lines.braintest.base;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Set;

public final class BrainTestDescriptionProvider_Factory implements Factory<BrainTestDescriptionProvider> {
  private final Provider<Set<BrainTestDescription>> brainTestDescriptionSetProvider;

  public BrainTestDescriptionProvider_Factory(
      Provider<Set<BrainTestDescription>> brainTestDescriptionSetProvider) {
    this.brainTestDescriptionSetProvider = brainTestDescriptionSetProvider;
  }

  @Override
  public BrainTestDescriptionProvider get() {
    // The set is fetched on every call, so each new provider receives whatever set the upstream
    // provider yields at that moment.
    return newInstance(brainTestDescriptionSetProvider.get());
  }

  public static BrainTestDescriptionProvider_Factory create(
      javax.inject.Provider<Set<BrainTestDescription>> brainTestDescriptionSetProvider) {
    return new BrainTestDescriptionProvider_Factory(Providers.asDaggerProvider(brainTestDescriptionSetProvider));
  }

  public static BrainTestDescriptionProvider_Factory create(
      Provider<Set<BrainTestDescription>> brainTestDescriptionSetProvider) {
    return new BrainTestDescriptionProvider_Factory(brainTestDescriptionSetProvider);
  }

  public static BrainTestDescriptionProvider newInstance(
      Set<BrainTestDescription> brainTestDescriptionSet) {
    return new BrainTestDescriptionProvider(brainTestDescriptionSet);
  }
}
