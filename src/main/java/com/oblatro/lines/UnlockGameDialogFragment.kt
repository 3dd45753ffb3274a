/*
 * Shows a dialog that offers to unlock a game, either by buying it or by watching an ad for coins.
 * newInstance packs the game type, source and optional sublevel position into arguments, and
 * onCreate hands them to the view model. While the fragment is resumed, it renders purchase info
 * from the view model, sends button clicks to view model actions, and then dismisses. Hosts
 * subscribe to openGameObservable and closeScreenObservable, and the second one emits only when
 * the dialog was opened from the PUZZLE source.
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
import androidx.fragment.app.viewModels
import com.oblatro.lines.android.setMonochrome
import com.oblatro.lines.databinding.FragmentDialogUnlockGameBinding
import com.oblatro.lines.demo.ShowUnlockGameDialogRequestSource
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

@AndroidEntryPoint
class UnlockGameDialogFragment : Hilt_UnlockGameDialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView, so reading binding outside that window
     * throws through the non-null assertion.
     */
    private var viewBinding: FragmentDialogUnlockGameBinding? = null
    private val binding: FragmentDialogUnlockGameBinding
        get() = viewBinding!!

    private val viewModel: UnlockGameDialogFragmentViewModel by viewModels()

    /**
     * Read lazily from arguments, so the fragment must have been built by newInstance before this
     * is first read.
     */
    private val gameType: GameType by lazy {
        arguments?.getSerializable(ARGS_GAME_TYPE) as GameType
    }

    private val source: ShowUnlockGameDialogRequestSource by lazy {
        arguments?.getSerializable(ARGS_SOURCE) as ShowUnlockGameDialogRequestSource
    }

    /**
     * The -1 fallback applies only when the fragment has no arguments bundle at all.
     */
    private val sublevelPosition: Int by lazy {
        arguments?.getInt(ARGS_SUBLEVEL_POSITION) ?: -1

    }

    /**
     * Holds only the subscriptions made in onResume, so click handling and purchase-info updates
     * run only while the fragment is resumed.
     */
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * As a PublishSubject it delivers a close event only to subscribers that are already present
     * when it fires, with no replay.
     */
    private val onCloseScreenSubject: Subject<GameType> = PublishSubject.create()

    override fun getTheme(): Int = R.style.PurchaseGameTheme

    companion object {

        private const val ARGS_GAME_TYPE = "game_type"
        private const val ARGS_SOURCE = "source"
        private const val ARGS_SUBLEVEL_POSITION = "sublevel_position"

        fun newInstance(
            gameType: GameType,
            source: ShowUnlockGameDialogRequestSource,
            sublevelPosition: Int? = null
        ): UnlockGameDialogFragment {

            return UnlockGameDialogFragment().apply {
                arguments = bundleOf(
                    ARGS_GAME_TYPE to gameType,
                    ARGS_SOURCE to source,
                    ARGS_SUBLEVEL_POSITION to sublevelPosition
                )
            }
        }
    }

    /**
     * Passes the arguments to the view model before onResume subscribes to any of its observables.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.init(gameType, source, sublevelPosition)
    }

    override fun onStart() {
        super.onStart()

        // Dims the activity behind to 70% and makes the window background transparent, so only the
        // inflated layout's own shape is drawn.
        dialog?.window?.apply {
            val params = attributes
            params.dimAmount = 0.7f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentDialogUnlockGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The when is exhaustive over both sources, so adding a source forces a title choice here.
        val titleResId = when(source) {
            ShowUnlockGameDialogRequestSource.PUZZLE -> R.string.demo_finished
            ShowUnlockGameDialogRequestSource.PUZZLE_LIST -> R.string.unlock_full_game
        }

        binding.titleTextView.setText(titleResId)

    }

    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()

        // Purchase info may arrive on another thread, so views are updated only after switching to
        // the main thread.
        resumedCompositeDisposable.add(viewModel.getPurchaseInfoObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::showPurchaseInfo))

        resumedCompositeDisposable.add(
            binding.closeImageView
                .clicks()
                .subscribe {
                    // A close event goes out only for PUZZLE; when opened from PUZZLE_LIST,
                    // closing just logs and dismisses.
                    if (source == ShowUnlockGameDialogRequestSource.PUZZLE)
                        onCloseScreenSubject.onNext(gameType)
                    viewModel.logClose()
                    dismiss()
                }
        )

        resumedCompositeDisposable.add(
            binding.purchaseGameConstraintLayout
                    .clicks()
                    .subscribe {
                        // Buying dismisses without a close event, whatever the source.
                        viewModel.purchaseGame()
                        dismiss()
                    }
        )

        resumedCompositeDisposable.add(
            binding.earnCoinsConstraintLayout
                .clicks()
                .subscribe {
                    if (source == ShowUnlockGameDialogRequestSource.PUZZLE)
                        onCloseScreenSubject.onNext(gameType)
                    viewModel.watchAdForCoins()
                    dismiss()
                }
        )

        binding.earnCoinsTextView.setText("+50")

    }

    override fun onPause() {
        super.onPause()
        // clear() disposes the current subscriptions but keeps the container usable, so the next
        // onResume can add to it again.
        resumedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        viewBinding = null
    }

    val openGameObservable: Observable<OpenGameRequest>
        get() = viewModel.openGameObservable

    /**
     * The serialized wrapper makes emissions reach subscribers one at a time, even if onNext is
     * called from several threads.
     */
    val closeScreenObservable: Observable<GameType>
        get() = onCloseScreenSubject.toSerialized()

    private fun showPurchaseInfo(purchaseInfo: PurchaseInfo) {

        binding.gameLogoImageView.setMonochrome(true)
        binding.gameLogoImageView.setImageResource(purchaseInfo.gameType.logoResId)
        binding.gameTitleTextView.setText(purchaseInfo.gameType.titleResId)
        // The lock shows only while coins are below the price: with 40 coins and a price of 50 it
        // is visible, and with 50 coins it is gone.
        binding.lockImageView.visibility = if (purchaseInfo.coinCount >= purchaseInfo.gamePrice) View.GONE else View.VISIBLE
        binding.gamePriceTextView.setText(purchaseInfo.gamePrice.toString())

    }
}
