/*
 * Shows the current level's puzzles as a four-column grid, with a header tinted by the level's
 * colour scheme, a coin balance and an optional banner ad, and forwards user actions to the view
 * model. Level, puzzle list and coin streams are observed from onStart to onStop. Click and
 * banner-visibility streams are observed only from onResume to onPause. The back button and the
 * back frame both call viewModel.close(), and a puzzle tap calls openPuzzle. The host learns the
 * outcome through the two exposed observables.
 */
package com.oblatro.lines.lines2.puzzleselector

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
import com.oblatro.lines.lines2.databinding.FragmentLines2PuzzleSelectorBinding
import com.oblatro.lines.lines2.level.LevelDto
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class PuzzleSelectorFragment : Hilt_PuzzleSelectorFragment() {
    private var _binding: FragmentLines2PuzzleSelectorBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, because _binding is null
     * there.
     */
    private val binding: FragmentLines2PuzzleSelectorBinding get() = _binding!!

    private var _puzzleAdapter: PuzzleAdapter? = null
    private val puzzleAdapter: PuzzleAdapter get() = _puzzleAdapter!!

    private val viewModel by viewModels<PuzzleSelectorFragmentViewModel>()

    /**
     * Enabled from the start, so this fragment takes over the system back press while it is
     * registered.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    /**
     * clear() rather than dispose() is used on both composites, so they can be refilled on every
     * later start or resume.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onOpenPuzzleObservable: Observable<Unit>
        get() = viewModel.onOpenPuzzleObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.init()

        // Passing the fragment as lifecycle owner scopes the callback to the fragment; onDestroy
        // also removes it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentLines2PuzzleSelectorBinding.inflate(inflater, container, false)
        .also { binding ->
            _binding = binding

            // Clips the back frame's children to its background outline.
            binding.backFrameLayout.clipToOutline = true

            binding.puzzlesRecyclerView.layoutManager =
                GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
            binding.puzzlesRecyclerView.addItemDecoration(
                GridLayoutSpacingItemDecoration(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        requireContext().resources.displayMetrics
                    ).toInt(), 4
                )
            )
            // Turning animations off makes list and colour updates appear at once, without change
            // animations.
            binding.puzzlesRecyclerView.itemAnimator = null

            val puzzleAdapter = PuzzleAdapter()
            // Scroll-state restoration stays blocked until showPuzzleList has supplied data, so a
            // saved position is not applied to an empty list.
            puzzleAdapter.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT
            _puzzleAdapter = puzzleAdapter
            binding.puzzlesRecyclerView.adapter = this.puzzleAdapter

            // Blocks until the first level emission, so the header colours and title are set
            // before the view is first drawn rather than after onStart subscribes.
            viewModel.getCurrentLevelObservable()
                .blockingFirst().orNull()
                ?.let { levelDto -> showLevel(levelDto) }

            // Tells the ad SDK which view holds the banner; adjustAdBanner relies on this id being
            // registered first.
            Appodeal.setBannerViewId(binding.puzzleSelectorBannerView.id)
        }
        .root

    override fun onStart() {
        super.onStart()

        viewModel.getCurrentLevelObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isPresent }
            .map { it.get() }
            .subscribe { levelDto -> showLevel(levelDto) }
            .also(startedCompositeDisposable::add)

        viewModel.puzzleListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { puzzleList -> showPuzzleList(puzzleList) }
            .also(startedCompositeDisposable::add)

        viewModel.coinCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { coinCount -> binding.coinBalanceTextView.text = coinCount.toString() }
            .also(startedCompositeDisposable::add)
    }

    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()

        // Reads the current visibility synchronously, so the banner is correct as the screen
        // resumes; the subscription below handles later changes.
        val bannerVisible = viewModel.bannerVisibleObservable.blockingFirst()
        adjustAdBanner(bannerVisible)

        binding.backFrameLayout.clicks()
            .subscribe { viewModel.close() }
            .also(resumedCompositeDisposable::add)

        puzzleAdapter.onOpenPuzzleObservable
            .subscribe { puzzle -> viewModel.openPuzzle(puzzle) }
            .also(resumedCompositeDisposable::add)

        viewModel.bannerVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bannerVisible -> adjustAdBanner(bannerVisible) }
            .also(resumedCompositeDisposable::add)
    }

    override fun onPause() {
        super.onPause()

        resumedCompositeDisposable.clear()

        // The banner is hidden on every pause, whatever the view model's value, and is shown again
        // on resume if still wanted.
        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // onStop has already cleared the started subscriptions by now, so no callback touches the
        // binding or adapter after they are nulled.
        _puzzleAdapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        onBackPressedCallback.remove()
    }

    /**
     * Called both synchronously from onCreateView and from the onStart stream, so it must be safe
     * to repeat with the same level.
     */
    private fun showLevel(levelDto: LevelDto) {
        binding.headerPanelView.run {
            mainColor = levelDto.colorScheme.mainColor
            shadowColor = levelDto.colorScheme.shadowColor
        }

        binding.titleTextView.text = levelDto.name

        puzzleAdapter.run {
            mainColor = levelDto.colorScheme.mainColor
            shadowColor = levelDto.colorScheme.shadowColor
            bg1Color = levelDto.colorScheme.bg1Color
            bg2Color = levelDto.colorScheme.bg2Color
        }
    }

    private fun showPuzzleList(puzzleList: List<Puzzle>) {
        puzzleAdapter.setPuzzleList(puzzleList)
        // Data is now present, so any pending scroll state may be restored.
        puzzleAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW

        // Scroll to the first puzzle that can be played
        val currentPuzzlePos = puzzleList.indexOfFirst { puzzle -> puzzle.playVisible }
        // indexOfFirst returns -1 when no puzzle is playable, and the scroll is skipped; with
        // playVisible false, false, true, the list scrolls to position 2.
        if (currentPuzzlePos >= 0) {
            binding.puzzlesRecyclerView.scrollToPosition(currentPuzzlePos)
        }
    }

    /**
     * Toggles the container view and the SDK banner together, so the layout space is released
     * whenever the ad is hidden.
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

    companion object {
        fun newInstance(): PuzzleSelectorFragment = PuzzleSelectorFragment()
    }
}
