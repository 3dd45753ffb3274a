/*
 * Exposes the BrainTestDescription from the GeneralIqDaggerModule singleton as a Dagger factory
 * with no inputs.
 */
package com.oblatro.lines.braintest.generaliq;

import com.oblatro.lines.braintest.base.BrainTestDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralIqDaggerModule_ProvideBrainTestDescriptionFactory implements Factory<BrainTestDescription> {
  @Override
  public BrainTestDescription get() {
    return provideBrainTestDescription();
  }

  public static GeneralIqDaggerModule_ProvideBrainTestDescriptionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrainTestDescription provideBrainTestDescription() {
    // A null from the module method makes checkNotNullFromProvides throw, so consumers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(GeneralIqDaggerModule.INSTANCE.provideBrainTestDescription());
  }

  /**
   * The holder class defers creating the single shared factory until create is first called.
   */
  private static final class InstanceHolder {
    static final GeneralIqDaggerModule_ProvideBrainTestDescriptionFactory INSTANCE = new GeneralIqDaggerModule_ProvideBrainTestDescriptionFactory();
  }
}
