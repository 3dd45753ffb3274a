/*
 * Shows the coin shop as a dialog. It reads a game type and an origin from its arguments, fills a
 * product list and an optional unlock-all panel from view model streams, and turns taps into
 * rewarded-ad, purchase or close calls. Each subscription has a lifecycle scope: balance,
 * products, unlock-all and product clicks last from onStart to onStop; the close click lasts from
 * onResume to onPause; the unlock-all click is replaced each time a new unlock-all value arrives.
 * The view model is initialised once in onCreate, while refreshing and logging repeat on every
 * resume.
 */
package com.oblatro.lines.shop

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.oblatro.lines.purchase.CoinShopProduct
import com.oblatro.lines.shop.databinding.FragmentDialogCoinShopBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Optional

@AndroidEntryPoint
class CoinShopDialogFragment : Hilt_CoinShopDialogFragment() {

    private val viewModel: CoinShopDialogFragmentViewModel by viewModels()

    /**
     * Read lazily and only once; null when there are no arguments or when newInstance stored a
     * null game type.
     */
    private val gameType: String? by lazy {
        arguments?.getString(ARGS_GAME_TYPE)
    }
    private val origin: OpenCoinShopDialogRequest.Origin? by lazy {
        // The nullable cast gives null for a missing origin instead of throwing.
        arguments?.getSerializable(ARGS_ORIGIN) as OpenCoinShopDialogRequest.Origin?
    }

    private var _binding: FragmentDialogCoinShopBinding? = null
    private var _coinProductsAdapter: CoinProductsDialogAdapter? = null

    /**
     * Both non-null getters throw if used outside the window from onCreateView to onDestroyView,
     * when the backing fields are set.
     */
    private val coinProductsAdapter get() = _coinProductsAdapter!!
    private val binding get() = _binding!!

    /**
     * Holds subscriptions made in onStart; cleared in onStop.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Holds the close-button click, which exists only while resumed.
     */
    private val resumedCompositeDisposable = CompositeDisposable()
    /**
     * Holds the single unlock-all click handler, swapped out whenever a new unlock-all product is
     * emitted.
     */
    private val unlockAllCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CoinShopTheme)
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDialogCoinShopBinding.inflate(inflater, container, false)
        binding.closeFrameLayout.clipToOutline = true
        binding.unlockAllGamesLayout.unlockColorPressPanelView.clipToOutline = true
        _coinProductsAdapter = CoinProductsDialogAdapter()
        binding.productsRecyclerView.adapter = _coinProductsAdapter
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val lp: WindowManager.LayoutParams = window.attributes
            // Dims the content behind the dialog to 70% and drops the window's default background,
            // so only the inflated layout draws.
            lp.dimAmount = 0.7f
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = lp
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        viewModel.coinCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.balanceTextView.text = it.toString()
            }
            .let { startedCompositeDisposable.add(it) }

        viewModel.getProductListObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showProducts(it)
            }
            .let { startedCompositeDisposable.add(it) }

        viewModel.unlockAllProductObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showUnlockAllProduct(it)
            }
            .let { startedCompositeDisposable.add(it) }

        // Only REWARDED starts an ad; the four paid types start a purchase with the host activity.
        coinProductsAdapter.getOnProductClickObservable()
            .subscribe { coinShopProduct ->
                when (coinShopProduct.type) {
                    CoinShopProduct.Type.REWARDED -> viewModel.watchAdForCoinsReward()
                    CoinShopProduct.Type.ADS_FREE,
                    CoinShopProduct.Type.BEST_DEAL,
                    CoinShopProduct.Type.REGULAR,
                    CoinShopProduct.Type.POPULAR ->
                        viewModel.purchase(requireActivity(), coinShopProduct)
                    // Other product types are not bought from the list
                    else -> Unit
                }
            }
            .let { startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the products are refreshed and the paywall and screen-open
        // events are logged each time the dialog returns to the foreground.
        viewModel.refreshProducts()
        viewModel.logShowPaywall()
        viewModel.logScreenOpen(gameType, origin)
        // Subscribed here and cleared in onPause, so a close tap is handled only while the dialog
        // is resumed.
        binding.closeFrameLayout.clicks()
            .subscribe {
                viewModel.close()
                dismiss()
            }
            .let { resumedCompositeDisposable.add(it) }
    }

    override fun onPause() {
        super.onPause()
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
        // Also cleared on stop, because its click handler belongs to the unlock-all stream that
        // was subscribed in onStart.
        unlockAllCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showProducts(list: List<CoinShopProduct>) {
        coinProductsAdapter.setProductsList(list)
    }

    private fun showUnlockAllProduct(coinShopProductOptional: Optional<CoinShopProduct>) {
        // Drops the previous handler first, so repeated emissions never leave several purchase
        // handlers on the same panel.
        unlockAllCompositeDisposable.clear()
        val coinShopProduct = coinShopProductOptional.orElse(null)
        binding.unlockAllGamesLayout.root.visibility =
            if (coinShopProduct == null) View.GONE else View.VISIBLE
        binding.unlockAllGamesLayout.priceTextView.text = coinShopProduct?.price
        // An empty Optional hides the panel, clears the price and attaches no click handler.
        coinShopProduct ?: return
        binding.unlockAllGamesLayout.unlockColorPressPanelView.clicks()
            .subscribe {
                viewModel.purchase(requireActivity(), coinShopProduct)
            }
            .let {
                unlockAllCompositeDisposable.add(it)
            }
    }

    companion object {

        private const val ARGS_GAME_TYPE = "game_type"
        private const val ARGS_ORIGIN = "origin"

        /**
         * A null request gives a bundle holding null values, so both lazy reads return null.
         */
        fun newInstance(request: OpenCoinShopDialogRequest?) = CoinShopDialogFragment().apply {
            arguments = bundleOf(
                ARGS_GAME_TYPE to request?.gameType,
                ARGS_ORIGIN to request?.origin
            )
        }
    }
}
