/*
 * Builds GameLibraryCategoryProvider instances from two injected sources, a RemoteConfig and a
 * GameDescriptionProvider. Callers get the factory through either create overload, and each get
 * call asks both providers again and passes their values to newInstance, so this class caches no
 * instance.
 */
package com.oblatro.lines.ui.games;

import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.game.base.GameDescriptionProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GameLibraryCategoryProvider_Factory implements Factory<GameLibraryCategoryProvider> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  public GameLibraryCategoryProvider_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
  }

  @Override
  public GameLibraryCategoryProvider get() {
    // Both providers are read in constructor-argument order on every call; whether repeated calls
    // share a RemoteConfig depends on how the injected provider is scoped.
    return newInstance(remoteConfigProvider.get(), gameDescriptionProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so that the
   * constructor receives the dagger.internal type.
   */
  public static GameLibraryCategoryProvider_Factory create(
      javax.inject.Provider<RemoteConfig> remoteConfigProvider,
      javax.inject.Provider<GameDescriptionProvider> gameDescriptionProvider) {
    return new GameLibraryCategoryProvider_Factory(Providers.asDaggerProvider(remoteConfigProvider), Providers.asDaggerProvider(gameDescriptionProvider));
  }

  public static GameLibraryCategoryProvider_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    return new GameLibraryCategoryProvider_Factory(remoteConfigProvider, gameDescriptionProvider);
  }

  /**
   * Builds the object directly when both dependencies are already in hand, without going through
   * any provider.
   */
  public static GameLibraryCategoryProvider newInstance(RemoteConfig remoteConfig,
      GameDescriptionProvider gameDescriptionProvider) {
    return new GameLibraryCategoryProvider(remoteConfig, gameDescriptionProvider);
  }
}
