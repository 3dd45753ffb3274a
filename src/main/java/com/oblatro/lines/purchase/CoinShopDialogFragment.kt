/*
 * Shows the coin shop as a full-window dialog with the coin balance, a list of coin products and
 * an optional unlock-all offer, each fed by a view model observable. newInstance stores the game
 * type and origin in the arguments, and they are read lazily for screen-open logging.
 * Subscriptions are grouped by lifecycle: view model streams and list clicks last from onStart to
 * onStop, and the close button from onResume to onPause. The unlock-all click is re-subscribed
 * each time a new unlock-all value arrives. Purchases and rewarded ads are handed to the view
 * model.
 */
package com.oblatro.lines.purchase

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.common.base.Optional
import com.oblatro.lines.game.GameType
import com.oblatro.lines.purchase.coordinator.CoinShopProduct
import com.oblatro.lines.purchase.databinding.FragmentDialogCoinShopBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class CoinShopDialogFragment : Hilt_CoinShopDialogFragment() {

    private val viewModel: CoinShopDialogFragmentViewModel by viewModels()

    /**
     * Null when there are no arguments or the request had no game type. The nullable cast returns
     * null for a missing key instead of throwing.
     */
    private val gameType: GameType? by lazy {
        arguments?.getSerializable(ARGS_GAME_TYPE) as GameType?
    }

    private val origin: OpenCoinShopDialogRequest.Origin? by lazy {
        arguments?.getSerializable(ARGS_ORIGIN) as OpenCoinShopDialogRequest.Origin?
    }

    /**
     * Holds the view model streams and the list-click subscription. onStop clears it, and it is
     * refilled on the next onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()
    /**
     * Holds at most one unlock-all click subscription, which showUnlockAllProduct replaces each
     * time it runs.
     */
    private val unlockAllCompositeDisposable = CompositeDisposable()

    private var _binding: FragmentDialogCoinShopBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, and throws outside that window. The
     * started subscriptions that use it are cleared in onStop, before onDestroyView sets it to
     * null.
     */
    private val binding get() = _binding!!

    private var _coinProductsAdapter: CoinProductsDialogAdapter? = null
    private val coinProductsAdapter get() = _coinProductsAdapter!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.CoinShopTheme)
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDialogCoinShopBinding.inflate(inflater, container, false)
        _coinProductsAdapter = CoinProductsDialogAdapter()
        binding.productsRecyclerView.adapter = coinProductsAdapter
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Dims the content behind the dialog to 70% and makes the window background transparent,
        // so only the layout's own background is drawn.
        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams.dimAmount = 0.7f
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes = layoutParams

            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        viewModel.coinCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { coinCount ->
                binding.balanceTextView.text = coinCount.toString()
            }
            .let { startedCompositeDisposable.add(it) }

        viewModel.productListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { productList ->
                showProducts(productList)
            }
            .let { startedCompositeDisposable.add(it) }

        viewModel.unlockAllProductObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { product ->
                showUnlockAllProduct(product)
            }
            .let { startedCompositeDisposable.add(it) }

        // ADS_FREE, BEST_DEAL, REGULAR and POPULAR start a purchase through the hosting activity.
        // REWARDED shows an ad for coins. Any other type does nothing.
        coinProductsAdapter.getOnProductClickObservable()
            .subscribe { product ->
                when (product.type) {
                    CoinShopProduct.Type.ADS_FREE,
                    CoinShopProduct.Type.BEST_DEAL,
                    CoinShopProduct.Type.REGULAR,
                    CoinShopProduct.Type.POPULAR -> {
                        viewModel.purchase(requireActivity(), product)
                    }

                    CoinShopProduct.Type.REWARDED -> {
                        viewModel.watchAdForCoinsReward()
                    }

                    else -> {
                        // Other product types are not handled from the list
                    }
                }
            }
            .let { startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a purchase or ad flow refreshes the products
        // and logs the paywall and screen-open events again.
        viewModel.refreshProducts()
        viewModel.logShowPaywall()
        viewModel.logScreenOpen(
            gameType = gameType,
            origin = origin
        )

        binding.closeImageView.clicks()
            .subscribe {
                viewModel.close()
                dismiss()
            }
            .let { resumedCompositeDisposable.add(it) }
    }

    override fun onPause() {
        super.onPause()
        // Only the close-button subscription is dropped here. The started streams stay active
        // while the dialog is paused.
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
        // The unlock-all click is dropped together with the view model streams. After the next
        // start, the next unlock-all emission subscribes it again.
        unlockAllCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showProducts(products: List<CoinShopProduct>) {
        coinProductsAdapter.setProductsList(products)
    }

    private fun showUnlockAllProduct(product: Optional<CoinShopProduct>) {
        // Clearing first stops repeated emissions from stacking click handlers, which would start
        // several purchases from a single tap.
        unlockAllCompositeDisposable.clear()
        val coinShopProduct = product.orNull()
        // When the product is absent, the layout is hidden and its price text is set to null.
        binding.unlockAllGamesLayout.root.isVisible = coinShopProduct != null
        binding.unlockAllGamesLayout.priceTextView.text = coinShopProduct?.price
        if (coinShopProduct != null) {
            binding.unlockAllGamesLayout.unlockColorPressPanelView.clicks()
                .subscribe {
                    viewModel.purchase(requireActivity(), coinShopProduct)
                }
                .let { unlockAllCompositeDisposable.add(it) }
        }
    }

    companion object {
        private const val ARGS_GAME_TYPE = "game_type"
        private const val ARGS_ORIGIN = "origin"

        /**
         * A null request stores null under both keys, so gameType and origin later read back as
         * null.
         */
        fun newInstance(request: OpenCoinShopDialogRequest?) =
            CoinShopDialogFragment().apply {
                arguments = bundleOf(
                    ARGS_GAME_TYPE to request?.gameType,
                    ARGS_ORIGIN to request?.origin
                )
            }
    }
}
