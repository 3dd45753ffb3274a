/*
 * Shows puzzles in a RecyclerView and turns taps on their cells into a stream of the tapped
 * Puzzle. Callers load data through setPuzzleList and restyle cells through the color properties,
 * and each change rebinds the whole list. On each bind a holder drops its previous click
 * subscription before subscribing again, so a reused view emits only the puzzle it now shows.
 * Clicks go from the view into a serialized subject that is read as onOpenPuzzleObservable.
 */
package com.oblatro.lines.lines2.puzzleselector

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.oblatro.lines.core.R
import com.oblatro.lines.lines2.databinding.ItemLines2PuzzleBinding
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class PuzzleAdapter : RecyclerView.Adapter<PuzzleAdapter.ViewHolder>() {

    private val puzzleList: MutableList<Puzzle> = mutableListOf()
    /**
     * Serialized so that onNext calls from different threads are delivered one at a time; a
     * PublishSubject passes on only clicks made after a subscriber joins.
     */
    private val onOpenPuzzleSubject: Subject<Puzzle> = PublishSubject.create<Puzzle>().toSerialized()

    /**
     * Each color setter calls notifyDataSetChanged, so cells already on screen are rebound with
     * the new value.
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

    /**
     * Copies the items, so later changes to the caller's list do not show until this is called
     * again.
     */
    fun setPuzzleList(puzzleList: List<Puzzle>) {
        this.puzzleList.clear()
        this.puzzleList.addAll(puzzleList)
        notifyDataSetChanged()
    }

    val onOpenPuzzleObservable: Observable<Puzzle>
        get() = onOpenPuzzleSubject

    override fun getItemCount(): Int {
        return puzzleList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLines2PuzzleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val puzzle = puzzleList[position]

        // Without clearing the subscription left from the holder's previous puzzle, one tap would
        // emit several puzzles.
        holder.compositeDisposable.clear()

        val backgroundColorPressPanelView = holder.binding.backgroundColorPressPanelView

        backgroundColorPressPanelView.setMainColor(mainColor)
        backgroundColorPressPanelView.setShadowColor(shadowColor)

        // The label is the one-based position, so position 0 shows 1.
        holder.binding.numberTextView.text = (position + 1).toString()

        if (puzzle.locked) {
            holder.binding.numberTextView.alpha = 0.5f
            holder.binding.iconImageView.alpha = 0.5f
            holder.binding.iconImageView.setImageResource(R.drawable.ic_lock)
            holder.binding.iconImageView.imageTintList = ColorStateList.valueOf(Color.WHITE)
        } else {
            holder.binding.numberTextView.alpha = 1f
            holder.binding.iconImageView.alpha = 1f

            holder.binding.iconImageView.setImageResource(if(puzzle.playVisible) { R.drawable.ic_play_puzzle } else { R.drawable.ic_star })

            // A solved puzzle keeps the drawable's own colors because its tint is null; an
            // unsolved one is tinted white for the play icon or shadowColor for the star.
            holder.binding.iconImageView.imageTintList = if (puzzle.solved) { null } else { if(puzzle.playVisible) { ColorStateList.valueOf(Color.WHITE) } else { ColorStateList.valueOf(shadowColor) } }
        }

        val disposable = backgroundColorPressPanelView.clicks()
            .subscribe {
                // Emits the puzzle captured at this bind, including a locked one, so the
                // subscriber decides what a locked tap does.
                onOpenPuzzleSubject.onNext(puzzle)
            }

        holder.compositeDisposable.add(disposable)

    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Ends the click subscription when the holder is recycled.
        holder.compositeDisposable.clear()
    }

    class ViewHolder(val binding: ItemLines2PuzzleBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds only the subscription from the current bind; it is cleared on rebind and on
         * recycle.
         */
        val compositeDisposable = CompositeDisposable()
    }

}
