/*
 * Builds GameDescriptionFragmentViewModel objects for Dagger. The ViewModel has no dependencies,
 * so the factory holds no state: create() hands out one shared factory instance, while each get()
 * still builds a new ViewModel.
 */
package com.oblatro.lines.game.base;

import dagger.internal.Factory;

public final class GameDescriptionFragmentViewModel_Factory implements Factory<GameDescriptionFragmentViewModel> {
  @Override
  public GameDescriptionFragmentViewModel get() {
    return newInstance();
  }

  public static GameDescriptionFragmentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameDescriptionFragmentViewModel newInstance() {
    return new GameDescriptionFragmentViewModel();
  }

  private static final class InstanceHolder {
    private static final GameDescriptionFragmentViewModel_Factory INSTANCE = new GameDescriptionFragmentViewModel_Factory();
  }
}
