/*
 * Shows a list of levels in a RecyclerView and passes the user's actions (back press, taps on the
 * back frame, taps on a level) to the view model. It also re-exposes the view model's navigation
 * streams for the host, and shows or hides a banner ad to match the view model's visibility
 * stream. The list subscription lives from onStart to onStop. Click and banner subscriptions live
 * from onResume to onPause. The binding and adapter exist only from onCreateView to onDestroyView.
 */
package com.oblatro.lines.memory_eclipse.levelselector

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.appodeal.ads.Appodeal
import com.oblatro.lines.utils.android.VerticalSpacingItemDecoration
import com.oblatro.lines.memory_eclipse.databinding.FragmentMemoryEclipseLevelSelectorBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class LevelSelectorFragment : Hilt_LevelSelectorFragment() {
    // Created in onCreateView and cleared in onDestroyView
    private var _binding: FragmentMemoryEclipseLevelSelectorBinding? = null
    private var _levelAdapter: LevelAdapter? = null

    private val viewModel: LevelSelectorFragmentViewModel by viewModels()

    /**
     * checkNotNull throws IllegalStateException if this is read outside the view's lifetime. The
     * adapter getter below works the same way.
     */
    private val binding: FragmentMemoryEclipseLevelSelectorBinding get() = checkNotNull(_binding)
    private val levelAdapter: LevelAdapter get() = checkNotNull(_levelAdapter)

    /**
     * Enabled from the start, so the back button always goes to viewModel.close instead of the
     * default back handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    /**
     * The disposables are cleared, not disposed, in onPause and onStop. A disposed
     * CompositeDisposable would dispose anything added on the next start or resume straight away.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable
    val onOpenPuzzleSelectorObservable: Observable<Unit>
        get() = viewModel.onOpenPuzzleSelectorObservable
    val onOpenPuzzleObservable: Observable<Unit> get() = viewModel.onOpenPuzzleObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()
        // The callback is tied to this fragment's lifecycle, so the dispatcher calls it only while
        // the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMemoryEclipseLevelSelectorBinding.inflate(inflater, container, false)
        binding.backFrameLayout.clipToOutline = true
        _levelAdapter = LevelAdapter().apply {
            // PREVENT holds back restoring the saved scroll position while the adapter is still
            // empty. showLevelList switches to ALLOW once real items arrive.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        }
        binding.levelsRecyclerView.adapter = _levelAdapter
        // 8dp is converted to whole pixels. For example, at density 2.0 it becomes 16 px;
        // fractions are truncated by toInt.
        binding.levelsRecyclerView.addItemDecoration(
            VerticalSpacingItemDecoration(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f, requireContext().resources.displayMetrics).toInt())
        )
        // Registers the banner view's id with Appodeal so the later show call draws into this
        // view.
        Appodeal.setBannerViewId(binding.levelSelectorBannerView.id)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        startedCompositeDisposable.add(
            viewModel.levelListObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { levelList: List<Level> -> showLevelList(levelList) }
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreenOpen()
        // Reads the current visibility at once, so the banner is correct before the main-thread
        // subscription below delivers.
        adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())
        // A new subscription is made on each resume. onPause clears it, so clicks are never
        // handled twice.
        resumedCompositeDisposable.add(binding.backFrameLayout.clicks().subscribe {
            viewModel.close()
        })
        resumedCompositeDisposable.add(
            levelAdapter.onOpenLevelObservable
                .subscribe { level ->
                    viewModel.openLevel(level)
                }
        )

        resumedCompositeDisposable.add(
            viewModel.bannerVisibleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { adjustAdBanner(it) }
        )
    }

    override fun onPause() {
        super.onPause()
        // The banner is hidden on every pause whatever the view model says. onResume applies the
        // real state again.
        resumedCompositeDisposable.clear()
        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping these references releases the destroyed view hierarchy. The getters throw until
        // the next onCreateView.
        _levelAdapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }

    private fun showLevelList(levelList: List<Level>) {
        levelAdapter.run {
            setLevelList(levelList)
            // Set after the list is loaded, so any pending scroll state is restored against items
            // that now exist.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        }
    }

    private fun adjustAdBanner(isVisible: Boolean) {
        if (isVisible) {
            binding.levelSelectorBannerView.visibility = View.VISIBLE
            // The same 64 value is passed to both show and hide. The string names the placement.
            Appodeal.show(requireActivity(), 64, "banner_complexity_screen")
        } else {
            Appodeal.hide(requireActivity(), 64)
            binding.levelSelectorBannerView.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance() = LevelSelectorFragment()
    }
}
