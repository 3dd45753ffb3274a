/*
 * Shows game discounts as cards in a RecyclerView and reports taps on them as item positions. A
 * caller fills the adapter with setProductsList and subscribes to getOnSaleItemClickObservable.
 * Each bind maps the item's game type to a logo and a title, writes the percent badge, and sets up
 * a click subscription that is stored in the holder's CompositeDisposable. That disposable is
 * cleared at the start of every bind, so a recycled holder stops emitting for its old position.
 */
package com.oblatro.lines

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.databinding.ItemGameSaleBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class GameDiscountAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Serialized so that onNext calls from click subscriptions reach subscribers one at a time; as
     * a PublishSubject, it gives subscribers only the clicks made after they subscribe.
     */
    private val onGameDiscountClick: Subject<Int> = PublishSubject.create<Int>().toSerialized()
    private val gameDiscountList = mutableListOf<GameDiscount>()

    fun getOnSaleItemClickObservable(): Observable<Int> = onGameDiscountClick

    /**
     * Replaces the whole contents rather than merging, then redraws every row; an empty list
     * leaves the adapter with no rows.
     */
    fun setProductsList(saleItemsList: List<GameDiscount>) {
        gameDiscountList.clear()
        gameDiscountList.addAll(saleItemsList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = gameDiscountList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGameSaleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SaleGameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates SaleGameViewHolder, whatever the
        // viewType.
        onBindSaleViewHolder(holder as SaleGameViewHolder, position)
    }

    private fun onBindSaleViewHolder(holder: SaleGameViewHolder, position: Int) {
        val gameDiscount = gameDiscountList[position]

        holder.binding.logoImageView.setImageResource(
            when (gameDiscount.gameType) {
                GameType.CLASSIC_LINES -> R.drawable.img_home_card_lines_1
                GameType.LINES_2 -> R.drawable.img_home_card_lines_2
                GameType.LINES_3 -> R.drawable.img_home_card_lines_3
                GameType.MEMORY_ECLIPSE -> R.drawable.img_home_card_memory_eclipse
                GameType.SEQUENCE -> R.drawable.img_home_card_sequence
                GameType.EQUIVALENT -> R.drawable.img_home_card_equivalent
                GameType.CALCULATION -> R.drawable.img_home_card_calculation
                GameType.DRAWING_CALCULATION -> R.drawable.img_home_card_drawing_calculation
                GameType.SAVE_DUDE -> R.drawable.img_home_card_save_dude
            }
        )

        holder.binding.gameTitleTextView.setText(
            when (gameDiscount.gameType) {
                GameType.CLASSIC_LINES -> com.oblatro.lines.classic.R.string.classic_name
                GameType.LINES_2 -> com.oblatro.lines.lines2.R.string.lines_2_name
                GameType.LINES_3 -> com.oblatro.lines.lines3.R.string.lines_3_name
                GameType.MEMORY_ECLIPSE -> com.oblatro.lines.memory_eclipse.R.string.memory_eclipse_name
                GameType.SEQUENCE -> com.oblatro.lines.sequence.R.string.sequence_name
                GameType.EQUIVALENT -> com.oblatro.lines.equivalent.R.string.equivalent_name
                GameType.CALCULATION -> com.oblatro.lines.calculation.R.string.calculation_name
                GameType.DRAWING_CALCULATION -> com.oblatro.lines.drawingcalculation.R.string.drawing_calculation_name
                GameType.SAVE_DUDE -> com.oblatro.lines.savedude.R.string.save_the_dude_name
            }
        )

        // For a discountPercent of 30, the badge reads "-30%".
        holder.binding.saleTextView.text = "-${gameDiscount.discountPercent}%"

        // A discount of 50 or more gets the big badge background, so 50 picks bg_sale_big and 49
        // picks bg_sale_small.
        holder.binding.saleTextView.setBackgroundResource(if (gameDiscount.discountPercent >= 50) R.drawable.bg_sale_big else R.drawable.bg_sale_small)

        // Drop the click subscription from a previous bind of this holder
        holder.compositeDisposable.clear()

        val disposable = holder.binding.rootConstraintLayout.clicks().subscribe {
            // Emits the position this holder was bound at, not the holder's position at the time
            // of the click.
            onGameDiscountClick.onNext(position)
        }

        holder.compositeDisposable.add(disposable)
    }

    private class SaleGameViewHolder(val binding: ItemGameSaleBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds this holder's click subscription between binds; onBindSaleViewHolder clears it
         * before adding a new one.
         */
        val compositeDisposable = CompositeDisposable()

        init {
            // Clips each view's drawn content to its outline, so the content follows the shape of
            // its background.
            binding.rootConstraintLayout.clipToOutline = true
            binding.logoImageView.clipToOutline = true
        }
    }
}
