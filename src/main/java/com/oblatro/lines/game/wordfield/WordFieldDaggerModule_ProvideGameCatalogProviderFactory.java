/*
 * Builds the pair of a String and a GameCatalogProvider for Dagger. get() takes a
 * WordFieldGameCatalogProvider from the stored provider and passes it to the static
 * provideGameCatalogProvider, which delegates to the WordFieldDaggerModule singleton. Each get()
 * call asks the upstream provider again, so how often a catalog provider is shared depends on that
 * binding.
 */
package com.oblatro.lines.game.wordfield;

import com.oblatro.lines.game.base.GameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.Pair;

public final class WordFieldDaggerModule_ProvideGameCatalogProviderFactory implements Factory<Pair<String, GameCatalogProvider>> {
  private final Provider<WordFieldGameCatalogProvider> gameCatalogProvider;

  public WordFieldDaggerModule_ProvideGameCatalogProviderFactory(
      Provider<WordFieldGameCatalogProvider> gameCatalogProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public Pair<String, GameCatalogProvider> get() {
    return provideGameCatalogProvider(gameCatalogProvider.get());
  }

  public static WordFieldDaggerModule_ProvideGameCatalogProviderFactory create(
      javax.inject.Provider<WordFieldGameCatalogProvider> gameCatalogProvider) {
    // Wraps the javax.inject provider in Dagger's own Provider type, so both create overloads
    // store the same field type.
    return new WordFieldDaggerModule_ProvideGameCatalogProviderFactory(Providers.asDaggerProvider(gameCatalogProvider));
  }

  public static WordFieldDaggerModule_ProvideGameCatalogProviderFactory create(
      Provider<WordFieldGameCatalogProvider> gameCatalogProvider) {
    return new WordFieldDaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
  }

  public static Pair<String, GameCatalogProvider> provideGameCatalogProvider(
      WordFieldGameCatalogProvider gameCatalogProvider) {
    // Throws at runtime if the module method returns null, since this binding is declared
    // non-null.
    return Preconditions.checkNotNullFromProvides(WordFieldDaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
  }
}
