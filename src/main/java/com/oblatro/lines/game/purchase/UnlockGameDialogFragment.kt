/*
 * Shows a game-unlock dialog whose content depends on the game type, the source that opened it and
 * an optional sublevel position, all carried in its arguments. newInstance packs these values,
 * onCreate hands them to the view model, and onCreateView picks the title, description and visible
 * controls from the source. While started, the fragment renders purchase info pushed by the view
 * model and dismisses itself on the view model's close signal. While resumed, taps on the close,
 * purchase and earn-coins views are forwarded to the view model. Each set of subscriptions is
 * cleared in the matching pause or stop callback.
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
import com.oblatro.lines.game.ShowUnlockGameDialogRequest
import com.oblatro.lines.game.purchase.databinding.FragmentDialogUnlockGameBinding
import com.oblatro.lines.utils.android.setMonochrome
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class UnlockGameDialogFragment : Hilt_UnlockGameDialogFragment() {

    companion object {
        private const val ARGS_GAME_TYPE = "game_type"
        private const val ARGS_SOURCE = "source"
        private const val ARGS_SUBLEVEL_POSITION = "sublevel_position"

        /**
         * The lazy argument properties cast their values without a null check, so the fragment
         * must be created through this method for those reads to succeed.
         */
        fun newInstance(
            gameType: GameType,
            source: ShowUnlockGameDialogRequest.Source,
            sublevelPosition: Int? = null
        ) = UnlockGameDialogFragment().apply {
            arguments = bundleOf(
                ARGS_GAME_TYPE to gameType,
                ARGS_SOURCE to source,
                ARGS_SUBLEVEL_POSITION to sublevelPosition
            )
            // A first-enter dialog cannot be dismissed by back press or an outside tap, and its
            // close icon is hidden too, so it goes away only when the view model's close stream
            // emits.
            if (source == ShowUnlockGameDialogRequest.Source.FIRST_ENTER) {
                isCancelable = false
            }
        }
    }

    private val viewModel: UnlockGameDialogFragmentViewModel by viewModels()

    private var _binding: FragmentDialogUnlockGameBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * These are read for the first time in onCreate, after the arguments have already been
     * attached by newInstance.
     */
    private val gameType by lazy { arguments?.getSerializable(ARGS_GAME_TYPE) as GameType }
    private val source by lazy {
        arguments?.getSerializable(ARGS_SOURCE) as ShowUnlockGameDialogRequest.Source
    }
    private val sublevelPosition by lazy { arguments?.getInt(ARGS_SUBLEVEL_POSITION) ?: -1 }

    /**
     * There is one container per lifecycle pair, so each subscription is dropped at the point that
     * mirrors where it was added.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * These expose the view model's streams so the host can react to open and close requests.
     */
    val onOpenGameObservable: Observable<OpenGameRequest> get() = viewModel.onOpenGameObservable
    val onCloseGameObservable: Observable<GameType> get() = viewModel.onCloseGameObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PurchaseGameTheme)
        // This runs before onStart subscribes to the view model's streams, so the view model
        // already knows the game, source and position by then.
        viewModel.init(gameType, source, sublevelPosition)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDialogUnlockGameBinding.inflate(inflater, container, false)

        // This when is used as a value and must cover every source, so adding a new source fails
        // to compile here, while the description below falls back to the claim text.
        val titleTextId = when (source) {
            ShowUnlockGameDialogRequest.Source.PUZZLE -> R.string.demo_finished
            ShowUnlockGameDialogRequest.Source.PUZZLE_LIST -> R.string.unlock_full_game
            ShowUnlockGameDialogRequest.Source.FIRST_ENTER -> R.string.unlock
        }
        val descriptionTextId = when (source) {
            ShowUnlockGameDialogRequest.Source.FIRST_ENTER -> R.string.unlock_now_description
            else -> R.string.claim_now_description
        }

        binding.titleTextView.setText(titleTextId)
        binding.descriptionTextView.setText(descriptionTextId)

        if (source == ShowUnlockGameDialogRequest.Source.FIRST_ENTER) {
            binding.earnCoinsConstraintLayout.visibility = View.GONE
            binding.closeImageView.visibility = View.GONE
        }

        binding.earnCoinsTextView.text = "+50"

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // A transparent window background leaves only the inflated layout visible, drawn over a
        // 70% dim of the screen behind it.
        dialog?.window?.let {
            val params = it.attributes
            params.dimAmount = 0.7f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            it.attributes = params
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Emissions are moved to the main thread because showPurchaseInfo writes to views.
        startedCompositeDisposable.add(
            viewModel.purchaseInfoObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showPurchaseInfo(it)
                }
        )

        startedCompositeDisposable.add(
            viewModel.onCloseObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    dismiss()
                }
        )
    }

    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()

        // Clicks are forwarded only while resumed, and onPause clears them, so handlers are not
        // duplicated across resumes.
        resumedCompositeDisposable.add(
            binding.closeImageView.clicks()
                .subscribe {
                    viewModel.close()
                }
        )

        resumedCompositeDisposable.add(
            binding.purchaseGameConstraintLayout.clicks()
                .subscribe {
                    viewModel.purchaseGame()
                }
        )

        resumedCompositeDisposable.add(
            binding.earnCoinsConstraintLayout.clicks()
                .subscribe {
                    viewModel.watchAdForCoins()
                }
        )
    }

    override fun onPause() {
        super.onPause()
        // clear() keeps the container usable for the next onResume, whereas dispose() would reject
        // later additions.
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding onto the destroyed view
        // hierarchy.
        _binding = null
    }

    /**
     * This runs for every purchase-info emission, so each one repaints the logo, title, lock and
     * price. For example, 30 coins against a price of 50 shows the lock, while 50 against 50 hides
     * it.
     */
    private fun showPurchaseInfo(
        purchaseGameInfo: PurchaseGameInfo
    ) {
        val isFirstEnter = source == ShowUnlockGameDialogRequest.Source.FIRST_ENTER

        // The logo is drawn in full colour only for the first-enter source and is monochrome for
        // the others.
        binding.gameLogoImageView.setMonochrome(!isFirstEnter)

        binding.gameLogoImageView.setImageResource(purchaseGameInfo.gameDescription.gameLogoResId)
        binding.gameTitleTextView.setText(purchaseGameInfo.gameDescription.gameNameResId)

        // The lock is shown only while the player cannot afford the game
        binding.lockImageView.isVisible = purchaseGameInfo.coinCount < purchaseGameInfo.gamePrice
        binding.gamePriceTextView.text = purchaseGameInfo.gamePrice.toString()
    }
}
