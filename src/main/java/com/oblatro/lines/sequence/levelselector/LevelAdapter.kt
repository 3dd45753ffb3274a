/*
 * Shows levels in a RecyclerView and reports taps on a level's panel through an observable.
 * setLevelList replaces the whole list and redraws every row. Each row's click subscription lives
 * in its holder's CompositeDisposable, which is cleared on rebind and on recycle, so a reused
 * holder emits only the level it shows now.
 */
package com.oblatro.lines.sequence.levelselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.sequence.databinding.ItemSequenceLevelBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class LevelAdapter : RecyclerView.Adapter<LevelAdapter.ViewHolder>() {

    private val levelList = mutableListOf<Level>()
    /**
     * It is a PublishSubject, so subscribers get only the taps made after they subscribe.
     */
    private val onOpenLevelSubject = PublishSubject.create<Level>().toSerialized()


    fun setLevelList(levelList: List<Level>) {
        this.levelList.clear()
        this.levelList.addAll(levelList)
        // There is no diff, so every row is rebound.
        notifyDataSetChanged()
    }

    fun getOnOpenLevelObservable(): Observable<Level> {
        return onOpenLevelSubject
    }


    override fun getItemCount(): Int {
        return levelList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSequenceLevelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Drops the subscription from this holder's previous binding; without this, one tap would
        // also emit the old level.
        holder.compositeDisposable.clear()
        val level = levelList[position]

        holder.binding.colorPressPanelView.setMainColor(level.mainColor)
        holder.binding.colorPressPanelView.setShadowColor(level.shadowColor)
        // The fader and the check mark appear together, only for complete levels.
        holder.binding.faderView.visibility = if (level.complete) View.VISIBLE else View.GONE
        holder.binding.checkMarkImageView.visibility = if (level.complete) View.VISIBLE else View.GONE

        holder.binding.nameTextView.text = level.name

        // A locked level shows the lock in place of its progress; only one of the two is visible.
        holder.binding.lockImageView.visibility = if (level.locked) View.VISIBLE else View.GONE
        holder.binding.progressLinearLayout.visibility = if (level.locked) View.GONE else View.VISIBLE

        holder.binding.progressTextView.setTextColor(level.mainColor)
        // Shows, for example, 3 / 10 for three puzzles solved out of ten.
        holder.binding.progressTextView.text = "${level.puzzleSolvedCount} / ${level.puzzleTotalCount}"

        // Captures the level from this binding, so a tap emits this row's Level.
        val subscription = holder.binding.colorPressPanelView.clicks().subscribe {
            onOpenLevelSubject.onNext(level)
        }

        holder.compositeDisposable.add(subscription)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Ends the click subscription while the holder waits in the pool.
        holder.compositeDisposable.clear()
    }


    class ViewHolder(val binding: ItemSequenceLevelBinding) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()
    }
}
