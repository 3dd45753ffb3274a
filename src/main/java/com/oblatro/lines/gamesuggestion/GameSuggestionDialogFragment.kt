/*
 * Shows a bottom-sheet dialog with a snapping carousel of game suggestions for a source game and
 * level, plus buttons to open or purchase the selected one. The arguments packed by newInstance
 * reach the view model in onCreate. While the fragment is started, view-model streams drive the
 * list, the action panel and dismissal. While it is resumed, clicks are forwarded to the view
 * model. When scrolling settles, the centred position goes back to the view model, which then
 * emits the selected suggestion that updates the panel.
 */
package com.oblatro.lines.gamesuggestion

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
import com.oblatro.lines.gamesuggestion.databinding.FragmentDialogGameSuggestionBinding
import com.oblatro.lines.utils.android.OffsetItemDecoration
import com.oblatro.lines.utils.android.ZoomCentralItemLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class GameSuggestionDialogFragment : Hilt_GameSuggestionDialogFragment() {
    /**
     * set in onCreateView and nulled in onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: FragmentDialogGameSuggestionBinding? = null
    private val binding: FragmentDialogGameSuggestionBinding
        get() = _binding!!
    /**
     * created in onCreateView, so discoverAdapter throws if read before the view exists.
     */
    private var _gameSuggestionAdapter: GameSuggestionAdapter? = null
    private val discoverAdapter: GameSuggestionAdapter
        get() = _gameSuggestionAdapter!!

    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation.
     */
    internal val viewModel: GameSuggestionDialogFragmentViewModel by viewModels()
    /**
     * holds click subscriptions made in onResume and is cleared in onPause.
     */
    private val resumedCompositeDisposable = CompositeDisposable()
    /**
     * holds view-model subscriptions made in onStart and is cleared in onStop.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * lets the host react to an opened game; this fragment also subscribes to the same stream in
     * onStart to dismiss itself.
     */
    val openGameObservable: Observable<OpenGameRequest>
        get() = viewModel.openGameObservable
    val onCloseScreenObservable: Observable<GameType>
        get() = viewModel.onCloseScreenObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the cast throws if the argument is absent, so the fragment must be built through
        // newInstance.
        val sourceGameType = requireArguments().getSerializable(ARG_SOURCE_GAME_TYPE) as GameType
        // getLong yields 0 when the key is missing.
        val sourceGameLevelId = requireArguments().getLong(ARG_SOURCE_GAME_LEVEL_ID)
        // runs on every onCreate, including after recreation.
        viewModel.init(sourceGameType, sourceGameLevelId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogGameSuggestionBinding.inflate(inflater, container, false)
        // expand the bottom sheet fully once the layout is done
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // global layout fires on every layout pass, so the listener removes itself first
                // to run only once.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = dialog as BottomSheetDialog
                // design_bottom_sheet is the Material container that holds the sheet content,
                // which BottomSheetBehavior needs.
                val bottomSheet: FrameLayout = dialog
                    .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
        // clip content to the outline of the root view
        binding.rootConstraintLayout.clipToOutline = true

        binding.suggestionsRecyclerView.layoutManager = ZoomCentralItemLayoutManager(requireContext())
        binding.suggestionsRecyclerView.addItemDecoration(OffsetItemDecoration(requireContext()))
        _gameSuggestionAdapter = GameSuggestionAdapter()
        binding.suggestionsRecyclerView.adapter = discoverAdapter
        // PagerSnapHelper makes each fling settle with exactly one card centred.
        val helper: PagerSnapHelper = PagerSnapHelper()
        helper.attachToRecyclerView(binding.suggestionsRecyclerView)
        // report the snapped item once scrolling stops
        binding.suggestionsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView returns the child nearest the snap point, or null when there
                    // are no children.
                    val centerView = helper.findSnapView(recyclerView.layoutManager)
                    if (centerView != null) {
                        // gives the adapter position of the centred card, e.g. 2 when the third
                        // suggestion is centred.
                        val pos = recyclerView.layoutManager!!.getPosition(centerView)
                        viewModel.onItemSelected(pos)
                    }
                }
            }
        })
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // observeOn moves emissions to the main thread because they touch views.
        val gameSuggestionListDisposable = viewModel.gameSuggestionListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list: List<GameSuggestion> ->
                showGameSuggestions(list)
            }
        startedCompositeDisposable.add(gameSuggestionListDisposable)
        val selectedGameSuggestionDisposable = viewModel.getSelectedGameSuggestionObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { gameSuggestion: GameSuggestion ->
                showSelectedGameSuggestion(gameSuggestion)
            }
        startedCompositeDisposable.add(selectedGameSuggestionDisposable)
        // this close stream only dismisses the dialog; the host's onCloseScreenObservable is a
        // separate stream.
        val onCloseDisposable = viewModel.onCloseObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dismiss()
            }
        startedCompositeDisposable.add(onCloseDisposable)
        // the dialog is dismissed as soon as a game gets opened
        val openGameDisposable = viewModel.openGameObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dismiss()
            }
        startedCompositeDisposable.add(openGameDisposable)
    }

    override fun onResume() {
        super.onResume()
        // RxBinding click streams emit on the main thread, so these subscriptions need no
        // observeOn.
        val onCloseImageViewClickDisposable = binding.closeImageView.clicks().subscribe {
            viewModel.close()
        }
        resumedCompositeDisposable.add(onCloseImageViewClickDisposable)
        val startGameColorPressPanelViewClickDisposable =
            binding.startGameColorPressPanelView.clicks().subscribe {
                viewModel.openSelectedGame()
            }
        resumedCompositeDisposable.add(startGameColorPressPanelViewClickDisposable)
        val purchaseGameConstraintLayoutClickDisposable =
            binding.purchaseGameConstraintLayout.clicks().subscribe {
                viewModel.purchaseSelectedGame()
            }
        resumedCompositeDisposable.add(purchaseGameConstraintLayoutClickDisposable)
        // a tapped card is scrolled to the centre, and the idle scroll listener then reports it,
        // so taps and swipes select through the same path.
        val onGameSuggestionViewClickDisposable = discoverAdapter.onGameSuggestionClickObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { position ->
                binding.suggestionsRecyclerView.smoothScrollToPosition(position)
            }
        resumedCompositeDisposable.add(onGameSuggestionViewClickDisposable)
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes the subscriptions but keeps the container usable, so the next onResume
        // can add to it again.
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()
        // as in onPause, clear() lets onStart reuse the container.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // releases the views so they are not held after the view is destroyed.
        _binding = null
    }

    private fun showGameSuggestions(gameSuggestionList: List<GameSuggestion>) {
        discoverAdapter.setGameSuggestionList(gameSuggestionList)
        // after each list update, the carousel moves to the position the view model keeps, so a
        // recreated view returns to the earlier selection.
        binding.suggestionsRecyclerView.smoothScrollToPosition(viewModel.selectedItemPosition)
    }

    private fun showSelectedGameSuggestion(gameSuggestion: GameSuggestion) {
        // the start group shows only for OPEN_GAME, and the purchase layout only for
        // PURCHASE_GAME, so any other action hides both.
        binding.startGameGroup.visibility =
            if (gameSuggestion.action == GameSuggestion.Action.OPEN_GAME) View.VISIBLE else View.GONE
        binding.purchaseGameConstraintLayout.visibility =
            if (gameSuggestion.action == GameSuggestion.Action.PURCHASE_GAME) View.VISIBLE else View.GONE
        // the lock appears whenever canBuy is false.
        binding.lockImageView.visibility = if (gameSuggestion.canBuy) View.GONE else View.VISIBLE
        binding.gamePriceTextView.text = gameSuggestion.gamePrice.toString()
    }

    companion object {
        private const val ARG_SOURCE_GAME_TYPE = "source_game_type"
        private const val ARG_SOURCE_GAME_LEVEL_ID = "source_game_level_id"

        /**
         * stores the game type as a Serializable and the level id as a Long, which onCreate reads
         * back under the same keys.
         */
        fun newInstance(
            sourceGameType: GameType,
            sourceGameLevelId: Long
        ): GameSuggestionDialogFragment {
            val args = bundleOf(
                ARG_SOURCE_GAME_TYPE to sourceGameType,
                ARG_SOURCE_GAME_LEVEL_ID to sourceGameLevelId
            )
            return GameSuggestionDialogFragment().apply {
                arguments = args
            }
        }
    }
}
