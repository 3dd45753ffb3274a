/*
 * Fills the injectable member of a BrainTestQuestionnaireContainerFragment after the fragment has
 * been built. It holds a provider of BrainTestQuestionnaireFragmentProvider. On each injectMembers
 * call it fetches that provider's current value and passes it to the fragment's setter. Both
 * create overloads lead to the same constructor, and the javax one first wraps its provider as a
 * Dagger provider.
 */
package com.oblatro.lines.braintest.container;

import com.oblatro.lines.braintest.base.BrainTestQuestionnaireFragmentProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrainTestQuestionnaireContainerFragment_MembersInjector implements MembersInjector<BrainTestQuestionnaireContainerFragment> {
  // Queried once per injectMembers call, so whether fragments share one instance depends on that
  // provider's scope.
  private final Provider<BrainTestQuestionnaireFragmentProvider> brainTestQuestionnaireFragmentProviderProvider;

  public BrainTestQuestionnaireContainerFragment_MembersInjector(
      Provider<BrainTestQuestionnaireFragmentProvider> brainTestQuestionnaireFragmentProviderProvider) {
    this.brainTestQuestionnaireFragmentProviderProvider = brainTestQuestionnaireFragmentProviderProvider;
  }

  public static MembersInjector<BrainTestQuestionnaireContainerFragment> create(
      Provider<BrainTestQuestionnaireFragmentProvider> brainTestQuestionnaireFragmentProviderProvider) {
    return new BrainTestQuestionnaireContainerFragment_MembersInjector(brainTestQuestionnaireFragmentProviderProvider);
  }

  public static MembersInjector<BrainTestQuestionnaireContainerFragment> create(
      javax.inject.Provider<BrainTestQuestionnaireFragmentProvider> brainTestQuestionnaireFragmentProviderProvider) {
    return new BrainTestQuestionnaireContainerFragment_MembersInjector(Providers.asDaggerProvider(brainTestQuestionnaireFragmentProviderProvider));
  }

  @Override
  public void injectMembers(BrainTestQuestionnaireContainerFragment instance) {
    injectSetBrainTestQuestionnaireFragmentProvider(instance, brainTestQuestionnaireFragmentProviderProvider.get());
  }

  // Sets an already obtained value directly through the fragment's setter, with no provider
  // involved; injectMembers routes through here.
  public static void injectSetBrainTestQuestionnaireFragmentProvider(
      BrainTestQuestionnaireContainerFragment instance,
      BrainTestQuestionnaireFragmentProvider brainTestQuestionnaireFragmentProvider) {
    instance.setBrainTestQuestionnaireFragmentProvider(brainTestQuestionnaireFragmentProvider);
  }
}
