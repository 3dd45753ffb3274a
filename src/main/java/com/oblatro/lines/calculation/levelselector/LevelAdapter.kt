/*
 * Shows level rows in a RecyclerView and turns row taps into a stream of Level values.
 * setLevelList replaces the whole list, and each bind fills one row from a Level and subscribes to
 * its panel clicks. Those clicks feed the subject behind onOpenLevelObservable. Each holder's
 * disposable is cleared before rebinding and on recycling.
 */
package com.oblatro.lines.calculation.levelselector

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.oblatro.lines.calculation.databinding.ItemCalculationLevelBinding
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class LevelAdapter : RecyclerView.Adapter<LevelAdapter.ViewHolder>() {

    private val levelList = mutableListOf<Level>()
    /**
     * Serialized so click emissions are delivered one at a time; subscribers get only taps made
     * after they subscribe.
     */
    private val onOpenLevelSubject: Subject<Level> = PublishSubject.create<Level>().toSerialized()
    val onOpenLevelObservable: Observable<Level> get() = onOpenLevelSubject

    /**
     * Copies the elements, so later edits to the caller's list show up only after another call.
     */
    fun setLevelList(levelList: List<Level>) {
        this.levelList.clear()
        this.levelList.addAll(levelList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = levelList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCalculationLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Without this, a reused holder would emit both its old and new level on one tap.
        holder.compositeDisposable.clear()
        val level = levelList[position]

        holder.binding.colorPressPanelView.mainColor = level.mainColor
        holder.binding.colorPressPanelView.shadowColor = level.shadowColor

        holder.binding.faderView.visibility = if (level.complete) VISIBLE else GONE
        holder.binding.checkMarkImageView.visibility = if (level.complete) VISIBLE else GONE
        holder.binding.nameTextView.text = level.name

        holder.binding.lockImageView.visibility = if (level.locked) VISIBLE else GONE
        // Locked levels show the lock instead of progress.
        holder.binding.progressLinearLayout.visibility = if (level.locked) GONE else VISIBLE
        holder.binding.progressTextView.setTextColor(level.mainColor)
        holder.binding.progressTextView.text = "${level.puzzleSolvedCount} / ${level.puzzleTotalCount}"

        holder.compositeDisposable.add(
                holder.binding.colorPressPanelView.clicks()
                        .subscribe { onOpenLevelSubject.onNext(level) }
        )
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Stops click delivery while the holder sits unused.
        holder.compositeDisposable.clear()
    }

    class ViewHolder(val binding: ItemCalculationLevelBinding) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()
    }

}
