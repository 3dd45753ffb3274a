/*
 * Fills a LinesApplication instance with 38 dependencies by calling one setter for each, rather
 * than through its constructor. The constructor and create() store one Provider per dependency.
 * injectMembers() then pulls a value from each provider and passes it to the matching public
 * static injectSet method, which forwards it to the instance's setter. Those static methods also
 * let other code set one member from a value it already holds. Several simple names exist in more
 * than one package, so the imports decide which CoinsCoordinator, FeatureAccessCoordinator,
 * GameAccessCoordinator and WebToWebCoordinator the unqualified names mean; the other types are
 * written fully qualified.
 */
package com.oblatro.lines;

import com.oblatro.lines.challenge.ChallengeCoordinator;
import com.oblatro.lines.challenge.GameTutorialStatusWatcher;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.dailyreward.DailyRewardCoordinator;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.featureaccess.GameAccessCoordinator;
import com.oblatro.lines.purchase.coordinator.PurchaseCoordinator;
import com.oblatro.lines.purchase.coordinator.WebToWebCoordinator;
import com.oblatro.lines.rateapp.RateAppRequestCoordinator;
import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.utils.InitEntry;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

/**
 * Holds no state besides the providers. Injecting the same instance twice runs every setter again
 * with fresh values from the providers.
 */
public final class LinesApplication_MembersInjector implements MembersInjector<LinesApplication> {
  /**
   * Supplies the whole Set of InitEntry as one value. An empty set is passed on unchanged, since
   * nothing here inspects or iterates it.
   */
  private final Provider<Set<InitEntry>> initEntrySetProvider;

  /**
   * DailyRewardStartHelper is not imported, and neither are AdAnalyticsCoordinator and
   * UserProgressProvider, so each resolves to the type of that name in com.oblatro.lines.
   */
  private final Provider<DailyRewardStartHelper> dailyRewardStartHelperProvider;

  private final Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider;

  private final Provider<ChallengeCoordinator> challengeCoordinatorProvider;

  private final Provider<GameTutorialStatusWatcher> gameTutorialStatusWatcherProvider;

  /**
   * The import types this as com.oblatro.lines.coins.CoinsCoordinator. That single-type import
   * shadows com.oblatro.lines.CoinsCoordinator in this package, which has its own legacy field
   * further down.
   */
  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<DailyRewardCoordinator> dailyRewardCoordinatorProvider;

  /**
   * In the same way, the imported featureaccess types take precedence over the same-named
   * com.oblatro.lines classes held by the legacy fields.
   */
  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  private final Provider<PurchaseCoordinator> purchaseCoordinatorProvider;

  private final Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserProgressProvider> userProgressProviderProvider;

  /**
   * This is the imported purchase.coordinator WebToWebCoordinator. The webtoweb package type with
   * the same simple name is in the next field.
   */
  private final Provider<WebToWebCoordinator> webToWebCoordinatorProvider;

  /**
   * Holds com.oblatro.lines.webtoweb.WebToWebCoordinator and feeds setWebAccountCoordinator, not
   * setWebToWebCoordinator.
   */
  private final Provider<com.oblatro.lines.webtoweb.WebToWebCoordinator> webAccountCoordinatorProvider;

  /**
   * Each level or catalog provider sits just before its coordinator: classic, sequence,
   * equivalent, memory_eclipse, lines2, lines3, calculation, drawingcalculation and savedude.
   * injectMembers keeps that order.
   */
  private final Provider<com.oblatro.lines.classic.level.ClassicLinesLevelProvider> classicLinesLevelProviderProvider;

  private final Provider<com.oblatro.lines.classic.ClassicLinesCoordinator> classicLinesCoordinatorProvider;

  private final Provider<com.oblatro.lines.sequence.level.SequenceLevelProvider> sequenceLevelProviderProvider;

  private final Provider<com.oblatro.lines.sequence.SequenceCoordinator> sequenceCoordinatorProvider;

  /**
   * GameDemoAccessCoordinator is in this same package and is written fully qualified, even though
   * no import clashes with it.
   */
  private final Provider<com.oblatro.lines.GameDemoAccessCoordinator> gameDemoAccessCoordinatorProvider;

  private final Provider<com.oblatro.lines.equivalent.level.EquivalentLevelProvider> equivalentLevelProviderProvider;

  private final Provider<com.oblatro.lines.equivalent.EquivalentCoordinator> equivalentCoordinatorProvider;

  private final Provider<com.oblatro.lines.memory_eclipse.level.MemoryEclipseLevelProvider> memoryEclipseLevelProviderProvider;

  private final Provider<com.oblatro.lines.memory_eclipse.MemoryEclipseCoordinator> memoryEclipseCoordinatorProvider;

  private final Provider<com.oblatro.lines.lines2.level.Lines2LevelProvider> lines2LevelProviderProvider;

  private final Provider<com.oblatro.lines.lines2.Lines2Coordinator> lines2CoordinatorProvider;

  private final Provider<com.oblatro.lines.lines3.level.Lines3LevelProvider> lines3LevelProviderProvider;

  private final Provider<com.oblatro.lines.lines3.Lines3Coordinator> lines3CoordinatorProvider;

  private final Provider<com.oblatro.lines.calculation.level.CalculationLevelProvider> calculationLevelProviderProvider;

  private final Provider<com.oblatro.lines.calculation.CalculationCoordinator> calculationCoordinatorProvider;

  /**
   * Following the field order, LocalDatabase is set after the calculation pair and before the
   * three legacy coordinators.
   */
  private final Provider<com.oblatro.lines.database.LocalDatabase> localDatabaseProvider;

  /**
   * These three are the com.oblatro.lines types whose simple names clash with the imported coins
   * and featureaccess types. Both versions of each are injected, and the imported one comes first.
   */
  private final Provider<com.oblatro.lines.CoinsCoordinator> legacyCoinsCoordinatorProvider;

  private final Provider<com.oblatro.lines.FeatureAccessCoordinator> legacyFeatureAccessCoordinatorProvider;

  private final Provider<com.oblatro.lines.GameAccessCoordinator> legacyGameAccessCoordinatorProvider;

  private final Provider<com.oblatro.lines.drawingcalculation.catalog.DrawingCalculationCatalogProvider> drawingCalculationCatalogProviderProvider;

  private final Provider<com.oblatro.lines.drawingcalculation.DrawingCalculationCoordinator> drawingCalculationCoordinatorProvider;

  private final Provider<com.oblatro.lines.savedude.catalog.SaveDudeCatalogProvider> saveDudeCatalogProviderProvider;

  private final Provider<com.oblatro.lines.savedude.SaveDudeCoordinator> saveDudeCoordinatorProvider;

  /**
   * Stores each provider without calling it, so no dependency is created until injectMembers runs.
   * All 38 type arguments differ, so swapping two arguments fails to compile rather than wiring
   * the wrong value. A null provider is accepted here. It fails with a NullPointerException only
   * when injectMembers reaches it, after the earlier setters have already run.
   */
  public LinesApplication_MembersInjector(Provider<Set<InitEntry>> initEntrySetProvider,
      Provider<DailyRewardStartHelper> dailyRewardStartHelperProvider,
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider,
      Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      Provider<GameTutorialStatusWatcher> gameTutorialStatusWatcherProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<DailyRewardCoordinator> dailyRewardCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserProgressProvider> userProgressProviderProvider,
      Provider<WebToWebCoordinator> webToWebCoordinatorProvider,
      Provider<com.oblatro.lines.webtoweb.WebToWebCoordinator> webAccountCoordinatorProvider,
      Provider<com.oblatro.lines.classic.level.ClassicLinesLevelProvider> classicLinesLevelProviderProvider,
      Provider<com.oblatro.lines.classic.ClassicLinesCoordinator> classicLinesCoordinatorProvider,
      Provider<com.oblatro.lines.sequence.level.SequenceLevelProvider> sequenceLevelProviderProvider,
      Provider<com.oblatro.lines.sequence.SequenceCoordinator> sequenceCoordinatorProvider,
      Provider<com.oblatro.lines.GameDemoAccessCoordinator> gameDemoAccessCoordinatorProvider,
      Provider<com.oblatro.lines.equivalent.level.EquivalentLevelProvider> equivalentLevelProviderProvider,
      Provider<com.oblatro.lines.equivalent.EquivalentCoordinator> equivalentCoordinatorProvider,
      Provider<com.oblatro.lines.memory_eclipse.level.MemoryEclipseLevelProvider> memoryEclipseLevelProviderProvider,
      Provider<com.oblatro.lines.memory_eclipse.MemoryEclipseCoordinator> memoryEclipseCoordinatorProvider,
      Provider<com.oblatro.lines.lines2.level.Lines2LevelProvider> lines2LevelProviderProvider,
      Provider<com.oblatro.lines.lines2.Lines2Coordinator> lines2CoordinatorProvider,
      Provider<com.oblatro.lines.lines3.level.Lines3LevelProvider> lines3LevelProviderProvider,
      Provider<com.oblatro.lines.lines3.Lines3Coordinator> lines3CoordinatorProvider,
      Provider<com.oblatro.lines.calculation.level.CalculationLevelProvider> calculationLevelProviderProvider,
      Provider<com.oblatro.lines.calculation.CalculationCoordinator> calculationCoordinatorProvider,
      Provider<com.oblatro.lines.database.LocalDatabase> localDatabaseProvider,
      Provider<com.oblatro.lines.CoinsCoordinator> legacyCoinsCoordinatorProvider,
      Provider<com.oblatro.lines.FeatureAccessCoordinator> legacyFeatureAccessCoordinatorProvider,
      Provider<com.oblatro.lines.GameAccessCoordinator> legacyGameAccessCoordinatorProvider,
      Provider<com.oblatro.lines.drawingcalculation.catalog.DrawingCalculationCatalogProvider> drawingCalculationCatalogProviderProvider,
      Provider<com.oblatro.lines.drawingcalculation.DrawingCalculationCoordinator> drawingCalculationCoordinatorProvider,
      Provider<com.oblatro.lines.savedude.catalog.SaveDudeCatalogProvider> saveDudeCatalogProviderProvider,
      Provider<com.oblatro.lines.savedude.SaveDudeCoordinator> saveDudeCoordinatorProvider) {
    this.initEntrySetProvider = initEntrySetProvider;
    this.dailyRewardStartHelperProvider = dailyRewardStartHelperProvider;
    this.adAnalyticsCoordinatorProvider = adAnalyticsCoordinatorProvider;
    this.challengeCoordinatorProvider = challengeCoordinatorProvider;
    this.gameTutorialStatusWatcherProvider = gameTutorialStatusWatcherProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.dailyRewardCoordinatorProvider = dailyRewardCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.purchaseCoordinatorProvider = purchaseCoordinatorProvider;
    this.rateAppRequestCoordinatorProvider = rateAppRequestCoordinatorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userProgressProviderProvider = userProgressProviderProvider;
    this.webToWebCoordinatorProvider = webToWebCoordinatorProvider;
    this.webAccountCoordinatorProvider = webAccountCoordinatorProvider;
    this.classicLinesLevelProviderProvider = classicLinesLevelProviderProvider;
    this.classicLinesCoordinatorProvider = classicLinesCoordinatorProvider;
    this.sequenceLevelProviderProvider = sequenceLevelProviderProvider;
    this.sequenceCoordinatorProvider = sequenceCoordinatorProvider;
    this.gameDemoAccessCoordinatorProvider = gameDemoAccessCoordinatorProvider;
    this.equivalentLevelProviderProvider = equivalentLevelProviderProvider;
    this.equivalentCoordinatorProvider = equivalentCoordinatorProvider;
    this.memoryEclipseLevelProviderProvider = memoryEclipseLevelProviderProvider;
    this.memoryEclipseCoordinatorProvider = memoryEclipseCoordinatorProvider;
    this.lines2LevelProviderProvider = lines2LevelProviderProvider;
    this.lines2CoordinatorProvider = lines2CoordinatorProvider;
    this.lines3LevelProviderProvider = lines3LevelProviderProvider;
    this.lines3CoordinatorProvider = lines3CoordinatorProvider;
    this.calculationLevelProviderProvider = calculationLevelProviderProvider;
    this.calculationCoordinatorProvider = calculationCoordinatorProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.legacyCoinsCoordinatorProvider = legacyCoinsCoordinatorProvider;
    this.legacyFeatureAccessCoordinatorProvider = legacyFeatureAccessCoordinatorProvider;
    this.legacyGameAccessCoordinatorProvider = legacyGameAccessCoordinatorProvider;
    this.drawingCalculationCatalogProviderProvider = drawingCalculationCatalogProviderProvider;
    this.drawingCalculationCoordinatorProvider = drawingCalculationCoordinatorProvider;
    this.saveDudeCatalogProviderProvider = saveDudeCatalogProviderProvider;
    this.saveDudeCoordinatorProvider = saveDudeCoordinatorProvider;
  }

  /**
   * A static entry point that returns the MembersInjector interface type. It passes all 38
   * providers through in the constructor's order and builds a new injector on every call, with no
   * caching.
   */
  public static MembersInjector<LinesApplication> create(
      Provider<Set<InitEntry>> initEntrySetProvider,
      Provider<DailyRewardStartHelper> dailyRewardStartHelperProvider,
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider,
      Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      Provider<GameTutorialStatusWatcher> gameTutorialStatusWatcherProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<DailyRewardCoordinator> dailyRewardCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserProgressProvider> userProgressProviderProvider,
      Provider<WebToWebCoordinator> webToWebCoordinatorProvider,
      Provider<com.oblatro.lines.webtoweb.WebToWebCoordinator> webAccountCoordinatorProvider,
      Provider<com.oblatro.lines.classic.level.ClassicLinesLevelProvider> classicLinesLevelProviderProvider,
      Provider<com.oblatro.lines.classic.ClassicLinesCoordinator> classicLinesCoordinatorProvider,
      Provider<com.oblatro.lines.sequence.level.SequenceLevelProvider> sequenceLevelProviderProvider,
      Provider<com.oblatro.lines.sequence.SequenceCoordinator> sequenceCoordinatorProvider,
      Provider<com.oblatro.lines.GameDemoAccessCoordinator> gameDemoAccessCoordinatorProvider,
      Provider<com.oblatro.lines.equivalent.level.EquivalentLevelProvider> equivalentLevelProviderProvider,
      Provider<com.oblatro.lines.equivalent.EquivalentCoordinator> equivalentCoordinatorProvider,
      Provider<com.oblatro.lines.memory_eclipse.level.MemoryEclipseLevelProvider> memoryEclipseLevelProviderProvider,
      Provider<com.oblatro.lines.memory_eclipse.MemoryEclipseCoordinator> memoryEclipseCoordinatorProvider,
      Provider<com.oblatro.lines.lines2.level.Lines2LevelProvider> lines2LevelProviderProvider,
      Provider<com.oblatro.lines.lines2.Lines2Coordinator> lines2CoordinatorProvider,
      Provider<com.oblatro.lines.lines3.level.Lines3LevelProvider> lines3LevelProviderProvider,
      Provider<com.oblatro.lines.lines3.Lines3Coordinator> lines3CoordinatorProvider,
      Provider<com.oblatro.lines.calculation.level.CalculationLevelProvider> calculationLevelProviderProvider,
      Provider<com.oblatro.lines.calculation.CalculationCoordinator> calculationCoordinatorProvider,
      Provider<com.oblatro.lines.database.LocalDatabase> localDatabaseProvider,
      Provider<com.oblatro.lines.CoinsCoordinator> legacyCoinsCoordinatorProvider,
      Provider<com.oblatro.lines.FeatureAccessCoordinator> legacyFeatureAccessCoordinatorProvider,
      Provider<com.oblatro.lines.GameAccessCoordinator> legacyGameAccessCoordinatorProvider,
      Provider<com.oblatro.lines.drawingcalculation.catalog.DrawingCalculationCatalogProvider> drawingCalculationCatalogProviderProvider,
      Provider<com.oblatro.lines.drawingcalculation.DrawingCalculationCoordinator> drawingCalculationCoordinatorProvider,
      Provider<com.oblatro.lines.savedude.catalog.SaveDudeCatalogProvider> saveDudeCatalogProviderProvider,
      Provider<com.oblatro.lines.savedude.SaveDudeCoordinator> saveDudeCoordinatorProvider) {
    return new LinesApplication_MembersInjector(initEntrySetProvider, dailyRewardStartHelperProvider, adAnalyticsCoordinatorProvider, challengeCoordinatorProvider, gameTutorialStatusWatcherProvider, coinsCoordinatorProvider, dailyRewardCoordinatorProvider, featureAccessCoordinatorProvider, gameAccessCoordinatorProvider, purchaseCoordinatorProvider, rateAppRequestCoordinatorProvider, remoteConfigProvider, userProgressProviderProvider, webToWebCoordinatorProvider, webAccountCoordinatorProvider, classicLinesLevelProviderProvider, classicLinesCoordinatorProvider, sequenceLevelProviderProvider, sequenceCoordinatorProvider, gameDemoAccessCoordinatorProvider, equivalentLevelProviderProvider, equivalentCoordinatorProvider, memoryEclipseLevelProviderProvider, memoryEclipseCoordinatorProvider, lines2LevelProviderProvider, lines2CoordinatorProvider, lines3LevelProviderProvider, lines3CoordinatorProvider, calculationLevelProviderProvider, calculationCoordinatorProvider, localDatabaseProvider, legacyCoinsCoordinatorProvider, legacyFeatureAccessCoordinatorProvider, legacyGameAccessCoordinatorProvider, drawingCalculationCatalogProviderProvider, drawingCalculationCoordinatorProvider, saveDudeCatalogProviderProvider, saveDudeCoordinatorProvider);
  }

  /**
   * Makes one provider call and one setter call per member, 38 in all, strictly one after another.
   * For the third member, adAnalyticsCoordinatorProvider.get() runs only after
   * setDailyRewardStartHelper has returned, so each setter sees the earlier members already set
   * and the later ones not yet set. If a provider or setter throws, the remaining calls are
   * skipped and the instance stays partly filled.
   */
  @Override
  public void injectMembers(LinesApplication instance) {
    // The setters run in a fixed order: the init entry set first, then the daily reward helper,
    // then the coordinators.
    // Each provider is queried once per call.
    injectSetInitEntrySet(instance, initEntrySetProvider.get());
    // Provider results go straight to the setter with no null check. Whatever a provider returns,
    // null included, is what the instance receives.
    injectSetDailyRewardStartHelper(instance, dailyRewardStartHelperProvider.get());
    injectSetAdAnalyticsCoordinator(instance, adAnalyticsCoordinatorProvider.get());
    injectSetChallengeCoordinator(instance, challengeCoordinatorProvider.get());
    injectSetGameTutorialStatusWatcher(instance, gameTutorialStatusWatcherProvider.get());
    injectSetCoinsCoordinator(instance, coinsCoordinatorProvider.get());
    injectSetDailyRewardCoordinator(instance, dailyRewardCoordinatorProvider.get());
    injectSetFeatureAccessCoordinator(instance, featureAccessCoordinatorProvider.get());
    injectSetGameAccessCoordinator(instance, gameAccessCoordinatorProvider.get());
    injectSetPurchaseCoordinator(instance, purchaseCoordinatorProvider.get());
    injectSetRateAppRequestCoordinator(instance, rateAppRequestCoordinatorProvider.get());
    // RemoteConfig is the twelfth member set. Any setter that runs before it sees whatever the
    // instance held before this call.
    injectSetRemoteConfig(instance, remoteConfigProvider.get());
    injectSetUserProgressProvider(instance, userProgressProviderProvider.get());
    injectSetWebToWebCoordinator(instance, webToWebCoordinatorProvider.get());
    // The second WebToWebCoordinator type goes to setWebAccountCoordinator, not to the setter
    // called just above.
    injectSetWebAccountCoordinator(instance, webAccountCoordinatorProvider.get());
    injectSetClassicLinesLevelProvider(instance, classicLinesLevelProviderProvider.get());
    injectSetClassicLinesCoordinator(instance, classicLinesCoordinatorProvider.get());
    injectSetSequenceLevelProvider(instance, sequenceLevelProviderProvider.get());
    injectSetSequenceCoordinator(instance, sequenceCoordinatorProvider.get());
    injectSetGameDemoAccessCoordinator(instance, gameDemoAccessCoordinatorProvider.get());
    injectSetEquivalentLevelProvider(instance, equivalentLevelProviderProvider.get());
    injectSetEquivalentCoordinator(instance, equivalentCoordinatorProvider.get());
    injectSetMemoryEclipseLevelProvider(instance, memoryEclipseLevelProviderProvider.get());
    injectSetMemoryEclipseCoordinator(instance, memoryEclipseCoordinatorProvider.get());
    injectSetLines2LevelProvider(instance, lines2LevelProviderProvider.get());
    injectSetLines2Coordinator(instance, lines2CoordinatorProvider.get());
    injectSetLines3LevelProvider(instance, lines3LevelProviderProvider.get());
    injectSetLines3Coordinator(instance, lines3CoordinatorProvider.get());
    injectSetCalculationLevelProvider(instance, calculationLevelProviderProvider.get());
    injectSetCalculationCoordinator(instance, calculationCoordinatorProvider.get());
    injectSetLocalDatabase(instance, localDatabaseProvider.get());
    // The three legacy setters take the com.oblatro.lines types, which are distinct from the coins
    // and featureaccess types set earlier in this method.
    injectSetLegacyCoinsCoordinator(instance, legacyCoinsCoordinatorProvider.get());
    injectSetLegacyFeatureAccessCoordinator(instance, legacyFeatureAccessCoordinatorProvider.get());
    injectSetLegacyGameAccessCoordinator(instance, legacyGameAccessCoordinatorProvider.get());
    injectSetDrawingCalculationCatalogProvider(instance, drawingCalculationCatalogProviderProvider.get());
    injectSetDrawingCalculationCoordinator(instance, drawingCalculationCoordinatorProvider.get());
    injectSetSaveDudeCatalogProvider(instance, saveDudeCatalogProviderProvider.get());
    // This is the last call. Once it returns, each of the 38 setters has run exactly once for this
    // instance.
    injectSetSaveDudeCoordinator(instance, saveDudeCoordinatorProvider.get());
  }

  /**
   * Forwards the set unchanged. A caller passing its own set bypasses initEntrySetProvider
   * entirely.
   */
  public static void injectSetInitEntrySet(LinesApplication instance, Set<InitEntry> initEntrySet) {
    instance.setInitEntrySet(initEntrySet);
  }

  /**
   * Lets a caller install a DailyRewardStartHelper it already holds, without any provider. The
   * value reaches setDailyRewardStartHelper unchanged.
   */
  public static void injectSetDailyRewardStartHelper(LinesApplication instance,
      DailyRewardStartHelper dailyRewardStartHelper) {
    instance.setDailyRewardStartHelper(dailyRewardStartHelper);
  }

  /**
   * Takes the same-package AdAnalyticsCoordinator, which is the third member injectMembers sets.
   */
  public static void injectSetAdAnalyticsCoordinator(LinesApplication instance, AdAnalyticsCoordinator adAnalyticsCoordinator) {
    instance.setAdAnalyticsCoordinator(adAnalyticsCoordinator);
  }

  /**
   * The parameter type comes from the challenge package import. It is fourth in the injection
   * order.
   */
  public static void injectSetChallengeCoordinator(LinesApplication instance, ChallengeCoordinator challengeCoordinator) {
    instance.setChallengeCoordinator(challengeCoordinator);
  }

  /**
   * GameTutorialStatusWatcher, also from the challenge package, is set right after the challenge
   * coordinator.
   */
  public static void injectSetGameTutorialStatusWatcher(LinesApplication instance, GameTutorialStatusWatcher gameTutorialStatusWatcher) {
    instance.setGameTutorialStatusWatcher(gameTutorialStatusWatcher);
  }

  /**
   * Takes the coins-package CoinsCoordinator. The same-package type goes through
   * injectSetLegacyCoinsCoordinator instead.
   */
  public static void injectSetCoinsCoordinator(LinesApplication instance, CoinsCoordinator coinsCoordinator) {
    instance.setCoinsCoordinator(coinsCoordinator);
  }

  /**
   * Sets the dailyreward coordinator, which injectMembers supplies after the coins coordinator.
   */
  public static void injectSetDailyRewardCoordinator(LinesApplication instance, DailyRewardCoordinator dailyRewardCoordinator) {
    instance.setDailyRewardCoordinator(dailyRewardCoordinator);
  }

  /**
   * Accepts the featureaccess package type. com.oblatro.lines.FeatureAccessCoordinator goes
   * through injectSetLegacyFeatureAccessCoordinator instead.
   */
  public static void injectSetFeatureAccessCoordinator(LinesApplication instance, FeatureAccessCoordinator featureAccessCoordinator) {
    instance.setFeatureAccessCoordinator(featureAccessCoordinator);
  }

  /**
   * Accepts the featureaccess package GameAccessCoordinator, not the same-package one.
   */
  public static void injectSetGameAccessCoordinator(LinesApplication instance, GameAccessCoordinator gameAccessCoordinator) {
    instance.setGameAccessCoordinator(gameAccessCoordinator);
  }

  /**
   * Takes the purchase.coordinator PurchaseCoordinator and forwards it without any checks.
   */
  public static void injectSetPurchaseCoordinator(LinesApplication instance, PurchaseCoordinator purchaseCoordinator) {
    instance.setPurchaseCoordinator(purchaseCoordinator);
  }

  /**
   * Forwards the rateapp coordinator, the eleventh member in injectMembers.
   */
  public static void injectSetRateAppRequestCoordinator(LinesApplication instance, RateAppRequestCoordinator rateAppRequestCoordinator) {
    instance.setRateAppRequestCoordinator(rateAppRequestCoordinator);
  }

  /**
   * Accepts RemoteConfig from config.remote, and the instance's setter receives it unchanged.
   */
  public static void injectSetRemoteConfig(LinesApplication instance, RemoteConfig remoteConfig) {
    instance.setRemoteConfig(remoteConfig);
  }

  /**
   * UserProgressProvider resolves in com.oblatro.lines, because nothing imports that name.
   */
  public static void injectSetUserProgressProvider(LinesApplication instance, UserProgressProvider userProgressProvider) {
    instance.setUserProgressProvider(userProgressProvider);
  }

  /**
   * The parameter is the purchase.coordinator WebToWebCoordinator named by the import.
   */
  public static void injectSetWebToWebCoordinator(LinesApplication instance, WebToWebCoordinator webToWebCoordinator) {
    instance.setWebToWebCoordinator(webToWebCoordinator);
  }

  /**
   * Takes the webtoweb package WebToWebCoordinator and stores it through setWebAccountCoordinator,
   * so the two same-named types never share a setter.
   */
  public static void injectSetWebAccountCoordinator(LinesApplication instance,
      com.oblatro.lines.webtoweb.WebToWebCoordinator webAccountCoordinator) {
    instance.setWebAccountCoordinator(webAccountCoordinator);
  }

  /**
   * The classic level provider, which injectMembers sets immediately before the classic
   * coordinator.
   */
  public static void injectSetClassicLinesLevelProvider(LinesApplication instance, com.oblatro.lines.classic.level.ClassicLinesLevelProvider classicLinesLevelProvider) {
    instance.setClassicLinesLevelProvider(classicLinesLevelProvider);
  }

  /**
   * Sets the classic coordinator, the seventeenth member, which injectMembers supplies after its
   * level provider.
   */
  public static void injectSetClassicLinesCoordinator(LinesApplication instance, com.oblatro.lines.classic.ClassicLinesCoordinator classicLinesCoordinator) {
    instance.setClassicLinesCoordinator(classicLinesCoordinator);
  }

  /**
   * The sequence level provider, set just ahead of the sequence coordinator.
   */
  public static void injectSetSequenceLevelProvider(LinesApplication instance, com.oblatro.lines.sequence.level.SequenceLevelProvider sequenceLevelProvider) {
    instance.setSequenceLevelProvider(sequenceLevelProvider);
  }

  /**
   * The sequence coordinator. injectMembers follows it with the game demo access coordinator.
   */
  public static void injectSetSequenceCoordinator(LinesApplication instance, com.oblatro.lines.sequence.SequenceCoordinator sequenceCoordinator) {
    instance.setSequenceCoordinator(sequenceCoordinator);
  }

  /**
   * The only member that injectMembers sets between the sequence pair and the equivalent pair.
   */
  public static void injectSetGameDemoAccessCoordinator(LinesApplication instance, com.oblatro.lines.GameDemoAccessCoordinator gameDemoAccessCoordinator) {
    instance.setGameDemoAccessCoordinator(gameDemoAccessCoordinator);
  }

  /**
   * The equivalent level provider, set right before the equivalent coordinator.
   */
  public static void injectSetEquivalentLevelProvider(LinesApplication instance, com.oblatro.lines.equivalent.level.EquivalentLevelProvider equivalentLevelProvider) {
    instance.setEquivalentLevelProvider(equivalentLevelProvider);
  }

  /**
   * Sets the equivalent coordinator, the twenty-second of the 38 members injected.
   */
  public static void injectSetEquivalentCoordinator(LinesApplication instance, com.oblatro.lines.equivalent.EquivalentCoordinator equivalentCoordinator) {
    instance.setEquivalentCoordinator(equivalentCoordinator);
  }

  /**
   * The memory_eclipse level provider, set at position 23, just before its coordinator.
   */
  public static void injectSetMemoryEclipseLevelProvider(LinesApplication instance, com.oblatro.lines.memory_eclipse.level.MemoryEclipseLevelProvider memoryEclipseLevelProvider) {
    instance.setMemoryEclipseLevelProvider(memoryEclipseLevelProvider);
  }

  /**
   * The memory_eclipse coordinator, the twenty-fourth member set.
   */
  public static void injectSetMemoryEclipseCoordinator(LinesApplication instance, com.oblatro.lines.memory_eclipse.MemoryEclipseCoordinator memoryEclipseCoordinator) {
    instance.setMemoryEclipseCoordinator(memoryEclipseCoordinator);
  }

  /**
   * The lines2 level provider. Like every level provider here, it precedes its coordinator in
   * injectMembers.
   */
  public static void injectSetLines2LevelProvider(LinesApplication instance, com.oblatro.lines.lines2.level.Lines2LevelProvider lines2LevelProvider) {
    instance.setLines2LevelProvider(lines2LevelProvider);
  }

  /**
   * The lines2 coordinator, set right after its level provider.
   */
  public static void injectSetLines2Coordinator(LinesApplication instance, com.oblatro.lines.lines2.Lines2Coordinator lines2Coordinator) {
    instance.setLines2Coordinator(lines2Coordinator);
  }

  /**
   * The lines3 level provider, twenty-seventh in the injection order.
   */
  public static void injectSetLines3LevelProvider(LinesApplication instance, com.oblatro.lines.lines3.level.Lines3LevelProvider lines3LevelProvider) {
    instance.setLines3LevelProvider(lines3LevelProvider);
  }

  /**
   * The lines3 coordinator, set just before the calculation pair.
   */
  public static void injectSetLines3Coordinator(LinesApplication instance, com.oblatro.lines.lines3.Lines3Coordinator lines3Coordinator) {
    instance.setLines3Coordinator(lines3Coordinator);
  }

  /**
   * The calculation level provider, set ahead of the calculation coordinator.
   */
  public static void injectSetCalculationLevelProvider(LinesApplication instance, com.oblatro.lines.calculation.level.CalculationLevelProvider calculationLevelProvider) {
    instance.setCalculationLevelProvider(calculationLevelProvider);
  }

  /**
   * The calculation coordinator. The local database follows it in injectMembers.
   */
  public static void injectSetCalculationCoordinator(LinesApplication instance, com.oblatro.lines.calculation.CalculationCoordinator calculationCoordinator) {
    instance.setCalculationCoordinator(calculationCoordinator);
  }

  /**
   * Forwards the LocalDatabase from the database package, the thirty-first of the 38 members.
   */
  public static void injectSetLocalDatabase(LinesApplication instance, com.oblatro.lines.database.LocalDatabase localDatabase) {
    instance.setLocalDatabase(localDatabase);
  }

  /**
   * Takes com.oblatro.lines.CoinsCoordinator, the same-package type that the coins import shadows,
   * and sends it to setLegacyCoinsCoordinator.
   */
  public static void injectSetLegacyCoinsCoordinator(LinesApplication instance, com.oblatro.lines.CoinsCoordinator legacyCoinsCoordinator) {
    instance.setLegacyCoinsCoordinator(legacyCoinsCoordinator);
  }

  /**
   * Takes the same-package FeatureAccessCoordinator, which is distinct from the imported
   * featureaccess type.
   */
  public static void injectSetLegacyFeatureAccessCoordinator(LinesApplication instance, com.oblatro.lines.FeatureAccessCoordinator legacyFeatureAccessCoordinator) {
    instance.setLegacyFeatureAccessCoordinator(legacyFeatureAccessCoordinator);
  }

  /**
   * Takes the same-package GameAccessCoordinator. The featureaccess type goes through
   * injectSetGameAccessCoordinator instead.
   */
  public static void injectSetLegacyGameAccessCoordinator(LinesApplication instance, com.oblatro.lines.GameAccessCoordinator legacyGameAccessCoordinator) {
    instance.setLegacyGameAccessCoordinator(legacyGameAccessCoordinator);
  }

  /**
   * Drawing calculation uses a catalog provider rather than a level provider. It is set before its
   * coordinator.
   */
  public static void injectSetDrawingCalculationCatalogProvider(LinesApplication instance, com.oblatro.lines.drawingcalculation.catalog.DrawingCalculationCatalogProvider drawingCalculationCatalogProvider) {
    instance.setDrawingCalculationCatalogProvider(drawingCalculationCatalogProvider);
  }

  /**
   * The drawing calculation coordinator, thirty-sixth in the injection order.
   */
  public static void injectSetDrawingCalculationCoordinator(LinesApplication instance, com.oblatro.lines.drawingcalculation.DrawingCalculationCoordinator drawingCalculationCoordinator) {
    instance.setDrawingCalculationCoordinator(drawingCalculationCoordinator);
  }

  /**
   * The savedude catalog provider, set just before the final member.
   */
  public static void injectSetSaveDudeCatalogProvider(LinesApplication instance, com.oblatro.lines.savedude.catalog.SaveDudeCatalogProvider saveDudeCatalogProvider) {
    instance.setSaveDudeCatalogProvider(saveDudeCatalogProvider);
  }

  /**
   * Sets the savedude coordinator, the last of the 38 members that injectMembers assigns.
   */
  public static void injectSetSaveDudeCoordinator(LinesApplication instance, com.oblatro.lines.savedude.SaveDudeCoordinator saveDudeCoordinator) {
    instance.setSaveDudeCoordinator(saveDudeCoordinator);
  }
}
