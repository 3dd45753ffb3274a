/*
 * Builds a PurchaseGameDialogRequestCoordinator from a LocalDatabase, a CoinsCoordinator, a
 * GameAccessCoordinator and an InitializedGameSetProvider. The first three are resolved from their
 * Providers when get() runs, but the fourth is passed on as its Provider. The coordinator
 * therefore decides when, and how many times, to obtain an InitializedGameSetProvider, and none is
 * requested from the graph until it calls get() on that Provider.
 */
package com.oblatro.lines.game.purchase;

import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.featureaccess.GameAccessCoordinator;
import com.oblatro.lines.game.InitializedGameSetProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseGameDialogRequestCoordinator_Factory implements Factory<PurchaseGameDialogRequestCoordinator> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  /**
   * Holds a Provider<InitializedGameSetProvider> even though it lacks the Provider suffix the
   * other fields carry.
   */
  private final Provider<InitializedGameSetProvider> initializedGameSetProvider;

  public PurchaseGameDialogRequestCoordinator_Factory(Provider<LocalDatabase> localDatabaseProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<InitializedGameSetProvider> initializedGameSetProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.initializedGameSetProvider = initializedGameSetProvider;
  }

  @Override
  public PurchaseGameDialogRequestCoordinator get() {
    // The last argument stays unwrapped because newInstance and the coordinator constructor take
    // the Provider itself; adding get() here would not compile.
    return newInstance(localDatabaseProvider.get(), coinsCoordinatorProvider.get(), gameAccessCoordinatorProvider.get(), initializedGameSetProvider);
  }

  public static PurchaseGameDialogRequestCoordinator_Factory create(
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<InitializedGameSetProvider> initializedGameSetProvider) {
    return new PurchaseGameDialogRequestCoordinator_Factory(localDatabaseProvider, coinsCoordinatorProvider, gameAccessCoordinatorProvider, initializedGameSetProvider);
  }

  /**
   * Mirrors get() by taking three ready values plus one Provider, in the same order as the
   * coordinator constructor.
   */
  public static PurchaseGameDialogRequestCoordinator newInstance(LocalDatabase localDatabase,
      CoinsCoordinator coinsCoordinator, GameAccessCoordinator gameAccessCoordinator,
      Provider<InitializedGameSetProvider> initializedGameSetProvider) {
    return new PurchaseGameDialogRequestCoordinator(localDatabase, coinsCoordinator, gameAccessCoordinator, initializedGameSetProvider);
  }
}
