/*
 * Supplies Analytics objects, which need no dependencies; create() hands out one shared factory,
 * but each get() still constructs a new Analytics.
 */
package com.oblatro.lines;

import dagger.internal.Factory;

public final class Analytics_Factory implements Factory<Analytics> {
  @Override
  public Analytics get() {
    return newInstance();
  }

  public static Analytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Analytics newInstance() {
    return new Analytics();
  }

  /**
   * The holder class is initialised on first access, so the shared factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final Analytics_Factory INSTANCE = new Analytics_Factory();
  }
}
