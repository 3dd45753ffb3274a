/*
 * Shows a list of levels in a RecyclerView and passes user actions (close, open level) to a
 * Hilt-provided view model, while exposing that view model's close and navigation streams to the
 * host. Subscriptions are split by lifecycle. The level list is observed from onStart to onStop.
 * Back-button clicks, level taps and banner visibility are observed from onResume to onPause.
 * Binding and adapter exist only from onCreateView to onDestroyView, so every use of their
 * non-null getters must fall inside that window. The Appodeal banner follows the view model's
 * visibility flag and is hidden on every pause.
 */
package com.oblatro.lines.lines2.levelselector

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.appodeal.ads.Appodeal
import com.oblatro.lines.utils.android.VerticalSpacingItemDecoration
import com.oblatro.lines.lines2.databinding.FragmentLines2LevelSelectorBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class LevelSelectorFragment : Hilt_LevelSelectorFragment() {
    companion object {
        fun newInstance() = LevelSelectorFragment()
    }

    private var _binding: FragmentLines2LevelSelectorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentLines2LevelSelectorBinding get() = _binding!!

    private var _levelAdapter: LevelAdapter? = null
    private val levelAdapter: LevelAdapter get() = _levelAdapter!!

    private val viewModel: LevelSelectorFragmentViewModel by viewModels()

    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable

    /**
     * Enabled from construction, so back presses call viewModel.close() instead of the default
     * back handling; it is removed in onDestroy.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    val onOpenPuzzleSelectorObservable: Observable<Unit> get() = viewModel.onOpenPuzzleSelectorObservable

    val onOpenPuzzleObservable: Observable<Unit> get() = viewModel.onOpenPuzzleObservable

    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.init()

        // Registered with this fragment as lifecycle owner, so the callback only takes effect
        // while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLines2LevelSelectorBinding.inflate(inflater, container, false)

        binding.backFrameLayout.clipToOutline = true

        // PREVENT makes the RecyclerView hold its saved scroll position until showLevelList fills
        // the adapter and switches to ALLOW, so the position is not restored against an empty
        // list.
        _levelAdapter = LevelAdapter().apply {
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        }

        binding.levelsRecyclerView.adapter = _levelAdapter
        // Converts 8 dp to pixels for the current screen density; for example, density 2.0 gives
        // 16 px between rows.
        binding.levelsRecyclerView.addItemDecoration(
            VerticalSpacingItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    requireContext().resources.displayMetrics
                ).toInt()
            )
        )

        // Tells Appodeal which view in this layout hosts the banner; adjustAdBanner relies on this
        // having run.
        Appodeal.setBannerViewId(binding.levelSelectorBannerView.id)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        startedCompositeDisposable.add(
            viewModel.levelListObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showLevelList(it)
                }
        )
    }

    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()

        // blockingFirst waits on the main thread for the first flag, so the banner is set
        // synchronously before the live subscription below is added.
        val bannerVisibleInitialResult = viewModel.bannerVisibleObservable.blockingFirst()
        adjustAdBanner(bannerVisibleInitialResult)

        resumedCompositeDisposable.add(
            binding.backFrameLayout.clicks()
                .subscribe {
                    viewModel.close()
                }
        )

        resumedCompositeDisposable.add(
            levelAdapter.onOpenLevelObservable
                .subscribe {
                    viewModel.openLevel(it)
                }
        )

        resumedCompositeDisposable.add(
            viewModel.bannerVisibleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    adjustAdBanner(it)
                }
        )
    }

    override fun onPause() {
        super.onPause()

        // clear() disposes the subscriptions but keeps the container usable, so the next onResume
        // can add new ones.
        resumedCompositeDisposable.clear()

        // Hides the banner regardless of the flag; onResume reads the flag again.
        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Released here because the fragment instance can outlive its view.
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
     * Makes the view visible before asking Appodeal to show into it, and hides the banner through
     * Appodeal before collapsing the view to GONE.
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
