/*
 * Supplies the GameDescription from MazeManDaggerModule.INSTANCE, whose method needs no inputs, so
 * this factory holds no state.
 */
package com.oblatro.lines.game.mazeman;

import com.oblatro.lines.game.base.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MazeManDaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
  @Override
  public GameDescription get() {
    return provideGameDescription();
  }

  public static MazeManDaggerModule_ProvideGameDescriptionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameDescription provideGameDescription() {
    return Preconditions.checkNotNullFromProvides(MazeManDaggerModule.INSTANCE.provideGameDescription());
  }

  /**
   * The single factory instance is created the first time create touches this holder class, and
   * class initialisation makes that step run once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final MazeManDaggerModule_ProvideGameDescriptionFactory INSTANCE = new MazeManDaggerModule_ProvideGameDescriptionFactory();
  }
}
