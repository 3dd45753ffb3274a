/*
 * Dagger factory for this module's GameDescription. Because it needs no inputs, one shared factory
 * instance serves every caller.
 */
package com.oblatro.lines.game.savedude;

import com.oblatro.lines.game.base.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveDudeDaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
  @Override
  public GameDescription get() {
    return provideGameDescription();
  }

  public static SaveDudeDaggerModule_ProvideGameDescriptionFactory create() {
    // InstanceHolder is initialised on the first call to create(), giving one lazily built factory
    // without explicit locking; each get() still calls the module method again.
    return InstanceHolder.INSTANCE;
  }

  public static GameDescription provideGameDescription() {
    return Preconditions.checkNotNullFromProvides(SaveDudeDaggerModule.INSTANCE.provideGameDescription());
  }

  private static final class InstanceHolder {
    private static final SaveDudeDaggerModule_ProvideGameDescriptionFactory INSTANCE = new SaveDudeDaggerModule_ProvideGameDescriptionFactory();
  }
}
