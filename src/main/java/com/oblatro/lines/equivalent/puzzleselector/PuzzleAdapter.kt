/*
 * Shows a list of Puzzle items as numbered tiles in a RecyclerView and republishes tile clicks as
 * a stream of Puzzle values. setPuzzleList replaces the whole list, and setting any of the four
 * colour properties redraws every tile. Each bind clears the holder's earlier click subscription
 * before subscribing again, and recycling clears it too, so a reused holder emits only the puzzle
 * it currently shows.
 */
package com.oblatro.lines.equivalent.puzzleselector

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.oblatro.lines.core.R
import com.oblatro.lines.equivalent.databinding.ItemEquivalentPuzzleBinding
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class PuzzleAdapter : RecyclerView.Adapter<PuzzleAdapter.ViewHolder>() {
    private val puzzleList = mutableListOf<Puzzle>()
    /**
     * Serialized so that onNext calls arriving from different threads are delivered one at a time
     * rather than overlapping.
     */
    private val onOpenPuzzleSubject = PublishSubject.create<Puzzle>().toSerialized()

    var mainColor = Color.parseColor("#39A153")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var shadowColor = Color.parseColor("#20793B")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var bg1Color = Color.parseColor("#FFFBF2")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var bg2Color = Color.parseColor("#F8F3E6")
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    /**
     * Exposed as a plain Observable so that callers can subscribe to clicks but cannot push their
     * own values.
     */
    val onOpenPuzzleObservable: Observable<Puzzle> get() = onOpenPuzzleSubject

    fun setPuzzleList(puzzleList: List<Puzzle>) {
        // Copies the items into the adapter's own list, so later changes to the caller's list do
        // not show until this is called again.
        this.puzzleList.clear()
        this.puzzleList.addAll(puzzleList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return puzzleList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEquivalentPuzzleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val puzzle = puzzleList[position]
        // Drops the click subscription from this holder's previous bind; without it, one tap would
        // also emit the earlier puzzle.
        holder.compositeDisposable.clear()

        holder.binding.backgroundColorPressPanelView.let {
            it.mainColor = mainColor
            it.shadowColor = shadowColor
        }

        // The label comes from the list position, not Puzzle.number, so the item at position 0
        // shows "1".
        holder.binding.numberTextView.text = (position + 1).toString()

        if (puzzle.locked) {
            holder.binding.numberTextView.alpha = 0.5f
            holder.binding.iconImageView.alpha = 0.5f
            holder.binding.iconImageView.setImageResource(R.drawable.ic_lock)
            holder.binding.iconImageView.imageTintList = ColorStateList.valueOf(Color.WHITE)
        } else {
            holder.binding.numberTextView.alpha = 1f
            holder.binding.iconImageView.alpha = 1f
            holder.binding.iconImageView.setImageResource(if (puzzle.playVisible) R.drawable.ic_play_puzzle else R.drawable.ic_star)
            // Tint order is solved, then play: a solved puzzle gets no tint, an unsolved play tile
            // is white, and an unsolved star uses shadowColor.
            holder.binding.iconImageView.imageTintList =  if (puzzle.solved) null else if (puzzle.playVisible) ColorStateList.valueOf(Color.WHITE) else ColorStateList.valueOf(
                shadowColor
            )
        }

        val disposable = holder.binding.backgroundColorPressPanelView.clicks().subscribe {
            // Emits the puzzle captured in this bind, so a tap always reports the item currently
            // bound to this holder.
            onOpenPuzzleSubject.onNext(puzzle)
        }

        holder.compositeDisposable.add(disposable)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Ends the click subscription once the holder leaves the screen, so it no longer emits
        // until it is bound again.
        holder.compositeDisposable.clear()
    }

    class ViewHolder(
        val binding: ItemEquivalentPuzzleBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Owned by the holder and reused across binds; clear() empties it but leaves it open for
         * new subscriptions.
         */
        val compositeDisposable = CompositeDisposable()
    }

}
