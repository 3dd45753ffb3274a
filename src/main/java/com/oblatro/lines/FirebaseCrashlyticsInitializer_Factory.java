/*
 * Creates FirebaseCrashlyticsInitializer objects without dependencies, through one factory shared
 * via InstanceHolder.
 */
package com.oblatro.lines;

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
   * The JVM initializes this holder on its first use, which happens only in create(), so INSTANCE
   * is built once and lazily.
   */
  private static final class InstanceHolder {
    private static final FirebaseCrashlyticsInitializer_Factory INSTANCE = new FirebaseCrashlyticsInitializer_Factory();
  }
}
