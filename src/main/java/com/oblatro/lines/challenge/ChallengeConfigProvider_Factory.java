/*
 * Creates ChallengeConfigProvider objects that take no arguments. The factory itself is a single
 * lazily created shared instance, while each get() builds a new provider.
 */
package com.oblatro.lines.challenge;

import dagger.internal.Factory;

public final class ChallengeConfigProvider_Factory implements Factory<ChallengeConfigProvider> {
  @Override
  public ChallengeConfigProvider get() {
    return newInstance();
  }

  public static ChallengeConfigProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChallengeConfigProvider newInstance() {
    return new ChallengeConfigProvider();
  }

  private static final class InstanceHolder {
    private static final ChallengeConfigProvider_Factory INSTANCE = new ChallengeConfigProvider_Factory();
  }
}
