/*
 * Fills the injectable member of a BrainTestReportContainerFragment once the fragment exists. It
 * holds a provider of BrainTestReportFragmentProvider. injectMembers reads one value from it and
 * passes it to the fragment's setter through the static helper. The javax create overload wraps
 * its provider as a Dagger provider before building the same injector.
 */
package com.oblatro.lines.braintest.container;

import com.oblatro.lines.braintest.base.BrainTestReportFragmentProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrainTestReportContainerFragment_MembersInjector implements MembersInjector<BrainTestReportContainerFragment> {
  // Read anew on each injectMembers call, so whether repeated calls get the same object depends on
  // that provider's binding.
  private final Provider<BrainTestReportFragmentProvider> brainTestReportFragmentProviderProvider;

  public BrainTestReportContainerFragment_MembersInjector(
      Provider<BrainTestReportFragmentProvider> brainTestReportFragmentProviderProvider) {
    this.brainTestReportFragmentProviderProvider = brainTestReportFragmentProviderProvider;
  }

  public static MembersInjector<BrainTestReportContainerFragment> create(
      Provider<BrainTestReportFragmentProvider> brainTestReportFragmentProviderProvider) {
    return new BrainTestReportContainerFragment_MembersInjector(brainTestReportFragmentProviderProvider);
  }

  public static MembersInjector<BrainTestReportContainerFragment> create(
      javax.inject.Provider<BrainTestReportFragmentProvider> brainTestReportFragmentProviderProvider) {
    return new BrainTestReportContainerFragment_MembersInjector(Providers.asDaggerProvider(brainTestReportFragmentProviderProvider));
  }

  @Override
  public void injectMembers(BrainTestReportContainerFragment instance) {
    injectSetBrainTestReportFragmentProvider(instance, brainTestReportFragmentProviderProvider.get());
  }

  // Sets the given value on the fragment with no provider involved.
  public static void injectSetBrainTestReportFragmentProvider(
      BrainTestReportContainerFragment instance,
      BrainTestReportFragmentProvider brainTestReportFragmentProvider) {
    instance.setBrainTestReportFragmentProvider(brainTestReportFragmentProvider);
  }
}
