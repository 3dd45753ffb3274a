/*
 * Shows a list of levels and forwards user actions (system back, taps on the back frame, level
 * taps) to a Hilt-provided view model, whose close and open observables are exposed for the host
 * to subscribe to. Subscriptions are tied to the lifecycle: the level list is observed from
 * onStart to onStop, while clicks and banner visibility are observed from onResume to onPause. The
 * banner ad follows the view model's visibility flag and is hidden on every pause. Binding and
 * adapter exist only between onCreateView and onDestroyView.
 */
package com.oblatro.lines.equivalent.levelselector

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
import com.oblatro.lines.equivalent.databinding.FragmentEquivalentLevelSelectorBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class LevelSelectorFragment : Hilt_LevelSelectorFragment() {

    companion object {

        fun newInstance(): LevelSelectorFragment =
            LevelSelectorFragment()

    }

    private var _binding: FragmentEquivalentLevelSelectorBinding? = null
    /**
     * Throws if read outside onCreateView to onDestroyView, because _binding is null there.
     */
    private val binding: FragmentEquivalentLevelSelectorBinding get() = _binding!!
    private var _levelAdapter: LevelAdapter? = null
    private val levelAdapter: LevelAdapter get() = _levelAdapter!!

    private val viewModel: LevelSelectorFragmentViewModel by viewModels()

    /**
     * These pass straight through to the view model, so the host does not need to reach into it.
     */
    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable
    val onOpenPuzzleSelectorObservable: Observable<Unit> get() = viewModel.onOpenPuzzleSelectorObservable
    val onOpenPuzzleObservable: Observable<Unit> get() = viewModel.onOpenPuzzleObservable

    /**
     * Enabled from creation, so back presses are consumed here and routed to close() instead of
     * the default back handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on each fragment creation, including a recreation where viewModels() returns the
        // retained instance.
        viewModel.init()
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentEquivalentLevelSelectorBinding.inflate(inflater, container, false)

        binding.backFrameLayout.clipToOutline = true
        _levelAdapter = LevelAdapter().apply {
            // PREVENT stops RecyclerView from restoring scroll state onto an empty adapter.
            // showLevelList switches to ALLOW once the real items are set.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        }
        binding.levelsRecyclerView.adapter = _levelAdapter

        // Converts 8 dp to pixels and truncates the result; at density 2.625 this gives 21 px.
        binding.levelsRecyclerView.addItemDecoration(
            VerticalSpacingItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, requireContext().resources.displayMetrics
                ).toInt()
            )
        )

        // Registers the banner view before onResume calls Appodeal.show.
        Appodeal.setBannerViewId(binding.levelSelectorBannerView.id)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        viewModel.levelListObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe { levelList -> showLevelList(levelList) }
            .apply { startedCompositeDisposable.add(this) }
    }

    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()

        // blockingFirst waits on the main thread for the current flag, so the banner state is
        // right before the asynchronous subscription below emits.
        adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())

        binding.backFrameLayout.clicks().subscribe { viewModel.close() }.apply {
            resumedCompositeDisposable.add(this)
        }

        levelAdapter.onOpenLevelObservable
            .subscribe { level -> viewModel.openLevel(level) }
            .apply { resumedCompositeDisposable.add(this) }

        viewModel.bannerVisibleObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe { adjustAdBanner(it) }.also {
                resumedCompositeDisposable.add(it)
            }
    }

    override fun onPause() {
        super.onPause()
        // clear rather than dispose, so the same container accepts new subscriptions on the next
        // resume.
        resumedCompositeDisposable.clear()
        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references. Both getters throw after this point.
        _levelAdapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }

    private fun showLevelList(levelList: List<Level>) {
        levelAdapter.apply {
            setLevelList(levelList)
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        }
    }

    private fun adjustAdBanner(isBannerVisible: Boolean) {
        // True makes the view visible and shows the banner under this placement name. False hides
        // it and uses GONE so it takes no layout space.
        if (isBannerVisible) {
            binding.levelSelectorBannerView.visibility = View.VISIBLE
            Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_complexity_screen")
        } else {
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
            binding.levelSelectorBannerView.visibility = View.GONE
        }
    }

}
