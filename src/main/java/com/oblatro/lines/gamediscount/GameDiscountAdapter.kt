/*
 * Shows discounted games in a RecyclerView and reports taps as adapter positions. setProductsList
 * replaces the backing list and redraws every row. Each bind fills a row from its GameDiscount,
 * then swaps in a fresh click subscription that pushes the row's position into one shared subject,
 * read through onSaleItemClickObservable.
 */
package com.oblatro.lines.gamediscount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.gamediscount.databinding.ItemGameDiscountBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class GameDiscountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Serialized, so click events emitted from different threads reach subscribers one at a time.
     */
    private val onGameDiscountClick: Subject<Int> = PublishSubject.create<Int>().toSerialized()
    private val gameDiscountList: MutableList<GameDiscount> = mutableListOf()

    val onSaleItemClickObservable: Observable<Int> get() = onGameDiscountClick

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list
     * appear only on the next call.
     */
    fun setProductsList(saleItemsList: List<GameDiscount>) {
        gameDiscountList.clear()
        gameDiscountList.addAll(saleItemsList)

        // No diffing is done, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return gameDiscountList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemGameDiscountBinding =
            ItemGameDiscountBinding.inflate(inflater, parent, false)
        return SaleGameViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates SaleGameViewHolder, so this cast holds.
        onBindSaleViewHolder(holder as SaleGameViewHolder, position)
    }

    private fun onBindSaleViewHolder(holder: SaleGameViewHolder, position: Int) {
        val saleGame = gameDiscountList[position]
        holder.binding.logoImageView.setImageResource(saleGame.gameDescription.gameLogoResId)
        holder.binding.gameTitleTextView.setText(saleGame.gameDescription.gameNameResId)
        // A discount of 30 is shown as "-30%".
        holder.binding.saleTextView.text = "-" + saleGame.discountPercent + "%"
        // A discount of 50 percent or more gets the big badge background.
        holder.binding.saleTextView.setBackgroundResource(
            if (saleGame.discountPercent >= 50) R.drawable.bg_discount_big else R.drawable.bg_discount_small
        )

        val rootConstraintLayout = holder.binding.rootConstraintLayout

        // Drop the click subscription left from a previous binding of this recycled holder
        holder.compositeDisposable.clear()

        val disposable = rootConstraintLayout.clicks()
            .subscribe {
                // This emits the position captured at bind time; it stays correct only while the
                // list is unchanged since the last rebind.
                onGameDiscountClick.onNext(position)
            }

        holder.compositeDisposable.add(disposable)
    }

    private class SaleGameViewHolder(val binding: ItemGameDiscountBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds this row's current click subscription so the next bind can drop it.
         */
        val compositeDisposable = CompositeDisposable()

        init {
            // Content is clipped to each view's outline so it follows the background's shape.
            binding.rootConstraintLayout.clipToOutline = true
            binding.logoImageView.clipToOutline = true
        }
    }
}
