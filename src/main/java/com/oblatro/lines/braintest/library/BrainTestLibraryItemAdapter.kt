/*
 * Shows the brain test list in a RecyclerView, drawing BANNER items as large banners and CARD
 * items as smaller cards. setItemList replaces the adapter's own copy of the items and redraws
 * everything. getItemViewType and getItemSpanSize both read that list by position, so a grid
 * layout can ask how wide each item is. Each holder keeps a CompositeDisposable for its click
 * subscription, cleared on every bind and on recycle. A click pushes the bound item into one
 * subject that callers read through onItemClickObservable.
 */
package com.oblatro.lines.braintest.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.braintest.base.BrainTestDescriptionFormattingUtils
import com.oblatro.lines.braintest.library.databinding.ItemBrainTestBannerBinding
import com.oblatro.lines.braintest.library.databinding.ItemBrainTestCardBinding
import com.oblatro.lines.ui.R
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * A [RecyclerView.Adapter], that is used to display the brain tests list.
 * Has two view types: a banner and a card.
 */
class BrainTestLibraryItemAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Positions from RecyclerView index into this list; it changes only in setItemList, which also
     * notifies the view.
     */
    private val itemList = ArrayList<BrainTestLibraryItem>()

    /**
     * Read-only view of the click subject; a PublishSubject delivers only clicks made after a
     * caller subscribes.
     */
    val onItemClickObservable: Observable<BrainTestLibraryItem>
        get() = onItemClickSubject

    fun setItemList(itemList: List<BrainTestLibraryItem>) {
        // The list is cleared and refilled rather than kept by reference, so later changes to the
        // caller's list do not reach the adapter until setItemList runs again;
        // notifyDataSetChanged then rebinds every visible row.
        this.itemList.clear()
        this.itemList.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Used in grid layout to return a span size of an item
     * @param position A position of an item in the [itemList]
     * @return Returns a span size for an item
     */
    fun getItemSpanSize(position: Int): Int {
        // Example: items [BANNER, CARD, CARD] give spans 2, 1, 1. A position outside itemList
        // throws IndexOutOfBoundsException.
        return when (itemList[position].type) {
            BrainTestLibraryItem.Type.BANNER -> 2
            BrainTestLibraryItem.Type.CARD -> 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (itemList[position].type) {
            BrainTestLibraryItem.Type.BANNER -> ViewTypes.BRAIN_TEST_BANNER
            BrainTestLibraryItem.Type.CARD -> ViewTypes.BRAIN_TEST_CARD
        }
    }

    /**
     * viewType comes from getItemViewType, so only the two ViewTypes values occur for items of the
     * known types; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ViewTypes.BRAIN_TEST_BANNER -> {
                val binding = ItemBrainTestBannerBinding.inflate(inflater, parent, false)
                BrainTestBannerViewHolder(binding)
            }
            ViewTypes.BRAIN_TEST_CARD -> {
                val binding = ItemBrainTestCardBinding.inflate(inflater, parent, false)
                BrainTestCardViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * The casts hold because each holder was created by onCreateViewHolder for the view type of
     * the position it is bound to.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ViewTypes.BRAIN_TEST_BANNER -> onBindBrainTestBannerViewHolder(
                holder as BrainTestBannerViewHolder,
                position
            )
            ViewTypes.BRAIN_TEST_CARD -> onBindBrainTestCardViewHolder(
                holder as BrainTestCardViewHolder,
                position
            )
        }
    }

    private fun onBindBrainTestBannerViewHolder(holder: BrainTestBannerViewHolder, position: Int) {
        val bannerItem = itemList[position]
        val context = holder.binding.root.context

        with(holder) {
            // A reused holder still carries the click subscription of the item it showed before;
            // clearing it first stops a click from also emitting that old item.
            compositeDisposable.clear()

            binding.previewImageView.setImageResource(bannerItem.previewLargeResId)

            binding.brainTestNameTextView.setText(bannerItem.nameResId)

            binding.testDurationTextView.text = BrainTestDescriptionFormattingUtils.formatDuration(
                context,
                bannerItem.minDurationMinutes,
                bannerItem.maxDurationMinutes
            )

            binding.testQuesionCountTextView.text = BrainTestDescriptionFormattingUtils.formatQuestionCount(
                context,
                bannerItem.questionCount
            )

            binding.freeResultConstraintLayout.visibility =
                if (bannerItem.hasFreeResult) View.VISIBLE else View.GONE

            // The progress block appears once at least one answer exists; with answerCount 0 it is
            // hidden, though the guideline below is still set.
            binding.brainTestProgressConstraintLayout.visibility =
                if (bannerItem.answerCount > 0) View.VISIBLE else View.GONE

            // setGuidelinePercent places the guideline at that fraction of its parent, so
            // testProgress moves the end of the progress bar.
            binding.brainTestProgressGuideline.setGuidelinePercent(bannerItem.testProgress)

            // The first matching branch wins. answerCount 3 gives continue_test. No answers and no
            // report gives start_test. No answers, a report and no free result gives
            // get_my_results. Otherwise retake_test.
            binding.brainTestActionTextView.setText(
                when {
                    bannerItem.answerCount > 0 -> R.string.continue_test
                    !bannerItem.hasReport -> R.string.start_test
                    !bannerItem.hasFreeResult -> R.string.get_my_results
                    else -> R.string.retake_test
                }
            )

            // The lambda captures bannerItem as it was at bind time, so a click emits the item
            // that is shown rather than one looked up later by position.
            compositeDisposable.add(
                binding.bannerConstraintLayout.clicks()
                    .subscribe { onItemClickSubject.onNext(bannerItem) }
            )
        }
    }

    /**
     * Same steps as the banner bind, but with the small preview, the card container as the click
     * target and no action text.
     */
    private fun onBindBrainTestCardViewHolder(holder: BrainTestCardViewHolder, position: Int) {
        val cardItem = itemList[position]
        val context = holder.binding.root.context

        with(holder) {
            compositeDisposable.clear()

            binding.previewImageView.setImageResource(cardItem.previewSmallResId)

            binding.brainTestNameTextView.setText(cardItem.nameResId)

            binding.testDurationTextView.text = BrainTestDescriptionFormattingUtils.formatDuration(
                context,
                cardItem.minDurationMinutes,
                cardItem.maxDurationMinutes
            )

            binding.testQuesionCountTextView.text = BrainTestDescriptionFormattingUtils.formatQuestionCount(
                context,
                cardItem.questionCount
            )

            binding.freeResultConstraintLayout.visibility =
                if (cardItem.hasFreeResult) View.VISIBLE else View.GONE

            binding.brainTestProgressConstraintLayout.visibility =
                if (cardItem.answerCount > 0) View.VISIBLE else View.GONE

            binding.brainTestProgressGuideline.setGuidelinePercent(cardItem.testProgress)

            compositeDisposable.add(
                binding.cardConstraintLayout.clicks()
                    .subscribe { onItemClickSubject.onNext(cardItem) }
            )
        }
    }

    /**
     * Drops the click subscription when a holder leaves the screen, so a pooled holder emits
     * nothing until it is bound again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is BrainTestBannerViewHolder -> holder.compositeDisposable.clear()
            is BrainTestCardViewHolder -> holder.compositeDisposable.clear()
        }
    }

    /**
     * The disposable is cleared, never disposed, so the same holder can take a new click
     * subscription on each bind.
     */
    private class BrainTestBannerViewHolder(
        val binding: ItemBrainTestBannerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()

        /**
         * Clipping to the outline does not depend on the item, so it is set once per holder rather
         * than on every bind.
         */
        init {
            binding.bannerConstraintLayout.clipToOutline = true
            binding.brainTestProgressConstraintLayout.clipToOutline = true
        }
    }

    private class BrainTestCardViewHolder(
        val binding: ItemBrainTestCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()

        init {
            binding.cardConstraintLayout.clipToOutline = true
            binding.brainTestProgressConstraintLayout.clipToOutline = true
        }
    }

    private object ViewTypes {
        const val BRAIN_TEST_BANNER = 1
        const val BRAIN_TEST_CARD = 2
    }

    /**
     * Serialized, so onNext calls coming from different threads are delivered one at a time.
     */
    private val onItemClickSubject: Subject<BrainTestLibraryItem> =
        PublishSubject.create<BrainTestLibraryItem>().toSerialized()
}
