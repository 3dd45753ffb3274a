/*
 * Supplies the GameDiscountDialogRequester binding by passing a GameDiscountCoordinator to the
 * provider method of the single GameDiscountDaggerModule instance. get() resolves the coordinator
 * on each call and delegates to the static method, so both paths go through the same null check.
 */
package com.oblatro.lines.gamediscount;

import com.oblatro.lines.game.base.GameDiscountDialogRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameDiscountDaggerModule_ProvideGameDiscountDialogRequesterFactory implements Factory<GameDiscountDialogRequester> {
  private final Provider<GameDiscountCoordinator> coordinatorProvider;

  public GameDiscountDaggerModule_ProvideGameDiscountDialogRequesterFactory(
      Provider<GameDiscountCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public GameDiscountDialogRequester get() {
    return provideGameDiscountDialogRequester(coordinatorProvider.get());
  }

  public static GameDiscountDaggerModule_ProvideGameDiscountDialogRequesterFactory create(
      Provider<GameDiscountCoordinator> coordinatorProvider) {
    return new GameDiscountDaggerModule_ProvideGameDiscountDialogRequesterFactory(coordinatorProvider);
  }

  public static GameDiscountDialogRequester provideGameDiscountDialogRequester(
      GameDiscountCoordinator coordinator) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null requester never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(GameDiscountDaggerModule.INSTANCE.provideGameDiscountDialogRequester(coordinator));
  }
}
