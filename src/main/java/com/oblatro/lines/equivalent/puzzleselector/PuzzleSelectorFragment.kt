/*
 * Shows a level's puzzles in a four-column grid, colors the header and grid cells from the level's
 * color scheme, and displays the coin balance and an optional banner ad. Level, puzzle-list and
 * coin data flow from the view model's observables onto the main thread and into showLevel,
 * showPuzzleList and the balance text. Back presses, back-button clicks and puzzle taps flow the
 * other way, into the view model. Data subscriptions run from onStart to onStop, while click and
 * banner subscriptions run from onResume to onPause. The binding and adapter exist only between
 * onCreateView and onDestroyView, and their getters throw outside that window.
 */
package com.oblatro.lines.equivalent.puzzleselector

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appodeal.ads.Appodeal
import com.oblatro.lines.android.GridLayoutSpacingItemDecoration
import com.oblatro.lines.equivalent.databinding.FragmentEquivalentPuzzleSelectorBinding
import com.oblatro.lines.equivalent.level.LevelDto
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

@AndroidEntryPoint
class PuzzleSelectorFragment : Hilt_PuzzleSelectorFragment() {

    private var _binding: FragmentEquivalentPuzzleSelectorBinding? = null
    private val binding: FragmentEquivalentPuzzleSelectorBinding
        get() = _binding!!

    private var _puzzleAdapter: PuzzleAdapter? = null
    private val puzzleAdapter: PuzzleAdapter
        get() = _puzzleAdapter!!

    private val viewModel: PuzzleSelectorFragmentViewModel by viewModels()

    /**
     * Enabled from the start, so every back press while this fragment is registered goes to close
     * instead of the default back handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    /**
     * Two containers let onPause drop the resumed subscriptions while the data streams keep
     * updating until onStop. They are cleared rather than disposed, so they can be reused on the
     * next start or resume.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * Hosts subscribe to these two streams to react when the screen closes or a puzzle is opened.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onOpenPuzzleObservable: Observable<Unit>
        get() = viewModel.onOpenPuzzleObservable

    companion object {
        fun newInstance(): PuzzleSelectorFragment {
            return PuzzleSelectorFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()
        // Registered with this fragment as lifecycle owner, so the callback only receives back
        // presses while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentEquivalentPuzzleSelectorBinding.inflate(inflater, container, false)
        binding.backFrameLayout.setClipToOutline(true)
        binding.puzzlesRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        binding.puzzlesRecyclerView.addItemDecoration(
            GridLayoutSpacingItemDecoration(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, requireContext().resources.displayMetrics)
                    .toInt(), 4
            )
        )
        // Disables item change animations, so list and color updates redraw cells directly.
        binding.puzzlesRecyclerView.itemAnimator = null
        _puzzleAdapter = PuzzleAdapter().apply {
            // PREVENT holds back the RecyclerView's saved scroll state until showPuzzleList
            // supplies real items and switches the policy to ALLOW.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        }
        binding.puzzlesRecyclerView.adapter = puzzleAdapter
        // Reads the current level synchronously so the header is colored before the first frame.
        // This blocks until the stream emits, and an empty value leaves the default colors.
        viewModel.currentLevelObservable.blockingFirst().orNull()?.let {
            showLevel(it)
        }
        // Tells Appodeal which view hosts the banner that adjustAdBanner later shows or hides.
        Appodeal.setBannerViewId(binding.puzzleSelectorBannerView.id);
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The filter drops empty values, so showLevel only ever receives a present level.
        viewModel.currentLevelObservable
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isPresent }
            .map { it.get() }
            .subscribe {
                showLevel(it)
            }
            .addTo(startedCompositeDisposable)
        viewModel.puzzleListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showPuzzleList(it)
            }
            .addTo(startedCompositeDisposable)
        viewModel.coinCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.coinBalanceTextView.text = it.toString()
            }
            .addTo(startedCompositeDisposable)
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreenOpen()

        // Applies the current banner state at once, before the live subscription below delivers
        // later changes.
        viewModel.bannerVisibleObservable.blockingFirst().also {
            adjustAdBanner(it)
        };

        binding.backFrameLayout.clicks()
            .subscribe {
                viewModel.close()
            }
            .addTo(resumedCompositeDisposable)
        puzzleAdapter.onOpenPuzzleObservable
            .subscribe {
                viewModel.openPuzzle(it)
            }
            .addTo(resumedCompositeDisposable)

        viewModel.bannerVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                adjustAdBanner(it)
            }
            .addTo(resumedCompositeDisposable);
    }

    override fun onPause() {
        super.onPause()
        resumedCompositeDisposable.clear()
        // The resumed subscriptions are already cleared at this point, so hiding the banner here
        // keeps it hidden until onResume reapplies the state.
        adjustAdBanner(false);
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view-bound references because the fragment instance can outlive its view.
        _puzzleAdapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }

    private fun showLevel(level: LevelDto) {
        binding.headerPanelView.apply {
            mainColor = level.colorScheme.mainColor
            shadowColor = level.colorScheme.shadowColor
        }
        binding.titleTextView.text = level.name
        puzzleAdapter.apply {
            mainColor = level.colorScheme.mainColor
            shadowColor = level.colorScheme.shadowColor
            bg1Color = level.colorScheme.bg1Color
            bg2Color = level.colorScheme.bg2Color
        }
    }

    private fun showPuzzleList(puzzleList: List<Puzzle>) {
        puzzleAdapter.apply {
            setPuzzleList(puzzleList)
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        }
        // Scrolls to the first puzzle whose playVisible is true. For example, if items 0 to 4 are
        // false and item 5 is true, the list scrolls to 5. With no match the index is -1 and the
        // list does not scroll.
        val firstVisiblePuzzlePosition = puzzleList.indexOfFirst { it.playVisible }
        if (firstVisiblePuzzlePosition >= 0) {
            binding.puzzlesRecyclerView.scrollToPosition(firstVisiblePuzzlePosition)
        }
    }

    /**
     * When visible, the view is shown first and then the ad is shown under the "banner_sublevel"
     * placement. When hidden, the ad is hidden first and the view is collapsed with GONE, so it
     * takes no layout space.
     */
    private fun adjustAdBanner(isVisible: Boolean) {
        if (isVisible) {
            binding.puzzleSelectorBannerView.apply {
                visibility = View.VISIBLE
            }
            Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_sublevel");
        } else {
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW);

            binding.puzzleSelectorBannerView.apply {
                visibility = View.GONE
            }
        }
    }
}
