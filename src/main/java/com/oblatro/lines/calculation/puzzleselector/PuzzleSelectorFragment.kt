/*
 * Shows a four-column grid of puzzles for the current level, tinted with that level's colour
 * scheme, along with a coin balance and an ad banner. Data flows one way, from the view model's
 * observables into the binding and the adapter. User input flows back the other way: back presses,
 * back-frame clicks and puzzle cell clicks all go to the view model, whose close and open events
 * the fragment exposes to its host. Level, puzzle list and coin subscriptions live from onStart to
 * onStop, while click and banner subscriptions live from onResume to onPause. The binding and
 * adapter exist only between onCreateView and onDestroyView.
 */
package com.oblatro.lines.calculation.puzzleselector

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appodeal.ads.Appodeal
import com.oblatro.lines.android.GridLayoutSpacingItemDecoration
import com.oblatro.lines.calculation.databinding.FragmentCalculationPuzzleSelectorBinding
import com.oblatro.lines.calculation.level.LevelDto
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class PuzzleSelectorFragment : Hilt_PuzzleSelectorFragment() {
    companion object {
        fun newInstance() = PuzzleSelectorFragment()
    }

    private var _binding: FragmentCalculationPuzzleSelectorBinding? = null
    /**
     * Throws if read outside the view lifecycle, so every caller must run while a view exists.
     */
    private val binding: FragmentCalculationPuzzleSelectorBinding get() = _binding!!
    private val viewModel: PuzzleSelectorFragmentViewModel by viewModels()
    private var _puzzleAdapter: PuzzleAdapter? = null
    private val puzzleAdapter: PuzzleAdapter get() = _puzzleAdapter!!
    /**
     * Enabled from creation, so system back calls close on the view model instead of the default
     * back behaviour.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }
    /**
     * The two containers are cleared (not disposed) in onStop and onPause, which lets them accept
     * new subscriptions when the fragment starts or resumes again.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()
    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable
    val onOpenPuzzleObservable: Observable<Unit> get() = viewModel.onOpenPuzzleObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView reads the view model's observables with blockingFirst.
        viewModel.init()
        // Registering with this fragment as lifecycle owner ties the callback to the fragment's
        // lifecycle, and onDestroy also removes it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCalculationPuzzleSelectorBinding.inflate(inflater, container, false)
        binding.backFrameLayout.clipToOutline = true
        binding.puzzlesRecyclerView.layoutManager = GridLayoutManager(
            requireContext(),
            4,
            GridLayoutManager.VERTICAL,
            false
        )
        // Converts 8 dp to pixels for the item spacing; at a density of 2.0 this gives 16 px. The
        // 4 matches the layout manager's span count.
        binding.puzzlesRecyclerView.addItemDecoration(
            GridLayoutSpacingItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    requireContext().resources.displayMetrics
                ).toInt(),
                4
            )
        )
        binding.puzzlesRecyclerView.itemAnimator = null
        _puzzleAdapter = PuzzleAdapter().apply {
            // PREVENT holds back any restored scroll position until showPuzzleList has supplied
            // items and switched the policy to ALLOW.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        }
        binding.puzzlesRecyclerView.adapter = puzzleAdapter
        // Blocks until the level observable emits once, so title and colours are set before the
        // first frame. An absent level leaves the header untouched.
        viewModel.currentLevelObservable.blockingFirst().orNull()?.let { level ->
            showLevel(level)
        }
        // Registered on every view creation, because each inflation produces a new banner view.
        Appodeal.setBannerViewId(binding.puzzleSelectorBannerView.id)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        startedCompositeDisposable.add(
            viewModel.currentLevelObservable
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.isPresent }
                .map { it.get() }
                .subscribe { level ->
                    showLevel(level)
                }
        )
        startedCompositeDisposable.add(
            viewModel.puzzleListObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { puzzleList ->
                    showPuzzleList(puzzleList)
                }
        )
        startedCompositeDisposable.add(
            viewModel.coinCountObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { coinCount ->
                    binding.coinBalanceTextView.text = coinCount.toString()
                }
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreenOpen()
        // Applies the current banner state synchronously. Later changes arrive through the
        // subscription added below.
        adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())
        resumedCompositeDisposable.add(
            binding.backFrameLayout.clicks().subscribe {
                viewModel.close()
            }
        )
        resumedCompositeDisposable.add(
            puzzleAdapter.onOpenPuzzleObservable.subscribe {
                viewModel.openPuzzle(it)
            }
        )
        resumedCompositeDisposable.add(
            viewModel.bannerVisibleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isBannerVisible ->
                    adjustAdBanner(isBannerVisible)
                }
        )
    }

    override fun onPause() {
        super.onPause()
        resumedCompositeDisposable.clear()
        // Hides the banner on every pause, whatever the view model reports; onResume reapplies the
        // real state.
        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are nulled so the destroyed view is not retained. Any later use of binding or
        // puzzleAdapter throws.
        _puzzleAdapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }

    private fun showLevel(level: LevelDto) {
        binding.headerPanelView.mainColor = level.colorScheme.mainColor
        binding.headerPanelView.shadowColor = level.colorScheme.shadowColor
        binding.titleTextView.text = level.name
        // Only updates the adapter's colour properties; how existing cells pick them up depends on
        // PuzzleAdapter's setters.
        puzzleAdapter.mainColor = level.colorScheme.mainColor
        puzzleAdapter.shadowColor = level.colorScheme.shadowColor
        puzzleAdapter.bg1Color = level.colorScheme.bg1Color
        puzzleAdapter.bg2Color = level.colorScheme.bg2Color
    }

    private fun showPuzzleList(puzzleList: List<Puzzle>) {
        puzzleAdapter.setPuzzleList(puzzleList)
        // Now that items exist, a saved scroll state can be restored.
        puzzleAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        // Scroll to the first puzzle that can be played
        puzzleList.indexOfFirst { it.playVisible }.takeIf { it >= 0 }?.let {
            binding.puzzlesRecyclerView.scrollToPosition(it)
        }
    }

    private fun adjustAdBanner(isBannerVisible: Boolean) {
        if (isBannerVisible) {
            binding.puzzleSelectorBannerView.visibility = View.VISIBLE
            // The view is made visible before show, and hidden only after hide in the other
            // branch.
            Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_sublevel")
        } else {
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
            binding.puzzleSelectorBannerView.visibility = View.GONE
        }
    }
}
