/*
 * Shows game suggestions in a snapping list inside a bottom-sheet dialog and lets the user start
 * the selected game or its demo. onCreate passes the arguments from newInstance to the view
 * model's init; the view model then pushes the list and the current selection, and the fragment
 * renders both. When scrolling settles, the snapped position goes back to the view model, and
 * button clicks call view model actions whose close or open events dismiss the dialog. View model
 * subscriptions live from onStart to onStop and click subscriptions from onResume to onPause,
 * while the binding exists only between onCreateView and onDestroyView.
 */
package com.oblatro.lines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblatro.lines.databinding.FragmentDialogGameSuggestionBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.oblatro.lines.utils.android.OffsetItemDecoration
import com.oblatro.lines.utils.android.ZoomCentralItemLayoutManager

@AndroidEntryPoint
class GameSuggestionDialogFragment : Hilt_GameSuggestionDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! in its getter.
     */
    private var _binding: FragmentDialogGameSuggestionBinding? = null
    private val binding: FragmentDialogGameSuggestionBinding
        get() = _binding!!

    /**
     * Created in onCreateView, so discoverAdapter throws if it is read before the view exists.
     */
    private var _gameSuggestionAdapter: GameSuggestionAdapter? = null
    private val discoverAdapter: GameSuggestionAdapter
        get() = _gameSuggestionAdapter!!

    internal val viewModel: GameSuggestionDialogFragmentViewModel by viewModels()

    private val resumedCompositeDisposable = CompositeDisposable()
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * Lets a host react to open and close events; the fragment itself also dismisses on each open
     * event in onStart.
     */
    val openGameObservable: Observable<OpenGameRequest>
        get() = viewModel.openGameObservable

    val onCloseScreenObservable: Observable<GameType>
        get() = viewModel.onCloseScreenObservable

    /**
     * Last snapped position, starting at 0; showGameSuggestions scrolls back to it whenever a new
     * list arrives, so a refresh keeps the user's current card in place.
     */
    internal var selectedItemPos = 0

    companion object {
        private const val ARG_SOURCE_GAME_TYPE = "source_game_type"
        private const val ARG_SOURCE_GAME_LEVEL_ID = "source_game_level_id"

        /**
         * onCreate reads these two keys back with getSerializable and getLong, so the stored types
         * must match those reads.
         */
        fun newInstance(
            sourceGameType: GameType,
            sourceGameLevelId: Long
        ) = GameSuggestionDialogFragment().apply {
            arguments = bundleOf(
                ARG_SOURCE_GAME_TYPE to sourceGameType,
                ARG_SOURCE_GAME_LEVEL_ID to sourceGameLevelId
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was built without
        // newInstance; getLong falls back to 0 when the key is absent.
        val sourceGameType = requireArguments().getSerializable(ARG_SOURCE_GAME_TYPE) as GameType
        val sourceGameLevelId = requireArguments().getLong(ARG_SOURCE_GAME_LEVEL_ID)
        viewModel.init(sourceGameType, sourceGameLevelId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogGameSuggestionBinding.inflate(inflater, container, false)

        // The bottom sheet container can only be found once the dialog has laid out, so the lookup
        // runs on the first global layout and removes itself to run just once, then forces the
        // sheet fully expanded instead of its collapsed peek height.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = dialog as BottomSheetDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                )
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })

        // Clips children to the outline of each view's background, so content follows shaped
        // corners.
        binding.rootConstraintLayout.clipToOutline = true
        binding.tryDemoView.clipToOutline = true

        binding.suggestionsRecyclerView.layoutManager =
            ZoomCentralItemLayoutManager(requireContext())
        binding.suggestionsRecyclerView.addItemDecoration(OffsetItemDecoration(requireContext()))

        _gameSuggestionAdapter = GameSuggestionAdapter()
        binding.suggestionsRecyclerView.adapter = discoverAdapter

        // Snap to one suggestion at a time and report the snapped item once scrolling stops
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(binding.suggestionsRecyclerView)
        binding.suggestionsRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Only the idle state means the snap helper has finished settling; findSnapView
                // returns null for example on an empty list, and then nothing is reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val centeredView = helper.findSnapView(recyclerView.layoutManager) ?: return
                    selectedItemPos = recyclerView.layoutManager!!.getPosition(centeredView)
                    viewModel.onItemSelected(pos = selectedItemPos)
                }
            }
        })

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Results are moved to the main thread because the handlers update views.
        viewModel.gameSuggestionListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showGameSuggestions(it) }
            .let { startedCompositeDisposable.add(it) }

        viewModel.selectedGameSuggestionObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showSelectedGameSuggestion(it) }
            .let { startedCompositeDisposable.add(it) }
        viewModel.onCloseObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe { dismiss() }
            .let { startedCompositeDisposable.add(it) }
        // Opening a game closes this dialog; the host receives the request through
        // openGameObservable.
        viewModel.openGameObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dismiss()
            }
            .let { startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()

        // Cleared in onPause, so taps made while the fragment is paused reach no handler.
        binding.closeImageView.clicks()
            .subscribe { viewModel.close() }
            .let { resumedCompositeDisposable.add(it) }
        binding.startGameColorPressPanelView.clicks()
            .subscribe {
                viewModel.openSelectedGame()
            }
            .let { resumedCompositeDisposable.add(it) }
        binding.tryDemoView.clicks()
            .subscribe {
                viewModel.openSelectedDemo()
            }
            .let { resumedCompositeDisposable.add(it) }
        // A tapped card is only scrolled to the centre; the scroll listener then reports it as
        // selected once the list goes idle.
        discoverAdapter.onGameSuggestionClickObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.suggestionsRecyclerView.smoothScrollToPosition(it) }
            .let { resumedCompositeDisposable.add(it) }
    }

    override fun onPause() {
        super.onPause()

        // clear rather than dispose, so the same container accepts new subscriptions on the next
        // onResume.
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view hierarchy because the fragment can outlive its view, for example while on
        // the back stack.
        _binding = null
    }

    private fun showGameSuggestions(gameSuggestionList: List<GameSuggestion>) {
        discoverAdapter.setGameSuggestionList(gameSuggestionList)
        binding.suggestionsRecyclerView.smoothScrollToPosition(selectedItemPos)
    }

    private fun showSelectedGameSuggestion(gameSuggestion: GameSuggestion) {
        // Exactly one of the two groups is visible: the start button for a full game, the demo
        // button for a demo.
        binding.startGameGroup.isVisible = !gameSuggestion.isDemo
        binding.tryDemoGroup.isVisible = gameSuggestion.isDemo

        val drawable = AppCompatResources.getDrawable(
            requireContext(),
            com.oblatro.lines.core.R.drawable.ic_video
        )
        // The video icon appears at the start of the text only while the demo is locked; once
        // unlocked the icon is removed and the label switches to play_demo.
        binding.tryDemoTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (gameSuggestion.demoUnlocked) null else drawable,
            null,
            null,
            null
        )
        binding.tryDemoTextView.setText(
            if (gameSuggestion.demoUnlocked) {
                R.string.play_demo
            } else {
                R.string.try_demo
            }
        )
    }
}
