/*
 * Shows the coin shop screen: the player's coin balance, a list of coin products and an optional
 * unlock-all offer, all fed by observables from CoinShopFragmentViewModel. onCreateView builds the
 * binding and adapter. onStart subscribes to the view model and to product taps, onStop drops
 * those subscriptions, and onDestroyView releases the view references. Taps on purchasable
 * products start a purchase through the view model, while the rewarded product requests a rewarded
 * video instead. Each resume refreshes the product list and logs the screen view.
 */
package com.oblatro.lines.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.common.base.Optional
import com.oblatro.lines.purchase.coordinator.CoinShopProduct
import com.oblatro.lines.purchase.databinding.FragmentCoinShopBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@AndroidEntryPoint
class CoinShopFragment : Hilt_CoinShopFragment() {
    private var _coinProductsAdapter: CoinProductsAdapter? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView, so it may
     * only be touched while the view exists; the binding accessor below follows the same rule.
     */
    private val coinProductsAdapter get() = _coinProductsAdapter!!
    private var _binding: FragmentCoinShopBinding? = null
    private val binding get() = _binding!!

    private val viewModel: CoinShopFragmentViewModel by viewModels()
    /**
     * Holds every subscription made in onStart, so that onStop can cancel them together and
     * updates stop reaching the view while the fragment is not started.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()
    /**
     * Holds only the click subscription for the current unlock-all offer, so it can be replaced on
     * its own whenever a new offer arrives.
     */
    private val unlockAllCompositeDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCoinShopBinding.inflate(inflater, container, false)
        _coinProductsAdapter = CoinProductsAdapter()
        binding.productsRecyclerView.adapter = coinProductsAdapter
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.coinCountObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // French symbols use a space-style grouping separator, so a balance of 1234567
                    // is shown as "1 234 567".
                    val decimalFormat = DecimalFormat("#,###,###", DecimalFormatSymbols(Locale.FRENCH))
                    binding.balanceTextView.text = decimalFormat.format(it)
                }
                .apply { startedCompositeDisposable.add(this) }

        viewModel.productListObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { showProductsList(it) }
                .apply { startedCompositeDisposable.add(this) }

        viewModel.unlockAllProductObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { showUnlockAllProduct(it) }
                .apply { startedCompositeDisposable.add(this) }

        coinProductsAdapter.onProductClickObservable
                .subscribe { product ->
                    when (product.type) {
                        // Paid product types go to the purchase flow, which needs the hosting
                        // activity, while REWARDED asks for a rewarded ad instead; any other type
                        // does nothing.
                        CoinShopProduct.Type.REGULAR,
                        CoinShopProduct.Type.POPULAR,
                        CoinShopProduct.Type.BEST_DEAL,
                        CoinShopProduct.Type.ADS_FREE -> viewModel.purchase(requireActivity(), product)
                        CoinShopProduct.Type.REWARDED -> viewModel.watchAdForCoinsReward()
                        else -> {
                        }
                    }
                }
                .apply { startedCompositeDisposable.add(this) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the paywall products are requested again each time the screen
        // comes back to the foreground, not just on first display.
        viewModel.refreshProducts()
        viewModel.logShowPaywall()
        viewModel.logScreenOpen()
    }

    override fun onPause() {
        super.onPause()
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()
        // Both sets are cleared here, before onDestroyView nulls the binding, so no subscriber can
        // write to a released view.
        startedCompositeDisposable.clear()
        unlockAllCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both references means the fragment keeps no hold on the old view hierarchy once
        // it is destroyed.
        _coinProductsAdapter = null
        _binding = null
    }

    private fun showProductsList(productList: List<CoinShopProduct>) = coinProductsAdapter.setProductsList(productList)

    private fun showUnlockAllProduct(coinShopProductOptional: Optional<CoinShopProduct>) {
        // Drops the click handler for any earlier offer, so a tap only ever buys the most recently
        // emitted product.
        unlockAllCompositeDisposable.clear()

        val product = coinShopProductOptional.orNull()
        // An absent offer hides the whole unlock-all section, and its price text is then set to
        // null.
        binding.unlockAllGamesLayout.root.visibility =
                if (product != null) View.VISIBLE else View.GONE
        binding.unlockAllGamesLayout.priceTextView.text = product?.price

        if (product != null) {
            binding.unlockAllGamesLayout.unlockColorPressPanelView.clicks()
                    .subscribe { viewModel.purchase(requireActivity(), product) }
                    .apply { unlockAllCompositeDisposable.add(this) }
        }
    }

    companion object {
        fun newInstance() = CoinShopFragment()
    }
}
