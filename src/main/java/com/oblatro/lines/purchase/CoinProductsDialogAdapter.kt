/*
 * Shows coin shop products as rows in a dialog list, using one of three row layouts per product
 * type: rewarded, ads-free, or a coin pack for every other type. A caller fills the list through
 * setProductsList and listens through getOnProductClickObservable. Each bind subscribes the row's
 * root view clicks into one shared subject, which emits the product bound to that row. Each holder
 * keeps these subscriptions in its own CompositeDisposable, which is cleared when the row is
 * recycled.
 */
package com.oblatro.lines.purchase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.coins.Coins
import com.oblatro.lines.purchase.coordinator.CoinShopProduct
import com.oblatro.lines.purchase.databinding.ItemDialogAdsFreeBinding
import com.oblatro.lines.purchase.databinding.ItemDialogCoinPackBinding
import com.oblatro.lines.purchase.databinding.ItemDialogRewardedBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class CoinProductsDialogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType and onCreateViewHolder must agree on these codes, or onCreateViewHolder
     * throws for an unknown value.
     */
    private object ViewTypes {
        const val REWARDED = 101
        const val COIN_PACK = 102
        const val ADS_FREE = 103
    }

    /**
     * toSerialized delivers onNext calls one at a time. PublishSubject only reaches current
     * subscribers, so a click that happens before anyone subscribes is dropped.
     */
    private val onProductClickSubject: Subject<CoinShopProduct> = PublishSubject.create<CoinShopProduct>().toSerialized()
    private val productsList = mutableListOf<CoinShopProduct>()

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen until this is called again. notifyDataSetChanged then rebinds every row.
     */
    fun setProductsList(productsList: List<CoinShopProduct>) {
        this.productsList.clear()
        this.productsList.addAll(productsList)

        notifyDataSetChanged()
    }

    override fun getItemCount() = productsList.size

    /**
     * BEST_DEAL, POPULAR, REGULAR and any other type not named here all use the coin pack layout.
     */
    override fun getItemViewType(position: Int) =
            when (productsList[position].type) {
                CoinShopProduct.Type.REWARDED -> ViewTypes.REWARDED
                CoinShopProduct.Type.ADS_FREE -> ViewTypes.ADS_FREE
                else -> ViewTypes.COIN_PACK
            }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewTypes.REWARDED -> {
                val binding = ItemDialogRewardedBinding.inflate(inflater, parent, false)
                RewardedViewHolder(binding)
            }
            ViewTypes.COIN_PACK -> {
                val binding = ItemDialogCoinPackBinding.inflate(inflater, parent, false)
                CoinPackViewHolder(binding)
            }
            ViewTypes.ADS_FREE -> {
                val binding = ItemDialogAdsFreeBinding.inflate(inflater, parent, false)
                AdFreeViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder having built the holder class that matches the same
        // view type code.
        when (getItemViewType(position)) {
            ViewTypes.REWARDED -> onBindCoinRewardedViewHolder(holder as RewardedViewHolder, position)
            ViewTypes.COIN_PACK -> onBindCoinPackViewHolder(holder as CoinPackViewHolder, position)
            ViewTypes.ADS_FREE -> onBindAdsFreeViewHolder(holder as AdFreeViewHolder, position)
        }
    }

    private fun onBindAdsFreeViewHolder(holder: AdFreeViewHolder, position: Int) {
        val product = productsList[position]

        // The lambda captures the product at bind time. A click on this row emits that product
        // until onViewRecycled clears the subscription.
        holder.compositeDisposable.add(
                holder.binding.rootConstraintLayout.clicks()
                        .subscribe { onProductClickSubject.onNext(product) }
        )

        holder.binding.priceTextView.text = product.price
    }

    private fun onBindCoinRewardedViewHolder(holder: RewardedViewHolder, position: Int) {
        val product = productsList[position]

        holder.compositeDisposable.add(
                holder.binding.rootConstraintLayout.clicks()
                        .subscribe { onProductClickSubject.onNext(product) }
        )
    }

    private fun onBindCoinPackViewHolder(holder: CoinPackViewHolder, position: Int) {
        val product = productsList[position]

        holder.compositeDisposable.add(
                holder.binding.rootConstraintLayout.clicks().subscribe { onProductClickSubject.onNext(product) }
        )

        // Holders are reused, so the badge and background are set again on each bind. For example,
        // a holder that last showed Best Deal and is then bound to a REGULAR product hides the
        // badge and drops the highlighted background.
        when (product.type) {
            CoinShopProduct.Type.BEST_DEAL -> {
                holder.binding.dealTextView.isVisible = true
                holder.binding.dealTextView.setBackgroundResource(R.drawable.bg_best_deal)
                holder.binding.dealTextView.text = "Best Deal"
                holder.binding.rootConstraintLayout.setBackgroundResource(R.drawable.bg_best_deal_dialog)
            }
            CoinShopProduct.Type.POPULAR -> {
                holder.binding.dealTextView.isVisible = true
                holder.binding.dealTextView.setBackgroundResource(R.drawable.bg_popular)
                holder.binding.dealTextView.text = "Popular"
                // A resource id of 0 removes the background, so no Best Deal highlight carries
                // over.
                holder.binding.rootConstraintLayout.setBackgroundResource(0)
            }
            CoinShopProduct.Type.REGULAR -> {
                holder.binding.dealTextView.isGone = true
                holder.binding.rootConstraintLayout.setBackgroundResource(0)
            }
            else -> {
            }
        }

        // Set on every bind, both shown and hidden, so a reused row never keeps the label from an
        // earlier product.
        holder.binding.adsFreeTextView.isVisible = product.includesAdsFree

        holder.binding.coinsCountTextView.text = product.coinsAmount.toString()
        // The pack image is chosen from the coin amount alone, not from the product type.
        holder.binding.coinsImageView.setImageResource(Coins.getCoinPackImageRes(product.coinsAmount))
        holder.binding.priceTextView.text = product.price
    }

    /**
     * clear disposes the current click subscriptions but keeps the container usable, so the next
     * bind can add to it again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        when (holder) {
            is RewardedViewHolder -> holder.compositeDisposable.clear()
            is CoinPackViewHolder -> holder.compositeDisposable.clear()
            is AdFreeViewHolder -> holder.compositeDisposable.clear()
        }
    }

    /**
     * Returned as an Observable so callers can subscribe but cannot push products into the
     * subject.
     */
    fun getOnProductClickObservable(): Observable<CoinShopProduct> = onProductClickSubject

    /**
     * Each holder owns its click subscriptions, so recycling one row does not affect the others.
     */
    private class RewardedViewHolder(val binding: ItemDialogRewardedBinding) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()
    }

    private class CoinPackViewHolder(val binding: ItemDialogCoinPackBinding) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()
    }

    private class AdFreeViewHolder(val binding: ItemDialogAdsFreeBinding) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()
    }
}
