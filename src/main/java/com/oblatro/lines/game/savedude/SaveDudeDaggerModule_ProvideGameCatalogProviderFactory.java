/*
 * Dagger factory that exposes a SaveDudeGameCatalogProvider as the general GameCatalogProvider
 * type. get() takes the concrete provider from its Provider, passes it to
 * provideGameCatalogProvider on the SaveDudeDaggerModule singleton, and null-checks the result
 * before returning it.
 */
package com.oblatro.lines.game.savedude;

import com.oblatro.lines.game.base.catalog.GameCatalogProvider;
import com.oblatro.lines.game.savedude.catalog.SaveDudeGameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveDudeDaggerModule_ProvideGameCatalogProviderFactory implements Factory<GameCatalogProvider> {
  private final Provider<SaveDudeGameCatalogProvider> gameCatalogProvider;

  public SaveDudeDaggerModule_ProvideGameCatalogProviderFactory(
      Provider<SaveDudeGameCatalogProvider> gameCatalogProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public GameCatalogProvider get() {
    return provideGameCatalogProvider(gameCatalogProvider.get());
  }

  public static SaveDudeDaggerModule_ProvideGameCatalogProviderFactory create(
      Provider<SaveDudeGameCatalogProvider> gameCatalogProvider) {
    return new SaveDudeDaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
  }

  public static GameCatalogProvider provideGameCatalogProvider(
      SaveDudeGameCatalogProvider gameCatalogProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null never enters the graph as a GameCatalogProvider.
    return Preconditions.checkNotNullFromProvides(SaveDudeDaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
  }
}
