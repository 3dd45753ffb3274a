/*
 * Shows coin shop products in a RecyclerView, using one of three row layouts chosen from each
 * product's type. setProductsList replaces the rows. Each bind subscribes the row's root click to
 * a shared subject that emits the bound product. The subscriptions are kept in the holder's
 * CompositeDisposable and cleared when the row is recycled.
 */
package com.oblatro.lines.shop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.coins.Coins
import com.oblatro.lines.purchase.CoinShopProduct
import com.oblatro.lines.shop.databinding.ItemAdsFreeBinding
import com.oblatro.lines.shop.databinding.ItemCoinPackBinding
import com.oblatro.lines.shop.databinding.ItemRewardedBinding
import com.oblatro.lines.utils.android.dpToPx
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class CoinProductsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Serialized so click events from several rows are delivered to observers one at a time.
     */
    private val onProductClickSubject =
        PublishSubject.create<CoinShopProduct>().toSerialized()
    /**
     * A list owned by the adapter; setProductsList copies into it, so later changes to the
     * caller's list are not seen.
     */
    private val productsList: MutableList<CoinShopProduct> = mutableListOf()

    val onProductClickObservable: Observable<CoinShopProduct> get() = onProductClickSubject

    fun setProductsList(productsList: List<CoinShopProduct>) {
        this.productsList.clear()
        this.productsList.addAll(productsList)
        // Redraws every row, because there is no diff between the old list and the new one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = productsList.size

    /**
     * ADS_FREE maps to 3 and REWARDED maps to 1. Every other type, including BEST_DEAL, POPULAR
     * and REGULAR, shares the coin-pack layout (2).
     */
    override fun getItemViewType(position: Int): Int = when (productsList[position].type) {
        CoinShopProduct.Type.ADS_FREE -> ViewTypes.ADS_FREE

        CoinShopProduct.Type.REWARDED -> ViewTypes.REWARDED

        else -> ViewTypes.COIN_PACK
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType, so only the three ViewTypes values are expected
        // here.
        return when (viewType) {
            ViewTypes.COIN_PACK -> CoinPackViewHolder(
                ItemCoinPackBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            ViewTypes.ADS_FREE -> AdFreeViewHolder(
                ItemAdsFreeBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            ViewTypes.REWARDED -> RewardedViewHolder(
                ItemRewardedBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Re-derives the type from the position. Each cast matches the holder that
        // onCreateViewHolder built for that same type.
        when (getItemViewType(position)) {
            ViewTypes.COIN_PACK -> onBindCoinPackViewHolder(holder as CoinPackViewHolder, position)

            ViewTypes.ADS_FREE -> onBindAdsFreeViewHolder(holder as AdFreeViewHolder, position)

            ViewTypes.REWARDED -> onBindCoinRewardedViewHolder(
                holder as RewardedViewHolder,
                position
            )
        }
    }

    /**
     * The product is captured at bind time, so a click emits the product shown when the row was
     * bound, even if the list is replaced afterwards.
     */
    private fun onBindCoinRewardedViewHolder(holder: RewardedViewHolder, position: Int) {
        val product: CoinShopProduct = productsList[position]
        val disposable: Disposable = holder.binding
            .rootConstraintLayout
            .clicks()
            .subscribe {
                onProductClickSubject.onNext(product)
            }
        holder.compositeDisposable.add(disposable)
    }

    /**
     * Rows are reused, so each styled branch sets the height, backgrounds and deal label again
     * rather than relying on earlier values. For example, a REGULAR row gets 72dp and a hidden
     * label, while BEST_DEAL and POPULAR rows get 108dp with a visible label.
     */
    private fun onBindCoinPackViewHolder(holder: CoinPackViewHolder, position: Int) {
        val product: CoinShopProduct = productsList[position]
        val disposable: Disposable = holder.binding
            .rootConstraintLayout
            .clicks()
            .subscribe {
                onProductClickSubject.onNext(product)
            }
        holder.compositeDisposable.add(disposable)
        val context: Context = holder.binding.root.context
        when (product.type) {
            CoinShopProduct.Type.BEST_DEAL -> {
                // The height is changed on the existing layoutParams object; dpToPx returns a
                // float, and toInt drops the fraction.
                holder.binding.root
                    .layoutParams
                    .height = dpToPx(108f, context).toInt()
                holder
                    .binding
                    .root
                    .setBackgroundResource(com.oblatro.lines.ui.R.drawable.bg_item_dim_purple_20dp)
                holder.binding.dealTextView.visibility = View.VISIBLE
                holder.binding.dealTextView.setBackgroundResource(R.drawable.bg_best_deal)
                holder.binding.dealTextView.text = "Best Deal"
                holder.binding.priceTextView.setBackgroundResource(R.drawable.bg_price_purple)
            }

            CoinShopProduct.Type.POPULAR -> {
                holder.binding.root
                    .layoutParams
                    .height = dpToPx(108f, context).toInt()
                holder
                    .binding
                    .root
                    .setBackgroundResource(com.oblatro.lines.ui.R.drawable.bg_item_dim_white_20dp)
                holder.binding.dealTextView.visibility = View.VISIBLE
                holder.binding.dealTextView.setBackgroundResource(R.drawable.bg_popular)
                holder.binding.dealTextView.text = "Popular"
                holder.binding.priceTextView.setBackgroundResource(R.drawable.bg_price)
            }

            CoinShopProduct.Type.REGULAR -> {
                holder
                    .binding
                    .root
                    .setBackgroundResource(com.oblatro.lines.ui.R.drawable.bg_item_dim_white_20dp)
                holder.binding.root
                    .layoutParams
                    .height = dpToPx(72f, context).toInt()
                holder.binding.dealTextView.visibility = View.GONE
                holder
                    .binding
                    .rootConstraintLayout
                    .setBackgroundResource(com.oblatro.lines.ui.R.drawable.bg_item_dim_white_20dp)
                holder.binding.priceTextView.setBackgroundResource(R.drawable.bg_price)
            }

            else -> Unit
        }
        // The ads-free text and icon are shown or hidden together, based on the same flag.
        holder.binding.adsFreeTextView.visibility =
            if (product.includesAdsFree) View.VISIBLE else View.GONE
        holder.binding.adsFreeImageView.visibility =
            if (product.includesAdsFree) View.VISIBLE else View.GONE
        holder.binding.coinsCountTextView.text = product.coinsAmount.toString()
        // An empty subtitle hides the description view, so it takes no space.
        holder.binding.coinsDescriptionTextView.visibility =
            if (product.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
        holder.binding.coinsDescriptionTextView.text = product.subtitle
        // The coin image is picked from the coin amount, not from the product type.
        holder.binding
            .coinsImageView
            .setImageResource(Coins.getCoinPackImageRes(product.coinsAmount))
        holder.binding.priceTextView.text = product.price
    }

    /**
     * Only the price is bound here; the rest of the ads-free row comes from its layout.
     */
    private fun onBindAdsFreeViewHolder(holder: AdFreeViewHolder, position: Int) {
        val product: CoinShopProduct = productsList[position]
        val disposable: Disposable = holder.binding
            .rootConstraintLayout
            .clicks()
            .subscribe {
                onProductClickSubject.onNext(product)
            }
        holder
            .compositeDisposable
            .add(disposable)
        holder.binding.priceTextView.text = product.price
    }

    /**
     * clear() disposes the row's click subscriptions but keeps the container usable for the next
     * bind of this holder.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is CoinPackViewHolder -> {
                holder.compositeDisposable.clear()
            }

            is AdFreeViewHolder -> {
                holder.compositeDisposable.clear()
            }

            is RewardedViewHolder -> {
                holder.compositeDisposable.clear()
            }
        }
    }

    /**
     * These values only need to be distinct; getItemViewType and onCreateViewHolder use them to
     * agree on the layout.
     */
    private object ViewTypes {

        const val COIN_PACK = 2

        const val ADS_FREE = 3

        const val REWARDED = 1
    }

    private class CoinPackViewHolder(
        val binding: ItemCoinPackBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()

        init {
            // Clips the row's content to the outline of its background drawable.
            binding.root.clipToOutline = true
        }
    }

    private class RewardedViewHolder(
        val binding: ItemRewardedBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()

        init {
            binding.root.clipToOutline = true
            // Disabled once when the holder is created; binding never changes it.
            binding.actionColorPressPanelView.isEnabled = false
        }
    }

    private class AdFreeViewHolder(
        val binding: ItemAdsFreeBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()

        init {
            // Here the inner constraint layout is clipped, not the root view.
            binding.rootConstraintLayout.clipToOutline = true
        }
    }
}
