/*
 * Shows the challenge home screen as one mixed list of cards: an intro header, a statistics
 * header, a header for today's games, game cards and a shuffle card. setCardList replaces the
 * list. getItemViewType maps each card class to a ViewTypes constant, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder hands the holder to the bind method for that type.
 * Taps and selections leave the adapter through three serialized PublishSubjects, exposed as
 * Observables. Subscriptions made while binding are kept in each holder's CompositeDisposable and
 * cleared in onViewRecycled, which also stops the speedometer and resets the dice.
 */
package com.oblatro.lines.challenge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.challenge.databinding.ItemChallengeHomeCardGameBinding
import com.oblatro.lines.challenge.databinding.ItemChallengeHomeCardHeaderIntroBinding
import com.oblatro.lines.challenge.databinding.ItemChallengeHomeCardHeaderStatisticBinding
import com.oblatro.lines.challenge.databinding.ItemChallengeHomeCardHeaderTodayGamesBinding
import com.oblatro.lines.challenge.databinding.ItemChallengeHomeCardShuffleBinding
import com.oblatro.lines.game.GameType
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

internal class ChallengeHomeCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each card class maps to one constant here. getItemViewType, onCreateViewHolder and
     * onBindViewHolder each switch on these values, so a new card type needs a branch in all
     * three.
     */
    private object ViewTypes {

        const val HEADER_INTRO = 1

        const val HEADER_STATISTIC = 2

        const val HEADER_TODAY_GAMES = 3

        const val GAME = 4

        const val SHUFFLE = 5
    }

    class HeaderIntroViewHolder(val binding: ItemChallengeHomeCardHeaderIntroBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HeaderStatisticViewHolder(val binding: ItemChallengeHomeCardHeaderStatisticBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the subscription to the nested adapter's selection stream. It is cleared on
         * recycle, so a reused holder stops forwarding selections from an adapter it no longer
         * shows.
         */
        val compositeDisposable = CompositeDisposable()

        init {
            // The nested list of user statistics scrolls horizontally, left to right.
            binding.entityRecyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        }
    }

    class HeaderTodayGamesViewHolder(val binding: ItemChallengeHomeCardHeaderTodayGamesBinding) :
        RecyclerView.ViewHolder(binding.root)

    class GameViewHolder(val binding: ItemChallengeHomeCardGameBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val compositeDisposable = CompositeDisposable()

        init {
            // Clips the card's children to the outline of its root view.
            binding.root.clipToOutline = true
        }
    }

    class ShuffleViewHolder(val binding: ItemChallengeHomeCardShuffleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val compositeDisposable = CompositeDisposable()

        init {
            binding.root.clipToOutline = true
        }
    }

    /**
     * Subject to emit clicks on [ChallengeHomeCard.Game]'s.
     */
    private val onOpenGameSubject: Subject<GameType> = PublishSubject.create<GameType>().toSerialized()

    /**
     * Subject to emit a shuffle request once the [ChallengeHomeCard.Shuffle] dice animation ends.
     */
    private val onShuffleGamesSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    /**
     * Emits the GameType of a tapped game card. Being a PublishSubject, it gives subscribers only
     * the taps made after they subscribe.
     */
    val onOpenGameObservable: Observable<GameType>
        get() = onOpenGameSubject

    /**
     * Observable emitting a shuffle request once the [ChallengeHomeCard.Shuffle] dice animation ends.
     */
    val onShuffleGamesObservable: Observable<Unit>
        get() = onShuffleGamesSubject

    /**
     * Re-emits statistics picked in the nested UserStatisticAdapter, after the header's stats view
     * has been updated.
     */
    private val onUserStatisticSelectedSubject: Subject<UserStatistic> = PublishSubject.create<UserStatistic>().toSerialized()

    val onUserStatisticSelectedObservable: Observable<UserStatistic>
        get() = onUserStatisticSelectedSubject

    private val cardList = mutableListOf<ChallengeHomeCard>()

    /**
     * Copies the given cards into the adapter's own list, so later changes to the caller's list do
     * not reach it. notifyDataSetChanged then rebinds every visible card.
     */
    fun setCardList(cardList: List<ChallengeHomeCard>) {
        this.cardList.clear()
        this.cardList.addAll(cardList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = cardList.size

    /**
     * position must be in 0 until itemCount. The when has no else branch, so each card class gets
     * exactly one type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (cardList[position]) {
            is ChallengeHomeCard.HeaderIntro -> ViewTypes.HEADER_INTRO
            is ChallengeHomeCard.HeaderStatistic -> ViewTypes.HEADER_STATISTIC
            is ChallengeHomeCard.HeaderTodayGames -> ViewTypes.HEADER_TODAY_GAMES
            is ChallengeHomeCard.Game -> ViewTypes.GAME
            is ChallengeHomeCard.Shuffle -> ViewTypes.SHUFFLE
        }
    }

    /**
     * The else branch throws for any value outside the five ViewTypes constants.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(parent.context).let { inflater ->
            when (viewType) {
                ViewTypes.HEADER_INTRO -> ItemChallengeHomeCardHeaderIntroBinding.inflate(inflater, parent, false).let(::HeaderIntroViewHolder)
                ViewTypes.HEADER_STATISTIC -> ItemChallengeHomeCardHeaderStatisticBinding.inflate(inflater, parent, false).let(::HeaderStatisticViewHolder)
                ViewTypes.HEADER_TODAY_GAMES -> ItemChallengeHomeCardHeaderTodayGamesBinding.inflate(inflater, parent, false).let(::HeaderTodayGamesViewHolder)
                ViewTypes.GAME -> ItemChallengeHomeCardGameBinding.inflate(inflater, parent, false).let(::GameViewHolder)
                ViewTypes.SHUFFLE -> ItemChallengeHomeCardShuffleBinding.inflate(inflater, parent, false).let(::ShuffleViewHolder)
                else -> throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }

    /**
     * The casts hold because RecyclerView passes a holder built by onCreateViewHolder for the same
     * view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ViewTypes.HEADER_INTRO -> bindHeaderIntroViewHolder(holder as HeaderIntroViewHolder, position)
            ViewTypes.HEADER_STATISTIC -> bindHeaderStatisticViewHolder(holder as HeaderStatisticViewHolder, position)
            ViewTypes.HEADER_TODAY_GAMES -> bindHeaderTodayGamesViewHolder(holder as HeaderTodayGamesViewHolder, position)
            ViewTypes.GAME -> bindGameViewHolder(holder as GameViewHolder, position)
            ViewTypes.SHUFFLE -> bindShuffleViewHolder(holder as ShuffleViewHolder, position)
        }
    }

    private fun bindHeaderIntroViewHolder(holder: HeaderIntroViewHolder, position: Int) {
        // Starts the speedometer on each bind; onViewRecycled stops it again.
        holder.binding.challengeSpeedometerView.start()
    }

    private fun bindHeaderStatisticViewHolder(holder: HeaderStatisticViewHolder, position: Int) {
        val challengeHomeCard = cardList[position] as ChallengeHomeCard.HeaderStatistic

        // The stats view first shows the first user's statistic. first() throws
        // NoSuchElementException if userStatisticList is empty.
        holder.binding.challengeStatsView.setUserStatistic(challengeHomeCard.challengeStatistic.userStatisticList.first())
        holder.binding.challengeStatsView.setCurrentPlayerStatistics(challengeHomeCard.challengeStatistic.scoreList)

        // Each bind creates a fresh nested adapter filled from this card's statistic list.
        val userStatisticAdapter = UserStatisticAdapter()
        userStatisticAdapter.setUserStatisticList(challengeHomeCard.challengeStatistic.userStatisticList)

        holder.binding.entityRecyclerView.adapter = userStatisticAdapter
        holder.compositeDisposable.add(
            userStatisticAdapter.onUserStatisticSelectedObservable
                .subscribe { userStatistic ->
                    holder.binding.challengeStatsView.setUserStatistic(userStatistic)
                    // A selection first updates this header's stats view, then goes out through
                    // onUserStatisticSelectedObservable.
                    onUserStatisticSelectedSubject.onNext(userStatistic)
                }
        )
    }

    /**
     * This header has no per-card data to bind.
     */
    private fun bindHeaderTodayGamesViewHolder(holder: HeaderTodayGamesViewHolder, position: Int) {

    }

    private fun bindGameViewHolder(holder: GameViewHolder, position: Int) {
        val challengeHomeCard = cardList[position] as ChallengeHomeCard.Game

        holder.binding.logoImageView.setImageResource(challengeHomeCard.gameDescription.gameLogoResId)
        holder.binding.nameTextView.setText(challengeHomeCard.gameDescription.gameNameResId)
        holder.binding.genreTextView.setText(challengeHomeCard.gameDescription.gameGenreResId)

        // The replay icon and its label appear or disappear together. isVisible = false sets them
        // GONE, so they take no space.
        holder.binding.replayImageView.isVisible = challengeHomeCard.replayEnabled
        holder.binding.replayTextView.isVisible = challengeHomeCard.replayEnabled

        // A tap emits the gameType of the card captured at bind time.
        holder.compositeDisposable.add(
            holder.binding.root.clicks()
                .subscribe { onOpenGameSubject.onNext(challengeHomeCard.gameDescription.gameType) }
        )
    }

    private fun bindShuffleViewHolder(holder: ShuffleViewHolder, position: Int) {
        // Each tap starts a dice roll; the shuffle request is sent only when the roll's animation
        // ends.
        holder.compositeDisposable.add(
            holder.binding.root.clicks()
                .subscribe { rollDices(holder) }
        )
    }

    /**
     * Both dice turn a further 180 degrees counterclockwise over 400 ms. rotationBy is relative,
     * so taps add up, for example 0 to -180 to -360. Only dice1 carries the end action, so one
     * roll emits one shuffle request.
     */
    private fun rollDices(holder: ShuffleViewHolder) {
        holder.binding.dice1ImageView.animate()
            .rotationBy(-180f)
            .setDuration(400L)
            .withEndAction { onShuffleGamesSubject.onNext(Unit) }
            .start()

        holder.binding.dice2ImageView.animate()
            .rotationBy(-180f)
            .setDuration(400L)
            .start()
    }

    /**
     * Releases what the bind methods set up before RecyclerView reuses the holder.
     * HeaderTodayGamesViewHolder binds nothing, so it has no case here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is HeaderIntroViewHolder -> holder.binding.challengeSpeedometerView.stop()
            is HeaderStatisticViewHolder -> holder.compositeDisposable.clear()
            is GameViewHolder -> holder.compositeDisposable.clear()
            is ShuffleViewHolder -> {
                sequenceOf(holder.binding.dice1ImageView, holder.binding.dice2ImageView).forEach {
                    // Cancelling the animator skips dice1's withEndAction, because that action
                    // runs only when the animation ends normally. So a recycled card emits no
                    // shuffle request.
                    it.animate().cancel()
                    // Resets the rotation, because rotationBy would otherwise continue from the
                    // angle left by the previous roll.
                    it.rotation = 0f
                }
                holder.compositeDisposable.clear()
            }
        }
    }
}
