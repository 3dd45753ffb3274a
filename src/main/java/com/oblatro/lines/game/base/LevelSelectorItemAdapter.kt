/*
 * Shows level entries in a RecyclerView and turns a tap on an entry's color panel into an emission
 * of that entry on onOpenLevelObservable. setLevelList replaces the whole list and redraws every
 * row. Each ViewHolder keeps its click subscription in its own CompositeDisposable. That
 * disposable is cleared on every rebind and on recycle, so a reused row never reports a stale
 * item.
 */
package com.oblatro.lines.game.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.game.base.databinding.ItemLevelBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlin.math.roundToInt
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder

class LevelSelectorItemAdapter : RecyclerView.Adapter<LevelSelectorItemAdapter.ViewHolder>() {

    private val levelList = mutableListOf<LevelSelectorItem>()

    /**
     * Serialized so that onNext calls from any thread are delivered one at a time. Being a
     * PublishSubject, it gives subscribers only the taps made after they subscribe.
     */
    private val onOpenLevelSubject: Subject<LevelSelectorItem> = PublishSubject.create<LevelSelectorItem>().toSerialized()

    val onOpenLevelObservable: Observable<LevelSelectorItem>
        get() = onOpenLevelSubject

    private val periodFormatter: PeriodFormatter = PeriodFormatterBuilder()
        .printZeroAlways()
        .minimumPrintedDigits(2)
        .appendHours()
        .appendSeparator(":")
        .appendMinutes()
        .appendSeparator(":")
        .appendSeconds()
        .toFormatter()

    fun setLevelList(levelList: List<LevelSelectorItem>) {
        this.levelList.clear()
        this.levelList.addAll(levelList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = levelList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLevelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Drops the previous item's click subscription before binding a new one; otherwise a
        // single tap on a reused row would emit both the old and the new item.
        holder.compositeDisposable.clear()

        val item = levelList[position]

        holder.binding.colorPressPanelView.setMainColor(item.colorScheme.mainColor)
        holder.binding.colorPressPanelView.setShadowColor(item.colorScheme.shadowColor)

        holder.binding.nameTextView.text = item.name

        val openLevelDisposable = holder.binding.colorPressPanelView.clicks()
            .subscribe { onOpenLevelSubject.onNext(item) }
        holder.compositeDisposable.add(openLevelDisposable)

        // For example, a ratio of 0.456 gives 45.6, which rounds to 46 and is shown as "46%".
        val progress = (item.completionRatio * 100f).roundToInt()
        holder.binding.progressTextView.text = "$progress%"
        holder.binding.progressTextView.setTextColor(item.colorScheme.mainColor)

        holder.binding.lockImageView.visibility =
            if (item.locked) View.VISIBLE else View.GONE

        // Progress is hidden for locked levels and for the tutorial (id 0), even when the tutorial
        // is unlocked.
        holder.binding.progressLinearLayout.visibility =
            if (!item.locked && !item.isTutorial()) View.VISIBLE else View.GONE
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)

        holder.compositeDisposable.clear()
    }

    class ViewHolder(val binding: ItemLevelBinding) : RecyclerView.ViewHolder(binding.root) {

        val compositeDisposable = CompositeDisposable()
    }

}
