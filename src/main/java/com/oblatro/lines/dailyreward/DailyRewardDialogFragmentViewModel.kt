/*
 * Backs the daily reward dialog by exposing the close signal, the ads-disabled flag and the reward
 * list. It turns each user choice into an analytics event plus a call on the daily reward
 * coordinator. Claim and close push onto the close subject, which the fragment turns into a
 * dismissal. Multiply does not push onto it, so the dialog stays open after that choice.
 */
package com.oblatro.lines.dailyreward

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class DailyRewardDialogFragmentViewModel @Inject constructor(
	private val analytics: Analytics,
	private val coinsCoordinator: CoinsCoordinator,
	private val dailyRewardCoordinator: DailyRewardCoordinator,
	private val featureAccessCoordinator: FeatureAccessCoordinator
) : ViewModel() {

	// region Fields
	// Subjects
	private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
	// endregion

	// region Observables
	val onCloseObservable: Observable<Unit> get() = onCloseSubject

	/**
	 * Declared as a getter, so every read asks the coordinator again, and the fragment reads it
	 * once per onStart.
	 */
	val adsDisabledObservable: Observable<Boolean> get() = featureAccessCoordinator.getAdsDisabledObservable()

	val dailyRewardListObservable: Observable<List<DailyReward>> get() = dailyRewardCoordinator.dailyRewardListObservable
	// endregion

	// region Events
	fun multiplyReward() {
		// Logged before the coordinator acts, so "day" and "coins_amount" record the state before
		// the reward is multiplied.
		analytics.log(
			"close_daily_reward_popup",
			"day" to dailyRewardCoordinator.currentRewardDayNumber,
			"coins_amount" to coinsCoordinator.getCoinCount(),
			"choice" to "x2"
		)
		analytics.addUserProperty("countRewardsX2", 1)
		dailyRewardCoordinator.multiplyReward()
	}

	fun claimReward() {
		analytics.log(
			"close_daily_reward_popup",
			"day" to dailyRewardCoordinator.currentRewardDayNumber,
			"coins_amount" to coinsCoordinator.getCoinCount(),
			"choice" to "Claim"
		)
		analytics.addUserProperty("countRewardsClaim", 1)
		dailyRewardCoordinator.claimReward()
		// Emitted only after claimReward returns, so the dialog closes once the claim call has
		// run.
		onCloseSubject.onNext(Unit)
	}

	fun close() {
		analytics.log(
			"close_daily_reward_popup",
			"day" to dailyRewardCoordinator.currentRewardDayNumber,
			"coins_amount" to coinsCoordinator.getCoinCount(),
			"choice" to "Close"
		)
		onCloseSubject.onNext(Unit)
	}

	/**
	 * Called from onCreateView, so this event is logged again each time the dialog's view is
	 * recreated.
	 */
	fun logScreenOpen() {
		analytics.log(
			"view_daily_reward_popup",
			"day" to dailyRewardCoordinator.currentRewardDayNumber,
			"coins_amount" to coinsCoordinator.getCoinCount()
		)
	}
	// endregion
}
