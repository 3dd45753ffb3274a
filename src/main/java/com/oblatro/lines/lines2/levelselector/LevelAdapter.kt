/*
 * Shows levels in a RecyclerView and turns taps into a stream of Level values. setLevelList
 * replaces the list and redraws all rows. onBindViewHolder fills a row from its Level and
 * subscribes to clicks on its color panel, pushing that Level into a subject exposed as
 * onOpenLevelObservable. Each holder owns a CompositeDisposable that is cleared on rebind and on
 * recycle.
 */
package com.oblatro.lines.lines2.levelselector

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.lines2.databinding.ItemLines2LevelBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class LevelAdapter : RecyclerView.Adapter<LevelAdapter.ViewHolder>() {

    private val levelList = mutableListOf<Level>()
    /**
     * Serialized so onNext calls from any thread reach subscribers one at a time; a PublishSubject
     * gives subscribers only taps made after they subscribe.
     */
    private val onOpenLevelSubject: Subject<Level> = PublishSubject.create<Level>().toSerialized()
    val onOpenLevelObservable: Observable<Level> get() = onOpenLevelSubject

    @SuppressLint("NotifyDataSetChanged")
    fun setLevelList(levelList: List<Level>) {
        this.levelList.clear()
        this.levelList.addAll(levelList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = levelList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemLines2LevelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Drops the previous binding's subscription; otherwise a reused row would emit both its
        // old and new Level on one tap.
        holder.compositeDisposable.clear()
        val level = levelList[position]
        holder.binding.colorPressPanelView.apply {
            setMainColor(level.mainColor)
            setShadowColor(level.shadowColor)
        }
        holder.binding.faderView.visibility = if (level.complete) View.VISIBLE else View.GONE
        holder.binding.checkMarkImageView.visibility =
            if (level.complete) View.VISIBLE else View.GONE
        holder.binding.nameTextView.text = level.name
        holder.binding.lockImageView.visibility = if (level.locked) View.VISIBLE else View.GONE
        holder.binding.progressLinearLayout.visibility =
            if (level.locked) View.GONE else View.VISIBLE
        holder.binding.progressTextView.setTextColor(level.mainColor)
        holder.binding.progressTextView.text =
            "${level.puzzleSolvedCount} / ${level.puzzleTotalCount}"
        // The lambda captures this row's Level rather than its position, so a tap reports the item
        // bound here.
        holder.compositeDisposable.add(holder.binding.colorPressPanelView.clicks().subscribe {
            onOpenLevelSubject.onNext(level)
        })
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.compositeDisposable.clear()
    }

    class ViewHolder(
        val binding: ItemLines2LevelBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val compositeDisposable = CompositeDisposable()
    }
}
