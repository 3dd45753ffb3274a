/*
 * Feeds a RecyclerView with four kinds of home-screen cards: a coin balance, a timed challenge,
 * games and group headers. setCardList replaces the whole list. getItemViewType maps each card's
 * type to a view type, onCreateViewHolder inflates the matching binding and holder, and
 * onBindViewHolder hands off to one bind method per kind. Taps on coin, challenge and game cards
 * all go into one subject that callers read through onCardClickObservable. Each holder owns its
 * subscriptions: a bind clears them before adding new ones, and onViewRecycled clears them and
 * also stops the challenge countdown, which ticks on the main thread while the challenge is
 * locked.
 */
package com.oblatro.lines.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.oblatro.lines.R
import com.oblatro.lines.databinding.ItemHomeCardChallengeBinding
import com.oblatro.lines.databinding.ItemHomeCardCoinsBalanceBinding
import com.oblatro.lines.databinding.ItemHomeCardGameBinding
import com.oblatro.lines.databinding.ItemHomeCardGroupHeaderBinding
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder

class HomeCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val cardList = mutableListOf<HomeCard>()
    /**
     * Every card click goes into this subject. Being a PublishSubject, it delivers only clicks
     * that happen after a caller subscribes. toSerialized keeps onNext calls in order if they ever
     * come from more than one thread.
     */
    private val onCardClickSubject = PublishSubject.create<HomeCard>().toSerialized()
    /**
     * Prints a countdown as hours, minutes and seconds, each with at least two digits, and prints
     * zero fields too. For example, 1 hour 5 minutes 9 seconds prints as 01:05:09, and 42 seconds
     * prints as 00:00:42.
     */
    private val periodFormatter = PeriodFormatterBuilder()
        .printZeroAlways()
        .minimumPrintedDigits(2).appendHours()
        .appendSeparator(":")
        .appendMinutes()
        .appendSeparator(":")
        .appendSeconds()
        .toFormatter()

    /**
     * Exposes the subject only as an Observable, so callers can subscribe but cannot push cards
     * into it.
     */
    val onCardClickObservable: Observable<HomeCard>
        get() = onCardClickSubject

    /**
     * These values only need to be distinct. getItemViewType maps card types to them, and
     * onCreateViewHolder and onBindViewHolder map them back, so all three places must stay in
     * step.
     */
    private object ViewTypes {
        const val COINS_BALANCE = 101
        const val CHALLENGE = 104
        const val GAME = 200
        const val GROUP_HEADER = 300
    }

    /**
     * Copies the given cards into the adapter's own list, so later changes to the caller's list do
     * not show up here. It then rebinds every row.
     */
    fun setCardList(buttonList: List<HomeCard>) {
        cardList.clear()
        cardList.addAll(buttonList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return cardList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The when covers every HomeCard.Type. Adding a type without a branch here stops
        // compilation.
        return when (cardList[position].type) {
            HomeCard.Type.COINS_BALANCE -> ViewTypes.COINS_BALANCE
            HomeCard.Type.CHALLENGE -> ViewTypes.CHALLENGE
            HomeCard.Type.GAME -> ViewTypes.GAME
            HomeCard.Type.HEADER -> ViewTypes.GROUP_HEADER
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any number other than the four ViewTypes constants throws. That can only happen if
        // getItemViewType and this mapping drift apart.
        return when (viewType) {
            ViewTypes.COINS_BALANCE -> {
                val binding = ItemHomeCardCoinsBalanceBinding.inflate(inflater, parent, false)
                CoinsBalanceViewHolder(
                    binding
                )
            }
            ViewTypes.CHALLENGE -> {
                val binding = ItemHomeCardChallengeBinding.inflate(inflater, parent, false)
                ChallengeViewHolder(
                    binding
                )
            }
            ViewTypes.GAME -> {
                val binding = ItemHomeCardGameBinding.inflate(inflater, parent, false)
                GameViewHolder(
                    binding
                )
            }
            ViewTypes.GROUP_HEADER -> {
                val binding = ItemHomeCardGroupHeaderBinding.inflate(inflater, parent, false)
                GroupHeaderViewHolder(
                    binding
                )
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder built each holder for the same view type that
        // is returned here.
        when (getItemViewType(position)) {
            ViewTypes.COINS_BALANCE -> onBindCoinsBalanceViewHolder(holder as CoinsBalanceViewHolder, position)
            ViewTypes.CHALLENGE -> onBindChallengeViewHolder(holder as ChallengeViewHolder, position)
            ViewTypes.GAME -> onBindGameViewHolder(holder as GameViewHolder, position)
            ViewTypes.GROUP_HEADER -> onBindGroupHeaderViewHolder(holder as GroupHeaderViewHolder, position)
        }
    }

    private fun onBindCoinsBalanceViewHolder(holder: CoinsBalanceViewHolder, position: Int) {
        // A recycled holder may still carry the click subscription for the card it showed before.
        // Clearing it first stops one tap from emitting both the old card and the new one. clear,
        // not dispose, keeps the composite usable for the add below.
        holder.compositeDisposable.clear()

        val card = cardList[position]

        holder.compositeDisposable.add(holder.binding.earnCoinsConstraintLayout.clicks()
            .subscribe { onCardClickSubject.onNext(card) })

        holder.binding.coinBalanceTextView.text = card.coinsCount.toString()
    }

    private fun onBindChallengeViewHolder(holder: ChallengeViewHolder, position: Int) {
        holder.compositeDisposable.clear()
        // A countdown left over from an earlier bind would keep rewriting this holder with the old
        // card's unlock time.
        holder.nextChallengeTimerDisposable?.dispose()

        val card = cardList[position]

        holder.compositeDisposable.add(holder.binding.rootConstraintLayout.clicks()
            .subscribe { onCardClickSubject.onNext(card) })

        // While still locked, refresh the countdown twice a second until the unlock time passes
        if (card.unlockDateTime.isBeforeNow) adjustChallenge(holder, card.unlockDateTime)
        else holder.nextChallengeTimerDisposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { adjustChallenge(holder, card.unlockDateTime) }
    }

    /**
     * Enables the card only after the unlock time has passed, so a locked card gives no clicks.
     * Once unlocked, it cancels its own timer and shows the start styling; otherwise it shows the
     * time left.
     */
    private fun adjustChallenge(holder: ChallengeViewHolder, unlockDateTime: DateTime) {
        val isEnabled = unlockDateTime.isBeforeNow

        holder.binding.rootConstraintLayout.isEnabled = isEnabled

        if (isEnabled) {
            // The field was assigned during the bind, before this tick runs. Observations on the
            // main thread are posted to a later turn of the main loop, and the bind itself runs on
            // the main thread.
            holder.nextChallengeTimerDisposable?.dispose()

            holder.binding.subtitleTextView.setText(R.string.test_yourself_and_get_coins)

            holder.binding.startConstraintLayout.setBackgroundResource(
                R.drawable.bg_challenge_start
            )
            holder.binding.startTextView.setText(R.string.start)
            holder.binding.startTextView.setTextColor(Color.parseColor("#4D2B8A"))

        } else {
            val now = DateTime.now()

            // The period runs from now to the unlock time. With the unlock 65 seconds away, the
            // formatter prints 00:01:05.
            val period: Period = Period(now, unlockDateTime)

            holder.binding.subtitleTextView.setText(R.string.next_try_after)

            holder.binding.startConstraintLayout.setBackgroundResource(
                R.drawable.bg_challenge_timer
            )
            holder.binding.startTextView.text = periodFormatter.print(period)
            holder.binding.startTextView.setTextColor(Color.WHITE)
        }
    }

    private fun onBindGameViewHolder(holder: GameViewHolder, position: Int) {
        holder.compositeDisposable.clear()

        val card = cardList[position]

        // A game card without a description returns here with no click subscription, so tapping it
        // emits nothing.
        val gameDescription = card.gameDescription ?: return

        holder.binding.logoImageView.setImageResource(gameDescription.gameLogoResId)
        holder.binding.label1TextView.setText(gameDescription.gameNameResId)

        holder.compositeDisposable.add(holder.binding.root.clicks()
            .subscribe { onCardClickSubject.onNext(card) })

        // unlocked is checked first. A card that is both unlocked and buyable shows "play now"; a
        // card that is neither hides the label entirely.
        when {
            card.unlocked -> {
                holder.binding.label2TextView.visibility = View.VISIBLE

                // The context is taken from the view so the drawable resolves against that view's
                // theme.
                val context = holder.binding.label2TextView.context

                holder.binding.label2TextView.setText(com.oblatro.lines.game.base.R.string.play_now)
                holder.binding.label2TextView.setTextColor(playNowColor)
                holder.binding.label2TextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, com.oblatro.lines.game.base.R.drawable.ic_play_now), null, null, null
                )
            }
            card.canBuy -> {
                holder.binding.label2TextView.visibility = View.VISIBLE
                holder.binding.label2TextView.setText(com.oblatro.lines.game.base.R.string.unlock)
                holder.binding.label2TextView.setTextColor(unlockColor)
                holder.binding.label2TextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppCompatResources.getDrawable(holder.binding.label2TextView.context,
                        com.oblatro.lines.game.base.R.drawable.ic_unlock_game), null, null, null
                )
            }
            else -> holder.binding.label2TextView.visibility = View.GONE
        }
    }

    private fun onBindGroupHeaderViewHolder(holder: GroupHeaderViewHolder, position: Int) {
        // A header card without a headerType returns early and keeps whatever title the holder
        // last showed.
        val headerType = cardList[position].headerType ?: return

        // Both whens cover every HeaderType. A new header type needs a title and a colour branch,
        // or compilation stops.
        holder.binding.titleTextView.setText(
            when (headerType) {
                HeaderType.MOST_POPULAR -> R.string.most_popular
                HeaderType.ALL_GAMES -> R.string.all_games
                HeaderType.LOGIC -> R.string.logic
                HeaderType.MEMORY -> R.string.memory
                HeaderType.MULTI_TASKING -> R.string.multi_tasking
                HeaderType.MATH -> R.string.math
            }
        )

        holder.binding.titleTextView.setTextColor(
            when (headerType) {
                HeaderType.MOST_POPULAR, HeaderType.ALL_GAMES -> Color.parseColor("#323232")
                HeaderType.LOGIC -> Color.parseColor("#1E549E")
                HeaderType.MEMORY -> Color.parseColor("#FC814F")
                HeaderType.MULTI_TASKING -> Color.parseColor("#7D3992")
                HeaderType.MATH -> Color.parseColor("#C82A5A")
            }
        )
    }

    /**
     * Recycling drops the holder's click subscriptions and stops the challenge timer, so a view
     * waiting in the pool does not keep ticking. Header holders have no subscriptions, so they
     * need nothing here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        when (holder) {
            is CoinsBalanceViewHolder -> holder.compositeDisposable.clear()
            is ChallengeViewHolder -> {
                holder.compositeDisposable.clear()
                holder.nextChallengeTimerDisposable?.dispose()
            }
            is GameViewHolder -> holder.compositeDisposable.clear()
        }
    }

    /**
     * This returns the adapter's own list typed as read-only, so it reflects the next setCardList
     * without being copied.
     */
    val items: List<HomeCard>
        get() = cardList

    private class CoinsBalanceViewHolder(val binding: ItemHomeCardCoinsBalanceBinding)
        : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()
    }

    private class ChallengeViewHolder(val binding: ItemHomeCardChallengeBinding)
        : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()
        /**
         * This is kept apart from compositeDisposable so adjustChallenge can stop only the
         * countdown and leave the click subscription in place. It stays null until a locked
         * challenge is bound.
         */
        var nextChallengeTimerDisposable: Disposable? = null

        init {
            binding.rootConstraintLayout.clipToOutline = true
            // The layout's start panel (not in this binding) is disabled, so a finger on it
            // reaches the click subscription on the card root.
            binding.root.findViewById<View>(R.id.start_color_press_panel_view).isEnabled = false
        }
    }

    private class GameViewHolder(val binding: ItemHomeCardGameBinding)
        : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()

        init {
            binding.root.clipToOutline = true
            // As on the challenge card, the action panel lets a finger through to the card root.
            binding.root.findViewById<View>(R.id.action_color_press_panel_view).isEnabled = false
        }
    }

    private class GroupHeaderViewHolder(val binding: ItemHomeCardGroupHeaderBinding)
        : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.clipToOutline = true
        }
    }

    /**
     * These colours are parsed once and shared by every adapter instance. The game-card binding
     * reads playNowColor and unlockColor.
     */
    companion object {
        private val playNowColor = Color.parseColor("#39A153")
        private val brainIsFullColor = Color.parseColor("#99323232")
        private val unlockColor = Color.parseColor("#BE53FF")
    }
}
