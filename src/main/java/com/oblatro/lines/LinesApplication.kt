package com.oblatro.lines

import android.app.Application
import com.adapty.Adapty
import com.adapty.models.AdaptyAttributionSource
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.oblatro.lines.calculation.CalculationCoordinator
import com.oblatro.lines.calculation.level.CalculationLevelProvider
import com.oblatro.lines.challenge.ChallengeCoordinator
import com.oblatro.lines.classic.ClassicLinesCoordinator
import com.oblatro.lines.classic.level.ClassicLinesLevelProvider
import com.oblatro.lines.dailyreward.DailyRewardCoordinator
import com.oblatro.lines.drawingcalculation.DrawingCalculationCoordinator
import com.oblatro.lines.drawingcalculation.catalog.DrawingCalculationCatalogProvider
import com.oblatro.lines.drawingcalculation.recognition.InkRecognitionEngine
import com.oblatro.lines.equivalent.EquivalentCoordinator
import com.oblatro.lines.equivalent.level.EquivalentLevelProvider
import com.oblatro.lines.lines2.Lines2Coordinator
import com.oblatro.lines.lines2.engine.Lines2SymbolsProvider
import com.oblatro.lines.lines2.level.Lines2LevelProvider
import com.oblatro.lines.lines3.Lines3Coordinator
import com.oblatro.lines.lines3.level.Lines3LevelProvider
import com.oblatro.lines.memory_eclipse.MemoryEclipseCoordinator
import com.oblatro.lines.memory_eclipse.level.MemoryEclipseLevelProvider
import com.oblatro.lines.purchase.coordinator.PurchaseCoordinator
import com.oblatro.lines.savedude.SaveDudeCoordinator
import com.oblatro.lines.savedude.catalog.SaveDudeCatalogProvider
import com.oblatro.lines.sequence.SequenceCoordinator
import com.oblatro.lines.sequence.level.SequenceLevelProvider
import dagger.hilt.android.HiltAndroidApp
import java.lang.reflect.InvocationTargetException
import javax.inject.Inject

/**
 * The entry point wires third-party SDKs and then initializes every injected coordinator and
 * provider, once per main-process start.
 */
@HiltAndroidApp
class LinesApplication : Hilt_LinesApplication() {

    /**
     * Set by Hilt's generated base class during super.onCreate(), and only in the main process.
     */
    @set:Inject lateinit var adAnalyticsCoordinator: AdAnalyticsCoordinator
    @set:Inject lateinit var challengeCoordinator: ChallengeCoordinator
    @set:Inject lateinit var classicLinesCoordinator: ClassicLinesCoordinator
    @set:Inject lateinit var classicLinesLevelProvider: ClassicLinesLevelProvider
    @set:Inject lateinit var calculationCoordinator: CalculationCoordinator
    @set:Inject lateinit var calculationLevelProvider: CalculationLevelProvider
    @set:Inject lateinit var coinsCoordinator: CoinsCoordinator
    @set:Inject lateinit var completedDemoCoordinator: CompletedDemoCoordinator
    @set:Inject lateinit var dailyRewardCoordinator: DailyRewardCoordinator
    @set:Inject lateinit var drawingCalculationCatalogProvider: DrawingCalculationCatalogProvider
    @set:Inject lateinit var drawingCalculationCoordinator: DrawingCalculationCoordinator
    @set:Inject lateinit var equivalentCoordinator: EquivalentCoordinator
    @set:Inject lateinit var equivalentLevelProvider: EquivalentLevelProvider
    @set:Inject lateinit var featureAccessCoordinator: FeatureAccessCoordinator
    @set:Inject lateinit var gameAccessCoordinator: GameAccessCoordinator
    @set:Inject lateinit var gameDemoAccessCoordinator: GameDemoAccessCoordinator
    @set:Inject lateinit var inkRecognitionEngine: InkRecognitionEngine
    @set:Inject lateinit var lines2Coordinator: Lines2Coordinator
    @set:Inject lateinit var lines2LevelProvider: Lines2LevelProvider
    @set:Inject lateinit var lines2SymbolsProvider: Lines2SymbolsProvider
    @set:Inject lateinit var lines3Coordinator: Lines3Coordinator
    @set:Inject lateinit var lines3LevelProvider: Lines3LevelProvider
    @set:Inject lateinit var memoryEclipseCoordinator: MemoryEclipseCoordinator
    @set:Inject lateinit var memoryEclipseLevelProvider: MemoryEclipseLevelProvider
    @set:Inject lateinit var purchaseCoordinator: PurchaseCoordinator
    @set:Inject lateinit var rateAppRequestCoordinator: RateAppRequestCoordinator
    @set:Inject lateinit var remoteConfig: RemoteConfig
    @set:Inject lateinit var sequenceCoordinator: SequenceCoordinator
    @set:Inject lateinit var sequenceLevelProvider: SequenceLevelProvider
    @set:Inject lateinit var saveDudeCatalogProvider: SaveDudeCatalogProvider
    @set:Inject lateinit var saveDudeCoordinator: SaveDudeCoordinator
    @set:Inject lateinit var userProgressProvider: UserProgressProvider

    // Before API 28 the process name is only reachable through ActivityThread via reflection.
    private val processName: String?
        get() {
            return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                try {
                    Class.forName("android.app.ActivityThread")
                        .getDeclaredMethod("currentProcessName")
                        .invoke(null) as String?
                } catch (e: ClassNotFoundException) {
                    // On pre-P devices any reflection failure is rethrown unchecked, so it escapes
                    // onCreate() in every process, including the main one.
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

    override fun onCreate() {
        // Only initialize in the main application process.
        if (processName != packageName) return

        super.onCreate()

        // This runs before any of the init() calls below, so crashes in them fall under enabled
        // collection.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        AppsFlyerLib.getInstance().run {
            init(
                "YOUR_APPSFLYER_DEV_KEY",
                object : AppsFlyerConversionListener {
                    override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
                        // The completion callback is empty, so a failed attribution update is
                        // neither retried nor reported.
                        Adapty.updateAttribution(
                            conversionData,
                            AdaptyAttributionSource.APPSFLYER,
                            AppsFlyerLib.getInstance().getAppsFlyerUID(applicationContext)
                        ) {}
                    }

                    // The other conversion callbacks are intentionally no-ops; only successful
                    // conversion data is forwarded.
                    override fun onConversionDataFail(error: String?) = Unit

                    override fun onAppOpenAttribution(conversionData: MutableMap<String, String>?) = Unit

                    override fun onAttributionFailure(error: String?) = Unit
                },
                this@LinesApplication
            )
            // Tracking starts only after init() has registered the conversion listener.
            start(this@LinesApplication)
        }

        Adapty.activate(
            applicationContext,
            "YOUR_ADAPTY_PUBLIC_SDK_KEY"
        )

        // Each game's level, symbol or catalog provider is initialized before the coordinator of
        // the same game. Keep that pairing and order when adding a game.
        classicLinesLevelProvider.init()
        classicLinesCoordinator.init()

        lines2LevelProvider.init()
        lines2SymbolsProvider.init()
        lines2Coordinator.init()

        lines3LevelProvider.init()
        lines3Coordinator.init()

        memoryEclipseLevelProvider.init()
        memoryEclipseCoordinator.init()

        sequenceLevelProvider.init()
        sequenceCoordinator.init()

        saveDudeCatalogProvider.init()
        saveDudeCoordinator.init()

        equivalentLevelProvider.init()
        equivalentCoordinator.init()

        calculationLevelProvider.init()
        calculationCoordinator.init()

        drawingCalculationCatalogProvider.init()
        drawingCalculationCoordinator.init()

        challengeCoordinator.init()

        coinsCoordinator.init()

        // The shared coordinators and providers are initialized only after every game-specific
        // pair above.
        gameAccessCoordinator.init()
        completedDemoCoordinator.init()
        gameDemoAccessCoordinator.init()
        remoteConfig.init()
        userProgressProvider.init()

        adAnalyticsCoordinator.init()

        inkRecognitionEngine.init()

        rateAppRequestCoordinator.init()

        purchaseCoordinator.init()
        featureAccessCoordinator.init()

        dailyRewardCoordinator.init()
    }
}
