/*
 * Shows game suggestions as cards and reports taps by list position. setGameSuggestionList copies
 * the given entries and redraws every card. onBindViewHolder fills the logo, title and demo label
 * from each entry and adds a click subscription to the holder's disposable set, which
 * onViewRecycled clears. Taps reach onGameSuggestionClickObservable as the position the card was
 * bound at.
 */
package com.oblatro.lines

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.databinding.ItemGameSuggestionBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class GameSuggestionAdapter : RecyclerView.Adapter<GameSuggestionAdapter.GameSuggestionViewHolder>() {

    /**
     * Publish subject: only observers subscribed at tap time receive the position, and
     * toSerialized lets it accept onNext from more than one thread.
     */
    private val onGameSuggestionClick: Subject<Int> = PublishSubject.create<Int>().toSerialized()
    val onGameSuggestionClickObservable: Observable<Int>
        get() = onGameSuggestionClick

    private val gameSuggestionList = mutableListOf<GameSuggestion>()

    fun setGameSuggestionList(gameSuggestionList: List<GameSuggestion>) {
        // Clears and refills a private list, so later changes to the caller's list don't reach the
        // adapter.
        this.gameSuggestionList.clear()
        this.gameSuggestionList.addAll(gameSuggestionList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = gameSuggestionList.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameSuggestionViewHolder {
        val binding = ItemGameSuggestionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return GameSuggestionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameSuggestionViewHolder, position: Int) {
        val gameSuggestion = gameSuggestionList[position]

        // Both whens are exhaustive over GameType, so each new game needs a drawable and a title
        // string here.
        holder.binding.logoImageView.setImageResource(
            when (gameSuggestion.gameType) {
                GameType.CLASSIC_LINES -> R.drawable.img_home_card_lines_1
                GameType.LINES_2 -> R.drawable.img_home_card_lines_2
                GameType.LINES_3 -> R.drawable.img_home_card_lines_3
                GameType.MEMORY_ECLIPSE -> R.drawable.img_home_card_memory_eclipse
                GameType.SEQUENCE -> R.drawable.img_home_card_sequence
                GameType.EQUIVALENT -> R.drawable.img_home_card_equivalent
                GameType.CALCULATION -> R.drawable.img_home_card_calculation
                GameType.DRAWING_CALCULATION -> R.drawable.img_home_card_drawing_calculation
                GameType.SAVE_DUDE -> R.drawable.img_home_card_save_dude
            }
        )

        holder.binding.gameTitleTextView.setText(
            when (gameSuggestion.gameType) {
                GameType.CLASSIC_LINES -> com.oblatro.lines.classic.R.string.classic_name
                GameType.LINES_2 -> com.oblatro.lines.lines2.R.string.lines_2_name
                GameType.LINES_3 -> com.oblatro.lines.lines3.R.string.lines_3_name
                GameType.MEMORY_ECLIPSE -> com.oblatro.lines.memory_eclipse.R.string.memory_eclipse_name
                GameType.SEQUENCE -> com.oblatro.lines.sequence.R.string.sequence_name
                GameType.EQUIVALENT -> com.oblatro.lines.equivalent.R.string.equivalent_name
                GameType.CALCULATION -> com.oblatro.lines.calculation.R.string.calculation_name
                GameType.DRAWING_CALCULATION -> com.oblatro.lines.drawingcalculation.R.string.drawing_calculation_name
                GameType.SAVE_DUDE -> com.oblatro.lines.savedude.R.string.save_the_dude_name
            }
        )

        // GONE rather than INVISIBLE, so non-demo cards reserve no space for the label.
        holder.binding.tryItTextView.visibility = if (gameSuggestion.isDemo) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Captures position at bind time and emits it on each tap; the subscription stays in the
        // holder's set until onViewRecycled clears it.
        val onGameSuggestionClickDisposable = holder.binding.rootConstraintLayout
            .clicks()
            .subscribe {
                onGameSuggestionClick.onNext(position)
            }
        holder.compositeDisposable.add(onGameSuggestionClickDisposable)
    }

    override fun onViewRecycled(holder: GameSuggestionViewHolder) {
        super.onViewRecycled(holder)

        // clear disposes the click subscription but keeps the set usable, so the next bind on this
        // holder can add to it again.
        holder.compositeDisposable.clear()
    }

    class GameSuggestionViewHolder(val binding: ItemGameSuggestionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder, so the card and logo content are cut to the outline of their
            // backgrounds.
            binding.rootConstraintLayout.clipToOutline = true
            binding.logoImageView.clipToOutline = true
        }

        val compositeDisposable = CompositeDisposable()
    }
}
