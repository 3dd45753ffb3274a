/*
 * Shows a bottom-sheet dialog where the user swipes a snapping horizontal list of discounted
 * games, sees the old and new price of the centred one, and can close it or start a purchase. The
 * arguments set in newInstance are read in onCreate to initialise the view model, which holds the
 * selection, the prices and the open-game request stream that callers subscribe to. Views are set
 * up in onViewCreated. Data subscriptions live from onStart to onStop, and click subscriptions
 * live from onResume to onPause, each pair with its own CompositeDisposable. The binding and
 * adapter are nulled in onDestroyView, so they must only be touched while the view exists.
 */
package com.oblatro.lines.gamediscount

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.OpenGameRequest
import com.oblatro.lines.gamediscount.databinding.FragmentDialogGameDiscountBinding
import com.oblatro.lines.utils.android.OffsetItemDecoration
import com.oblatro.lines.utils.android.ZoomCentralItemLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class GameDiscountDialogFragment : Hilt_GameDiscountDialogFragment() {

    private val viewModel by viewModels<GameDiscountDialogFragmentViewModel>()

    private val resumedCompositeDisposable = CompositeDisposable()
    private val startedCompositeDisposable = CompositeDisposable()

    val onOpenGameRequestObservable: Observable<OpenGameRequest>
        get() = viewModel.onOpenGameRequestObservable

    private var _binding: FragmentDialogGameDiscountBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var _gameDiscountAdapter: GameDiscountAdapter? = null
    private val gameDiscountAdapter get() = _gameDiscountAdapter!!

    companion object {
        private const val ARG_SOURCE_GAME_TYPE = "source_game_type"
        private const val ARG_SOURCE_GAME_LEVEL_ID = "source_game_level_id"

        /**
         * Creates new instance of the dialog fragment
         */
        fun newInstance(
            sourceGameType: GameType,
            sourceGameLevelId: Long
        ): GameDiscountDialogFragment {
            // bundleOf stores the GameType as a Serializable, which matches the getSerializable
            // read and cast in onCreate.
            return GameDiscountDialogFragment().apply {
                arguments = bundleOf(
                    ARG_SOURCE_GAME_TYPE to sourceGameType,
                    ARG_SOURCE_GAME_LEVEL_ID to sourceGameLevelId
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was built without newInstance, and getLong
        // yields 0 when the level id is absent.
        viewModel.init(
            sourceGameType = requireArguments().getSerializable(ARG_SOURCE_GAME_TYPE) as GameType,
            sourceGameLevelId = requireArguments().getLong(ARG_SOURCE_GAME_LEVEL_ID)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogGameDiscountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bottom sheet container is only usable after layout, so expanding is deferred to the
        // first global layout. The listener removes itself, so this runs once per view.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // The cast throws ClassCastException if the dialog is not a BottomSheetDialog.
                val dialog = dialog as BottomSheetDialog
                val bottomSheet =
                    dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                // Forces the sheet fully open instead of stopping at its peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })

        // Clips child views to the root layout's outline.
        binding.rootConstraintLayout.clipToOutline = true

        binding.gamesRecyclerView.layoutManager = ZoomCentralItemLayoutManager(requireContext())

        binding.gamesRecyclerView.addItemDecoration(OffsetItemDecoration(requireContext()))

        _gameDiscountAdapter = GameDiscountAdapter()
        binding.gamesRecyclerView.adapter = gameDiscountAdapter

        // The snap helper settles one item in the centre after each fling. The scroll listener
        // below asks it which view that is.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.gamesRecyclerView)

        binding.gamesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView returns null when there is nothing to snap to, for example an
                    // empty list, and then no selection is reported.
                    val centerView: View = pagerSnapHelper.findSnapView(recyclerView.layoutManager) ?: return
                    val position: Int = recyclerView.layoutManager!!.getPosition(centerView)
                    viewModel.onItemSelected(position)
                }
            }
        })

        // strike through text of the old price text view
        binding.oldPriceTextView.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    override fun onStart() {
        super.onStart()

        viewModel.getGameDiscountListObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                gameDiscountAdapter.setProductsList(it)
                // After a new list arrives, the list scrolls to the view model's remembered
                // position so that the centred item matches the prices shown, for example after
                // the view is recreated.
                binding.gamesRecyclerView.smoothScrollToPosition(viewModel.selectedItemPosition)
            }
            .also {
                startedCompositeDisposable.add(it)
            }

        viewModel.getSelectedGameDiscountObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Prices are shown with plain toString and no currency formatting.
                binding.oldPriceTextView.text = it.gamePrice.toString()
                binding.newPriceTextView.text = it.discountGamePrice.toString()
            }
            .also {
                startedCompositeDisposable.add(it)
            }

        viewModel.onCloseObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dismiss()
            }
            .also {
                startedCompositeDisposable.add(it)
            }
    }

    override fun onResume() {
        super.onResume()
        // Tapping an item only scrolls it to the centre. The selection is then reported by the
        // idle-scroll listener, so taps and swipes share the same path.
        gameDiscountAdapter.onSaleItemClickObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.gamesRecyclerView.smoothScrollToPosition(it)
            }
            .also {
                resumedCompositeDisposable.add(it)
            }

        binding.closeImageView.clicks()
            .subscribe {
                viewModel.close()
            }
            .also {
                resumedCompositeDisposable.add(it)
            }

        binding.claimColorPressPanelView.clicks()
            .subscribe {
                viewModel.purchaseGame()
            }
            .also {
                resumedCompositeDisposable.add(it)
            }
    }

    override fun onPause() {
        super.onPause()
        // clear, not dispose, keeps the container reusable. A disposed CompositeDisposable would
        // dispose every subscription added on the next onResume straight away.
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()
        // Stops list, price and close updates while the dialog is not visible. They are
        // resubscribed in onStart.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops references to the destroyed view hierarchy so they are not kept while the fragment
        // outlives its view.
        _binding = null
        _gameDiscountAdapter = null
    }
}
