/*
 * Shows puzzles in a RecyclerView and turns taps on a cell into a stream of Puzzle values.
 * setPuzzleList and each colour setter redraw every cell. onBindViewHolder styles a cell from the
 * locked, solved and playVisible flags. It also subscribes to that cell's clicks, keeping the
 * subscription in the holder; this is cleared on rebind and recycle, so a cell emits only for its
 * current puzzle.
 */
package com.oblatro.lines.savedude.puzzleselector

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.core.R
import com.oblatro.lines.savedude.databinding.ItemSaveDudePuzzleBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class PuzzleAdapter : RecyclerView.Adapter<PuzzleAdapter.ViewHolder>() {

    private val puzzleList = mutableListOf<Puzzle>()
    /**
     * Serialized so click callbacks pass onNext one at a time; being a PublishSubject, subscribers
     * get only taps made after they subscribe.
     */
    private val onOpenPuzzleSubject: Subject<Puzzle> = PublishSubject.create<Puzzle>().toSerialized()
    val onOpenPuzzleObservable: Observable<Puzzle> = onOpenPuzzleSubject

    /**
     * The colours are read only while binding, so each setter redraws all cells to apply a change.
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

    fun setPuzzleList(puzzleList: List<Puzzle>) {
        // Copying into the owned list means later changes to the caller's list have no effect
        // until this is called again.
        this.puzzleList.clear()
        this.puzzleList.addAll(puzzleList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return puzzleList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSaveDudePuzzleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val puzzle = puzzleList[position]
        // Drops the click subscription left from the puzzle this holder showed before, so a tap
        // reports only the puzzle bound now.
        holder.compositeDisposable.clear()

        holder.binding.backgroundColorPressPanelView.apply {
            setMainColor(this@PuzzleAdapter.mainColor)
            setShadowColor(this@PuzzleAdapter.shadowColor)
        }

        // Position 0 shows "1"; the label comes from the position, not from the puzzle.
        holder.binding.numberTextView.text = (position + 1).toString()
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
            // Solved puzzles keep the drawable's own colours; an unsolved play icon turns white
            // and an unsolved star takes shadowColor.
            holder.binding.iconImageView.imageTintList = when {
                puzzle.solved -> null
                puzzle.playVisible -> ColorStateList.valueOf(Color.WHITE)
                else -> ColorStateList.valueOf(shadowColor)
            }
        }

        holder.compositeDisposable.add(
            holder.binding.backgroundColorPressPanelView.clicks()
                .subscribe {
                    onOpenPuzzleSubject.onNext(puzzle)
                }
        )
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.compositeDisposable.clear()
    }

    class ViewHolder(val binding: ItemSaveDudePuzzleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Cleared rather than disposed, so the same container can hold the next bind's
         * subscription.
         */
        val compositeDisposable = CompositeDisposable()
    }
}
