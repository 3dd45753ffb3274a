/*
 * Builds most of its bindings in one of two ways: per-game maps made by walking
 * GameDescriptionProvider.all and asking a factory for each game type, or maps folded with toMap
 * from multibound sets of (key, value) pairs. None of the functions has a scope annotation, so
 * each request runs the function again and rebuilds its map or set. @JvmSuppressWildcards keeps
 * Java wildcards out of the generic parameter types, so a parameter such as Set<Pair<String,
 * GameCatalogProvider>> matches the set that contributors bind.
 */
package com.oblatro.lines

import androidx.fragment.app.Fragment
import com.oblatro.lines.braintest.base.BrainTestDao
import com.oblatro.lines.braintest.base.BrainTestQuestionnaireFragment
import com.oblatro.lines.braintest.base.BrainTestReportFragment
import com.oblatro.lines.braintest.base.BrainTestReportGenerator
import com.oblatro.lines.braintest.dao.database.BrainTestDaoDatabase
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.featureaccess.CoinsCoordinatorAdapter
import com.oblatro.lines.game.base.GameCatalogProvider
import com.oblatro.lines.game.base.GameCatalogProviderProvider
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.gamecontainer.GameCoordinator
import com.oblatro.lines.gamecontainer.GameCoordinatorFactory
import com.oblatro.lines.gamecontainer.GameCoordinatorProvider
import com.oblatro.lines.gamedao.GameDao
import com.oblatro.lines.gamedaodatabase.LocalDatabaseGameDaoFactory
import com.oblatro.lines.init.AppsFlyerInitializer
import com.oblatro.lines.utils.InitEntry
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Provider

/**
 * Application-wide bindings: the implementations behind the brain test and coins interfaces, Gson, and the
 * per-game and per-test maps, keyed by game type or brain test id, that the game modules and the
 * brain test modules contribute to as pairs.
 */
@Module
@JvmSuppressWildcards
object ApplicationDaggerModule {
    /**
     * Only widens the type; which BrainTestDaoDatabase instance arrives depends on how that class
     * itself is bound.
     */
    @Provides
    fun provideBrainTestDao(dao: BrainTestDaoDatabase): BrainTestDao = dao

    /**
     * Returns the CoinsCoordinator it is given, typed as CoinsCoordinatorAdapter, so the adapter
     * type needs no binding of its own.
     */
    @Provides
    fun provideCoinsCoordinatorAdapter(coinsCoordinator: CoinsCoordinator): CoinsCoordinatorAdapter = coinsCoordinator

    /**
     * Default settings, with no registered type adapters or naming policy.
     */
    @Provides
    fun provideGson(): Gson = Gson()

    /**
     * One coordinator for each described game.
     */
    @Provides
    fun provideGameCoordinatorMap(
        gameDescriptionProvider: GameDescriptionProvider,
        factory: GameCoordinatorFactory
    ): Map<String, GameCoordinator> =
        gameDescriptionProvider.all.associate { it.gameType to factory.get(it.gameType) }

    /**
     * Each described game's catalog provider starts before its coordinator, among the other games;
     * both carry the game type, so the game counts as initialized once both are.
     */
    @Provides
    @ElementsIntoSet
    fun provideGameInitEntrySet(
        gameDescriptionProvider: GameDescriptionProvider,
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): Set<InitEntry> =
        gameDescriptionProvider.all.flatMap {
            // Example: three described games give six entries, the catalog providers at
            // GAME_PRIORITY_BASE and the coordinators one above it; toSet then drops any entries
            // that compare equal.
            listOf(
                InitEntry(InitEntry.GAME_PRIORITY_BASE, gameCatalogProviderProvider[it.gameType], it.gameType),
                InitEntry(InitEntry.GAME_PRIORITY_BASE + 1, gameCoordinatorProvider[it.gameType], it.gameType)
            )
        }.toSet()

    /**
     * AppsFlyer starts with the system entries, before the games: it hands the conversion data to
     * Adapty and deep links to the web subscription.
     */
    @Provides
    @IntoSet
    fun provideAppsFlyerInitEntry(appsFlyerInitializer: AppsFlyerInitializer): InitEntry =
        InitEntry(InitEntry.SYSTEM_PRIORITY_BASE, appsFlyerInitializer)

    /**
     * One DAO for each described game, all on the one local database.
     */
    @Provides
    fun provideGameDaoMap(
        gameDescriptionProvider: GameDescriptionProvider,
        factory: LocalDatabaseGameDaoFactory
    ): Map<String, GameDao> =
        gameDescriptionProvider.all.associate { it.gameType to factory.get(it.gameType) }

    /**
     * If two contributed pairs share a key, toMap keeps whichever comes last in the set's
     * iteration order instead of failing.
     */
    @Provides
    fun provideGameCatalogProviderMap(
        gameCatalogProviderPairSet: Set<Pair<String, GameCatalogProvider>>
    ): Map<String, GameCatalogProvider> = gameCatalogProviderPairSet.toMap()

    /**
     * The qualifier sits on both the parameter and the result, which keeps these fragment
     * providers apart from other String-keyed sets; no fragment exists until a caller invokes a
     * value's get().
     */
    @Provides
    @Named("gameplay_fragment")
    fun provideGameplayFragmentProviderMap(
        @Named("gameplay_fragment") fragmentProviderPairSet: Set<Pair<String, Provider<Fragment>>>
    ): Map<String, Provider<Fragment>> = fragmentProviderPairSet.toMap()

    @Provides
    @Named("brain_test_questionnaire_fragment")
    fun provideBrainTestQuestionnaireFragmentProviderMap(
        @Named("brain_test_questionnaire_fragment")
        fragmentProviderPairSet: Set<Pair<String, Provider<BrainTestQuestionnaireFragment>>>
    ): Map<String, Provider<BrainTestQuestionnaireFragment>> = fragmentProviderPairSet.toMap()

    /**
     * Same fold for report fragments; a test id with no contributed pair is absent, so map lookups
     * return null.
     */
    @Provides
    @Named("brain_test_report_fragment")
    fun provideBrainTestReportFragmentProviderMap(
        @Named("brain_test_report_fragment")
        fragmentProviderPairSet: Set<Pair<String, Provider<BrainTestReportFragment>>>
    ): Map<String, Provider<BrainTestReportFragment>> = fragmentProviderPairSet.toMap()

    /**
     * Unqualified set, unlike the fragment maps; duplicate ids resolve the same way as in the
     * catalog map.
     */
    @Provides
    fun provideBrainTestReportGeneratorProviderMap(
        generatorProviderPairSet: Set<Pair<String, Provider<BrainTestReportGenerator>>>
    ): Map<String, Provider<BrainTestReportGenerator>> = generatorProviderPairSet.toMap()
}
