/*
 * Feeds a RecyclerView of puzzle tiles from its own copy of the list and turns tile clicks into a
 * stream of Puzzle values. Each bind colours the press panel, numbers the tile and picks the icon,
 * alpha and tint from the puzzle's flags. Click subscriptions are kept per holder and cleared when
 * the holder is recycled or rebound. Setting any colour property rebinds every item.
 */
package com.oblatro.lines.lines3.puzzleselector

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.core.R
import com.oblatro.lines.lines3.databinding.ItemLines3PuzzleBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class PuzzleAdapter : RecyclerView.Adapter<PuzzleAdapter.ViewHolder>() {

    private val puzzleList = mutableListOf<Puzzle>()

    /**
     * Serialized so onNext calls from different threads don't overlap; being a PublishSubject, it
     * gives subscribers only the clicks made after they subscribe.
     */
    private val onOpenPuzzleSubject: Subject<Puzzle> = PublishSubject.create<Puzzle>().toSerialized()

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
     * Copies the entries, so later changes to the caller's list don't show until this is called
     * again.
     */
    fun setPuzzleList(puzzleList: List<Puzzle>) {
        this.puzzleList.clear()
        this.puzzleList.addAll(puzzleList)
        notifyDataSetChanged()
    }

    val onOpenPuzzleObservable: Observable<Puzzle> get() = onOpenPuzzleSubject

    override fun getItemCount(): Int = puzzleList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ItemLines3PuzzleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val puzzle = puzzleList[position]
        // Drops the old click subscription before setClickListener adds a new one, so a rebound
        // holder emits only its current puzzle.
        holder.compositeDisposable.clear()
        with(holder.binding) {
            with(backgroundColorPressPanelView) {
                setMainColor(this@PuzzleAdapter.mainColor)
                setShadowColor(this@PuzzleAdapter.shadowColor)
            }
            // The label comes from the position, so the first item shows 1 whatever the puzzle's
            // number field holds.
            numberTextView.text = (position + 1).toString()

            if (puzzle.locked) {
                numberTextView.alpha = 0.5f
                iconImageView.alpha = 0.5f
                iconImageView.setImageResource(R.drawable.ic_lock)
                iconImageView.imageTintList = ColorStateList.valueOf(Color.WHITE)
            } else {
                numberTextView.alpha = 1f
                iconImageView.alpha = 1f
                iconImageView.setImageResource(if (puzzle.playVisible) R.drawable.ic_play_puzzle else R.drawable.ic_star)
                // The solved flag is checked first, so a solved puzzle gets no tint even with the
                // play icon; otherwise the play icon is white and the star uses shadowColor.
                iconImageView.imageTintList = when {
                    puzzle.solved -> null
                    puzzle.playVisible -> ColorStateList.valueOf(Color.WHITE)
                    else -> ColorStateList.valueOf(shadowColor)
                }
            }
            setClickListener(holder, backgroundColorPressPanelView, puzzle)
        }
    }

    private fun setClickListener(
        holder: ViewHolder,
        view: View,
        puzzle: Puzzle
    ) {
        val disposable = view.clicks()
            .subscribe { onOpenPuzzleSubject.onNext(puzzle) }
        holder.compositeDisposable.add(disposable)
    }

    /**
     * Clearing here too stops a holder in the recycle pool from emitting clicks.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.compositeDisposable.clear()
    }

    class ViewHolder(val binding: ItemLines3PuzzleBinding) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()
    }
}
