/*
 * Shows a list of puzzles and reports taps on them through an observable. setPuzzleList replaces
 * the adapter's own copy of the list, and each color setter redraws every row. onBindViewHolder
 * styles a row from its puzzle's locked, playVisible and solved flags, then subscribes to clicks
 * on the row's press panel. That subscription lives in the holder's CompositeDisposable, which is
 * cleared on every rebind and on recycle, so a reused view only emits its current puzzle.
 */
package com.oblatro.lines.sequence.puzzleselector

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.oblatro.lines.core.R
import com.oblatro.lines.sequence.databinding.ItemSequencePuzzleBinding
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class PuzzleAdapter : RecyclerView.Adapter<PuzzleAdapter.ViewHolder>() {
    private val puzzleList: MutableList<Puzzle> = mutableListOf()

    /**
     * Serialized so onNext calls from different threads are delivered one at a time; as a
     * PublishSubject it gives subscribers only taps made after they subscribe.
     */
    private val onOpenPuzzleSubject: Subject<Puzzle> = PublishSubject.create<Puzzle>().toSerialized()

    /**
     * Exposed as a plain Observable so callers can subscribe but cannot push puzzles.
     */
    val onOpenPuzzleObservable: Observable<Puzzle> get() = onOpenPuzzleSubject

    /**
     * Each color setter calls notifyDataSetChanged so rows that are already bound are drawn again
     * with the new value.
     */
    var mainColor: Int = Color.parseColor("#39A153")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var shadowColor: Int = Color.parseColor("#20793B")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var bg1Color: Int = Color.parseColor("#FFFBF2")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var bg2Color: Int = Color.parseColor("#F8F3E6")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * show until this is called again.
     */
    fun setPuzzleList(puzzleList: List<Puzzle>) {
        this.puzzleList.clear()
        this.puzzleList.addAll(puzzleList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return puzzleList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
                ItemSequencePuzzleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(
                binding
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val puzzle = puzzleList[position]

        // Drops the click subscription from the holder's previous binding before adding a new one.
        holder.compositeDisposable.clear()

        val backgroundColorPressPanelView = holder.binding.backgroundColorPressPanelView
        backgroundColorPressPanelView.mainColor = mainColor
        backgroundColorPressPanelView.shadowColor = shadowColor

        // Shows the 1-based position rather than puzzle.number; position 0 shows "1".
        holder.binding.numberTextView.text = (position + 1).toString()
        // A locked puzzle is dimmed and shows a white lock icon whatever its solved flag is.
        if (puzzle.locked) {
            holder.binding.numberTextView.alpha = 0.5f
            holder.binding.iconImageView.alpha = 0.5f
            holder.binding.iconImageView.setImageResource(R.drawable.ic_lock)
            holder.binding.iconImageView.imageTintList = ColorStateList.valueOf(Color.WHITE)
        } else {
            holder.binding.numberTextView.alpha = 1.0f
            holder.binding.iconImageView.alpha = 1.0f
            holder.binding.iconImageView.setImageResource(if (puzzle.playVisible) R.drawable.ic_play_puzzle else R.drawable.ic_star)
            // The solved case is checked first, so a solved puzzle with playVisible shows the play
            // icon with no tint.
            holder.binding.iconImageView.imageTintList = when {
                puzzle.solved -> null
                puzzle.playVisible -> ColorStateList.valueOf(Color.WHITE)
                else -> ColorStateList.valueOf(shadowColor)
            }
        }

        // The lambda captures this row's puzzle, and every tap emits it, locked or not.
        holder.compositeDisposable.add(holder.binding.backgroundColorPressPanelView.clicks().subscribe {
            onOpenPuzzleSubject.onNext(puzzle)
        })
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.compositeDisposable.clear()
    }

    class ViewHolder(
            val binding: ItemSequencePuzzleBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept for the holder's lifetime; clear() disposes the subscriptions but leaves the
         * container usable for the next binding.
         */
        val compositeDisposable = CompositeDisposable()
    }
}
