/*
 * Dagger factory for the paint puzzle GameDescription, which needs no inputs; one shared factory
 * calls the module's provideGameDescription on every get.
 */
package com.oblatro.lines.game.paintpuzzle;

import com.oblatro.lines.game.base.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaintPuzzleDaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
  @Override
  public GameDescription get() {
    return provideGameDescription();
  }

  public static PaintPuzzleDaggerModule_ProvideGameDescriptionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameDescription provideGameDescription() {
    return Preconditions.checkNotNullFromProvides(PaintPuzzleDaggerModule.INSTANCE.provideGameDescription());
  }

  /**
   * Holder idiom: INSTANCE is created on the first call to create, and class initialization makes
   * that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final PaintPuzzleDaggerModule_ProvideGameDescriptionFactory INSTANCE = new PaintPuzzleDaggerModule_ProvideGameDescriptionFactory();
  }
}
