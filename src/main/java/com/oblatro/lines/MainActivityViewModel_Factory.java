/*
 * Builds MainActivityViewModel instances for a Dagger graph from nineteen providers captured at
 * construction. create is a static shortcut to the constructor. get resolves one value from every
 * provider and hands them, in a fixed order, to newInstance, which calls the view model
 * constructor directly. The factory keeps no state besides the provider references, so each get
 * yields a new view model, while whether its dependencies are fresh or shared rests on how each
 * provider is scoped. newInstance can also be called on its own with dependencies already in hand.
 */
package com.oblatro.lines;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.challenge.ChallengeCoordinator;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.dailyreward.DailyRewardCoordinator;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.featureaccess.GameAccessCoordinator;
import com.oblatro.lines.game.base.PuzzleFeedbackCoordinator;
import com.oblatro.lines.game.purchase.PurchaseGameDialogRequestCoordinator;
import com.oblatro.lines.gamediscount.GameDiscountCoordinator;
import com.oblatro.lines.gamesuggestion.GameSuggestionCoordinator;
import com.oblatro.lines.onboarding.OnboardingCoordinator;
import com.oblatro.lines.purchase.CoinShopDialogRequestCoordinator;
import com.oblatro.lines.purchase.coordinator.PurchaseCoordinator;
import com.oblatro.lines.rateapp.RateAppRequestCoordinator;
import com.oblatro.lines.utils.DialogFragmentWatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences unchecked, raw-type and Kotlin-internal-access warnings for this class; it has no
 * effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  // First of nineteen providers; the field order here matches the argument order used by get,
  // create and newInstance.
  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  // Holds a Provider of UserProgressProvider, so get calls its get once to obtain the
  // UserProgressProvider itself; the field name drops the usual Provider suffix.
  private final Provider<UserProgressProvider> userProgressProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  // Name says openCoinShop but the type is CoinShopDialogRequestCoordinator from the purchase
  // package; its value becomes the sixth view model argument.
  private final Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider;

  private final Provider<AdCoordinator> adCoordinatorProvider;

  private final Provider<ChallengeCoordinator> challengeCoordinatorProvider;

  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  private final Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider;

  // Name says sale while the type is GameDiscountCoordinator; get passes its value eleventh, into
  // the saleCoordinator parameter of newInstance.
  private final Provider<GameDiscountCoordinator> saleCoordinatorProvider;

  private final Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider;

  private final Provider<DailyRewardCoordinator> dailyRewardCoordinatorProvider;

  private final Provider<PurchaseCoordinator> purchaseCoordinatorProvider;

  private final Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider;

  private final Provider<OnboardingCoordinator> onboardingCoordinatorProvider;

  private final Provider<PurchaseGameDialogRequestCoordinator> purchaseGameDialogRequestCoordinatorProvider;

  private final Provider<DialogFragmentWatcher> dialogFragmentWatcherProvider;

  // Last provider. DailyRewardStartHelper, like UserProgressProvider, lives in this package,
  // unlike the imported coordinators, so it needs no import.
  private final Provider<DailyRewardStartHelper> dailyRewardStartHelperProvider;

  // Only stores the provider references. No provider is asked for a value here, so nothing is
  // built until get runs. Parameter order must match create, which forwards its arguments
  // positionally.
  public MainActivityViewModel_Factory(Provider<LocalDatabase> localDatabaseProvider,
      Provider<Analytics> analyticsProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserProgressProvider> userProgressProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<GameDiscountCoordinator> saleCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider,
      Provider<DailyRewardCoordinator> dailyRewardCoordinatorProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<PurchaseGameDialogRequestCoordinator> purchaseGameDialogRequestCoordinatorProvider,
      Provider<DialogFragmentWatcher> dialogFragmentWatcherProvider,
      Provider<DailyRewardStartHelper> dailyRewardStartHelperProvider) {
    // Assignments follow parameter order; each field is final and set exactly once, so a factory
    // cannot be re-pointed at other providers later.
    this.localDatabaseProvider = localDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userProgressProvider = userProgressProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.openCoinShopDialogRequestCoordinatorProvider = openCoinShopDialogRequestCoordinatorProvider;
    this.adCoordinatorProvider = adCoordinatorProvider;
    this.challengeCoordinatorProvider = challengeCoordinatorProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.rateAppRequestCoordinatorProvider = rateAppRequestCoordinatorProvider;
    this.saleCoordinatorProvider = saleCoordinatorProvider;
    this.gameSuggestionCoordinatorProvider = gameSuggestionCoordinatorProvider;
    this.dailyRewardCoordinatorProvider = dailyRewardCoordinatorProvider;
    this.purchaseCoordinatorProvider = purchaseCoordinatorProvider;
    this.puzzleFeedbackCoordinatorProvider = puzzleFeedbackCoordinatorProvider;
    this.onboardingCoordinatorProvider = onboardingCoordinatorProvider;
    this.purchaseGameDialogRequestCoordinatorProvider = purchaseGameDialogRequestCoordinatorProvider;
    this.dialogFragmentWatcherProvider = dialogFragmentWatcherProvider;
    this.dailyRewardStartHelperProvider = dailyRewardStartHelperProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Arguments are evaluated left to right, so providers are asked in field order, from
    // localDatabase to dailyRewardStartHelper. If one throws, the later ones are not consulted and
    // no view model is built. Each call constructs a new MainActivityViewModel, even when every
    // provider returns the same shared objects.
    return newInstance(localDatabaseProvider.get(), analyticsProvider.get(), remoteConfigProvider.get(), userProgressProvider.get(), coinsCoordinatorProvider.get(), openCoinShopDialogRequestCoordinatorProvider.get(), adCoordinatorProvider.get(), challengeCoordinatorProvider.get(), gameAccessCoordinatorProvider.get(), rateAppRequestCoordinatorProvider.get(), saleCoordinatorProvider.get(), gameSuggestionCoordinatorProvider.get(), dailyRewardCoordinatorProvider.get(), purchaseCoordinatorProvider.get(), puzzleFeedbackCoordinatorProvider.get(), onboardingCoordinatorProvider.get(), purchaseGameDialogRequestCoordinatorProvider.get(), dialogFragmentWatcherProvider.get(), dailyRewardStartHelperProvider.get());
  }

  // Static equivalent of the constructor. It adds no caching, so two calls give two separate
  // factories over the same providers.
  public static MainActivityViewModel_Factory create(
      Provider<LocalDatabase> localDatabaseProvider, Provider<Analytics> analyticsProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserProgressProvider> userProgressProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<GameDiscountCoordinator> saleCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider,
      Provider<DailyRewardCoordinator> dailyRewardCoordinatorProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<PurchaseGameDialogRequestCoordinator> purchaseGameDialogRequestCoordinatorProvider,
      Provider<DialogFragmentWatcher> dialogFragmentWatcherProvider,
      Provider<DailyRewardStartHelper> dailyRewardStartHelperProvider) {
    return new MainActivityViewModel_Factory(localDatabaseProvider, analyticsProvider, remoteConfigProvider, userProgressProvider, coinsCoordinatorProvider, openCoinShopDialogRequestCoordinatorProvider, adCoordinatorProvider, challengeCoordinatorProvider, gameAccessCoordinatorProvider, rateAppRequestCoordinatorProvider, saleCoordinatorProvider, gameSuggestionCoordinatorProvider, dailyRewardCoordinatorProvider, purchaseCoordinatorProvider, puzzleFeedbackCoordinatorProvider, onboardingCoordinatorProvider, purchaseGameDialogRequestCoordinatorProvider, dialogFragmentWatcherProvider, dailyRewardStartHelperProvider);
  }

  // Builds the view model straight from resolved values without touching any provider. All
  // nineteen parameter types differ, so a call that passes arguments in the wrong order fails to
  // compile rather than miswiring a dependency.
  public static MainActivityViewModel newInstance(LocalDatabase localDatabase, Analytics analytics,
      RemoteConfig remoteConfig, UserProgressProvider userProgressProvider,
      CoinsCoordinator coinsCoordinator,
      CoinShopDialogRequestCoordinator openCoinShopDialogRequestCoordinator,
      AdCoordinator adCoordinator, ChallengeCoordinator challengeCoordinator,
      GameAccessCoordinator gameAccessCoordinator,
      RateAppRequestCoordinator rateAppRequestCoordinator, GameDiscountCoordinator saleCoordinator,
      GameSuggestionCoordinator gameSuggestionCoordinator,
      DailyRewardCoordinator dailyRewardCoordinator, PurchaseCoordinator purchaseCoordinator,
      PuzzleFeedbackCoordinator puzzleFeedbackCoordinator,
      OnboardingCoordinator onboardingCoordinator,
      PurchaseGameDialogRequestCoordinator purchaseGameDialogRequestCoordinator,
      DialogFragmentWatcher dialogFragmentWatcher, DailyRewardStartHelper dailyRewardStartHelper) {
    // Passes the arguments through unchanged and in the declared order, so this line and the
    // constructor's signature must change together.
    return new MainActivityViewModel(localDatabase, analytics, remoteConfig, userProgressProvider, coinsCoordinator, openCoinShopDialogRequestCoordinator, adCoordinator, challengeCoordinator, gameAccessCoordinator, rateAppRequestCoordinator, saleCoordinator, gameSuggestionCoordinator, dailyRewardCoordinator, purchaseCoordinator, puzzleFeedbackCoordinator, onboardingCoordinator, purchaseGameDialogRequestCoordinator, dialogFragmentWatcher, dailyRewardStartHelper);
  }
}
