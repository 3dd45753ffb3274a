/*
 * Shows discounted games in a bottom-sheet dialog with a horizontal snapping carousel, remembers
 * which item is centred, and passes close and purchase actions for that item to its view model.
 * newInstance stores the source game type and level id as arguments, and onCreate reads them back
 * to start the view model before any view exists. onCreateView builds the carousel and records the
 * snapped position whenever scrolling stops. onStart subscribes to item lists, prices and close
 * events, and onResume subscribes to clicks. onStop and onPause clear those subscriptions again,
 * and onDestroyView drops the binding and adapter.
 */
package com.oblatro.lines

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
import com.oblatro.lines.databinding.FragmentDialogSalesBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import com.oblatro.lines.utils.android.OffsetItemDecoration
import com.oblatro.lines.utils.android.ZoomCentralItemLayoutManager

@AndroidEntryPoint
class GameDiscountDialogFragment : Hilt_GameDiscountDialogFragment() {

    companion object {
        private const val ARG_SOURCE_GAME_TYPE = "source_game_type"
        private const val ARG_SOURCE_GAME_LEVEL_ID = "source_game_level_id"

        fun newInstance(
            sourceGameType: GameType,
            sourceGameLevelId: Long
        ): GameDiscountDialogFragment {
            // Arguments survive fragment recreation, so onCreate can read them back; the game type
            // is stored as a Serializable and cast back to GameType there.
            return GameDiscountDialogFragment().apply {
                arguments = bundleOf(
                    ARG_SOURCE_GAME_TYPE to sourceGameType,
                    ARG_SOURCE_GAME_LEVEL_ID to sourceGameLevelId
                )
            }
        }
    }

    private var _binding: FragmentDialogSalesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var _salesAdapter: GameDiscountAdapter? = null
    private val salesAdapter get() = _salesAdapter!!

    private val viewModel: GameDiscountDialogFragmentViewModel by viewModels()
    /**
     * Each set is cleared in the callback that mirrors where it was filled, onPause for this one
     * and onStop for the next, so subscriptions never pile up across pause-resume or stop-start
     * cycles.
     */
    private val resumedCompositeDisposable = CompositeDisposable()
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * Starts at 0, the first item, and changes only when a scroll comes to rest; close and
     * purchase both act on this position.
     */
    var selectedItemPos = 0

    @set:Inject
    lateinit var analytics: Analytics

    val onOpenGameRequestObservable: Observable<OpenGameRequest>
        get() = viewModel.onOpenGameRequestObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sourceGameType = requireArguments().getSerializable(ARG_SOURCE_GAME_TYPE) as GameType
        val sourceGameLevelId = requireArguments().getLong(ARG_SOURCE_GAME_LEVEL_ID)
        // Runs before onCreateView and onStart, so the view model has its source before the
        // fragment subscribes to its streams.
        viewModel.init(sourceGameType, sourceGameLevelId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogSalesBinding.inflate(inflater, container, false)
        binding.rootConstraintLayout.clipToOutline = true

        // Expand the bottom sheet fully once the layout has been measured
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Removing the listener first makes the expansion happen once, on the first
                // layout, rather than on every later layout pass.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        })

        binding.gamesRecyclerView.also {
            it.layoutManager = ZoomCentralItemLayoutManager(requireContext())
            it.addItemDecoration(OffsetItemDecoration(requireContext()))
        }
        _salesAdapter = GameDiscountAdapter()
        binding.gamesRecyclerView.adapter = _salesAdapter

        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(binding.gamesRecyclerView)

        binding.gamesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once scrolling stops, the snap helper returns the centred view; if there is
                    // none, for example with an empty list, the old position is kept.
                    val snapView = helper.findSnapView(recyclerView.layoutManager) ?: return
                    selectedItemPos = recyclerView.layoutManager!!.getPosition(snapView)
                    viewModel.onItemSelected(selectedItemPos)
                }
            }
        })
        // The OR adds the strike-through flag while keeping every paint flag already set.
        binding.oldPriceTextView.paintFlags = binding.oldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.saleItemsObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                salesAdapter.setProductsList(it)
                // After each new list arrives, the carousel scrolls back to the remembered
                // position, so a restart with selectedItemPos 2 brings the third item back to the
                // centre.
                binding.gamesRecyclerView.smoothScrollToPosition(selectedItemPos)
            }
            .also { startedCompositeDisposable.add(it) }

        viewModel.salePricesObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.oldPriceTextView.text = it.oldPrice.toString()
                binding.newPriceTextView.text = it.newPrice.toString()
            }
            .also { startedCompositeDisposable.add(it) }

        viewModel.onCloseObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dismiss()
            }
            .also { startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()
        salesAdapter.getOnSaleItemClickObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A tap only starts a scroll to the tapped item; selectedItemPos changes once that
                // scroll comes to rest and the scroll listener runs.
                binding.gamesRecyclerView.smoothScrollToPosition(it)
            }
            .also { resumedCompositeDisposable.add(it) }

        binding.closeImageView
            .clicks()
            .subscribe {
                viewModel.close(selectedItemPos)
            }
            .also { resumedCompositeDisposable.add(it) }

        binding.claimColorPressPanelView
            .clicks()
            .subscribe {
                viewModel.purchaseGame(selectedItemPos)
            }
            .also { resumedCompositeDisposable.add(it) }
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes the click subscriptions but leaves the container usable, so onResume
        // can add fresh ones.
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()
        // Stops list, price and close updates while the dialog is not visible; onStart subscribes
        // again.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing both here lets the views be collected while the fragment itself lives on.
        _binding = null
        _salesAdapter = null
    }
}
