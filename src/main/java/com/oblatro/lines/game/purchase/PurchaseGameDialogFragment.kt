/*
 * Shows a dialog offering to buy one game, in either a library or an in-game mode. newInstance
 * packs the mode, the game and an optional source game into arguments, and onCreate passes them to
 * the view model. The view model's purchase-info stream fills the views, its close stream
 * dismisses the dialog, and button clicks are forwarded back to it. Subscriptions made in onStart
 * are dropped in onStop, and those made in onResume are dropped in onPause, so each visible period
 * starts with a fresh set.
 */
package com.oblatro.lines.game.purchase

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
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.OpenGameRequest
import com.oblatro.lines.game.purchase.databinding.FragmentDialogPurchaseGameBinding
import com.oblatro.lines.utils.android.setMonochrome
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class PurchaseGameDialogFragment : Hilt_PurchaseGameDialogFragment() {
    companion object {
        private const val ARGS_MODE = "mode"
        private const val ARGS_GAME_TYPE = "game_type"
        private const val ARGS_SOURCE_GAME_TYPE = "source_game_type"

        /**
         * The three values travel as Serializable bundle entries and are read back in onCreate; a
         * null sourceGameType is stored as null.
         */
        fun newInstance(
            mode: PurchaseGameMode,
            gameType: GameType,
            sourceGameType: GameType?
        ): PurchaseGameDialogFragment = PurchaseGameDialogFragment().apply {
            arguments = bundleOf(
                ARGS_MODE to mode,
                ARGS_GAME_TYPE to gameType,
                ARGS_SOURCE_GAME_TYPE to sourceGameType
            )
        }
    }

    private var _binding: FragmentDialogPurchaseGameBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is then null.
     */
    private val binding get() = _binding!!

    private val viewModel: PurchaseGameDialogFragmentViewModel by viewModels()
    /**
     * Holds the info and close subscriptions; it is cleared in onStop so that the next onStart
     * does not stack a second copy of each.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Holds the click subscriptions; it is cleared in onPause, so clicks are handled only while
     * the dialog is resumed.
     */
    private val resumedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PurchaseGameTheme)

        // Mode and game type must be in the arguments, because a missing value makes this non-null
        // cast throw.
        val mode = arguments?.getSerializable(ARGS_MODE) as PurchaseGameMode
        val gameType = arguments?.getSerializable(ARGS_GAME_TYPE) as GameType
        // Safe cast, so an absent source game becomes null.
        val sourceGameType = arguments?.getSerializable(ARGS_SOURCE_GAME_TYPE) as? GameType
        viewModel.init(mode, gameType, sourceGameType)
    }

    /**
     * Relays the view model's open-game requests so that whoever holds the fragment can subscribe
     * to them.
     */
    val openGameObservable: Observable<OpenGameRequest>
        get() = viewModel.onOpenGameObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogPurchaseGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                // Darkens what lies behind the dialog to 70% while the window itself is drawn
                // transparent.
                dimAmount = 0.7f
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Blocks the calling thread until the first info arrives, so the views are filled before
        // the dialog is first drawn; later emissions arrive through the subscription below.
        val purchaseGameInfo = viewModel.purchaseInfoObservable.blockingFirst()
        showPurchaseGameInfo(purchaseGameInfo)

        viewModel.purchaseInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showPurchaseGameInfo(it) }
            .let(startedCompositeDisposable::add)

        viewModel.onCloseObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dismiss() }
            .let(startedCompositeDisposable::add)
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreenOpen()

        // These subscriptions run on the click's own thread, without observeOn, and call straight
        // into the view model.
        binding.closeImageView.clicks()
            .subscribe {
                viewModel.close()
            }
            .let(resumedCompositeDisposable::add)

        binding.purchaseGameConstraintLayout.clicks()
            .subscribe {
                viewModel.purchaseGame()
            }
            .let(resumedCompositeDisposable::add)

        binding.earnCoinsConstraintLayout.clicks()
            .subscribe {
                viewModel.watchAdForCoins()
            }
            .let(resumedCompositeDisposable::add)
    }

    override fun onPause() {
        super.onPause()
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment can outlive its view; this is why binding must
        // not be used after this point.
        _binding = null
    }

    private fun showPurchaseGameInfo(purchaseGameInfo: PurchaseGameInfo) {
        with(binding) {
            titleTextView.setText(
                when (purchaseGameInfo.mode) {
                    PurchaseGameMode.LIBRARY -> R.string.locked
                    PurchaseGameMode.IN_GAME -> R.string.new_content
                }
            )

            // In library mode the logo is drawn monochrome.
            gameLogoImageView.setMonochrome(purchaseGameInfo.mode == PurchaseGameMode.LIBRARY)
            gameLogoImageView.setImageResource(purchaseGameInfo.gameDescription.gameLogoResId)

            val gameName = requireContext().getString(purchaseGameInfo.gameDescription.gameNameResId)
            gameTitleTextView.text = when (purchaseGameInfo.mode) {
                PurchaseGameMode.LIBRARY -> gameName
                PurchaseGameMode.IN_GAME -> "Ready to play $gameName?"
            }
            descriptionTextView.text = when (purchaseGameInfo.mode) {
                PurchaseGameMode.LIBRARY -> requireContext().getString(R.string.earn_coins_description)
                PurchaseGameMode.IN_GAME -> "You have enough coins to unlock $gameName."
            }

            // For example, 40 coins against a price of 50 shows the lock, while 50 against 50
            // hides it.
            lockImageView.isVisible = purchaseGameInfo.coinCount < purchaseGameInfo.gamePrice
            gamePriceTextView.text = purchaseGameInfo.gamePrice.toString()

            earnCoinsConstraintLayout.isVisible = purchaseGameInfo.earnCoinsEnabled
            // For example, an adReward of 25 is shown as "+25".
            earnCoinsTextView.text = "+${purchaseGameInfo.adReward}"
        }
    }
}
