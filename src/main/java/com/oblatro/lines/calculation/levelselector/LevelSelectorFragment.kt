/*
 * Shows a list of levels and passes user actions to a view model, whose close and open-puzzle
 * events the host reads through this fragment's public observables. The level list is observed
 * from onStart to onStop. Clicks, level picks and banner visibility are observed from onResume to
 * onPause, and each group is kept in its own CompositeDisposable. The binding and adapter exist
 * only between onCreateView and onDestroyView. The ad banner follows the view model's flag while
 * the fragment is resumed and is hidden on pause.
 */
package com.oblatro.lines.calculation.levelselector

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.appodeal.ads.Appodeal
import com.oblatro.lines.utils.android.VerticalSpacingItemDecoration
import com.oblatro.lines.calculation.databinding.FragmentCalculationLevelSelectorBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class LevelSelectorFragment : Hilt_LevelSelectorFragment() {

    private var _binding: FragmentCalculationLevelSelectorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var _levelAdapter: LevelAdapter? = null
    private val levelAdapter get() = _levelAdapter!!

    private val viewModel: LevelSelectorFragmentViewModel by viewModels()

    /**
     * Enabled from the start, so back presses go through the view model instead of the default
     * pop. It is added in onCreate and removed in onDestroy.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    /**
     * There are two containers so each lifecycle pair clears only its own subscriptions. clear()
     * leaves them reusable when the fragment starts or resumes again.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * These getters read the view model each time, so callers subscribe directly to the view
     * model's streams.
     */
    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable

    val onOpenPuzzleSelectorObservable: Observable<Unit> get() = viewModel.onOpenPuzzleSelectorObservable

    val onOpenPuzzleObservable: Observable<Unit> get() = viewModel.onOpenPuzzleObservable

    companion object {
        fun newInstance(): LevelSelectorFragment {
            return LevelSelectorFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCalculationLevelSelectorBinding.inflate(inflater, container, false)
        binding.backFrameLayout.clipToOutline = true

        _levelAdapter = LevelAdapter()
        // PREVENT holds back scroll restoration while the adapter is empty. showLevelList switches
        // to ALLOW once items are set, so a saved position lands on real rows.
        levelAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        binding.levelsRecyclerView.adapter = levelAdapter

        // Converts 8 dp to pixels for the current density; for example, a density of 2.0 gives 16
        // px.
        binding.levelsRecyclerView.addItemDecoration(VerticalSpacingItemDecoration(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                requireContext().resources.displayMetrics
            ).toInt()
        ))

        // Sets which view in this layout hosts the banner before adjustAdBanner shows one.
        Appodeal.setBannerViewId(binding.levelSelectorBannerView.id)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        viewModel.levelListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { levelList ->
                showLevelList(levelList)
            }
            .let { startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()

        // Reads the flag synchronously, waiting for the first emission, so the banner matches
        // before the subscription below delivers later changes.
        val firstBannerVisible = viewModel.bannerVisibleObservable.blockingFirst()
        adjustAdBanner(firstBannerVisible)

        binding.backFrameLayout
            .clicks()
            .subscribe {
                viewModel.close()
            }
            .let { resumedCompositeDisposable.add(it) }

        levelAdapter.onOpenLevelObservable
            .subscribe { level ->
                viewModel.openLevel(level)
            }
            .let { resumedCompositeDisposable.add(it) }

        viewModel.bannerVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bannerVisible ->
                adjustAdBanner(bannerVisible)
            }
            .let { resumedCompositeDisposable.add(it) }
    }

    override fun onPause() {
        super.onPause()
        resumedCompositeDisposable.clear()
        // Hides the banner regardless of the flag while the screen is not in front.
        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view and adapter references because the fragment can outlive its view.
        _levelAdapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }

    private fun showLevelList(levelList: List<Level>) {
        levelAdapter.setLevelList(levelList)
        levelAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }

    /**
     * To show, the view is made visible before Appodeal shows the banner. To hide, Appodeal hides
     * the banner before the view is set to GONE.
     */
    private fun adjustAdBanner(isVisible: Boolean) {
        if (isVisible) {
            binding.levelSelectorBannerView.visibility = View.VISIBLE
            Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_complexity_screen")
        } else {
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
            binding.levelSelectorBannerView.visibility = View.GONE
        }
    }
}
