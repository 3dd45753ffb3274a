/*
 * Supplies the GameDescription from MemoryEclipseDaggerModule. The module method takes no inputs,
 * so this factory keeps no state and create() returns one shared instance from InstanceHolder.
 */
package com.oblatro.lines.game.memoryeclipse;

import com.oblatro.lines.game.base.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemoryEclipseDaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
  @Override
  public GameDescription get() {
    return provideGameDescription();
  }

  public static MemoryEclipseDaggerModule_ProvideGameDescriptionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameDescription provideGameDescription() {
    // Each call asks the module again; nothing here caches the description, and a null result
    // throws.
    return Preconditions.checkNotNullFromProvides(MemoryEclipseDaggerModule.INSTANCE.provideGameDescription());
  }

  private static final class InstanceHolder {
    private static final MemoryEclipseDaggerModule_ProvideGameDescriptionFactory INSTANCE = new MemoryEclipseDaggerModule_ProvideGameDescriptionFactory();
  }
}
