/*
 * Runs the challenge home screen: a coin balance, a list of cards, and a start panel that either
 * starts the day's challenge or counts down to its unlock time. View-model streams are subscribed
 * in onStart and cleared in onStop. Click streams from the start panel and the card adapter are
 * subscribed in onResume and cleared in onPause, so clicks reach the view model only while the
 * fragment is resumed. The binding and adapter exist only from view creation to onDestroyView. A
 * separate timer disposable drives the countdown, and it is replaced on each new start-button
 * value.
 */
package com.oblatro.lines.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.common.base.Optional
import com.oblatro.lines.challenge.databinding.FragmentChallengeHomeBinding
import com.oblatro.lines.game.GameType
import com.oblatro.lines.utils.android.VerticalSpacingItemDecoration
import com.oblatro.lines.utils.android.dpToPx
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder

@AndroidEntryPoint
class ChallengeHomeFragment : Hilt_ChallengeHomeFragment() {

  /**
   * Non-null only between onCreateView and onDestroyView; the getter below throws a
   * NullPointerException if it is read outside that window.
   */
  private var _binding = null as? FragmentChallengeHomeBinding
  private val binding get() = _binding!!

  private var _homeCardAdapter = null as? ChallengeHomeCardAdapter
  private val homeCardAdapter get() = _homeCardAdapter!!

  private val viewModel : ChallengeHomeFragmentViewModel by viewModels()

  private val startedCompositeDisposable = CompositeDisposable()
  private val resumedCompositeDisposable = CompositeDisposable()

  /**
   * Kept outside the composites so it can be disposed on its own: before each new start-button
   * value, in onStop, and once the unlock time has passed.
   */
  private var unlockTimerDisposable = null as? Disposable

  /**
   * Prints hours, minutes and seconds with at least two digits each, zeros included, joined by
   * colons. For example, 1 hour 5 minutes 9 seconds prints as 01:05:09.
   */
  private val periodFormatter = PeriodFormatterBuilder()
      .printZeroAlways()
      .minimumPrintedDigits(2)
      .appendHours()
      .appendSeparator(":")
      .appendMinutes()
      .appendSeparator(":")
      .appendSeconds()
      .toFormatter()

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    _binding = FragmentChallengeHomeBinding.inflate(inflater, container, false)
    return binding.root

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    _homeCardAdapter = ChallengeHomeCardAdapter().apply {
      // PREVENT stops the RecyclerView from restoring its saved scroll state onto an empty list;
      // showHomeCardList switches to ALLOW once real cards are set.
      stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
    }
    binding.cardsRecyclerView.adapter = _homeCardAdapter

    binding.cardsRecyclerView.addItemDecoration(
        VerticalSpacingItemDecoration(
            dpToPx(8f, requireContext()).toInt()))
  }

  override fun onStart() {
    super.onStart()
    viewModel.logScreenOpen()

    startedCompositeDisposable.add(
        viewModel.coinCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { coinCount: Int? -> binding.coinBalanceTextView.text = "$coinCount" })

    startedCompositeDisposable.add(
        viewModel.cardListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { cardList ->
              showHomeCardList(cardList)
            })

    startedCompositeDisposable.add(
        viewModel.startButtonInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { startButtonInfo ->
              unlockTimerDisposable?.dispose()
              // The countdown runs only while the unlock time is still ahead. An interval with
              // zero initial delay renders at once and then every 500 ms. A past or null unlock
              // time renders a single time.
              if (startButtonInfo.unlockDateTime != null && !startButtonInfo.unlockDateTime!!.isBeforeNow) {
                // Refresh the countdown every half second until the challenge unlocks
                unlockTimerDisposable = Observable.interval(
                    0,
                    500,
                    TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                      adjustStartButton(startButtonInfo)
                    }
              } else {
                adjustStartButton(startButtonInfo)
              }
            })

  }

  override fun onResume() {
    super.onResume()

    resumedCompositeDisposable.add(
        binding.startColorPressPanelView.clicks()
            .subscribe { viewModel.startChallengeAtFirstGame() })
    resumedCompositeDisposable.add(
        homeCardAdapter.onOpenGameObservable.subscribe { gameType ->
          viewModel.startChallengeAtSelectedGame(gameType)
        })
    resumedCompositeDisposable.add(
        homeCardAdapter.onShuffleGamesObservable.subscribe { viewModel.shuffleGames() })

    resumedCompositeDisposable.add(
        homeCardAdapter.onUserStatisticSelectedObservable.subscribe { userStatistic ->
          viewModel.onUserStatisticSelected(userStatistic)
        })
  }

  override fun onPause() {
    super.onPause()
    // clear, unlike dispose, leaves the composite usable for the next onResume.
    resumedCompositeDisposable.clear()
  }

  override fun onStop() {
    super.onStop()
    unlockTimerDisposable?.dispose()
    startedCompositeDisposable.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _homeCardAdapter = null
    _binding = null
  }

  private fun showHomeCardList(homeCardList: List<ChallengeHomeCard>) {
    homeCardAdapter.setCardList(homeCardList)
    homeCardAdapter.stateRestorationPolicy =
        RecyclerView.Adapter.StateRestorationPolicy.ALLOW
  }

  internal fun adjustStartButton(startButtonInfo: ChallengeHomeFragmentViewModel.StartButtonInfo) {
    // An empty listener makes the locked panel clickable, so taps on it are consumed instead of
    // reaching the views behind it.
    binding.challengeLockedConstraintLayout.setOnClickListener {}

    binding.challengeLockedConstraintLayout.visibility = View.GONE
    binding.startConstraintLayout.visibility = View.GONE
    // A null unlock time means the challenge is available; any other value shows the locked panel
    // with a timer.
    if (startButtonInfo.unlockDateTime == null) {
      binding.startConstraintLayout.visibility = View.VISIBLE
      binding.startChallengeTextView.text =
          "Start challenge day ${startButtonInfo.dayNumber}"

    } else {
      binding.challengeLockedConstraintLayout.visibility = View.VISIBLE

      // Once the unlock time has passed, the ticking stops, but this call still renders a final
      // value.
      if (startButtonInfo.unlockDateTime!!.isBeforeNow) {
        unlockTimerDisposable?.dispose()
      }

      // A past unlock time yields an empty Period, which the formatter prints as 00:00:00 rather
      // than a negative countdown.
      val period =
          if (startButtonInfo.unlockDateTime!!.isAfterNow)
            Period(DateTime.now(), startButtonInfo.unlockDateTime)
          else Period()

      binding.challengeLockedTimerTextView.text = periodFormatter.print(period)
    }
  }

  /**
   * Lets the hosting screen observe the view model's start-challenge events.
   */
  fun getOnStartChallengeObservable(): Observable<Optional<GameType>> {
    return viewModel.onStartChallengeObservable
  }

  companion object {
    fun newInstance() =
        ChallengeHomeFragment()
  }
}
