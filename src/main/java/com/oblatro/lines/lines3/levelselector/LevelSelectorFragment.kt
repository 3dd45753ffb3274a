/*
 * Shows a scrollable list of levels with a back control and an ad banner, and passes user actions
 * to a view model whose close and open streams are re-exposed for the host to observe. The
 * level-list subscription lives from onStart to onStop, and the click and banner subscriptions
 * from onResume to onPause, each cleared in its matching teardown. The binding and adapter exist
 * only from onCreateView to onDestroyView. On resume the banner state is read once and then
 * tracked, and on pause the banner is hidden.
 */
package com.oblatro.lines.lines3.levelselector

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
import com.oblatro.lines.lines3.databinding.FragmentLines3LevelSelectorBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class LevelSelectorFragment : Hilt_LevelSelectorFragment() {

    companion object {
        fun newInstance() =
            LevelSelectorFragment()
    }

    private var _binding: FragmentLines3LevelSelectorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only touch it while the view
     * exists.
     */
    private val binding get() = _binding!!

    private var _levelAdapter: LevelAdapter? = null
    private val levelAdapter get() = _levelAdapter!!

    private val viewModel: LevelSelectorFragmentViewModel by viewModels()

    /**
     * These forward the view model's streams so the host can react to close and navigation events
     * without reaching into the view model.
     */
    val onCloseObservable get() = viewModel.onCloseObservable
    val onOpenPuzzleSelectorObservable get() = viewModel.onOpenPuzzleSelectorObservable
    val onOpenPuzzleObservable get() = viewModel.onOpenPuzzleObservable

    /**
     * Created enabled, so while registered and started it sends back presses to the view model
     * instead of the default back handling.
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

        viewModel.init()

        // With this fragment as lifecycle owner, the callback only takes effect while the fragment
        // is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLines3LevelSelectorBinding.inflate(inflater, container, false)

        binding.backFrameLayout.clipToOutline = true

        _levelAdapter = LevelAdapter()
        // PREVENT keeps the RecyclerView from applying a saved scroll position to a still-empty
        // list. showLevelList switches this to ALLOW once items are set.
        levelAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT

        binding.levelsRecyclerView.apply {
            adapter = _levelAdapter
            addItemDecoration(
                VerticalSpacingItemDecoration(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, requireContext().resources.displayMetrics
                    ).toInt()
                )
            )
        }

        // Tells Appodeal which view receives the banner, which must be set before adjustAdBanner
        // calls show.
        Appodeal.setBannerViewId(binding.levelSelectorBannerView.id)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        startedCompositeDisposable.add(
            viewModel.levelListObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showLevelList(it)
                }
        )
    }

    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()

        // blockingFirst holds the main thread until the stream emits, so the banner is correct
        // from the first resumed frame. A stream that never emits would hang here.
        val bannerVisible = viewModel.bannerVisibleObservable.blockingFirst()
        adjustAdBanner(bannerVisible)

        resumedCompositeDisposable.add(
            binding.backFrameLayout.clicks()
                .subscribe {
                    viewModel.close()
                }
        )

        resumedCompositeDisposable.add(
            levelAdapter.onOpenLevelObservable.subscribe {
                viewModel.openLevel(it)
            }
        )

        resumedCompositeDisposable.add(
            viewModel.bannerVisibleObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    adjustAdBanner(it)
                }
        )
    }

    override fun onPause() {
        super.onPause()

        // clear disposes the subscriptions but leaves the container usable, so onResume can add to
        // it again.
        resumedCompositeDisposable.clear()

        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropped so the fragment does not keep the old view tree alive while it waits on the back
        // stack without a view.
        _levelAdapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        onBackPressedCallback.remove()
    }

    private fun showLevelList(levelList: List<Level>) {
        levelAdapter.setLevelList(levelList)
        // Restoration is allowed only after real data is in the adapter, so a saved scroll
        // position lands on existing rows.
        levelAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }

    private fun adjustAdBanner(visible: Boolean) {
        if (visible) {
            binding.levelSelectorBannerView.visibility = View.VISIBLE
            // The string is the placement name passed to Appodeal for this screen's banner.
            Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_complexity_screen")
        } else {
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
            binding.levelSelectorBannerView.visibility = View.GONE
        }
    }
}
