/*
 * Creates GameAnalyticsInitializer objects, which need no dependencies. create returns one shared
 * factory, while get and newInstance build a new initializer on every call.
 */
package com.oblatro.lines.init;

import dagger.internal.Factory;

public final class GameAnalyticsInitializer_Factory implements Factory<GameAnalyticsInitializer> {
  @Override
  public GameAnalyticsInitializer get() {
    return newInstance();
  }

  public static GameAnalyticsInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameAnalyticsInitializer newInstance() {
    return new GameAnalyticsInitializer();
  }

  private static final class InstanceHolder {
    static final GameAnalyticsInitializer_Factory INSTANCE = new GameAnalyticsInitializer_Factory();
  }
}
