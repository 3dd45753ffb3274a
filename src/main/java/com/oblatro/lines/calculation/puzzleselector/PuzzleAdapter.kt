/*
 * Shows a list of puzzles as rows drawn on a colored press panel, each with its position number
 * and an icon picked from the puzzle's flags, and passes taps on to onOpenPuzzleObservable as
 * Puzzle values. setPuzzleList replaces the whole list. Each color property redraws every row when
 * it is set. Each ViewHolder keeps a CompositeDisposable with the click subscription for the
 * puzzle it currently shows. That subscription is cleared on rebind and on recycle, so a reused
 * row stops emitting the puzzle it showed before.
 */
package com.oblatro.lines.calculation.puzzleselector

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.oblatro.lines.calculation.databinding.ItemCalculationPuzzleBinding
import com.oblatro.lines.core.R
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class PuzzleAdapter : RecyclerView.Adapter<PuzzleAdapter.ViewHolder>() {
    private val puzzleList = mutableListOf<Puzzle>()
    /**
     * toSerialized keeps onNext calls from overlapping, even if they come from different threads.
     */
    private val onOpenPuzzleSubject = PublishSubject.create<Puzzle>().toSerialized()
    /**
     * Exposed as a plain Observable, so subscribers can listen but cannot push puzzles themselves.
     */
    val onOpenPuzzleObservable: Observable<Puzzle> = onOpenPuzzleSubject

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

    fun setPuzzleList(puzzleList: List<Puzzle>) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not show until this is called again.
        this.puzzleList.clear()
        this.puzzleList.addAll(puzzleList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return puzzleList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCalculationPuzzleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val puzzle = puzzleList[position]
        // Drops the click subscription from the row's previous binding before a new one is added.
        holder.compositeDisposable.clear()

        val backgroundColorPressPanelView = holder.binding.backgroundColorPressPanelView
        backgroundColorPressPanelView.mainColor = mainColor
        backgroundColorPressPanelView.shadowColor = shadowColor
        // The label comes from the list position, not puzzle.number: position 0 shows "1".
        holder.binding.numberTextView.text = (position + 1).toString()

        if (puzzle.locked) {
            holder.binding.numberTextView.alpha = 0.5f
            holder.binding.iconImageView.alpha = 0.5f
            holder.binding.iconImageView.setImageResource(R.drawable.ic_lock)
            holder.binding.iconImageView.imageTintList = ColorStateList.valueOf(Color.WHITE)
        } else {
            holder.binding.numberTextView.alpha = 1.0f
            holder.binding.iconImageView.alpha = 1.0f
            holder.binding.iconImageView.setImageResource(
                if (puzzle.playVisible) R.drawable.ic_play_puzzle else R.drawable.ic_star
            )
            // A solved puzzle has no tint, so the drawable keeps its own colors. An unsolved play
            // icon is tinted white. An unsolved star is tinted shadowColor.
            holder.binding.iconImageView.imageTintList = if (puzzle.solved) {
                null
            } else {
                if (puzzle.playVisible) {
                    ColorStateList.valueOf(Color.WHITE)
                } else ColorStateList.valueOf(shadowColor)
            }
        }

        // The lambda captures the puzzle bound here, so a tap emits that puzzle.
        val disposable = backgroundColorPressPanelView.clicks().subscribe {
            onOpenPuzzleSubject.onNext(puzzle)
        }
        holder.compositeDisposable.add(disposable)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Ends the click subscription of a row that leaves the screen.
        holder.compositeDisposable.clear()
    }

    class ViewHolder(val binding: ItemCalculationPuzzleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()
    }
}
