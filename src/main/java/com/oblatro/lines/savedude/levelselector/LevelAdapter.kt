/*
 * Shows levels in a RecyclerView and turns taps on each row's color panel into Level events on
 * onOpenLevelObservable. setLevelList replaces the whole list and redraws every row. Each bind
 * drops the holder's previous click subscription before subscribing again, so a reused row emits
 * only the level it currently shows.
 */
package com.oblatro.lines.savedude.levelselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.savedude.databinding.ItemSaveDudeLevelBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class LevelAdapter : RecyclerView.Adapter<LevelAdapter.ViewHolder>() {

    private val levelList: MutableList<Level> = mutableListOf()
    /**
     * PublishSubject gives subscribers only the clicks made after they subscribe; toSerialized
     * serializes calls to onNext.
     */
    private val onOpenLevelSubject: Subject<Level> = PublishSubject.create<Level>().toSerialized()
    val onOpenLevelObservable: Observable<Level> = onOpenLevelSubject

    fun setLevelList(levelList: List<Level>) {
        this.levelList.clear()
        this.levelList.addAll(levelList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return levelList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSaveDudeLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Without this, a reused holder would still emit the level it showed before.
        holder.compositeDisposable.clear()
        val level = levelList[position]
        with(holder.binding) {
            colorPressPanelView.setMainColor(level.mainColor)
            colorPressPanelView.setShadowColor(level.shadowColor)
            faderView.visibility = if (level.complete) View.VISIBLE else View.GONE
            checkMarkImageView.visibility = if (level.complete) View.VISIBLE else View.GONE
            nameTextView.text = level.name
            lockImageView.visibility = if (level.locked) View.VISIBLE else View.GONE
            // Locked levels show the lock icon in place of the progress row.
            progressLinearLayout.visibility = if (!level.locked) View.VISIBLE else View.GONE
            progressTextView.setTextColor(level.mainColor)
            progressTextView.text = "${level.puzzleSolvedCount} / ${level.puzzleTotalCount}"
        }
        val disposable = holder.binding.colorPressPanelView.clicks()
            .subscribe { onOpenLevelSubject.onNext(level) }
        holder.compositeDisposable.add(disposable)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Ends the click subscription once the view goes to the recycled pool.
        holder.compositeDisposable.clear()
    }

    class ViewHolder(val binding: ItemSaveDudeLevelBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Uses clear rather than dispose, so this container keeps accepting subscriptions on each
         * later bind.
         */
        val compositeDisposable = CompositeDisposable()
    }

}
