/*
 * Creates GameResourcesProvider instances whose one dependency is a RemoteConfig taken from an
 * injected provider. Each get call asks that provider again and hands the value to newInstance.
 * The two create overloads differ only in whether the provider must first be adapted from the
 * javax.inject type.
 */
package com.oblatro.lines.ui.games;

import com.oblatro.lines.config.remote.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GameResourcesProvider_Factory implements Factory<GameResourcesProvider> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public GameResourcesProvider_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public GameResourcesProvider get() {
    return newInstance(remoteConfigProvider.get());
  }

  public static GameResourcesProvider_Factory create(
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    return new GameResourcesProvider_Factory(Providers.asDaggerProvider(remoteConfigProvider));
  }

  public static GameResourcesProvider_Factory create(
      Provider<RemoteConfig> remoteConfigProvider) {
    return new GameResourcesProvider_Factory(remoteConfigProvider);
  }

  /**
   * Lets callers build the object from a RemoteConfig they already hold.
   */
  public static GameResourcesProvider newInstance(RemoteConfig remoteConfig) {
    return new GameResourcesProvider(remoteConfig);
  }
}
