/*
 * Shows level tiles in a RecyclerView and turns taps on a tile into Level events. setLevelList
 * replaces the whole list and rebinds every row. Each bind clears the holder's earlier click
 * subscription before making a new one, and recycling clears it again, so a reused row emits only
 * the level it currently shows. Callers subscribe to onOpenLevelObservable to receive taps.
 */
package com.oblatro.lines.classic.levelselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.oblatro.lines.classic.databinding.ItemClassicLevelBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class LevelAdapter : RecyclerView.Adapter<ViewHolder>() {

    private val levelList = mutableListOf<LevelListItem>()

    /**
     * Serialized so emissions from several threads reach subscribers one at a time; a
     * PublishSubject replays nothing, so only taps after subscribing arrive.
     */
    private val onOpenLevelSubject: Subject<Level> = PublishSubject.create<Level>().toSerialized()
    val onOpenLevelObservable: Observable<Level>
        get() = onOpenLevelSubject


    /**
     * Copies the items into the adapter's own list, so later edits to the caller's list appear
     * only after another call.
     */
    fun setLevelList(levelList: List<LevelListItem>) {
        this.levelList.clear()
        this.levelList.addAll(levelList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = levelList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemClassicLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LevelViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is LevelViewHolder) {
            onBindLevelViewHolder(holder, position)
        }
    }

    private fun onBindLevelViewHolder(holder: LevelViewHolder, position: Int) {
        // Runs before the null check so a reused holder never keeps the click subscription of its
        // previous row.
        holder.compositeDisposable.clear()

        // An item with no level leaves the row's views as last bound and gives it no click
        // handler.
        val level: Level = levelList[position].level ?: return

        holder.binding.colorPressPanelView.setMainColor(level.mainColor)
        holder.binding.colorPressPanelView.setShadowColor(level.shadowColor)

        holder.binding.levelBackgroundView.levelBackground = levelList[position].levelBackground
        // Fader and check mark appear together; for example 5 / 5 shows both, while 4 / 5 hides
        // them.
        holder.binding.faderView.visibility = if (level.complete) View.VISIBLE else View.GONE
        holder.binding.checkMarkImageView.visibility = if (level.complete) View.VISIBLE else View.GONE
        holder.binding.nameTextView.text = level.name
        holder.binding.lockImageView.visibility = if (level.locked) View.VISIBLE else View.GONE
        // The lock icon and the progress row are shown in opposite cases, so exactly one of them
        // is visible.
        holder.binding.progressLinearLayout.visibility = if (level.locked) View.GONE else View.VISIBLE
        holder.binding.progressTextView.setTextColor(level.mainColor)
        holder.binding.progressTextView.text = "${level.puzzleSolvedCount} / ${level.puzzleTotalCount}"

        // Each click emits the level captured at this bind; the next bind or recycle disposes the
        // subscription.
        holder.binding.colorPressPanelView
                .clicks()
                .subscribe { onOpenLevelSubject.onNext(level) }
                .let(holder.compositeDisposable::add)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is LevelViewHolder) {
            holder.compositeDisposable.clear()
        }
    }


    class LevelViewHolder(val binding: ItemClassicLevelBinding) : ViewHolder(binding.root) {

        /**
         * One set per holder, holding at most the current row's click subscription.
         */
        val compositeDisposable = CompositeDisposable()

    }

}
