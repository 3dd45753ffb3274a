/*
 * A RecyclerView adapter that shows a mixed list of game library entries: a coin balance card, a
 * challenge banner, game cards and category headers. setItemList replaces the whole list.
 * getItemViewType maps each item subtype to a ViewTypes constant, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder sends each row to a per-type bind method. Taps on every
 * card except headers are pushed into one subject exposed as onItemClickObservable. Each holder's
 * subscriptions are cleared at rebind and on recycle, so click handlers and the challenge
 * countdown stop when the row is reused.
 */
package com.oblatro.lines.gamelibrary.variant1

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.gamelibrary.GameLibraryItem
import com.oblatro.lines.gamelibrary.variant1.databinding.ItemHomeCardChallengeBinding
import com.oblatro.lines.gamelibrary.variant1.databinding.ItemHomeCardCoinsBalanceBinding
import com.oblatro.lines.gamelibrary.variant1.databinding.ItemHomeCardGameBinding
import com.oblatro.lines.gamelibrary.variant1.databinding.ItemHomeCardGroupHeaderBinding
import com.oblatro.lines.ui.games.GameLibraryCategoryType
import com.oblatro.lines.utils.android.dpToPx
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder

class GameLibraryItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val itemList = ArrayList<GameLibraryItem>()

    /**
     * toSerialized lets onNext be called from more than one thread without breaking the subject's
     * contract. A PublishSubject gives subscribers only the clicks that happen after they
     * subscribe, with no replay.
     */
    private val onCardClickSubject: Subject<GameLibraryItem> = PublishSubject.create<GameLibraryItem>().toSerialized()
    val onItemClickObservable: Observable<GameLibraryItem> = onCardClickSubject

    /**
     * Prints hours, minutes and seconds, each padded to at least two digits and shown even when
     * zero, joined by colons. For example, a period of 1 hour, 5 minutes and 9 seconds prints as
     * "01:05:09".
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

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter until this is called again. notifyDataSetChanged then rebinds every
     * visible row.
     */
    fun setItemList(buttonList: List<GameLibraryItem>) {
        itemList.clear()
        itemList.addAll(buttonList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Game cards take one span and every other item takes two. A GridLayoutManager span lookup can
     * use this to place game cards side by side under full-width rows.
     */
    fun getItemSpanSize(position: Int): Int {
        return when (itemList[position]) {
            is GameLibraryItem.Game -> 1
            else -> 2
        }
    }

    /**
     * Any item subtype not listed here throws, so a new GameLibraryItem kind needs a branch here,
     * a ViewTypes constant and a holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = itemList[position]) {
            is GameLibraryItem.CoinsBalance -> ViewTypes.COINS_BALANCE
            is GameLibraryItem.ChallengeBanner -> ViewTypes.CHALLENGE
            is GameLibraryItem.Game -> ViewTypes.GAME
            is GameLibraryItem.CategoryHeader -> ViewTypes.GROUP_HEADER
            else -> throw IllegalArgumentException("Unsupported item type=${item::class} at position=$position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ViewTypes.COINS_BALANCE
                -> CoinsBalanceViewHolder(ItemHomeCardCoinsBalanceBinding.inflate(inflater, parent, false))
            ViewTypes.CHALLENGE
                -> ChallengeViewHolder(ItemHomeCardChallengeBinding.inflate(inflater, parent, false))
            ViewTypes.GAME
                -> GameViewHolder(ItemHomeCardGameBinding.inflate(inflater, parent, false))
            ViewTypes.GROUP_HEADER
                -> GroupHeaderViewHolder(ItemHomeCardGroupHeaderBinding.inflate(inflater, parent, false))
            else
                -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * The casts depend on onCreateViewHolder having built the matching holder class for the same
     * view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ViewTypes.COINS_BALANCE -> onBindCoinsBalanceViewHolder(holder as CoinsBalanceViewHolder, position)
            ViewTypes.CHALLENGE -> onBindChallengeViewHolder(holder as ChallengeViewHolder, position)
            ViewTypes.GAME -> onBindGameViewHolder(holder as GameViewHolder, position)
            ViewTypes.GROUP_HEADER -> onBindGroupHeaderViewHolder(holder as GroupHeaderViewHolder, position)
        }
    }

    private fun onBindCoinsBalanceViewHolder(holder: CoinsBalanceViewHolder, position: Int) {
        // A reused holder still holds the click subscription from its previous item. Clearing it
        // first stops one tap from emitting both the old and the new item.
        holder.compositeDisposable.clear()

        val item = itemList[position] as GameLibraryItem.CoinsBalance

        holder.compositeDisposable.add(holder
            .binding
            .coinBalanceView
            .clicks()
            .subscribe { onCardClickSubject.onNext(item) })

        holder.binding.coinBalanceView.setCoinCount(item.coinsCount)
    }

    private fun onBindChallengeViewHolder(holder: ChallengeViewHolder, position: Int) {
        holder.compositeDisposable.clear()

        val item = itemList[position] as GameLibraryItem.ChallengeBanner

        holder.compositeDisposable.add(holder
            .binding
            .rootConstraintLayout
            .clicks()
            .subscribe { onCardClickSubject.onNext(item) })

        // A challenge that has already unlocked is styled once, with no timer. Otherwise the
        // interval starts with no delay, so the countdown appears at once. It then ticks every 500
        // ms on the main thread, because adjustChallenge changes views.
        if (item.unlockDateTime.isBeforeNow) {
            adjustChallenge(holder, item.unlockDateTime)
        } else {
            // Refresh the countdown until the challenge unlocks
            holder.nextChallengeTimerDisposable = Observable
                .interval(0L, 500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { adjustChallenge(holder, item.unlockDateTime) }
        }
    }

    /**
     * Runs once at bind or on every timer tick. The card root is enabled only after unlock, and a
     * disabled view does not perform clicks, so the root's click subscription emits only for an
     * unlocked challenge.
     */
    private fun adjustChallenge(holder: ChallengeViewHolder, unlockDateTime: DateTime) {
        val unlocked = unlockDateTime.isBeforeNow

        holder.binding.rootConstraintLayout.isEnabled = unlocked

        val context = holder.binding.root.context

        if (unlocked) {
            // Stops the countdown on the first tick that finds the challenge unlocked, so the view
            // is not restyled every 500 ms after that.
            holder.nextChallengeTimerDisposable?.dispose()
            holder.binding.subtitleTextView.setText(R.string.test_yourself_and_get_coins)
            holder.binding.startColorPressPanelView.gradientStartColor =
                context.getColor(com.oblatro.lines.ui.R.color.heliotrope)
            holder.binding.startColorPressPanelView.gradientEndColor =
                context.getColor(com.oblatro.lines.ui.R.color.medium_purple)
            holder.binding.startTextView.setText(com.oblatro.lines.ui.R.string.start)
            holder.binding.startTextView.setTextColor(0xFFFFFFFF.toInt())
        } else {
            // The period runs from now to the unlock time. For example, an unlock 90 seconds ahead
            // prints as "00:01:30" through periodFormatter.
            val periodBeforeNextChallenge = Period(DateTime.now(), unlockDateTime)
            holder.binding.subtitleTextView.setText(R.string.next_try_after)
            holder.binding.startColorPressPanelView.gradientStartColor = 0xFFFFFFFF.toInt()
            holder.binding.startColorPressPanelView.gradientEndColor = 0xFFFFFFFF.toInt()
            holder.binding.startTextView.text = periodFormatter.print(periodBeforeNextChallenge)
            holder.binding.startTextView.setTextColor(context.getColor(com.oblatro.lines.ui.R.color.rhino))
        }
    }

    private fun onBindGameViewHolder(holder: GameViewHolder, position: Int) {
        holder.compositeDisposable.clear()

        val item = itemList[position] as GameLibraryItem.Game

        holder.binding.logoImageView.setImageResource(item.logoResId)
        holder.binding.label1TextView.setText(item.gameNameResId)

        holder.compositeDisposable.add(holder
            .binding
            .root
            .clicks()
            .subscribe { onCardClickSubject.onNext(item) })

        val context = holder.binding.root.context

        // Both branches set the shadow, both gradient colors, the label and the trailing icon. A
        // recycled holder therefore never keeps the look of the previous game.
        if (item.unlocked) {
            holder.binding.actionColorPressPanelView.shadowEnabled = true
            holder.binding.actionColorPressPanelView.gradientStartColor =
                context.getColor(com.oblatro.lines.ui.R.color.key_lime_pie)
            holder.binding.actionColorPressPanelView.gradientEndColor =
                context.getColor(com.oblatro.lines.ui.R.color.limeade)
            holder.binding.label2TextView.setText(com.oblatro.lines.ui.R.string.play_now)
            // Passing null for the other three positions removes any icon that a previous bind set
            // there.
            holder.binding.label2TextView
                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, holder.playNowDrawable, null)
        } else {
            holder.binding.actionColorPressPanelView.shadowEnabled = false
            holder.binding.actionColorPressPanelView.gradientStartColor =
                context.getColor(com.oblatro.lines.ui.R.color.silver)
            holder.binding.actionColorPressPanelView.gradientEndColor =
                context.getColor(com.oblatro.lines.ui.R.color.santas_gray)
            holder.binding.label2TextView.setText(com.oblatro.lines.ui.R.string.unlock)
            holder.binding.label2TextView
                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, holder.unlockGameDrawable, null)
        }
    }

    /**
     * Headers have no click subscription, so there is nothing to clear here. Only MOST_POPULAR
     * uses this module's string, and every other category uses the item's own titleResId.
     */
    private fun onBindGroupHeaderViewHolder(holder: GroupHeaderViewHolder, position: Int) {
        val item = itemList[position] as GameLibraryItem.CategoryHeader

        val textResourceId = when (item.categoryType) {
            GameLibraryCategoryType.MOST_POPULAR -> R.string.most_popular
            else -> item.titleResId
        }

        holder.binding.titleTextView.setText(textResourceId)
    }

    /**
     * Releases subscriptions when a row leaves the screen. For challenge rows this also ends the
     * countdown timer, which the composite does not hold. Header holders own nothing to release.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        when (holder) {
            is CoinsBalanceViewHolder -> holder.compositeDisposable.clear()
            is ChallengeViewHolder -> holder.apply {
                compositeDisposable.clear()
                nextChallengeTimerDisposable?.dispose()
            }
            is GameViewHolder -> holder.compositeDisposable.clear()
            else -> {}
        }
    }

    /**
     * compositeDisposable holds the click subscription for the item that is currently bound.
     */
    private class CoinsBalanceViewHolder(
        val binding: ItemHomeCardCoinsBalanceBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()
    }

    private class ChallengeViewHolder(
        val binding: ItemHomeCardChallengeBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()
        /**
         * The timer is kept apart from compositeDisposable, so adjustChallenge can stop it alone
         * once the challenge unlocks while the click subscription stays active.
         */
        var nextChallengeTimerDisposable: Disposable? = null

        init {
            // Clips the card's children to the root layout's outline.
            binding.rootConstraintLayout.clipToOutline = true
            // The start panel is disabled, and taps are taken through the click subscription on
            // the card root.
            binding.startColorPressPanelView.isEnabled = false
        }
    }

    private class GameViewHolder(
        val binding: ItemHomeCardGameBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()

        /**
         * Each drawable is built once per holder instead of on every bind. mutate() gives this
         * holder its own drawable, so changes to bounds or state do not reach other users of the
         * same resource.
         */
        val playNowDrawable: Drawable
        val unlockGameDrawable: Drawable

        init {
            val context = binding.root.context

            playNowDrawable =
                AppCompatResources.getDrawable(context, com.oblatro.lines.ui.R.drawable.ic_play_2)!!.mutate()
            playNowDrawable.setBounds(0, 0, 8f.dpToPx().roundToInt(), 8f.dpToPx().roundToInt())

            unlockGameDrawable =
                AppCompatResources.getDrawable(context, com.oblatro.lines.ui.R.drawable.ic_lock_2)!!.mutate()
            unlockGameDrawable.setBounds(0, 0, 8f.dpToPx().roundToInt(), 8f.dpToPx().roundToInt())

            // The card and its logo are clipped to their outlines.
            binding.root.clipToOutline = true
            binding.logoImageView.clipToOutline = true
            // As with the challenge start panel, the action panel is disabled, and taps are
            // handled by the click subscription on the card root.
            binding.actionColorPressPanelView.isEnabled = false
        }
    }

    private class GroupHeaderViewHolder(
        val binding: ItemHomeCardGroupHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.clipToOutline = true
        }
    }

    /**
     * The values only need to be distinct. They are matched in onCreateViewHolder and
     * onBindViewHolder after getItemViewType returns them.
     */
    private object ViewTypes {
        const val COINS_BALANCE = 101
        const val CHALLENGE = 104

        const val GAME = 200

        const val GROUP_HEADER = 300
    }
}
