/*
 * Binds a list of Puzzle records to RecyclerView rows, showing a lock, play or star icon per
 * puzzle and numbering rows by position. setPuzzleList replaces the whole list, and each color
 * setter redraws every row. Each bind subscribes to the row's press panel clicks and pushes the
 * bound puzzle into one shared subject, which callers observe through getOnOpenPuzzleObservable.
 * The holder's CompositeDisposable is cleared on rebind and recycle, so a reused row only emits
 * its current puzzle.
 */
package com.oblatro.lines.drawingcalculation.puzzleselector

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.core.R
import com.oblatro.lines.drawingcalculation.databinding.ItemDrawingCalculationPuzzleBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class PuzzleAdapter : RecyclerView.Adapter<PuzzleAdapter.ViewHolder>() {

    private val puzzleList = mutableListOf<Puzzle>()
    /**
     * Serialized so onNext calls from any thread are delivered one at a time; subscribers receive
     * only taps made after they subscribe.
     */
    private val onOpenPuzzleSubject = PublishSubject.create<Puzzle>().toSerialized()

    /**
     * Each color setter triggers a full rebind, since the colors are copied into the rows during
     * onBindViewHolder.
     */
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

    fun getOnOpenPuzzleObservable(): Observable<Puzzle> = onOpenPuzzleSubject

    fun setPuzzleList(puzzleList: List<Puzzle>) {
        this.puzzleList.clear()
        this.puzzleList.addAll(puzzleList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = puzzleList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemDrawingCalculationPuzzleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val puzzle = puzzleList[position]
        // Drops the subscription from the row's previous bind; without this a recycled row would
        // emit both its old and new puzzle.
        holder.compositeDisposable.clear()

        holder.binding.backgroundColorPressPanelView.apply {
            mainColor = this@PuzzleAdapter.mainColor
            shadowColor = this@PuzzleAdapter.shadowColor
        }

        // Label is position plus one, so the row at index 2 shows 3.
        holder.binding.numberTextView.text = "${position + 1}"

        if (puzzle.locked) {
            holder.binding.numberTextView.alpha = 0.5f
            holder.binding.iconImageView.alpha = 0.5f
            holder.binding.iconImageView.setImageResource(R.drawable.ic_lock)
            holder.binding.iconImageView.imageTintList = ColorStateList.valueOf(Color.WHITE)
        } else {
            holder.binding.numberTextView.alpha = 1f
            holder.binding.iconImageView.alpha = 1f
            holder.binding.iconImageView.setImageResource(
                if (puzzle.playVisible) R.drawable.ic_play_puzzle else R.drawable.ic_star
            )
            // Solved puzzles keep the icon's own colors; unsolved ones are tinted white when
            // showing play, otherwise the shadow color.
            holder.binding.iconImageView.imageTintList = when {
                puzzle.solved -> null
                puzzle.playVisible -> ColorStateList.valueOf(Color.WHITE)
                else -> ColorStateList.valueOf(shadowColor)
            }
        }

        holder.compositeDisposable.add(
            holder.binding.backgroundColorPressPanelView
                .clicks()
                .subscribe {
                    // Emits the puzzle captured at bind time, not a lookup by adapter position.
                    onOpenPuzzleSubject.onNext(puzzle)
                }
        )
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.compositeDisposable.clear()
    }

    class ViewHolder(
        val binding: ItemDrawingCalculationPuzzleBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()
    }

}
