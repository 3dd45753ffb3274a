/*
 * Exposes the Memory Eclipse catalog provider under the general GameCatalogProvider type: get()
 * takes the concrete MemoryEclipseGameCatalogProvider from its provider and passes it through
 * MemoryEclipseDaggerModule.INSTANCE.provideGameCatalogProvider.
 */
package com.oblatro.lines.game.memoryeclipse;

import com.oblatro.lines.game.base.catalog.GameCatalogProvider;
import com.oblatro.lines.game.memoryeclipse.catalog.MemoryEclipseGameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemoryEclipseDaggerModule_ProvideGameCatalogProviderFactory implements Factory<GameCatalogProvider> {
  private final Provider<MemoryEclipseGameCatalogProvider> gameCatalogProvider;

  public MemoryEclipseDaggerModule_ProvideGameCatalogProviderFactory(
      Provider<MemoryEclipseGameCatalogProvider> gameCatalogProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public GameCatalogProvider get() {
    return provideGameCatalogProvider(gameCatalogProvider.get());
  }

  public static MemoryEclipseDaggerModule_ProvideGameCatalogProviderFactory create(
      Provider<MemoryEclipseGameCatalogProvider> gameCatalogProvider) {
    return new MemoryEclipseDaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
  }

  public static GameCatalogProvider provideGameCatalogProvider(
      MemoryEclipseGameCatalogProvider gameCatalogProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null binding fails at this call rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(MemoryEclipseDaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
  }
}
