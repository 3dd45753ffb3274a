package com.oblatro.lines.classic.puzzleselector

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.classic.databinding.ItemClassicPuzzleBinding
import com.oblatro.lines.classic.engine.PuzzleLayout
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Shows puzzle previews in a recyclerView in the puzzle selector
 */
class PuzzleSelectorPuzzleAdapter : RecyclerView.Adapter<PuzzleSelectorPuzzleAdapter.ViewHolder>() {
    /**
     * Each color setter stores the value and then calls notifyDataSetChanged, so every bound row
     * is rebound and its preview and play button take on the new color.
     */
    var mainColor: Int = Color.parseColor("#39A153")
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var shadowColor: Int = Color.parseColor("#20793B")
        set(value){
            field = value
            notifyDataSetChanged()
        }
    var bg1Color: Int = Color.parseColor("#FFFBF2")
        set(value){
            field = value
            notifyDataSetChanged()
        }
    var bg2Color: Int = Color.parseColor("#F8F3E6")
        set(value){
            field = value
            notifyDataSetChanged()
        }
    /**
     * The adapter keeps its own copy of the puzzles, so later changes to the list a caller passed
     * in do not affect what is shown.
     */
    private val puzzleList: MutableList<PuzzleSelectorPuzzle> = mutableListOf()
    /**
     * toSerialized makes onNext calls from different threads arrive one at a time; a
     * PublishSubject replays nothing, so subscribers only see clicks made after they subscribe.
     */
    private val onOpenPuzzleSubject: Subject<PuzzleSelectorPuzzle> = PublishSubject.create<PuzzleSelectorPuzzle>().toSerialized()
    val onOpenPuzzleObservable: Observable<PuzzleSelectorPuzzle> get() = onOpenPuzzleSubject

    fun setPuzzleList(puzzleList: List<PuzzleSelectorPuzzle>){
        // The list is replaced entirely rather than merged, and an empty input leaves the adapter
        // with no rows.
        this.puzzleList.clear()
        this.puzzleList.addAll(puzzleList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = puzzleList.size


    /**
     * Creates a *new* ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemClassicPuzzleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val puzzle = puzzleList[position]

        // A holder is reused for different positions, so the click subscriptions from its previous
        // puzzle are cleared first; otherwise one tap could emit an old puzzle as well.
        holder.compositeDisposable.clear()

        // Solved puzzles use bg2Color and all others bg1Color; the same value fills both the view
        // background and the preview's bgColor.
        val bgColor = if(puzzle.solved) bg2Color else bg1Color
        //setup
        // bg
        holder.binding.puzzlePreviewView.apply {
            setBackgroundColor(bgColor)
            mainColor = this@PuzzleSelectorPuzzleAdapter.mainColor
            this.bgColor = bgColor
            // A puzzle with no layout is drawn with an empty PuzzleLayout().
            puzzleLayout = puzzle.puzzleLayout ?: PuzzleLayout()
            locked = puzzle.locked
        }
        //play button
        holder.binding.playColorPressPanelView.apply {
            isVisible = puzzle.playVisible
            setMainColor(this@PuzzleSelectorPuzzleAdapter.mainColor)
            setShadowColor(this@PuzzleSelectorPuzzleAdapter.shadowColor)
        }
        holder.binding.playImageView.isVisible = puzzle.playVisible
        holder.binding.starImageView.isVisible = puzzle.solved

        //listen
        if(puzzle.playVisible){
            holder.compositeDisposable.add(holder.binding.playColorPressPanelView.clicks().subscribe{
                onOpenPuzzleSubject.onNext(puzzle)
            })
        }
        holder.compositeDisposable.add(holder.binding.root.clicks().subscribe{
            onOpenPuzzleSubject.onNext(puzzle)
        })
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Clearing here stops a recycled holder from emitting clicks until it is bound again.
        holder.compositeDisposable.clear()
    }

    class ViewHolder(val binding: ItemClassicPuzzleBinding):
        RecyclerView.ViewHolder(binding.root){
        /**
         * Holds the holder's click subscriptions; it is only ever cleared, never disposed, so it
         * can take new subscriptions on each bind.
         */
        val compositeDisposable = CompositeDisposable()
    }
}
