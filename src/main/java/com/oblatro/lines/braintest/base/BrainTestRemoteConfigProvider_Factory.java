/*
 * Builds a BrainTestRemoteConfigProvider for Dagger around a RemoteConfig. get obtains the config
 * from the stored provider and hands it to the constructor through newInstance. The javax.inject
 * create overload first adapts its argument with Providers.asDaggerProvider.
 */
package com.oblatro.lines.braintest.base;

import com.oblatro.lines.config.remote.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BrainTestRemoteConfigProvider_Factory implements Factory<BrainTestRemoteConfigProvider> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public BrainTestRemoteConfigProvider_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public BrainTestRemoteConfigProvider get() {
    // A new BrainTestRemoteConfigProvider is constructed on every call, and this factory keeps no
    // instance between calls.
    return newInstance(remoteConfigProvider.get());
  }

  public static BrainTestRemoteConfigProvider_Factory create(
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    return new BrainTestRemoteConfigProvider_Factory(Providers.asDaggerProvider(remoteConfigProvider));
  }

  public static BrainTestRemoteConfigProvider_Factory create(
      Provider<RemoteConfig> remoteConfigProvider) {
    return new BrainTestRemoteConfigProvider_Factory(remoteConfigProvider);
  }

  public static BrainTestRemoteConfigProvider newInstance(RemoteConfig remoteConfig) {
    return new BrainTestRemoteConfigProvider(remoteConfig);
  }
}
