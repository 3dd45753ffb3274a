/*
 * Dagger factory that returns the GameDescription from EquivalentDaggerModule. It takes no inputs,
 * so a single stateless instance is shared through create, and get simply delegates to the static
 * method.
 */
package com.oblatro.lines.game.equivalent;

import com.oblatro.lines.game.base.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EquivalentDaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
  @Override
  public GameDescription get() {
    return provideGameDescription();
  }

  public static EquivalentDaggerModule_ProvideGameDescriptionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameDescription provideGameDescription() {
    // A null description from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(EquivalentDaggerModule.INSTANCE.provideGameDescription());
  }

  private static final class InstanceHolder {
    private static final EquivalentDaggerModule_ProvideGameDescriptionFactory INSTANCE = new EquivalentDaggerModule_ProvideGameDescriptionFactory();
  }
}
