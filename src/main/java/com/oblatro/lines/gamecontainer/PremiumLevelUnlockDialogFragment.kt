/*
 * Shows a premium-level bottom-sheet dialog that cannot be cancelled, hands its game type, level
 * id and puzzle id to a view model, and forwards button clicks to it. The view model's level-list,
 * puzzle and paywall streams are exposed for the host to observe, while its close stream dismisses
 * the dialog. Subscriptions follow the lifecycle: the close stream lives from onStart to onStop
 * and click streams from onResume to onPause. Each set sits in its own CompositeDisposable, which
 * is cleared rather than disposed so it can be refilled on the next start or resume.
 */
package com.oblatro.lines.gamecontainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblatro.lines.gamecontainer.databinding.FragmentDialogPremiumLevelUnlockBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class PremiumLevelUnlockDialogFragment : Hilt_PremiumLevelUnlockDialogFragment() {
    companion object {
        private const val ARG_GAME_TYPE = "game_type"
        private const val ARG_LEVEL_ID = "level_id"
        private const val ARG_PUZZLE_ID = "puzzle_id"

        /**
         * Arguments are stored in the fragment's bundle so they are kept when the fragment is
         * recreated; onCreate reads them back.
         */
        fun newInstance(gameType: String, levelId: Long, puzzleId: Long): PremiumLevelUnlockDialogFragment {
            val premiumLevelUnlockDialogFragment = PremiumLevelUnlockDialogFragment()
            premiumLevelUnlockDialogFragment.arguments = bundleOf(
                ARG_GAME_TYPE to gameType,
                ARG_LEVEL_ID to levelId,
                ARG_PUZZLE_ID to puzzleId
            )
            return premiumLevelUnlockDialogFragment
        }
    }

    private var _binding: FragmentDialogPremiumLevelUnlockBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<PremiumLevelUnlockDialogFragmentViewModel>()

    /**
     * Each getter returns the view model's stream on every access; the fragment never subscribes
     * to these three itself.
     */
    val onOpenLevelListObservable: Observable<Unit> get() = viewModel.onOpenLevelListObservable
    val onOpenPuzzleObservable: Observable<Unit> get() = viewModel.onOpenPuzzleObservable
    val onOpenPaywallObservable: Observable<Unit> get() = viewModel.onOpenPaywallObservable

    private val resumedCompositeDisposable = CompositeDisposable()
    private val startedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disables back-press and outside-tap dismissal, so dismiss runs only when the view
        // model's close stream emits.
        isCancelable = false
        // A missing game type becomes an empty string, and the absent long ids read as 0.
        val gameType = requireArguments().getString(ARG_GAME_TYPE, "")
        viewModel.init(
            gameType,
            requireArguments().getLong(ARG_LEVEL_ID),
            requireArguments().getLong(ARG_PUZZLE_ID)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding =
            FragmentDialogPremiumLevelUnlockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Once laid out, open the bottom sheet fully expanded
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the sheet is expanded once, not on every later layout pass.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = dialog as BottomSheetDialog
                val frameLayout =
                    dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                // Without this the Material bottom sheet may open at its peek height instead of
                // fully expanded.
                BottomSheetBehavior.from(frameLayout!!).state = BottomSheetBehavior.STATE_EXPANDED
            }

        })

        // Clips these views' drawing to their outline, such as a rounded background shape.
        binding.rootConstraintLayout.clipToOutline = true
        binding.closeImageView.clipToOutline = true
    }

    override fun onStart() {
        super.onStart()

        // dismiss touches the fragment manager, so the emission is moved to the main thread first.
        viewModel.onCloseObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dismiss()
            }
            .also(startedCompositeDisposable::add)

        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()

        // Clicks are observed only while resumed; onPause clears these subscriptions.
        binding.closeImageView
            .clicks()
            .subscribe {
                viewModel.close()
            }
            .also(resumedCompositeDisposable::add)

        binding.unlockButton
            .clicks()
            .subscribe {
                viewModel.unlock()
            }
            .also(resumedCompositeDisposable::add)

        binding.backToLevelsButton
            .clicks()
            .subscribe {
                viewModel.backToLevels()
            }
            .also(resumedCompositeDisposable::add)
    }

    override fun onPause() {
        super.onPause()

        // clear, unlike dispose, leaves the composite able to accept the subscriptions added in
        // the next onResume.
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()

        viewModel.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references once the view is gone, while the fragment instance may live
        // on.
        _binding = null
    }
}
