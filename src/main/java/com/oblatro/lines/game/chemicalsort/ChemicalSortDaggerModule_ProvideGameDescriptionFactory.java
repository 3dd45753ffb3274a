/*
 * Wraps ChemicalSortDaggerModule.provideGameDescription in a factory with no dependencies, reached
 * through one shared instance. Each get calls the module again and throws a NullPointerException
 * rather than returning null.
 */
package com.oblatro.lines.game.chemicalsort;

import com.oblatro.lines.ui.games.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChemicalSortDaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
  @Override
  public GameDescription get() {
    return provideGameDescription();
  }

  public static ChemicalSortDaggerModule_ProvideGameDescriptionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameDescription provideGameDescription() {
    return Preconditions.checkNotNullFromProvides(ChemicalSortDaggerModule.INSTANCE.provideGameDescription());
  }

  /**
   * The single instance is created on first access to the holder class and then reused by every
   * create call.
   */
  private static final class InstanceHolder {
    static final ChemicalSortDaggerModule_ProvideGameDescriptionFactory INSTANCE = new ChemicalSortDaggerModule_ProvideGameDescriptionFactory();
  }
}
