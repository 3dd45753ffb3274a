/*
 * Shows Level items in a RecyclerView and reports taps through a stream. setLevelList replaces the
 * whole list and redraws. Each bind paints colors, completion, lock and progress, then subscribes
 * to the panel's clicks, pushing that row's Level into a shared subject exposed as
 * onOpenLevelObservable. Each holder keeps its click subscription in a CompositeDisposable,
 * cleared on rebind and on recycle so a reused view never fires for an old level.
 */
package com.oblatro.lines.equivalent.levelselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.UiThread
import androidx.recyclerview.widget.RecyclerView

import com.oblatro.lines.equivalent.databinding.ItemEquivalentLevelBinding
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

internal class LevelAdapter : RecyclerView.Adapter<LevelAdapter.ViewHolder>() {

    private val levelList: MutableList<Level> = mutableListOf()
    /**
     * Serialized so that onNext calls from different threads are delivered one at a time; as a
     * PublishSubject, it gives each subscriber only the taps made after it subscribes.
     */
    private val onOpenLevelSubject: Subject<Level> = PublishSubject.create<Level>().toSerialized()

    val onOpenLevelObservable: Observable<Level> get() = onOpenLevelSubject

    @UiThread
    fun setLevelList(levelList: List<Level>) {
        this.levelList.clear()
        this.levelList.addAll(levelList)
        // Full refresh with no diffing, so every visible row rebinds.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = levelList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEquivalentLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Drops the previous click subscription first; otherwise a reused holder would emit both
        // its old and its new Level on one tap.
        holder.compositeDisposable.clear()
        val level = levelList[position]
        holder.binding.apply {
            colorPressPanelView.apply {
                setMainColor(level.mainColor)
                setShadowColor(level.shadowColor)
            }
            faderView.visibility = if (level.complete) View.VISIBLE else View.GONE
            checkMarkImageView.visibility = if (level.complete) View.VISIBLE else View.GONE
            nameTextView.text = level.name
            lockImageView.visibility = if (level.locked) View.VISIBLE else View.GONE
            progressLinearLayout.visibility = if (level.locked) View.GONE else View.VISIBLE
            progressTextView.apply {
                setTextColor(level.mainColor)
                text = "${level.puzzleSolvedCount} / ${level.puzzleTotalCount}"
            }
            val disposable = colorPressPanelView.clicks()
                .subscribe { onOpenLevelSubject.onNext(level) }
            holder.compositeDisposable.add(disposable)
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.compositeDisposable.clear()
    }

    class ViewHolder(val binding: ItemEquivalentLevelBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()
    }
}
