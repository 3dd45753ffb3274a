/*
 * Shows game suggestions as RecyclerView rows, each with the game's logo and title, and reports
 * taps on a row as that row's adapter position through an Rx stream. setGameSuggestionList
 * replaces the whole list and redraws every row. Each view holder owns a CompositeDisposable for
 * its click subscription. onBindViewHolder adds a subscription to it, and onViewRecycled clears
 * it.
 */
package com.oblatro.lines.gamesuggestion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.gamesuggestion.databinding.ItemGameSuggestionBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class GameSuggestionAdapter : RecyclerView.Adapter<GameSuggestionAdapter.GameSuggestionViewHolder>() {

    /**
     * Serialized, so onNext calls made from different threads are delivered one at a time. Each
     * value is the position that was bound to the tapped row.
     */
    private val onGameSuggestionClick = PublishSubject.create<Int>().toSerialized()

    /**
     * Callers get it typed as an Observable, so they can subscribe to taps but cannot emit them.
     */
    val onGameSuggestionClickObservable: Observable<Int>
        get() = onGameSuggestionClick

    /**
     * The adapter's own list. setGameSuggestionList copies the items into it, so later changes to
     * the caller's list do not reach the adapter.
     */
    private val gameSuggestionList = mutableListOf<GameSuggestion>()

    fun setGameSuggestionList(gameSuggestionList: List<GameSuggestion>) {
        this.gameSuggestionList.clear()
        this.gameSuggestionList.addAll(gameSuggestionList)
        // No diff is computed, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return gameSuggestionList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameSuggestionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemGameSuggestionBinding.inflate(layoutInflater, parent, false)
        return GameSuggestionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameSuggestionViewHolder, position: Int) {
        val gameSuggestion = gameSuggestionList[position]
        val binding = holder.binding

        // Set logo
        binding.logoImageView.setImageResource(gameSuggestion.gameDescription.gameLogoResId)

        // Set game name
        binding.gameTitleTextView.setText(gameSuggestion.gameDescription.gameNameResId)

        // The subscription emits the position captured here, at bind time. It goes into the
        // holder's composite so that onViewRecycled can dispose of it.
        binding.rootConstraintLayout
            .clicks()
            .subscribe {
                onGameSuggestionClick.onNext(position)
            }
            .let { holder.compositeDisposable.add(it) }
    }

    override fun onViewRecycled(holder: GameSuggestionViewHolder) {
        super.onViewRecycled(holder)
        // clear disposes every held subscription but leaves the composite usable for the holder's
        // next bind.
        holder.compositeDisposable.clear()
    }

    class GameSuggestionViewHolder(val binding: ItemGameSuggestionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val compositeDisposable = CompositeDisposable()

        init {
            // Clips each view's content to its outline shape.
            binding.rootConstraintLayout.clipToOutline = true
            binding.logoImageView.clipToOutline = true
        }
    }
}
