/*
 * Shows subscription products in a `RecyclerView` as selectable rows and reports taps as item
 * positions. It does not change selection itself: the fragment is expected to pass the position on
 * to the view model and feed the updated list back through `setItemList`. Each bind fills in the
 * title, a price line with an optional struck-through target price, a discount badge and selected
 * or unselected styling. Each bind also resubscribes the row's click handler through the holder's
 * own disposables.
 */
package com.oblatro.lines.paywall.variant1onboarding

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.paywall.SubscriptionStoreItemTextFormatting
import com.oblatro.lines.paywall.variant1onboarding.databinding.ItemProductBinding
import com.oblatro.lines.purchase.SubscriptionStoreItem
import com.oblatro.lines.utils.android.TypefaceSpanCompat
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class SubscriptionStoreItemAdapter : RecyclerView.Adapter<SubscriptionStoreItemAdapter.ViewHolder>() {

    private val itemList = mutableListOf<SubscriptionStoreItem>()

    /**
     * Emits the adapter position of a tapped row. Nothing is replayed to late subscribers.
     */
    private val onItemSelectedSubject: Subject<Int> = PublishSubject.create<Int>().toSerialized()

    fun getOnItemSelectedObservable(): Observable<Int> {
        return onItemSelectedSubject
    }

    /**
     * Copies the given list and rebinds every row. This is needed because the same mutated item
     * objects come back with new `selected` flags, so a per-item diff could not see the change.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItemList(itemList: List<SubscriptionStoreItem>) {
        this.itemList.clear()
        this.itemList.addAll(itemList)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Drops the click subscription from the previous bind so a reused holder never reports an
        // old position.
        holder.compositeDisposable.clear()

        val item = itemList[position]
        val context = holder.binding.root.context
        val textFormatting = SubscriptionStoreItemTextFormatting.generate(context, item)

        // The special-offer title replaces the generated first line only when it is set.
        holder.binding.line1TextView.text = item.customTitle ?: textFormatting.line1

        // Prefix the crossed-out target price when a special offer applies
        holder.binding.line2TextView.text = textFormatting.line2.let {
            val specialOfferTargetPrice = item.specialOfferTargetPrice

            if (specialOfferTargetPrice.isNullOrBlank()) {
                it
            } else {
                // For example, a target price "$9.99" and the line "$0.30/day" become "$9.99
                // $0.30/day", with only "$9.99" shown semi-bold and struck through.
                SpannableStringBuilder.valueOf(it).also { spannableStringBuilder ->
                    spannableStringBuilder.insert(0, "$specialOfferTargetPrice ")

                    // The price was just inserted at 0, so this first match normally finds that
                    // copy.
                    val startIndex = spannableStringBuilder.indexOf(specialOfferTargetPrice)

                    if (startIndex != -1) {
                        val typeFace: Typeface = ResourcesCompat.getFont(holder.binding.root.context, com.oblatro.lines.ui.R.font.signika_semi_bold)!!

                        spannableStringBuilder.setSpan(
                            TypefaceSpanCompat(typeFace),
                            startIndex,
                            startIndex + specialOfferTargetPrice.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
                        )

                        spannableStringBuilder.setSpan(
                            StrikethroughSpan(),
                            startIndex,
                            startIndex + specialOfferTargetPrice.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
                        )
                    }
                }
            }
        }

        // Unselected rows are dimmed to 64% opacity.
        holder.binding.line1TextView.alpha = if (item.selected) 1f else 0.64f
        holder.binding.line2TextView.alpha = if (item.selected) 1f else 0.64f

        val specialOfferDiscountPercent = item.specialOfferDiscountPercent

        // `INVISIBLE` keeps the badge's space, so rows with and without a discount keep the same
        // layout.
        holder.binding.discountTextView.visibility = if (specialOfferDiscountPercent == null) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        specialOfferDiscountPercent?.let {
            // For example, a discount of 20 shows as "-20%".
            holder.binding.discountTextView.text = "-$specialOfferDiscountPercent%"
        }

        // The badge colours invert with selection: orange text on the selected background, white
        // text on the unselected one.
        holder.binding.discountTextView.setTextColor(holder.binding.root.context.getColor(if (item.selected) com.oblatro.lines.ui.R.color.orange_500 else com.oblatro.lines.ui.R.color.white))
        holder.binding.discountTextView.setBackgroundResource(if (item.selected) R.drawable.bg_onboarding_paywall_discount_selected else R.drawable.bg_onboarding_paywall_discount_unselected)

        holder.binding.backgroundImageView.setImageResource(
            if (item.selected) {
                com.oblatro.lines.onboarding.questionnaire.R.drawable.bg_check_box_checked
            } else {
                com.oblatro.lines.onboarding.questionnaire.R.drawable.bg_check_box_unchecked
            }
        )

        holder.binding.checkIconImageView.setImageResource(
            if (item.selected) {
                com.oblatro.lines.onboarding.questionnaire.R.drawable.ic_check_box_filled
            } else {
                com.oblatro.lines.onboarding.questionnaire.R.drawable.ic_check_box_empty
            }
        )

        // The position is captured at bind time. This works because `setItemList` rebinds every
        // row whenever the list changes.
        holder.compositeDisposable.add(
            holder.binding.root.clicks().subscribe {
                onItemSelectedSubject.onNext(position)
            }
        )
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)

        // Stops click delivery from holders that have left the screen.
        holder.compositeDisposable.clear()
    }

    class ViewHolder(
        val binding: ItemProductBinding,
    ) : RecyclerView.ViewHolder(
        binding.root,
    ) {
        val compositeDisposable = CompositeDisposable()

        init {
            // Clips the row's content to its outline, so children do not draw past the
            // background's shape.
            binding.root.clipToOutline = true
        }
    }

}
