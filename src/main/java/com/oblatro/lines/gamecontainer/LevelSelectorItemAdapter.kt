/*
 * Shows a list of LevelSelectorItem rows in a RecyclerView and publishes each tap on a row as the
 * tapped item. setLevelList replaces the whole backing list and redraws every row. Each bind
 * clears the holder's earlier click subscription before subscribing again, and recycling clears it
 * once more, so a reused holder emits only its current item. Locked rows show a lock or star icon
 * with an empty progress ring. Unlocked rows show either a status icon at 0% or a percentage label
 * with a coloured ring.
 */
package com.oblatro.lines.gamecontainer

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.oblatro.lines.gamecontainer.databinding.ItemLevelBinding
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import kotlin.math.roundToInt

class LevelSelectorItemAdapter : RecyclerView.Adapter<LevelSelectorItemAdapter.ViewHolder>() {

    private val levelList = mutableListOf<LevelSelectorItem>()

    /**
     * Serialized so that onNext calls from several threads reach subscribers one at a time. It is
     * exposed below as a read-only Observable.
     */
    private val onOpenLevelSubject = PublishSubject.create<LevelSelectorItem>().toSerialized()
    val onOpenLevelObservable: Observable<LevelSelectorItem> = onOpenLevelSubject

    /**
     * Copies the given items into the internal list, so later changes to the caller's list do not
     * show until this is called again.
     */
    fun setLevelList(levelList: List<LevelSelectorItem>) {
        this.levelList.clear()
        this.levelList.addAll(levelList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return levelList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Drops the subscription left from this holder's previous item. Without this, a reused
        // holder would emit both the old and the new item on a tap.
        holder.compositeDisposable.clear()

        val item = levelList[position]

        holder.binding.nameTextView.text = item.name
        // A count of 1 gives "1 level", while 0 or 5 give "0 levels" or "5 levels".
        holder.binding.puzzleCountTextView.text =
            if (item.puzzleCount == 1) {
                "${item.puzzleCount} level"
            } else {
                "${item.puzzleCount} levels"
            }

        // The lambda captures the item at bind time, so a tap emits this row's item even after the
        // list is replaced.
        val rootViewClickDisposable = holder.binding.root.clicks()
            .subscribe {
                onOpenLevelSubject.onNext(item)
            }
        holder.compositeDisposable.add(rootViewClickDisposable)

        // Locked rows ignore completionRatio. Their tint and ring colour depend on
        // premiumUnlockable, while the icon depends on premium.
        if (item.locked) {
            // Locked level
            with(holder.binding) {
                statusImageView.isVisible = true
                statusImageView.setImageResource(
                    if (item.premium) {
                        R.drawable.ic_level_selector_state_star
                    } else {
                        R.drawable.ic_level_selector_state_lock
                    }
                )
                statusImageView.imageTintList =
                    ColorStateList.valueOf(
                        if (item.premiumUnlockable) {
                            Color.parseColor("#FFCC00")
                        } else {
                            holder.lockedColor
                        }
                    )

                progressTextView.isGone = true

                circularProgressBar.progress = 0f
                circularProgressBar.backgroundProgressBarColor = (
                    if (item.premiumUnlockable) {
                        item.colorScheme.mainColor
                    } else {
                        holder.lockedColor
                    }
                )
            }
        } else {
            // Unlocked level
            val percentage = (item.completionRatio * 100).roundToInt()

            with(holder.binding) {
                statusImageView.isVisible = percentage == 0
                statusImageView.setImageResource(
                    if (item.premium) {
                        R.drawable.ic_level_selector_state_star
                    } else {
                        R.drawable.ic_level_selector_state_play
                    }
                )
                statusImageView.imageTintList =
                    ColorStateList.valueOf(
                        if (item.premium) {
                            Color.parseColor("#FFCC00")
                        } else {
                            item.colorScheme.mainColor
                        }
                    )

                progressTextView.isVisible = percentage > 0
                progressTextView.text = "$percentage%"

                circularProgressBar.progress = percentage.toFloat()
                circularProgressBar.backgroundProgressBarColor = holder.progressBackgroundColor
                // Only this branch sets progressBarColor. Locked rows draw the ring with a
                // progress of 0.
                circularProgressBar.progressBarColor = item.colorScheme.mainColor
            }
        }
    }

    /**
     * Releases the click subscription when a row is recycled.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)

        holder.compositeDisposable.clear()
    }

    class ViewHolder(val binding: ItemLevelBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Resolved once per holder from its context, not on every bind.
         */
        val lockedColor = binding.root.context.getColor(com.oblatro.lines.ui.R.color.silver_chalice)
        val progressBackgroundColor = Color.parseColor("#29FFFFFF")

        val compositeDisposable = CompositeDisposable()

        init {
            // Clips the row's content to the outline of its root view.
            binding.root.clipToOutline = true
        }

    }
}
