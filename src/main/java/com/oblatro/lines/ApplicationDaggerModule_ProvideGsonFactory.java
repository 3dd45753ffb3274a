/*
 * Stateless: create() always returns the single factory held in InstanceHolder, and both get() and
 * the static provideGson end in the module's provideGson.
 */
package com.oblatro.lines;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A new Gson from the module on each get.
 */
public final class ApplicationDaggerModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static ApplicationDaggerModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(ApplicationDaggerModule.INSTANCE.provideGson());
  }

  /**
   * The JVM initializes this holder on its first access, which gives one lazily created,
   * thread-safe instance without locks.
   */
  private static final class InstanceHolder {
    private static final ApplicationDaggerModule_ProvideGsonFactory INSTANCE = new ApplicationDaggerModule_ProvideGsonFactory();
  }
}
