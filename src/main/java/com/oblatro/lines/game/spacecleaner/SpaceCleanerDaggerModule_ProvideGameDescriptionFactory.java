/*
 * Hands out the Space Cleaner GameDescription from the module singleton, checked to be non-null.
 */
package com.oblatro.lines.game.spacecleaner;

import com.oblatro.lines.ui.games.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpaceCleanerDaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
  @Override
  public GameDescription get() {
    return provideGameDescription();
  }

  /**
   * The factory holds no state, so one shared instance serves every caller.
   */
  public static SpaceCleanerDaggerModule_ProvideGameDescriptionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameDescription provideGameDescription() {
    return Preconditions.checkNotNullFromProvides(SpaceCleanerDaggerModule.INSTANCE.provideGameDescription());
  }

  /**
   * The holder class is initialised on the first create() call, which builds the shared instance
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final SpaceCleanerDaggerModule_ProvideGameDescriptionFactory INSTANCE = new SpaceCleanerDaggerModule_ProvideGameDescriptionFactory();
  }
}
