/*
 * Shows the current level's puzzles in a two-column grid, tinted with that level's colour scheme,
 * along with a coin balance, a back button and an ad banner. The fragment draws state from its
 * view model and passes user actions back to it: system back presses, back-button clicks and
 * puzzle taps from the adapter all call into the view model. Data streams are subscribed from
 * onStart to onStop, while clicks and banner visibility are subscribed from onResume to onPause.
 * The binding and adapter exist only between onCreateView and onDestroyView.
 */
package com.oblatro.lines.classic.puzzleselector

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
import com.oblatro.lines.classic.databinding.FragmentClassicPuzzleSelectorBinding
import com.oblatro.lines.classic.level.LevelDto
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class ClassicLinesPuzzleSelectorFragment: Hilt_ClassicLinesPuzzleSelectorFragment() {
    companion object {
        fun newInstance(): ClassicLinesPuzzleSelectorFragment {
            return ClassicLinesPuzzleSelectorFragment()
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * window, so any code touching views must run while the view exists.
     */
    private var _binding: FragmentClassicPuzzleSelectorBinding? = null
    private val binding: FragmentClassicPuzzleSelectorBinding
        get() = _binding!!

    /**
     * Created and cleared alongside the binding; showLevel and showPuzzleList depend on it being
     * present.
     */
    private var _puzzleSelectorPuzzleAdapter: PuzzleSelectorPuzzleAdapter? = null
    private val puzzleSelectorPuzzleAdapter: PuzzleSelectorPuzzleAdapter
        get() = _puzzleSelectorPuzzleAdapter!!

    private val viewModel by viewModels<ClassicLinesPuzzleSelectorFragmentViewModel>()

    /**
     * Both streams read straight through to the view model, so a host subscribes here to react to
     * close and open-puzzle events.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onOpenPuzzleObservable: Observable<Unit>
        get() = viewModel.onOpenPuzzleObservable

    /**
     * Enabled from the start and registered with this fragment as lifecycle owner, so system back
     * presses go to the same close() as the on-screen back button.
     */
    private val onBackPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.init()

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentClassicPuzzleSelectorBinding.inflate(inflater, container, false)

        // Clips the back button's content to its view outline.
        binding.backFrameLayout.clipToOutline = true

        binding.puzzlesRecyclerView.layoutManager = GridLayoutManager(
            requireContext(),
            2,
            GridLayoutManager.VERTICAL,
            false
        )
        // Converts 8 dp to whole pixels, e.g. 16 px at density 2.0; the span count of 2 must match
        // the grid's column count.
        binding.puzzlesRecyclerView.addItemDecoration(
            GridLayoutSpacingItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    requireContext().resources.displayMetrics)
                    .toInt(),
                2
            )
        )
        // With no item animator, recolours and list replacements redraw at once instead of
        // animating.
        binding.puzzlesRecyclerView.itemAnimator = null

        // PREVENT holds back restoring saved scroll state until showPuzzleList supplies real items
        // and switches to ALLOW.
        _puzzleSelectorPuzzleAdapter = PuzzleSelectorPuzzleAdapter().also { adapter ->
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        }
        binding.puzzlesRecyclerView.adapter = puzzleSelectorPuzzleAdapter

        // Blocks until the level stream emits so the header is coloured before the first draw; an
        // empty Optional skips this.
        viewModel.currentLevelObservable.blockingFirst().orNull()?.let { level ->
            showLevel(level)
        }

        Appodeal.setBannerViewId(binding.puzzleSelectorBannerView.id)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Empty levels are filtered out, so the header keeps its last colours rather than being
        // cleared.
        viewModel.currentLevelObservable
            .observeOn(AndroidSchedulers.mainThread())
            .filter { level -> level.isPresent }
            .map { level -> level.get() }
            .subscribe { level ->
                showLevel(level)
            }
            .also { disposable ->
                startedCompositeDisposable.add(disposable)
            }

        viewModel.puzzleListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list -> showPuzzleList(list) }
            .also { disposable -> startedCompositeDisposable.add(disposable) }

        viewModel.coinCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { count ->
                binding.coinBalanceTextView.text = count.toString()
            }
            .also { disposable -> startedCompositeDisposable.add(disposable) }
    }

    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()

        // Applies the current banner state synchronously, so the banner is correct as soon as the
        // fragment resumes; later changes arrive through the subscription below.
        adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())

        binding.backFrameLayout.clicks().subscribe { viewModel.close() }
            .also { disposable -> resumedCompositeDisposable.add(disposable) }

        puzzleSelectorPuzzleAdapter.onOpenPuzzleObservable.subscribe { puzzle ->
            viewModel.openPuzzle(puzzle)
        }
            .also { disposable -> resumedCompositeDisposable.add(disposable) }

        viewModel.bannerVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bannerVisible -> adjustAdBanner(bannerVisible) }
            .also { disposable -> resumedCompositeDisposable.add(disposable) }
    }

    override fun onPause() {
        super.onPause()

        // clear() rather than dispose() keeps the container reusable for the next onResume.
        resumedCompositeDisposable.clear()

        // Always hides the banner on pause, whatever the view model says; onResume shows it again
        // if needed.
        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _puzzleSelectorPuzzleAdapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        onBackPressedCallback.remove()
    }

    private fun showLevel(level: LevelDto) {
        binding.headerPanelView.setMainColor(level.colorScheme.mainColor)
        binding.headerPanelView.setShadowColor(level.colorScheme.shadowColor)
        binding.titleTextView.text = level.name

        // The adapter keeps these colours to tint its items.
        puzzleSelectorPuzzleAdapter.mainColor = level.colorScheme.mainColor
        puzzleSelectorPuzzleAdapter.shadowColor = level.colorScheme.shadowColor
        puzzleSelectorPuzzleAdapter.bg1Color = level.colorScheme.bg1Color
        puzzleSelectorPuzzleAdapter.bg2Color = level.colorScheme.bg2Color
    }

    private fun showPuzzleList(list: List<PuzzleSelectorPuzzle>) {
        puzzleSelectorPuzzleAdapter.setPuzzleList(list)
        // Restoration is allowed only once items exist, so saved scroll state is applied to a
        // filled list.
        puzzleSelectorPuzzleAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.ALLOW

        // Scrolls to the first puzzle with playVisible set, e.g. index 3 when only items 3 and 5
        // have it; indexOfFirst returns -1 when there is no match, which takeIf turns into null,
        // so no scroll happens.
        list
            .indexOfFirst { puzzle -> puzzle.playVisible }
            .takeIf { position -> position >= 0 }

        ?.let { position ->
            binding.puzzlesRecyclerView.scrollToPosition(position)
        }
    }

    private fun adjustAdBanner(isBannerVisible: Boolean) {
        if (isBannerVisible) {
            binding.puzzleSelectorBannerView.visibility = View.VISIBLE

            // Makes the view visible before showing the banner, and hides the banner before
            // collapsing the view.
            Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_sublevel")
        } else {
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)

            binding.puzzleSelectorBannerView.visibility = View.GONE
        }
    }
}
