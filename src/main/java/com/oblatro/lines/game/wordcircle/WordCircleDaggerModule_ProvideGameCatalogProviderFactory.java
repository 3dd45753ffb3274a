/*
 * Supplies a pair of a String key and a GameCatalogProvider. It takes a
 * WordCircleGameCatalogProvider from its provider and passes it to the module's
 * provideGameCatalogProvider method. The returned pair is checked for null before it is handed
 * back.
 */
package com.oblatro.lines.game.wordcircle;

import com.oblatro.lines.game.base.GameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.Pair;

public final class WordCircleDaggerModule_ProvideGameCatalogProviderFactory implements Factory<Pair<String, GameCatalogProvider>> {
  private final Provider<WordCircleGameCatalogProvider> gameCatalogProvider;

  public WordCircleDaggerModule_ProvideGameCatalogProviderFactory(
      Provider<WordCircleGameCatalogProvider> gameCatalogProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public Pair<String, GameCatalogProvider> get() {
    return provideGameCatalogProvider(gameCatalogProvider.get());
  }

  /**
   * Converts a javax.inject provider into Dagger's provider type before storing it.
   */
  public static WordCircleDaggerModule_ProvideGameCatalogProviderFactory create(
      javax.inject.Provider<WordCircleGameCatalogProvider> gameCatalogProvider) {
    return new WordCircleDaggerModule_ProvideGameCatalogProviderFactory(Providers.asDaggerProvider(gameCatalogProvider));
  }

  public static WordCircleDaggerModule_ProvideGameCatalogProviderFactory create(
      Provider<WordCircleGameCatalogProvider> gameCatalogProvider) {
    return new WordCircleDaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
  }

  public static Pair<String, GameCatalogProvider> provideGameCatalogProvider(
      WordCircleGameCatalogProvider gameCatalogProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null pair.
    return Preconditions.checkNotNullFromProvides(WordCircleDaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
  }
}
