/*
 * Shows a RecyclerView list of levels with a banner ad below it, sends the user's actions to the
 * view model and passes the view model's navigation streams on to whoever hosts the fragment.
 * Subscriptions follow the lifecycle: the level list is observed from onStart to onStop, while
 * clicks, level openings and banner visibility are observed from onResume to onPause. The binding
 * and adapter exist only from onCreateView to onDestroyView. The system back press and the back
 * button both end in viewModel.close().
 */
package com.oblatro.lines.savedude.levelselector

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
import com.oblatro.lines.savedude.databinding.FragmentSaveDudeLevelSelectorBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

@AndroidEntryPoint
class LevelSelectorFragment : Hilt_LevelSelectorFragment() {

    private var _binding: FragmentSaveDudeLevelSelectorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    private var _levelAdapter: LevelAdapter? = null
    private val levelAdapter get() = _levelAdapter!!

    private val viewModel: LevelSelectorFragmentViewModel by viewModels()
    /**
     * Passes the view model's stream straight through so the host can react to close requests.
     */
    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable
    val onOpenPuzzleSelectorObservable: Observable<Unit> get() = viewModel.onOpenPuzzleSelectorObservable
    val onOpenPuzzleObservable: Observable<Unit> get() = viewModel.onOpenPuzzleObservable

    /**
     * Created enabled, so once it is registered in onCreate a back press calls close() instead of
     * the default back handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    companion object {
        fun newInstance() = LevelSelectorFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.init()

        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSaveDudeLevelSelectorBinding.inflate(inflater, container, false)

        binding.backFrameLayout.apply {
            clipToOutline = true
        }

        _levelAdapter = LevelAdapter().apply {
            // PREVENT makes the RecyclerView hold back any saved scroll position while the adapter
            // is still empty. showLevelList switches it to ALLOW once data arrives, so the
            // position is applied to the filled list.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        }
        binding.levelsRecyclerView.apply {
            adapter = _levelAdapter

            // Set spacing between items
            val marginDp = 8f
            // Converts 8 dp to pixels for the current screen density. For example, at density 2.0
            // this gives 16 px; toInt() drops any fraction.
            val marginPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                marginDp,
                requireContext().resources.displayMetrics
            ).toInt()
            addItemDecoration(VerticalSpacingItemDecoration(marginPx))
        }

        // Tells Appodeal which view holds the banner, before adjustAdBanner can call show().
        Appodeal.setBannerViewId(binding.levelSelectorBannerView.id)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        viewModel.levelListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showLevelList(it)
            }
            .addTo(startedCompositeDisposable)
    }

    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()

        // blockingFirst() waits on the main thread for the first value, so the banner is set
        // correctly before the live subscription below takes over.
        val shouldBeVisible = viewModel.bannerVisibleObservable.blockingFirst()
        adjustAdBanner(shouldBeVisible)

        binding.backFrameLayout.clicks()
            .subscribe {
                viewModel.close()
            }
            .addTo(resumedCompositeDisposable)

        levelAdapter.onOpenLevelObservable
            .subscribe { level ->
                viewModel.openLevel(level)
            }
            .addTo(resumedCompositeDisposable)

        viewModel.bannerVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { adjustAdBanner(it) }
            .addTo(resumedCompositeDisposable)
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes the subscriptions but keeps the container usable, so onResume can add
        // new ones.
        resumedCompositeDisposable.clear()
        // Hides the banner whenever the fragment is not in the foreground.
        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()
        // Ends the level list subscription; onStart subscribes again and the list is shown anew.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter and binding so the destroyed view hierarchy is not kept alive.
        _levelAdapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }

    private fun showLevelList(levelList: List<Level>) {
        levelAdapter.apply {
            // After this call the adapter holds data, so scroll restoration can be allowed on the
            // next line.
            setLevelList(levelList)
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        }
    }

    private fun adjustAdBanner(isVisible: Boolean) {
        if (isVisible) {
            binding.levelSelectorBannerView.visibility = View.VISIBLE
            // Shows the banner under the placement name given as the last argument.
            Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_complexity_screen")
        } else {
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
            binding.levelSelectorBannerView.visibility = View.GONE
        }
    }
}
