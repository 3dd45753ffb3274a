/*
 * A RecyclerView adapter that shows shop products in one of three row layouts, chosen by product
 * type. REWARDED and ADS_FREE get their own layouts, and every other type uses the coin-pack
 * layout. setProductsList replaces the backing list and redraws all rows. getItemViewType turns
 * each product's type into a view-type constant, which onCreateViewHolder uses to inflate and
 * onBindViewHolder uses to dispatch. Every bind subscribes to row clicks and pushes the bound
 * product into one shared subject, exposed through getOnProductClickObservable. Those
 * subscriptions live in the holder's CompositeDisposable and are cleared in onViewRecycled.
 */
package com.oblatro.lines.shop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.oblatro.lines.coins.Coins
import com.oblatro.lines.purchase.CoinShopProduct
import com.oblatro.lines.shop.databinding.ItemAdsFreeBinding
import com.oblatro.lines.shop.databinding.ItemCoinPackBinding
import com.oblatro.lines.shop.databinding.ItemRewardedBinding
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class CoinProductsDialogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * toSerialized makes onNext calls on the shared subject thread-safe. A PublishSubject delivers
     * only to current subscribers, so a click made before anyone subscribes is dropped.
     */
    private val onProductClickSubject: Subject<CoinShopProduct> = PublishSubject.create<CoinShopProduct>().toSerialized()
    private val productsList: MutableList<CoinShopProduct> = mutableListOf()

    /**
     * Elements are copied into the adapter's own list, so later changes to the caller's list are
     * not seen. An empty list gives zero rows.
     */
    fun setProductsList(productsList: List<CoinShopProduct>) {
        this.productsList.clear()
        this.productsList.addAll(productsList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return productsList.size
    }

    /**
     * For example, POPULAR, BEST_DEAL and REGULAR all fall through to COIN_PACK.
     */
    override fun getItemViewType(position: Int): Int {
        return when (productsList[position].type) {
            CoinShopProduct.Type.REWARDED -> ViewTypes.REWARDED
            CoinShopProduct.Type.ADS_FREE -> ViewTypes.ADS_FREE
            else -> ViewTypes.COIN_PACK
        }
    }

    /**
     * Any view type outside the three constants throws here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ViewTypes.REWARDED      -> RewardedViewHolder(ItemRewardedBinding.inflate(inflater, parent, false))
            ViewTypes.COIN_PACK     -> CoinPackViewHolder(ItemCoinPackBinding.inflate(inflater, parent, false))
            ViewTypes.ADS_FREE      -> AdFreeViewHolder(ItemAdsFreeBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * The casts hold because onCreateViewHolder built the holder class that matches this same view
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ViewTypes.REWARDED -> onBindCoinRewardedViewHolder(holder as RewardedViewHolder, position)
            ViewTypes.COIN_PACK -> onBindCoinPackViewHolder(holder as CoinPackViewHolder, position)
            ViewTypes.ADS_FREE -> onBindAdsFreeViewHolder(holder as AdFreeViewHolder, position)
        }
    }

    private fun onBindAdsFreeViewHolder(holder: AdFreeViewHolder, position: Int) {
        val product = productsList[position]

        // The lambda captures the product at bind time, so each click emits the product the row
        // currently shows.
        val disposable = holder.binding.rootConstraintLayout.clicks()
            .subscribe {
                onProductClickSubject.onNext(product)
            }
        holder.compositeDisposable.add(disposable)

        holder.binding.priceTextView.text = product.price
    }

    private fun onBindCoinRewardedViewHolder(holder: RewardedViewHolder, position: Int) {
        val product = productsList[position]

        val disposable = holder.binding.rootConstraintLayout.clicks()
            .subscribe {
                onProductClickSubject.onNext(product)
            }
        holder.compositeDisposable.add(disposable)
    }

    private fun onBindCoinPackViewHolder(holder: CoinPackViewHolder, position: Int) {
        val product = productsList[position]

        val disposable = holder.binding.rootConstraintLayout.clicks()
            .subscribe {
                onProductClickSubject.onNext(product)
            }
        holder.compositeDisposable.add(disposable)

        // Holders are reused, so each branch sets the badge visibility and both backgrounds. For
        // example, a row bound as BEST_DEAL and then rebound as REGULAR must get its purple
        // backgrounds replaced with white ones. Any other type leaves these views as this holder's
        // last binding set them.
        when (product.type) {
            CoinShopProduct.Type.POPULAR -> {
                holder.binding.dealTextView.visibility = View.VISIBLE
                holder.binding.dealTextView.setBackgroundResource(R.drawable.bg_popular)
                holder.binding.dealTextView.text = "Popular"

                holder.binding.rootConstraintLayout.setBackgroundResource(com.oblatro.lines.ui.R.drawable.bg_item_dim_white_20dp)
                holder.binding.priceTextView.setBackgroundResource(R.drawable.bg_price)
            }

            CoinShopProduct.Type.BEST_DEAL -> {
                holder.binding.dealTextView.visibility = View.VISIBLE
                holder.binding.dealTextView.setBackgroundResource(R.drawable.bg_best_deal)
                holder.binding.dealTextView.text = "Best Deal"

                holder.binding.rootConstraintLayout.setBackgroundResource(com.oblatro.lines.ui.R.drawable.bg_item_dim_purple_20dp)
                holder.binding.priceTextView.setBackgroundResource(R.drawable.bg_price_purple)
            }

            CoinShopProduct.Type.REGULAR -> {
                holder.binding.dealTextView.visibility = View.GONE

                holder.binding.rootConstraintLayout.setBackgroundResource(com.oblatro.lines.ui.R.drawable.bg_item_dim_white_20dp)
                holder.binding.priceTextView.setBackgroundResource(R.drawable.bg_price)
            }

            else -> Unit
        }

        // The ads-free text and icon are shown or hidden together, both from includesAdsFree.
        holder.binding.adsFreeTextView.visibility = if (product.includesAdsFree) View.VISIBLE else View.GONE
        holder.binding.adsFreeImageView.visibility = if (product.includesAdsFree) View.VISIBLE else View.GONE

        holder.binding.coinsCountTextView.text = product.coinsAmount.toString()
        // The pack image comes from the coin amount, so packs with different amounts can show
        // different images.
        holder.binding.coinsImageView.setImageResource(Coins.getCoinPackImageRes(product.coinsAmount))

        holder.binding.priceTextView.text = product.price
    }

    /**
     * clear disposes the row's click subscriptions but keeps the CompositeDisposable usable, so
     * the next bind can add to it again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        when (holder) {
            is RewardedViewHolder -> {
                holder.compositeDisposable.clear()
            }
            is CoinPackViewHolder -> {
                holder.compositeDisposable.clear()
            }
            is AdFreeViewHolder -> {
                holder.compositeDisposable.clear()
            }
        }
    }

    /**
     * Returning the subject typed as Observable lets callers subscribe to clicks without being
     * able to emit into it.
     */
    fun getOnProductClickObservable(): Observable<CoinShopProduct> {
        return onProductClickSubject
    }

    /**
     * Each holder owns its CompositeDisposable, so clearing one row's subscriptions never touches
     * another row.
     */
    private class RewardedViewHolder(val binding: ItemRewardedBinding) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()

        init {
            // setClipToOutline clips the row's content to the root view's outline.
            binding.root.setClipToOutline(true)

            // This runs once when the holder is created, not on every bind, so it holds for the
            // holder's whole life.
            binding.actionColorPressPanelView.isEnabled = false
        }
    }

    private class CoinPackViewHolder(val binding: ItemCoinPackBinding) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()

        init {
            binding.root.setClipToOutline(true)
        }
    }

    private class AdFreeViewHolder(val binding: ItemAdsFreeBinding) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()

        init {
            binding.root.setClipToOutline(true)
        }
    }

    /**
     * These values only need to differ from one another. getItemViewType, onCreateViewHolder and
     * onBindViewHolder must all agree on them.
     */
    private object ViewTypes {
        const val REWARDED = 101
        const val COIN_PACK = 102
        const val ADS_FREE = 103
    }
}
