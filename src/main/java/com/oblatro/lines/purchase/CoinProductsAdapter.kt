/*
 * Shows a shop list of coin products in three row layouts (rewarded, coin pack, ads-free) and
 * reports which product the user taps. A caller fills the list with setProductsList and listens to
 * onProductClickObservable; each product's type picks the row's view type, which in turn picks the
 * holder class that gets created and bound. During binding, every row subscribes to clicks on its
 * root layout and adds that subscription to its holder's CompositeDisposable. When RecyclerView
 * recycles the row, onViewRecycled clears those subscriptions, so a reused holder starts its next
 * bind with none.
 */
package com.oblatro.lines.purchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.coins.Coins
import com.oblatro.lines.purchase.coordinator.CoinShopProduct
import com.oblatro.lines.purchase.databinding.ItemAdsFreeBinding
import com.oblatro.lines.purchase.databinding.ItemCoinPackBinding
import com.oblatro.lines.purchase.databinding.ItemRewardedBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class CoinProductsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These ids matter only inside this adapter. RecyclerView compares them only to match created
     * holders to positions, so any three distinct ints would work.
     */
    private object ViewTypes {
        const val REWARDED = 1
        const val COIN_PACK = 2
        const val ADS_FREE = 3
    }

    /**
     * Serialized so that onNext calls from different threads don't overlap. Being a
     * PublishSubject, it gives a subscriber only the taps made after it subscribes, with no replay
     * of earlier ones.
     */
    private val onProductClickSubject: Subject<CoinShopProduct> = PublishSubject.create<CoinShopProduct>().toSerialized()
    val onProductClickObservable: Observable<CoinShopProduct> get() = onProductClickSubject

    /**
     * The adapter keeps its own list. Because the elements are copied into it, later changes to
     * the caller's list don't show until setProductsList is called again.
     */
    private val productsList = mutableListOf<CoinShopProduct>()

    /**
     * notifyDataSetChanged rebinds every visible row, and each rebind adds a fresh click
     * subscription to that row's holder.
     */
    fun setProductsList(productsList: List<CoinShopProduct>) {
        this.productsList.clear()
        this.productsList.addAll(productsList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = productsList.size

    /**
     * Only REWARDED and ADS_FREE get their own layouts. Any other type, for example BEST_DEAL,
     * POPULAR or REGULAR, falls through to COIN_PACK.
     */
    override fun getItemViewType(position: Int): Int {
        return when (productsList[position].type) {
            CoinShopProduct.Type.REWARDED -> ViewTypes.REWARDED
            CoinShopProduct.Type.ADS_FREE -> ViewTypes.ADS_FREE
            else -> ViewTypes.COIN_PACK
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ViewTypes.REWARDED -> {
                val binding = ItemRewardedBinding.inflate(layoutInflater, parent, false)
                RewardedViewHolder(binding)
            }
            ViewTypes.COIN_PACK -> {
                val binding = ItemCoinPackBinding.inflate(layoutInflater, parent,false)
                CoinPackViewHolder(binding)
            }
            ViewTypes.ADS_FREE -> {
                val binding = ItemAdsFreeBinding.inflate(layoutInflater, parent,false)
                AdFreeViewHolder(binding)
            }
            else -> {
                // getItemViewType only ever returns 1, 2 or 3, so this branch runs only for a view
                // type value from somewhere else.
                throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The type is worked out again from the same position, so it matches the type used when
        // the holder was created. The unchecked casts below depend on that match.
        when(getItemViewType(position)) {

            ViewTypes.REWARDED -> onBindCoinRewardedViewHolder(holder as RewardedViewHolder, position)
            ViewTypes.COIN_PACK -> onBindCoinPackViewHolder(holder as CoinPackViewHolder, position)
            ViewTypes.ADS_FREE -> onBindAdsFreeViewHolder(holder as AdFreeViewHolder, position)

        }

    }

    private fun onBindCoinRewardedViewHolder(holder: RewardedViewHolder, position: Int) {

        val product = productsList[position]

        // The product is captured at bind time, so a tap emits this instance until the row is
        // bound again.
        val disposable = holder.binding.rootConstraintLayout.clicks().subscribe {
            onProductClickSubject.onNext(product)
        }

        // This stays subscribed until onViewRecycled clears the holder's composite.
        holder.compositeDisposable.add(disposable)

    }

    private fun onBindCoinPackViewHolder(holder: CoinPackViewHolder, position: Int) {

        val product = productsList[position]

        val disposable = holder.binding.rootConstraintLayout.clicks().subscribe {
            onProductClickSubject.onNext(product)
        }

        holder.compositeDisposable.add(disposable)

        // The badge and root background depend on the type. BEST_DEAL gets its own root
        // background, while POPULAR and REGULAR share bg_coin_product. REGULAR hides both deal
        // text views.
        when(product.type) {

            CoinShopProduct.Type.BEST_DEAL -> {
                holder.binding.dealTextView.visibility = View.VISIBLE
                holder.binding.dealDuplicateTextView.visibility = View.VISIBLE
                holder.binding.dealTextView.setBackgroundResource(R.drawable.bg_best_deal)
                holder.binding.dealTextView.text = "Best Deal"
                holder.binding.rootConstraintLayout.setBackgroundResource(R.drawable.bg_best_deal_root)
            }
            CoinShopProduct.Type.POPULAR -> {
                holder.binding.dealTextView.visibility = View.VISIBLE
                holder.binding.dealDuplicateTextView.visibility = View.VISIBLE
                holder.binding.dealTextView.setBackgroundResource(R.drawable.bg_popular)
                holder.binding.dealTextView.text = "Popular"
                holder.binding.rootConstraintLayout.setBackgroundResource(R.drawable.bg_coin_product)
            }
            CoinShopProduct.Type.REGULAR -> {
                holder.binding.dealTextView.visibility = View.GONE
                holder.binding.dealDuplicateTextView.visibility = View.GONE
                holder.binding.rootConstraintLayout.setBackgroundResource(R.drawable.bg_coin_product)
            }
            else -> {}
        }

        // This label appears only for packs that also include ads-free.
        holder.binding.adsFreeTextView.visibility = if (product.includesAdsFree) View.VISIBLE else View.GONE

        holder.binding.coinsCountTextView.text = product.coinsAmount.toString()

        // An empty subtitle hides the description view instead of showing a blank line.
        holder.binding.coinsDescriptionTextView.visibility = if (product.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
        holder.binding.coinsDescriptionTextView.text = product.subtitle

        holder.binding.coinsImageView.setImageResource(Coins.getCoinPackImageRes(product.coinsAmount))

        holder.binding.priceTextView.text = product.price

    }

    private fun onBindAdsFreeViewHolder(holder: AdFreeViewHolder, position: Int) {

        val product = productsList[position]

        val disposable = holder.binding.rootConstraintLayout.clicks().subscribe {
            onProductClickSubject.onNext(product)
        }

        holder.compositeDisposable.add(disposable)

        holder.binding.priceTextView.text = product.price

    }

    /**
     * CompositeDisposable.clear disposes what it holds but leaves the composite usable, so the
     * next bind can add to it again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        // Drop click subscriptions made while binding
        when(holder){
            is RewardedViewHolder -> holder.compositeDisposable.clear()
            is CoinPackViewHolder -> holder.compositeDisposable.clear()
            is AdFreeViewHolder -> holder.compositeDisposable.clear()

        }
    }

    private class RewardedViewHolder(val binding: ItemRewardedBinding): RecyclerView.ViewHolder(binding.root){
        val compositeDisposable = CompositeDisposable()

        init {
            // The layout's action panel (not in this binding) is disabled, so a finger on it
            // reaches the click subscription on the row root.
            binding.root.findViewById<View>(R.id.action_color_press_panel_view).isEnabled = false
        }
    }

    private class CoinPackViewHolder(val binding: ItemCoinPackBinding): RecyclerView.ViewHolder(binding.root){
        val compositeDisposable = CompositeDisposable()

        init {
            // Children are clipped to the outline of the root layout's background, so content
            // stays inside its shape.
            binding.rootConstraintLayout.clipToOutline = true
        }
    }

    private class AdFreeViewHolder(val binding: ItemAdsFreeBinding): RecyclerView.ViewHolder(binding.root){
        val compositeDisposable = CompositeDisposable()

        init {
            binding.rootConstraintLayout.clipToOutline = true
        }
    }

}
