/*
 * Shows a dialog for one game that offers to buy it, try its demo, or earn coins from an ad.
 * newInstance puts the game type in the arguments, and onCreate reads it back into the view model,
 * so the fragment must be built through newInstance. While resumed, the fragment subscribes to the
 * view model's purchase info and demo-state streams and to every button's clicks, keeping all of
 * them in one CompositeDisposable that onPause clears. Each button calls the view model and then
 * dismisses. The two public observables pass the view model's streams straight through to callers.
 */
package com.oblatro.lines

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
import com.oblatro.lines.android.setMonochrome
import com.oblatro.lines.databinding.FragmentDialogPurchaseGameBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class PurchaseGameDialogFragment : Hilt_PurchaseGameDialogFragment() {

    private val viewModel: PurchaseGameDialogFragmentViewModel by viewModels()
    /**
     * Holds only the subscriptions made in onResume; onPause calls clear rather than dispose, so
     * the container stays usable for the next onResume.
     */
    private val resumedCompositeDisposable = CompositeDisposable()

    val openGameObservable: Observable<GameType>
        get() = viewModel.openGameObservable

    val openGameDemoObservable: Observable<GameType>
        get() = viewModel.openGameDemoObservable

    private var _binding: FragmentDialogPurchaseGameBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun getTheme() = R.style.PurchaseGameTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the arguments or the key are missing, which happens when the fragment
        // is built without newInstance.
        val gameType = arguments?.getSerializable(ARGS_GAME_TYPE) as GameType
        viewModel.init(gameType)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val params = it.attributes
            // FLAG_DIM_BEHIND must be set for dimAmount to take effect; the transparent window
            // background lets the layout's own background show at the edges.
            params.dimAmount = 0.7f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            it.attributes = params;
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogPurchaseGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()

        viewModel.purchaseInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showPurchaseInfo(it) }
            .also { resumedCompositeDisposable.add(it) }

        viewModel.demoEnabledObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The demo image shows only when ads are on and the game is still locked; if
                // either flag is true it is hidden.
                binding.tryDemoImageView.isVisible = !it.adsDisabled && !it.unlocked
                // Unlocked games get the play_demo label, and locked ones get try_demo.
                binding.tryDemoTextView.setText(
                    if (it.unlocked) {
                        R.string.play_demo
                    } else {
                        R.string.try_demo
                    }
                )
            }
            .also { resumedCompositeDisposable.add(it) }

        binding.closeImageView
            .clicks()
            .subscribe {
                viewModel.logClose()
                dismiss()
            }
            .also { resumedCompositeDisposable.add(it) }

        binding.purchaseGameConstraintLayout
            .clicks()
            .subscribe {
                viewModel.purchaseGame()
                dismiss()
            }
            .also { resumedCompositeDisposable.add(it) }

        binding.tryDemoConstraintLayout
            .clicks()
            .subscribe {
                viewModel.openDemo()
                dismiss()
            }
            .also { resumedCompositeDisposable.add(it) }

        binding.earnCoinsConstraintLayout
            .clicks()
            .subscribe {
                viewModel.watchAdForCoins()
                dismiss()
            }
            .also { resumedCompositeDisposable.add(it) }
        binding.earnCoinsTextView.text = "+50"
    }

    override fun onPause() {
        super.onPause()
        // Disposes every resumed subscription, so no stream updates or clicks reach the binding
        // while paused, and onResume can subscribe again without duplicates.
        resumedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    private fun showPurchaseInfo(purchaseInfo: PurchaseInfo) {
        binding.gameLogoImageView.setMonochrome(true)
        binding.gameLogoImageView.setImageResource(purchaseInfo.gameType.logoResId)
        binding.gameTitleTextView.setText(purchaseInfo.gameType.titleResId)
        // The lock shows when the coins fall short, for example 30 coins against a price of 50; at
        // 50 coins it hides.
        binding.lockImageView.isVisible = purchaseInfo.coinCount < purchaseInfo.gamePrice
        binding.gamePriceTextView.text = purchaseInfo.gamePrice.toString()
    }

    companion object {
        private const val ARGS_GAME_TYPE = "game_type"

        fun newInstance(gameType: GameType) =
            PurchaseGameDialogFragment()
                .apply {
                    // Arguments survive fragment recreation, so onCreate can read the game type
                    // again after a restore.
                    arguments = bundleOf(ARGS_GAME_TYPE to gameType)
                }
    }

}
