/*
 * Runs the home screen: it builds the bottom tabs from remote config, logs a screen view on every
 * resume, and decides whether to ask for the daily reward dialog. A "first_enter" entry in the
 * local configuration table records whether home has been left before. Resume reads it on an io
 * thread and pause writes it as false. The dialog is requested, 400 ms later, only when the helper
 * allows a start and the stored value is false. Pause or clearing the view model cancels a request
 * that is still pending.
 */
package com.oblatro.lines.home

import androidx.lifecycle.ViewModel
import com.oblatro.lines.DailyRewardStartHelper
import com.oblatro.lines.R
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.dailyreward.DailyRewardCoordinator
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HomeFragmentViewModel @Inject constructor(
        private val analytics: Analytics,
        private val localDatabase: LocalDatabase,
        private val dailyRewardCoordinator: DailyRewardCoordinator,
        private val remoteConfig: RemoteConfig,
        private val dailyRewardStartHelper: DailyRewardStartHelper
) : ViewModel() {

    /**
     * The bottom navigation tabs in the order that remote config's home_tabs_order names them;
     * unknown names are left out.
     */
    val homeTabs: List<HomeTab>
        get() = remoteConfig.getString(RemoteConfig.Entries.HOME_TABS_ORDER)
                .split(",")
                .mapNotNull { it.remoteConfigTabAsHomeTabType }
                .map { type ->
                    when (type) {
                        // The list is rebuilt on each read of homeTabs, so every caller sees the
                        // current remote value.
                        HomeTab.Type.CHALLENGE -> HomeTab(type, R.string.challenge, R.drawable.ic_home_tab_challenge)
                        HomeTab.Type.GAMES -> HomeTab(type, R.string.games, R.drawable.ic_home_tab_games)
                        HomeTab.Type.SHOP -> HomeTab(type, R.string.shop, R.drawable.ic_home_tab_shop)
                        HomeTab.Type.PROFILE -> HomeTab(type, R.string.profile, R.drawable.ic_home_tab_profile)
                    }
                }

    /**
     * Holds the io-thread database tasks so that onCleared can drop any that have not run yet.
     */
    private val ioDirectCompositeDisposable = CompositeDisposable()

    /**
     * Only the latest delayed request is kept here, and cancelling acts on that one.
     */
    private var requestRewardDialogDelayedDisposable: Disposable? = null

    override fun onCleared() {
        super.onCleared()
        ioDirectCompositeDisposable.clear()
        // The delayed request is not in the composite, so it is disposed on its own.
        requestRewardDialogDelayedDisposable?.dispose()
    }

    /**
     * Each return to home logs the screen. Past the first enter, the reward dialog is asked for
     * when the helper's lifecycle history allows it to start.
     */
    fun onResume() {
        logScreenOpen()
        if (dailyRewardStartHelper.isDailyRewardAllowedToStart()) {
            fetchFirstEnter()
        }
    }

    /**
     * Leaving home drops a pending dialog request; the first enter is over from then on.
     */
    fun onPause() {
        cancelRewardDialogRequest()
        setNotFirstEnter()
    }

    fun fetchFirstEnter() {
        Schedulers.io().scheduleDirect {
            val configurationEntry = localDatabase.configurationDao().getConfigurationEntry("first_enter").orNull()
            // No entry means the very first enter: true is stored and no dialog is asked for.
            if (configurationEntry == null) {
                localDatabase.configurationDao().insertConfigurationEntry(ConfigurationEntryEntity(
                        "first_enter",
                        true.toString()
                ))
            } else {
                // A stored false, written on pause, means home was left before, so the dialog is
                // requested. toBoolean reads any text other than "true", in any case, as false.
                if (!configurationEntry.value.toBoolean()) {
                    requestRewardDialogDelayed()
                }
            }
        }.addTo(ioDirectCompositeDisposable)
    }

    fun setNotFirstEnter() {
        Schedulers.io().scheduleDirect {
            // Writing false here is what lets a later resume ask for the dialog.
            localDatabase.configurationDao().insertConfigurationEntry(ConfigurationEntryEntity(
                    "first_enter",
                    false.toString()
            ))
        }.addTo(ioDirectCompositeDisposable)
    }

    fun logScreenOpen() {
        analytics.log("view_home")
    }

    private fun requestRewardDialogDelayed() {
        // Runs on a computation thread after 400 ms, so an onPause within that time disposes it
        // before the coordinator is called.
        requestRewardDialogDelayedDisposable = Schedulers.computation().scheduleDirect(
                { dailyRewardCoordinator.requestRewardDialog() },
                400,
                TimeUnit.MILLISECONDS
        )
    }

    fun cancelRewardDialogRequest() {
        requestRewardDialogDelayedDisposable?.dispose()
    }
}
