/*
 * Creates FirebaseCrashlyticsInitializer objects, which need no dependencies. Every get call
 * returns a new initializer, while create always returns the same factory.
 */
package com.oblatro.lines.init;

import dagger.internal.Factory;

public final class FirebaseCrashlyticsInitializer_Factory implements Factory<FirebaseCrashlyticsInitializer> {
  @Override
  public FirebaseCrashlyticsInitializer get() {
    return newInstance();
  }

  public static FirebaseCrashlyticsInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseCrashlyticsInitializer newInstance() {
    return new FirebaseCrashlyticsInitializer();
  }

  /**
   * The holder class is initialized on first use of INSTANCE, so the shared factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final FirebaseCrashlyticsInitializer_Factory INSTANCE = new FirebaseCrashlyticsInitializer_Factory();
  }
}
