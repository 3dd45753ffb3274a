/*
 * Supplies the OddOneOut GameDescription, which needs no inputs, straight from the module. Only
 * one factory object is ever made.
 */
package com.oblatro.lines.game.oddoneout;

import com.oblatro.lines.game.base.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OddOneOutDaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
  @Override
  public GameDescription get() {
    return provideGameDescription();
  }

  public static OddOneOutDaggerModule_ProvideGameDescriptionFactory create() {
    // InstanceHolder is loaded on first use, so the shared factory is created lazily. This adds no
    // caching of the description itself.
    return InstanceHolder.INSTANCE;
  }

  public static GameDescription provideGameDescription() {
    return Preconditions.checkNotNullFromProvides(OddOneOutDaggerModule.INSTANCE.provideGameDescription());
  }

  private static final class InstanceHolder {
    private static final OddOneOutDaggerModule_ProvideGameDescriptionFactory INSTANCE = new OddOneOutDaggerModule_ProvideGameDescriptionFactory();
  }
}
