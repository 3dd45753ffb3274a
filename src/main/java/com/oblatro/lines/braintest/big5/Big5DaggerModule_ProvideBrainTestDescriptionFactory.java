/*
 * Supplies the Big5 test description to Dagger by calling the shared Big5DaggerModule instance and
 * throwing if the module returns null.
 */
package com.oblatro.lines.braintest.big5;

import com.oblatro.lines.braintest.base.BrainTestDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Big5DaggerModule_ProvideBrainTestDescriptionFactory implements Factory<BrainTestDescription> {
  @Override
  public BrainTestDescription get() {
    return provideBrainTestDescription();
  }

  public static Big5DaggerModule_ProvideBrainTestDescriptionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrainTestDescription provideBrainTestDescription() {
    return Preconditions.checkNotNullFromProvides(Big5DaggerModule.INSTANCE.provideBrainTestDescription());
  }

  /**
   * The holder class builds the one stateless factory only when create first touches it, using the
   * JVM's lazy class initialisation.
   */
  private static final class InstanceHolder {
    static final Big5DaggerModule_ProvideBrainTestDescriptionFactory INSTANCE = new Big5DaggerModule_ProvideBrainTestDescriptionFactory();
  }
}
