/*
 * Lists puzzles numbered by position, tints each cell with the adapter's colors and turns taps
 * into a stream of the tapped puzzle. Callers pass items through setPuzzleList and subscribe to
 * onOpenPuzzleObservable. Each holder keeps its own click subscription, which is cleared on rebind
 * and on recycle so one view never emits for two items.
 */
package com.oblatro.lines.game.base

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.game.base.databinding.ItemPuzzleBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class PuzzleSelectorItemAdapter : RecyclerView.Adapter<PuzzleSelectorItemAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemPuzzleBinding) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()
    }

    private val puzzleList = mutableListOf<PuzzleSelectorItem>()

    /**
     * Serialized so that concurrent onNext calls are delivered one at a time; a PublishSubject
     * replays nothing, so only taps made after subscribing arrive.
     */
    private val onOpenPuzzleSubject: Subject<PuzzleSelectorItem> = PublishSubject.create<PuzzleSelectorItem>().toSerialized()
    val onOpenPuzzleObservable: Observable<PuzzleSelectorItem>
        get() = onOpenPuzzleSubject

    /**
     * Setting any color rebinds every item so the new tint shows at once.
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
     * Copies the items, so later changes to the caller's list don't reach the adapter.
     */
    fun setPuzzleList(puzzleList: List<PuzzleSelectorItem>) {
        this.puzzleList.clear()
        this.puzzleList.addAll(puzzleList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = puzzleList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemPuzzleBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = puzzleList[position]
        // Drops the previous item's subscription; without this a reused view would emit both the
        // old and the new puzzle on tap.
        holder.compositeDisposable.clear()
        with(holder.binding) {
            backgroundColorPressPanelView.run {
                setMainColor(this@PuzzleSelectorItemAdapter.mainColor)
                setShadowColor(this@PuzzleSelectorItemAdapter.shadowColor)
            }
            // One-based: the item at index 0 shows 1.
            numberTextView.text = (position + 1).toString()
            iconImageView.visibility = if (item.locked) View.VISIBLE else View.GONE
            numberTextView.alpha = if (item.locked) 0.5f else 1f
            // Locked items still emit on tap, so the subscriber must check locked.
            holder.compositeDisposable.add(backgroundColorPressPanelView.clicks().subscribe {
                onOpenPuzzleSubject.onNext(item)
            })
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.compositeDisposable.clear()
    }
}
