/*
 * Shows a list of levels in a RecyclerView and reports taps on a level as a stream. setLevelList
 * replaces the whole list. Each bind paints the row's colors, completion marks, lock state and
 * progress, then subscribes to the panel's clicks. Each holder keeps its own click subscription,
 * so rebinding or recycling drops the old one.
 */
package com.oblatro.lines.lines3.levelselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.lines3.databinding.ItemLines3LevelBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class LevelAdapter : RecyclerView.Adapter<LevelAdapter.ViewHolder>() {

    private val levelList: MutableList<Level> = mutableListOf()

    /**
     * Taps reach only subscribers already listening, and toSerialized keeps concurrent onNext
     * calls safe.
     */
    private val onOpenLevelSubject = PublishSubject.create<Level>().toSerialized()
    val onOpenLevelObservable: Observable<Level> = onOpenLevelSubject

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list don't
     * show up here; every row is then redrawn.
     */
    fun setLevelList(levelList: List<Level>) {
        this.levelList.clear()
        this.levelList.addAll(levelList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int =
            levelList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemLines3LevelBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Clears the previous subscription first, otherwise a reused holder would also emit the
        // level it showed before.
        holder.compositeDisposable.clear()

        val level = levelList[position]

        holder.binding.colorPressPanelView.mainColor = level.mainColor
        holder.binding.colorPressPanelView.shadowColor = level.shadowColor

        holder.binding.faderView.visibility = if (level.complete) View.VISIBLE else View.GONE

        holder.binding.checkMarkImageView.visibility = if (level.complete) View.VISIBLE else View.GONE

        holder.binding.nameTextView.text = level.name

        holder.binding.lockImageView.visibility = if (level.locked) View.VISIBLE else View.GONE
        holder.binding.progressLinearLayout.visibility = if (level.locked) View.GONE else View.VISIBLE
        holder.binding.progressTextView.setTextColor(level.mainColor)
        holder.binding.progressTextView.text = "${level.puzzleSolvedCount} / ${level.puzzleTotalCount}"

        // Captures this level, so a tap emits the level bound at that moment, locked levels
        // included.
        val disposable = holder.binding.colorPressPanelView
                .clicks()
                .subscribe {
                    onOpenLevelSubject.onNext(level)
                }
        holder.compositeDisposable.add(disposable)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Stops click emissions from holders that have left the screen.
        holder.compositeDisposable.clear()
    }

    class ViewHolder(val binding: ItemLines3LevelBinding) : RecyclerView.ViewHolder(binding.root) {

        val compositeDisposable = CompositeDisposable()

    }

}
