/*
 * Shows the puzzles of the current level as a four-column grid, tinted with that level's color
 * scheme, alongside the coin balance and an ad banner. The view model supplies the level, puzzle
 * list, coin count and banner visibility. User actions go back to it: the system back press and
 * the back frame both call close(), and adapter taps call openPuzzle(). The host learns of these
 * by subscribing to onCloseObservable and onOpenPuzzleObservable. Data subscriptions live from
 * onStart to onStop, input and banner subscriptions from onResume to onPause. The binding and
 * adapter exist only between onCreateView and onDestroyView.
 */
package com.oblatro.lines.memory_eclipse.puzzleselector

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
import com.oblatro.lines.memory_eclipse.databinding.FragmentMemoryEclipsePuzzleSelectorBinding
import com.oblatro.lines.memory_eclipse.level.LevelDto
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

// ####################################################################################################
// ####################################################################################################
// ####################################################################################################
@AndroidEntryPoint
class PuzzleSelectorFragment : Hilt_PuzzleSelectorFragment() {

    companion object {
        fun newInstance() = PuzzleSelectorFragment()
    }

    // -----------------------------------------------------------------------------------------------
    private var _binding: FragmentMemoryEclipsePuzzleSelectorBinding? = null
    private var _puzzleAdapter: PuzzleAdapter? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span; puzzleAdapter has the same rule.
     */
    private val binding
        get() = _binding!!
    private val puzzleAdapter
        get() = _puzzleAdapter!!

    // -----------------------------------------------------------------------------------------------
    private val viewModel: PuzzleSelectorFragmentViewModel by viewModels()

    // -----------------------------------------------------------------------------------------------
    private val onBackPressedCallback: OnBackPressedCallback
            = object : OnBackPressedCallback(true) {
                // The system back press takes the same route as a click on the back frame, so the
                // host sees both on onCloseObservable.
                override fun handleOnBackPressed() {
                    viewModel.close()
                }
            }

    // -----------------------------------------------------------------------------------------------
    val onCloseObservable
        get() = viewModel.onCloseObservable
    /**
     * Forwards the view model stream unchanged, so the host's subscription outlives view
     * recreation.
     */
    val onOpenPuzzleObservable
        get() = viewModel.onOpenPuzzleObservable

    // -----------------------------------------------------------------------------------------------
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Holds the click, adapter and banner subscriptions added in onResume and cleared in onPause.
     */
    private val resumedCompositeDisposable = CompositeDisposable()

    // -----------------------------------------------------------------------------------------------
    @Suppress("CheckResult") override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called from onCreate, so it runs once per fragment instance rather than once per
        // recreated view.
        viewModel.init()

        // Registered with this fragment as lifecycle owner, so the callback only receives back
        // presses while the fragment is at least started.
        requireActivity().onBackPressedDispatcher
            .addCallback(this, onBackPressedCallback)
    } // onCreate




    // -----------------------------------------------------------------------------------------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentMemoryEclipsePuzzleSelectorBinding.inflate(inflater, container, false)

        binding.backFrameLayout.clipToOutline = true
        binding.puzzlesRecyclerView
            .layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        // Converts 8dp to pixels for the item spacing, e.g. 16 px at density 2.0; the 4 matches
        // the grid's span count.
        binding.puzzlesRecyclerView.addItemDecoration( GridLayoutSpacingItemDecoration(
            TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    requireContext().resources.displayMetrics
                )
                .toInt(),
            4
        ))
        binding.puzzlesRecyclerView.itemAnimator = null

        _puzzleAdapter = PuzzleAdapter().also {
            // PREVENT holds back restoring the saved scroll position while the adapter is empty;
            // showPuzzleList switches to ALLOW once the list is set.
            it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        }
        binding.puzzlesRecyclerView.adapter = puzzleAdapter

        // Blocks until the level observable emits its first value, so the header and title are
        // filled before the view is returned; an empty value leaves them for the onStart
        // subscription.
        viewModel.getCurrentLevelObservable()
            .blockingFirst()
            .orNull()
            ?.let { showLevel(it) }

        // Tells Appodeal which view hosts the banner before adjustAdBanner shows it.
        Appodeal.setBannerViewId(binding.puzzleSelectorBannerView.id)

        return binding.root
    } // onCreateView





    // -----------------------------------------------------------------------------------------------
    override fun onStart() {
        super.onStart()

        // Empty level values are dropped, so only a present level reaches showLevel.
        viewModel
            .getCurrentLevelObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isPresent }
            .map { it.get() }
            .subscribe { showLevel(it) }
            .also { startedCompositeDisposable.add(it) }

        viewModel.puzzleListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showPuzzleList(it) }
            .also { startedCompositeDisposable.add(it) }

        viewModel.coinCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.coinBalanceTextView.text = it.toString() }
            .also { startedCompositeDisposable.add(it) }
    } // onStart





    // -----------------------------------------------------------------------------------------------
    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()

        // Applies the current banner state at once; the subscription below then follows later
        // changes and may re-apply the same value.
        adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())

        binding.backFrameLayout
            .clicks()
            .subscribe { viewModel.close() }
            .also { resumedCompositeDisposable.add(it) }

        // Subscribed only while resumed, so taps made while paused are not passed to openPuzzle.
        puzzleAdapter
            .onOpenPuzzleObservable
            .subscribe { viewModel.openPuzzle(it) }
            .also { resumedCompositeDisposable.add(it) }

        viewModel.bannerVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { adjustAdBanner(it) }
            .also { resumedCompositeDisposable.add(it) }
    } // onResume

    // -----------------------------------------------------------------------------------------------
    override fun onPause() {
        super.onPause()

        resumedCompositeDisposable.clear()

        // Hides the banner whatever the view model says; onResume applies the real state again.
        adjustAdBanner(false)
    } // onPause

    // -----------------------------------------------------------------------------------------------
    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    } // onStop





    // -----------------------------------------------------------------------------------------------
    override fun onDestroyView() {
        super.onDestroyView()

        // After this, reading binding or puzzleAdapter throws until the next onCreateView.
        _puzzleAdapter = null
        _binding = null
    } // onDestroyView

    // -----------------------------------------------------------------------------------------------
    override fun onDestroy() {

        super.onDestroy()

        // Detaches the back-press callback from the activity's dispatcher.
        onBackPressedCallback.remove()
    } // onDestroy




    // -----------------------------------------------------------------------------------------------
    private fun showLevel(level: LevelDto) {

        // Copies the level's color scheme into both the header and the adapter, so the header and
        // the grid share the same main and shadow colors.
        binding.headerPanelView.also {
            it.mainColor = level.colorScheme.mainColor
            it.shadowColor = level.colorScheme.shadowColor
        }

        binding.titleTextView.text = level.name

        puzzleAdapter.also {
            it.mainColor = level.colorScheme.mainColor
            it.shadowColor = level.colorScheme.shadowColor
            it.bg1Color = level.colorScheme.bg1Color
            it.bg2Color = level.colorScheme.bg2Color
        }
    } // showLevel

    // -----------------------------------------------------------------------------------------------
    private fun showPuzzleList(puzzleList: List<Puzzle>) {

        puzzleAdapter.also {
            it.setPuzzleList(puzzleList)
            // With the list now in place, a saved scroll position may be restored.
            it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        }

        // Scrolls to the first puzzle whose playVisible is set; for example, if only items 3 and 5
        // have it, the grid scrolls to position 3. When none has it, indexOfFirst returns -1 and
        // no scroll happens.
        puzzleList
            .indexOfFirst { it.playVisible }
            .takeIf { it >= 0 }
            ?.also { binding.puzzlesRecyclerView.scrollToPosition(it) }
    } // showPuzzleList

    // -----------------------------------------------------------------------------------------------
    private fun adjustAdBanner(isVisible: Boolean) {

        if (isVisible) {

            binding.puzzleSelectorBannerView.visibility = View.VISIBLE
            // "banner_sublevel" is the Appodeal placement this banner is shown under.
            Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_sublevel")

        } else {

            // The banner is hidden in Appodeal first, then its container is collapsed with GONE so
            // it takes no layout space.
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
            binding.puzzleSelectorBannerView.visibility = View.GONE
        }
    } // adjustAdBanner
}
