/*
 * Assembles PuzzleFragmentViewModel for Dagger from thirteen dependencies, each held as an
 * unresolved Provider. get resolves every provider in one pass and passes the results to
 * newInstance, which calls the view model constructor with the same argument order. Nothing is
 * built until a view model is requested, and each request yields a new view model along with
 * whatever instances the bindings hand out.
 */
package com.oblatro.lines.game.base;

import android.content.Context;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.purchase.coordinator.PurchaseCoordinator;
import com.oblatro.lines.utils.DialogFragmentWatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleFragmentViewModel_Factory implements Factory<PuzzleFragmentViewModel> {
  /**
   * Supplies the Android Context, which is the first constructor argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdCoordinator> adCoordinatorProvider;

  /**
   * The field name drops one word: it supplies a GameDaoProvider object, not game DAOs directly.
   */
  private final Provider<GameDaoProvider> gameDaoProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<PurchaseCoordinator> purchaseCoordinatorProvider;

  /**
   * Likewise, this supplies a GameCoordinatorProvider itself, not a coordinator.
   */
  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  /**
   * Supplies the GameSuggestionDialogRequester the view model receives as its ninth argument.
   */
  private final Provider<GameSuggestionDialogRequester> gameSuggestionDialogRequesterProvider;

  private final Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider;

  /**
   * Supplies a GameCatalogProviderProvider; the doubled suffix is part of that type's name, and
   * the field drops one copy.
   */
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  /**
   * Supplies a GameDescriptionProvider object, again named without the repeated suffix.
   */
  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  /**
   * Supplies the DialogFragmentWatcher, which is the last constructor argument.
   */
  private final Provider<DialogFragmentWatcher> dialogFragmentWatcherProvider;

  /**
   * Only stores the thirteen providers without calling any of them, so resolution waits for get.
   */
  public PuzzleFragmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider, Provider<AdCoordinator> adCoordinatorProvider,
      Provider<GameDaoProvider> gameDaoProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameSuggestionDialogRequester> gameSuggestionDialogRequesterProvider,
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<DialogFragmentWatcher> dialogFragmentWatcherProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.adCoordinatorProvider = adCoordinatorProvider;
    this.gameDaoProvider = gameDaoProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.purchaseCoordinatorProvider = purchaseCoordinatorProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.gameSuggestionDialogRequesterProvider = gameSuggestionDialogRequesterProvider;
    this.puzzleFeedbackCoordinatorProvider = puzzleFeedbackCoordinatorProvider;
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
    this.dialogFragmentWatcherProvider = dialogFragmentWatcherProvider;
  }

  @Override
  public PuzzleFragmentViewModel get() {
    // Calls every provider in declaration order on each request. If any provider throws, no view
    // model is built. All thirteen parameter types differ, so putting an argument in the wrong
    // slot fails to compile instead of passing the wrong dependency.
    return newInstance(contextProvider.get(), analyticsProvider.get(), adCoordinatorProvider.get(), gameDaoProvider.get(), coinsCoordinatorProvider.get(), purchaseCoordinatorProvider.get(), gameCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), gameSuggestionDialogRequesterProvider.get(), puzzleFeedbackCoordinatorProvider.get(), gameCatalogProviderProvider.get(), gameDescriptionProvider.get(), dialogFragmentWatcherProvider.get());
  }

  /**
   * Static entry point a component uses to obtain this factory; it is equivalent to the
   * constructor.
   */
  public static PuzzleFragmentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider, Provider<AdCoordinator> adCoordinatorProvider,
      Provider<GameDaoProvider> gameDaoProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameSuggestionDialogRequester> gameSuggestionDialogRequesterProvider,
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<DialogFragmentWatcher> dialogFragmentWatcherProvider) {
    return new PuzzleFragmentViewModel_Factory(contextProvider, analyticsProvider, adCoordinatorProvider, gameDaoProvider, coinsCoordinatorProvider, purchaseCoordinatorProvider, gameCoordinatorProvider, featureAccessCoordinatorProvider, gameSuggestionDialogRequesterProvider, puzzleFeedbackCoordinatorProvider, gameCatalogProviderProvider, gameDescriptionProvider, dialogFragmentWatcherProvider);
  }

  /**
   * Static path that bypasses the providers and forwards already-resolved dependencies unchanged,
   * in the same order, to the constructor.
   */
  public static PuzzleFragmentViewModel newInstance(Context context, Analytics analytics,
      AdCoordinator adCoordinator, GameDaoProvider gameDaoProvider,
      CoinsCoordinator coinsCoordinator, PurchaseCoordinator purchaseCoordinator,
      GameCoordinatorProvider gameCoordinatorProvider,
      FeatureAccessCoordinator featureAccessCoordinator,
      GameSuggestionDialogRequester gameSuggestionDialogRequester,
      PuzzleFeedbackCoordinator puzzleFeedbackCoordinator,
      GameCatalogProviderProvider gameCatalogProviderProvider,
      GameDescriptionProvider gameDescriptionProvider,
      DialogFragmentWatcher dialogFragmentWatcher) {
    return new PuzzleFragmentViewModel(context, analytics, adCoordinator, gameDaoProvider, coinsCoordinator, purchaseCoordinator, gameCoordinatorProvider, featureAccessCoordinator, gameSuggestionDialogRequester, puzzleFeedbackCoordinator, gameCatalogProviderProvider, gameDescriptionProvider, dialogFragmentWatcher);
  }
}
