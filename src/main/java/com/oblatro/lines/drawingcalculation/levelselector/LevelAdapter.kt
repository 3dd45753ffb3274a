/*
 * RecyclerView adapter that shows levels as cards and reports a tapped card as its Level through a
 * subject. setLevelList replaces the list and redraws every row. Each bind sets colors, completion
 * marks and either the lock or the progress, then subscribes to the card's clicks. Each holder's
 * disposable set is cleared on rebind and on recycling, so a card reports only the level it
 * currently shows.
 */
package com.oblatro.lines.drawingcalculation.levelselector

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.oblatro.lines.drawingcalculation.databinding.ItemDrawingCalculationLevelBinding
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class LevelAdapter : RecyclerView.Adapter<LevelAdapter.ViewHolder>() {
    private val levelList = mutableListOf<Level>()

    /**
     * Serialized, so onNext calls from different threads reach observers one at a time; as a
     * publish subject, it delivers only the taps made after subscribing.
     */
    private val onOpenLevelSubject: Subject<Level> = PublishSubject.create<Level>().toSerialized()
    val onOpenLevelObservable: Observable<Level> = onOpenLevelSubject

    /**
     * Copies the elements into the adapter's own list, so later changes to the passed list are not
     * seen.
     */
    fun setLevelList(levelList: List<Level>) {
        this.levelList.clear()
        this.levelList.addAll(levelList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = levelList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDrawingCalculationLevelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The previous click subscription is dropped first; otherwise a reused holder would emit
        // its old level as well as the new one.
        holder.compositeDisposable.clear()
        val level = levelList[position]

        holder.binding.colorPressPanelView.setMainColor(level.mainColor)
        holder.binding.colorPressPanelView.setShadowColor(level.shadowColor)
        holder.binding.faderView.isVisible = level.complete
        holder.binding.checkMarkImageView.isVisible = level.complete

        holder.binding.nameTextView.text = level.name

        holder.binding.lockImageView.isVisible = level.locked
        // The lock icon and the progress row never show together: a locked level hides its
        // progress.
        holder.binding.progressLinearLayout.isVisible = !level.locked

        holder.binding.progressTextView.setTextColor(level.mainColor)
        holder.binding.progressTextView.text = "${level.puzzleSolvedCount} / ${level.puzzleTotalCount}"

        holder.binding.colorPressPanelView.clicks()
            .subscribe {
                onOpenLevelSubject.onNext(level)
            }
            .let(holder.compositeDisposable::add)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.compositeDisposable.clear()
    }

    class ViewHolder(val binding: ItemDrawingCalculationLevelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()
    }
}
