/*
 * Full-screen coin shop that shows the balance, the product list and an optional unlock-all panel,
 * and sends product taps to purchases or rewarded ads through its view model. Stream subscriptions
 * start in onStart and are cleared in onStop. The binding and adapter exist from onCreateView to
 * onDestroyView, so their non-null getters work only in that window. Each time the screen resumes,
 * it refreshes the products and logs the paywall and screen-open events.
 */
package com.oblatro.lines.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.purchase.CoinShopProduct
import com.oblatro.lines.shop.databinding.FragmentCoinShopBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Optional

@AndroidEntryPoint
class CoinShopFragment : Hilt_CoinShopFragment() {

    /**
     * Throws if read outside the view lifetime, because _binding is null then.
     */
    private val binding: FragmentCoinShopBinding
        get() = _binding!!
    private var _binding: FragmentCoinShopBinding? = null

    private val coinProductsAdapter: CoinProductsAdapter
        get() = _coinProductsAdapter!!
    private var _coinProductsAdapter: CoinProductsAdapter? = null

    private val viewModel: CoinShopFragmentViewModel by viewModels()

    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()
    private val unlockAllCompositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCoinShopBinding.inflate(inflater, container, false)
        binding.coinBalanceView.setAddIconVisible(false)
        // Clips the press panel's drawing to its outline shape.
        binding.unlockAllGamesLayout.unlockColorPressPanelView.clipToOutline = true
        _coinProductsAdapter = CoinProductsAdapter()
        binding.productsRecyclerView.adapter = coinProductsAdapter
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        startedCompositeDisposable.add(viewModel.coinCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.coinBalanceView.setCoinCount(it)
            })
        startedCompositeDisposable.add(viewModel.getProductListObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showProductsList(it)
            })
        startedCompositeDisposable.add(viewModel.unlockAllProductObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showUnlockAllProduct(it)
            })
        startedCompositeDisposable.add(coinProductsAdapter.onProductClickObservable.subscribe {
            // REWARDED starts a rewarded ad instead of a purchase; any other type is ignored.
            when (it.type) {
                CoinShopProduct.Type.REGULAR, CoinShopProduct.Type.BEST_DEAL, CoinShopProduct.Type.POPULAR, CoinShopProduct.Type.ADS_FREE ->
                    viewModel.purchase(requireActivity(), it)
                CoinShopProduct.Type.REWARDED ->
                    viewModel.watchAdForCoinsReward()
                else -> {}
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the prices are requested again each time the user comes back.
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
        startedCompositeDisposable.clear()
        // The unlock-all click handler is cleared together with the stream that rebuilds it, so no
        // click reaches the view model while the fragment is stopped.
        unlockAllCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are released with the view so that the fragment holds no reference to destroyed
        // views.
        _coinProductsAdapter = null
        _binding = null
    }

    private fun showProductsList(products: List<CoinShopProduct>) {
        coinProductsAdapter.setProductsList(products)
    }

    private fun showUnlockAllProduct(coinShopProductOptional: Optional<CoinShopProduct>) {
        // Each emission replaces the previous click subscription, so a changed product never
        // leaves a handler bound to the old one.
        unlockAllCompositeDisposable.clear()
        val coinShopProduct = coinShopProductOptional.orElse(null)
        // An empty Optional hides the panel and sets the price text to null.
        binding.unlockAllGamesLayout.root.visibility =
            if (coinShopProduct != null) View.VISIBLE else View.GONE
        binding.unlockAllGamesLayout.priceTextView.text = coinShopProduct?.price
        if (coinShopProduct != null) {
            unlockAllCompositeDisposable.add(binding.unlockAllGamesLayout.unlockColorPressPanelView
                .clicks()
                .subscribe { viewModel.purchase(requireActivity(), coinShopProduct) })
        }
    }

    companion object {
        fun newInstance() = CoinShopFragment()
    }
}
