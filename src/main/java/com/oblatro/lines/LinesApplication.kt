/*
 * Starts the app's process-wide services once, in the main process only. Hilt first injects the
 * fields in super.onCreate. The method then enables crash reporting, activates the purchases SDK
 * and calls init on the injected providers and coordinators in a fixed order: the set-contributed
 * entries sorted by priority, then each game's level or catalog provider before its coordinator,
 * then the shared services. The legacy coins and game-access coordinators start later, from
 * one-shot Rx subscriptions that wait for data written by the newer coordinators. Activity resume
 * and pause events are then forwarded to the daily reward helper.
 */
package com.oblatro.lines

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adapty.Adapty
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.oblatro.lines.calculation.CalculationCoordinator
import com.oblatro.lines.calculation.level.CalculationLevelProvider
import com.oblatro.lines.challenge.ChallengeCoordinator
import com.oblatro.lines.challenge.GameTutorialStatusWatcher
import com.oblatro.lines.classic.ClassicLinesCoordinator
import com.oblatro.lines.classic.level.ClassicLinesLevelProvider
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.dailyreward.DailyRewardCoordinator
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.drawingcalculation.DrawingCalculationCoordinator
import com.oblatro.lines.drawingcalculation.catalog.DrawingCalculationCatalogProvider
import com.oblatro.lines.equivalent.EquivalentCoordinator
import com.oblatro.lines.equivalent.level.EquivalentLevelProvider
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.featureaccess.GameAccessCoordinator
import com.oblatro.lines.lines2.Lines2Coordinator
import com.oblatro.lines.lines2.level.Lines2LevelProvider
import com.oblatro.lines.lines3.Lines3Coordinator
import com.oblatro.lines.lines3.level.Lines3LevelProvider
import com.oblatro.lines.memory_eclipse.MemoryEclipseCoordinator
import com.oblatro.lines.memory_eclipse.level.MemoryEclipseLevelProvider
import com.oblatro.lines.purchase.coordinator.PurchaseCoordinator
import com.oblatro.lines.purchase.coordinator.WebToWebCoordinator
import com.oblatro.lines.rateapp.RateAppRequestCoordinator
import com.oblatro.lines.savedude.SaveDudeCoordinator
import com.oblatro.lines.savedude.catalog.SaveDudeCatalogProvider
import com.oblatro.lines.sequence.SequenceCoordinator
import com.oblatro.lines.sequence.level.SequenceLevelProvider
import com.oblatro.lines.utils.InitEntry
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.InvocationTargetException
import javax.inject.Inject

@HiltAndroidApp
open class LinesApplication : Hilt_LinesApplication() {

    @set:Inject lateinit var initEntrySet: Set<@JvmSuppressWildcards InitEntry>
    @set:Inject lateinit var dailyRewardStartHelper: DailyRewardStartHelper
    @set:Inject lateinit var adAnalyticsCoordinator: AdAnalyticsCoordinator
    @set:Inject lateinit var challengeCoordinator: ChallengeCoordinator
    @set:Inject lateinit var gameTutorialStatusWatcher: GameTutorialStatusWatcher
    @set:Inject lateinit var coinsCoordinator: CoinsCoordinator
    @set:Inject lateinit var dailyRewardCoordinator: DailyRewardCoordinator
    @set:Inject lateinit var featureAccessCoordinator: FeatureAccessCoordinator
    @set:Inject lateinit var gameAccessCoordinator: GameAccessCoordinator
    @set:Inject lateinit var purchaseCoordinator: PurchaseCoordinator
    @set:Inject lateinit var rateAppRequestCoordinator: RateAppRequestCoordinator
    @set:Inject lateinit var remoteConfig: RemoteConfig
    @set:Inject lateinit var userProgressProvider: UserProgressProvider
    @set:Inject lateinit var webToWebCoordinator: WebToWebCoordinator
    /**
     * Written out in full because a different WebToWebCoordinator is already imported from the
     * purchase package; both are separate bindings and both are initialized.
     */
    @set:Inject lateinit var webAccountCoordinator: com.oblatro.lines.webtoweb.WebToWebCoordinator
    @set:Inject lateinit var classicLinesLevelProvider: ClassicLinesLevelProvider
    @set:Inject lateinit var classicLinesCoordinator: ClassicLinesCoordinator
    @set:Inject lateinit var sequenceLevelProvider: SequenceLevelProvider
    @set:Inject lateinit var sequenceCoordinator: SequenceCoordinator
    @set:Inject lateinit var gameDemoAccessCoordinator: GameDemoAccessCoordinator
    @set:Inject lateinit var equivalentLevelProvider: EquivalentLevelProvider
    @set:Inject lateinit var equivalentCoordinator: EquivalentCoordinator
    @set:Inject lateinit var memoryEclipseLevelProvider: MemoryEclipseLevelProvider
    @set:Inject lateinit var memoryEclipseCoordinator: MemoryEclipseCoordinator
    @set:Inject lateinit var lines2LevelProvider: Lines2LevelProvider
    @set:Inject lateinit var lines2Coordinator: Lines2Coordinator
    @set:Inject lateinit var lines3LevelProvider: Lines3LevelProvider
    @set:Inject lateinit var lines3Coordinator: Lines3Coordinator
    @set:Inject lateinit var calculationLevelProvider: CalculationLevelProvider
    @set:Inject lateinit var calculationCoordinator: CalculationCoordinator
    @set:Inject lateinit var localDatabase: LocalDatabase
    /**
     * These three share simple names with the imported coordinators, so the legacy package
     * versions are fully qualified.
     */
    @set:Inject lateinit var legacyCoinsCoordinator: com.oblatro.lines.CoinsCoordinator
    @set:Inject lateinit var legacyFeatureAccessCoordinator: com.oblatro.lines.FeatureAccessCoordinator
    @set:Inject lateinit var legacyGameAccessCoordinator: com.oblatro.lines.GameAccessCoordinator
    @set:Inject lateinit var drawingCalculationCatalogProvider: DrawingCalculationCatalogProvider
    @set:Inject lateinit var drawingCalculationCoordinator: DrawingCalculationCoordinator
    @set:Inject lateinit var saveDudeCatalogProvider: SaveDudeCatalogProvider
    @set:Inject lateinit var saveDudeCoordinator: SaveDudeCoordinator

    // Before API 28 the process name is only reachable through ActivityThread via reflection.
    private val currentProcessName: String?
        get() {
            // On P and later the public static Application.getProcessName() returns the name
            // directly.
            return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                try {
                    // currentProcessName is a static method, hence invoke(null), and its result is
                    // cast to a nullable String.
                    Class.forName("android.app.ActivityThread")
                        .getDeclaredMethod("currentProcessName")
                        .invoke(null) as String?
                } catch (e: ClassNotFoundException) {
                    // Each reflection failure is rethrown unchecked, so it aborts onCreate instead
                    // of letting startup continue without a process name.
                    throw RuntimeException(e)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException(e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(e)
                }
            }
        }

    /**
     * In any other process, and also when the name comes back null, the method returns before
     * super.onCreate, so Hilt never injects and none of the services below start there.
     */
    override fun onCreate() {
        // Only initialize in the main application process.
        if (currentProcessName != packageName) return

        // Must precede every field access, since this is where the generated base class injects
        // the fields.
        super.onCreate()

        // Turned on at runtime before any init below, so crashes during the rest of startup are
        // collected.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Activated with the application context before any coordinator's init runs.
        Adapty.activate(
            applicationContext,
            "YOUR_ADAPTY_PUBLIC_SDK_KEY"
        )

        // Each game's catalog provider is initialized before the coordinator of the same game: the
        // entries' priorities keep that order.
        initEntrySet.sortedBy { it.priority }.forEach { it.initializable.init() }
        // The legacy game screens: each level provider before its coordinator.
        classicLinesLevelProvider.init()
        classicLinesCoordinator.init()
        lines2LevelProvider.init()
        lines2Coordinator.init()
        lines3LevelProvider.init()
        lines3Coordinator.init()
        sequenceLevelProvider.init()
        sequenceCoordinator.init()
        equivalentLevelProvider.init()
        equivalentCoordinator.init()
        memoryEclipseLevelProvider.init()
        memoryEclipseCoordinator.init()
        calculationLevelProvider.init()
        calculationCoordinator.init()
        drawingCalculationCatalogProvider.init()
        drawingCalculationCoordinator.init()
        saveDudeCatalogProvider.init()
        saveDudeCoordinator.init()
        // Runs only after every game's provider and coordinator above has been initialized.
        gameDemoAccessCoordinator.init()

        challengeCoordinator.init()
        gameTutorialStatusWatcher.init()

        coinsCoordinator.init()

        // Initialized here, well before the getUnlockedGamesRawObservable subscription below that
        // waits on its stored data.
        gameAccessCoordinator.init()
        remoteConfig.init()
        userProgressProvider.init()

        adAnalyticsCoordinator.init()

        rateAppRequestCoordinator.init()

        purchaseCoordinator.init()
        webToWebCoordinator.init()
        featureAccessCoordinator.init()
        webAccountCoordinator.init()
        // The legacy screens' coins and game access read the entries of the newer coordinators: each
        // loads them once the newer one has stored them (it stores the first-start defaults).
        legacyFeatureAccessCoordinator.init()
        // filter drops empty Optionals until the coin_count entry exists, and firstElement then
        // takes that first present value and completes, so the legacy coins init runs at most
        // once. With subscribeOn(io) and no observeOn, that init is not guaranteed to run on the
        // main thread, and the disposable is not kept.
        localDatabase.configurationDao().getConfigurationEntryObservable("coin_count").filter { it.isPresent }
            .firstElement().subscribeOn(Schedulers.io()).subscribe { legacyCoinsCoordinator.init() }
        // skip(1) ignores the first emitted value and firstElement takes the second, so the legacy
        // game access init waits for one later update and runs once. It never runs if no second
        // value arrives, and without subscribeOn the subscription is made on the calling thread.
        gameAccessCoordinator.getUnlockedGamesRawObservable().skip(1).firstElement().subscribe { legacyGameAccessCoordinator.init() }

        // Started last among the coordinators, just before the lifecycle callbacks that feed
        // dailyRewardStartHelper.
        dailyRewardCoordinator.init()

        // Registered during onCreate, before any activity exists, so the helper sees the first
        // activity's resume; only resume and pause are forwarded and every other event does
        // nothing.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = dailyRewardStartHelper.onActivityResumed(activity)
            override fun onActivityPaused(activity: Activity) = dailyRewardStartHelper.onActivityPaused(activity)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}
