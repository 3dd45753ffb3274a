/*
 * Exposes AdhdDaggerModule's BrainTestDescription to Dagger through a stateless factory. get()
 * delegates to the module's INSTANCE and rejects a null result.
 */
package com.oblatro.lines.braintest.adhd;

import com.oblatro.lines.braintest.base.BrainTestDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdhdDaggerModule_ProvideBrainTestDescriptionFactory implements Factory<BrainTestDescription> {
  @Override
  public BrainTestDescription get() {
    return provideBrainTestDescription();
  }

  public static AdhdDaggerModule_ProvideBrainTestDescriptionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrainTestDescription provideBrainTestDescription() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(AdhdDaggerModule.INSTANCE.provideBrainTestDescription());
  }

  /**
   * The shared factory is created when this holder is first touched, which happens on the first
   * create() call.
   */
  private static final class InstanceHolder {
    static final AdhdDaggerModule_ProvideBrainTestDescriptionFactory INSTANCE = new AdhdDaggerModule_ProvideBrainTestDescriptionFactory();
  }
}
