/*
 * Supplies a map from string keys to BrainTestQuestionnaireFragment providers. On each get() it
 * fetches a set of (key, provider) pairs from the upstream provider. It then hands the whole set
 * to ApplicationDaggerModule.provideBrainTestQuestionnaireFragmentProviderMap, which turns it into
 * the map. The map values are javax.inject.Provider objects, so building the map builds no
 * fragment. A fragment is created only when a caller invokes get() on a value it looked up.
 */
package com.oblatro.lines;

import com.oblatro.lines.braintest.base.BrainTestQuestionnaireFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Providers;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Pair;

public final class ApplicationDaggerModule_ProvideBrainTestQuestionnaireFragmentProviderMapFactory implements Factory<Map<String, Provider<BrainTestQuestionnaireFragment>>> {
  /**
   * The field is a dagger.internal.Provider, while the pairs in the set hold javax.inject.Provider
   * values. That is why the field's type is written fully qualified.
   */
  private final dagger.internal.Provider<Set<Pair<String, Provider<BrainTestQuestionnaireFragment>>>> fragmentProviderPairSetProvider;

  public ApplicationDaggerModule_ProvideBrainTestQuestionnaireFragmentProviderMapFactory(
      dagger.internal.Provider<Set<Pair<String, Provider<BrainTestQuestionnaireFragment>>>> fragmentProviderPairSetProvider) {
    this.fragmentProviderPairSetProvider = fragmentProviderPairSetProvider;
  }

  @Override
  public Map<String, Provider<BrainTestQuestionnaireFragment>> get() {
    return provideBrainTestQuestionnaireFragmentProviderMap(fragmentProviderPairSetProvider.get());
  }

  public static ApplicationDaggerModule_ProvideBrainTestQuestionnaireFragmentProviderMapFactory create(
      javax.inject.Provider<Set<Pair<String, Provider<BrainTestQuestionnaireFragment>>>> fragmentProviderPairSetProvider) {
    return new ApplicationDaggerModule_ProvideBrainTestQuestionnaireFragmentProviderMapFactory(Providers.asDaggerProvider(fragmentProviderPairSetProvider));
  }

  public static ApplicationDaggerModule_ProvideBrainTestQuestionnaireFragmentProviderMapFactory create(
      dagger.internal.Provider<Set<Pair<String, Provider<BrainTestQuestionnaireFragment>>>> fragmentProviderPairSetProvider) {
    return new ApplicationDaggerModule_ProvideBrainTestQuestionnaireFragmentProviderMapFactory(fragmentProviderPairSetProvider);
  }

  public static Map<String, Provider<BrainTestQuestionnaireFragment>> provideBrainTestQuestionnaireFragmentProviderMap(
      Set<Pair<String, Provider<BrainTestQuestionnaireFragment>>> fragmentProviderPairSet) {
    // If the module method returns null, this throws rather than returning the null.
    return Preconditions.checkNotNullFromProvides(ApplicationDaggerModule.INSTANCE.provideBrainTestQuestionnaireFragmentProviderMap(fragmentProviderPairSet));
  }
}
