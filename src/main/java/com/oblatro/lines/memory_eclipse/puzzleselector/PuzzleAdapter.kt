/*
 * Shows puzzles as pressable panels and reports taps as a stream. setPuzzleList copies the list
 * and redraws every row, and each color property also redraws every row when it changes.
 * onBindViewHolder styles each row from its puzzle's locked, solved and playVisible flags. It
 * subscribes to the panel's clicks and pushes the bound puzzle into onOpenPuzzleObservable. Each
 * holder keeps its click subscription in its own CompositeDisposable, which is cleared before
 * rebinding and on recycling so a reused row reports only its current puzzle.
 */
package com.oblatro.lines.memory_eclipse.puzzleselector

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.oblatro.lines.core.R
import com.oblatro.lines.memory_eclipse.databinding.ItemMemoryEclipsePuzzleBinding
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** Adapter to show puzzles */
class PuzzleAdapter : RecyclerView.Adapter<PuzzleAdapter.ViewHolder>() {

    /** List of puzzles */
    private val puzzleList = mutableListOf<Puzzle>()

    /** Main color */
    var mainColor: Int = Color.parseColor("#39A153")
        set(value) {
            field = value
            // Colors are only read in onBindViewHolder, so a full refresh is needed for rows
            // already on screen to pick up the new value.
            notifyDataSetChanged()
        }

    /** Shadow color */
    var shadowColor: Int = Color.parseColor("#20793B")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** First background color */
    var bg1Color: Int = Color.parseColor("#fffbf2")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Second background color */
    var bg2Color: Int = Color.parseColor("#f8f3e6")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** On open puzzle subject */
    private val onOpenPuzzleSubject: Subject<Puzzle> = PublishSubject.create<Puzzle>().toSerialized()

    /** On open puzzle observable */
    val onOpenPuzzleObservable: Observable<Puzzle>
        get() = onOpenPuzzleSubject

    /** Set puzzle list using [puzzleList] */
    fun setPuzzleList(puzzleList: List<Puzzle>) {

        // The caller's list is copied, so its later changes stay out of the adapter until this is
        // called again; an empty list leaves no rows.
        this.puzzleList.clear()
        this.puzzleList.addAll(puzzleList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = puzzleList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemMemoryEclipsePuzzleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val puzzle = puzzleList[position]
        // A reused holder still holds the click subscription from its previous puzzle, and without
        // this clear one tap would emit both puzzles.
        holder.compositeDisposable.clear()

        holder.binding.backgroundColorPressPanelView.mainColor = mainColor
        holder.binding.backgroundColorPressPanelView.shadowColor = shadowColor
        // The label comes from the position, so position 0 shows "1"; Puzzle.number is not read
        // here.
        holder.binding.numberTextView.text = "${position + 1}"

        // Locked takes priority over solved and playVisible: the row is dimmed to half opacity and
        // shows a white lock.
        if (puzzle.locked) {

            holder.binding.numberTextView.alpha = 0.5f
            holder.binding.iconImageView.alpha = 0.5f
            holder.binding.iconImageView.setImageResource(R.drawable.ic_lock)
            holder.binding.iconImageView.imageTintList = ColorStateList.valueOf(Color.WHITE)
        } else {

            holder.binding.numberTextView.alpha = 1f
            holder.binding.iconImageView.alpha = 1f
            holder.binding.iconImageView.setImageResource(
                if (puzzle.playVisible) {
                    R.drawable.ic_play_puzzle
                } else {
                    R.drawable.ic_star
                }
            )
            // Solved wins over playVisible: a solved puzzle with playVisible shows the play icon
            // untinted, while an unsolved one without playVisible shows the star in shadowColor.
            holder.binding.iconImageView.imageTintList = when {
                puzzle.solved -> {
                    null
                }
                puzzle.playVisible -> {
                    ColorStateList.valueOf(Color.WHITE)
                }
                else -> {
                    ColorStateList.valueOf(shadowColor)
                }
            }
        }

        // On open puzzle
        holder.compositeDisposable.add(holder.binding.backgroundColorPressPanelView.clicks().subscribe { onOpenPuzzleSubject.onNext(puzzle) })
    }

    override fun onViewRecycled(holder: ViewHolder) {

        super.onViewRecycled(holder)
        // Clearing keeps the disposable reusable for the next bind and stops a detached row from
        // emitting clicks.
        holder.compositeDisposable.clear()
    }

    /** Puzzle adapter view holder */
    class ViewHolder(
        val binding: ItemMemoryEclipsePuzzleBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {

        /** Composite disposable */
        val compositeDisposable = CompositeDisposable()
    }
}
