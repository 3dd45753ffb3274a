/*
 * Shows the current level's puzzles in a four-column grid, along with the level's title and
 * colours, the coin balance and an Appodeal banner. All of this data comes from observables on the
 * view model, and each user action (back press, back-button click, puzzle tap) is passed back to
 * it. Level, puzzle-list and coin subscriptions live from onStart to onStop, while click and
 * banner subscriptions live from onResume to onPause. The host listens to the close and
 * open-puzzle events through the two public observables.
 */
package com.oblatro.lines.lines3.puzzleselector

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
import com.google.common.base.Optional
import com.oblatro.lines.android.GridLayoutSpacingItemDecoration
import com.oblatro.lines.lines3.databinding.FragmentLines3PuzzleSelectorBinding
import com.oblatro.lines.lines3.level.LevelDto
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * This fragment shows a list of puzzles to play.
 */
@AndroidEntryPoint
class PuzzleSelectorFragment : Hilt_PuzzleSelectorFragment() {

    companion object {
        fun newInstance(): PuzzleSelectorFragment {
            return PuzzleSelectorFragment()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the getter throws
     * IllegalStateException outside that window.
     */
    private var _binding: FragmentLines3PuzzleSelectorBinding? = null
    private val binding: FragmentLines3PuzzleSelectorBinding
        get() = checkNotNull(_binding)

    /**
     * Same lifetime as the binding, and it is read through checkNotNull in the same way.
     */
    private var _puzzleAdapter: PuzzleAdapter? = null
    private val puzzleAdapter: PuzzleAdapter
        get() = checkNotNull(_puzzleAdapter)

    private val viewModel: PuzzleSelectorFragmentViewModel by viewModels()

    /**
     * Replaces the default back behaviour with viewModel.close; it is registered in onCreate and
     * removed in onDestroy.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                viewModel.close()
            }
        }

    /**
     * clear(), unlike dispose(), leaves each container usable, so the next onStart or onResume can
     * add new subscriptions to it.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * Delegates to the view model, so the host's subscriptions do not depend on this fragment's
     * view.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onOpenPuzzleObservable: Observable<Unit>
        get() = viewModel.onOpenPuzzleObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.init()

        requireActivity().onBackPressedDispatcher.addCallback(
            this, /* lifecycleOwner */
            onBackPressedCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLines3PuzzleSelectorBinding.inflate(inflater, container, /* attachToParent= */ false)

        binding.backFrameLayout.clipToOutline = true

        // The grid has four columns, and the decoration gets the same column count. The 8dp
        // spacing is converted to pixels and truncated, so at density 2.0 it becomes 16 px.
        binding.puzzlesRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        binding.puzzlesRecyclerView.addItemDecoration(
            GridLayoutSpacingItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    requireContext().resources.displayMetrics
                ).toInt(), 4
            )
        )
        binding.puzzlesRecyclerView.itemAnimator = null

        _puzzleAdapter = PuzzleAdapter()
        // PREVENT stops the RecyclerView from restoring a saved scroll state into the still-empty
        // adapter; showPuzzleList switches it to ALLOW once items exist.
        puzzleAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        binding.puzzlesRecyclerView.adapter = puzzleAdapter

        (viewModel.currentLevelObservable.blockingFirst() as Optional<LevelDto>).orNull()?.let {
            // blockingFirst blocks the main thread until currentLevelObservable emits, so the
            // title and colours are set before the first draw. An absent Optional leaves the
            // defaults in place.
            showLevel(it)
        }

        // Tells Appodeal which view in this layout should hold the banner.
        Appodeal.setBannerViewId(binding.puzzleSelectorBannerView.id)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Absent levels are skipped, so the last shown level stays on screen until a new one
        // arrives.
        viewModel.currentLevelObservable
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isPresent }
            .map { it.get() }
            .subscribe {
                showLevel(it)
            }
            .let { startedCompositeDisposable.add(it) }

        // Each emitted list replaces the whole adapter content and may move the scroll position.
        viewModel.puzzleListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showPuzzleList(it)
            }
            .let { startedCompositeDisposable.add(it) }

        viewModel.coinCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.coinBalanceTextView.text = it.toString()
            }
            .let { startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()

        // Reads the current value synchronously so the banner is right as soon as the fragment
        // resumes; the subscription below handles later changes.
        adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())

        binding.backFrameLayout.clicks()
            .subscribe {
                viewModel.close()
            }
            .let { resumedCompositeDisposable.add(it) }

        // Each tap from the adapter is forwarded to viewModel.openPuzzle.
        puzzleAdapter.onOpenPuzzleObservable
            .subscribe {
                viewModel.openPuzzle(it)
            }
            .let { resumedCompositeDisposable.add(it) }

        viewModel.bannerVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                adjustAdBanner(it)
            }
            .let { resumedCompositeDisposable.add(it) }
    }

    override fun onPause() {
        super.onPause()

        resumedCompositeDisposable.clear()
        // Hides the banner whenever the fragment is not in the foreground, whatever the view
        // model's last value was.
        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the references to the view hierarchy, because the fragment instance can outlive
        // its view.
        _puzzleAdapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        onBackPressedCallback.remove()
    }

    /**
     * Pushes the level's colour scheme to both the header panel and the adapter, so the puzzle
     * cells match the header.
     */
    private fun showLevel(level: LevelDto) {
        binding.headerPanelView.setMainColor(level.colorScheme.mainColor)
        binding.headerPanelView.setShadowColor(level.colorScheme.shadowColor)
        binding.titleTextView.text = level.name
        puzzleAdapter.mainColor = level.colorScheme.mainColor
        puzzleAdapter.shadowColor = level.colorScheme.shadowColor
        puzzleAdapter.bg1Color = level.colorScheme.bg1Color
        puzzleAdapter.bg2Color = level.colorScheme.bg2Color
    }

    private fun showPuzzleList(puzzleList: List<Puzzle>) {
        puzzleAdapter.setPuzzleList(puzzleList)
        puzzleAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        // indexOfFirst returns -1 when no puzzle has playVisible, so no scroll happens then. If
        // only the third item has it, the index is 2 and the grid scrolls to 2.
        val lastOpenedPuzzlePosition = puzzleList.indexOfFirst { it.playVisible }
        if (lastOpenedPuzzlePosition >= 0) {
            binding.puzzlesRecyclerView.scrollToPosition(lastOpenedPuzzlePosition)
        }
    }

    /**
     * To show the banner, the container is made visible before Appodeal.show. To hide it,
     * Appodeal.hide runs before the container is collapsed to GONE.
     */
    private fun adjustAdBanner(isVisible: Boolean) {
        if (isVisible) {
            binding.puzzleSelectorBannerView.visibility = View.VISIBLE
            Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_sublevel")
        } else {
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
            binding.puzzleSelectorBannerView.visibility = View.GONE
        }
    }
}
