/*
 * Shows the brain test library as a grid and passes item taps on to the view model, whose requests
 * a host reads through onOpenBrainTestObservable. The view model is started once in onCreate. The
 * adapter, grid spacing and top fader are set up in onViewCreated. The item list and tap streams
 * are subscribed in onStart and dropped in onStop. The binding and adapter are released in
 * onDestroyView.
 */
package com.oblatro.lines.braintest.library

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.braintest.library.databinding.FragmentBrainTestHomeBinding
import com.oblatro.lines.utils.android.GridLayoutSpacingItemDecoration2
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class BrainTestHomeFragment : Hilt_BrainTestHomeFragment() {

    companion object {
        fun newInstance(): BrainTestHomeFragment {
            return BrainTestHomeFragment()
        }
    }

    /**
     * Scoped to this fragment and kept across configuration changes, so a recreated fragment gets
     * the same instance and its items.
     */
    private val viewModel: BrainTestHomeFragmentViewModel by viewModels()

    /**
     * Non-null only from onCreateView to onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentBrainTestHomeBinding? = null
    private val binding: FragmentBrainTestHomeBinding
        get() = _binding!!

    /**
     * Lives exactly as long as the view: it is created in onViewCreated and nulled in
     * onDestroyView.
     */
    private var _brainTestLibraryItemAdapter: BrainTestLibraryItemAdapter? = null
    private val brainTestLibraryItemAdapter: BrainTestLibraryItemAdapter
        get() = _brainTestLibraryItemAdapter!!

    /**
     * Reads through to the view model's subject, so hosts subscribe without touching the view
     * model.
     */
    val onOpenBrainTestObservable: Observable<OpenBrainTestRequest>
        get() = viewModel.getOnOpenBrainTestObservable()

    /**
     * Holds only subscriptions made in onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A second call on the same view model returns early, so re-creating the fragment does not
        // restart the provider.
        viewModel.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBrainTestHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // State restoration is held back until the item list has been shown
        _brainTestLibraryItemAdapter = BrainTestLibraryItemAdapter().apply {
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        }
        binding.brainTestsRecyclerView.adapter = brainTestLibraryItemAdapter
        val layoutManager = binding.brainTestsRecyclerView.layoutManager as GridLayoutManager
        // Each position's width in columns is decided by the adapter, letting item types take
        // different widths.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return brainTestLibraryItemAdapter.getItemSpanSize(position)
            }
        }
        // Converts 16dp to whole pixels, e.g. 32px at a density of 2.0, with the fraction dropped.
        val spacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            requireContext().resources.displayMetrics
        ).toInt()
        binding.brainTestsRecyclerView.addItemDecoration(
            GridLayoutSpacingItemDecoration2(spacing, layoutManager.spanCount)
        )

        // Removing the animator makes list replacements from showItemList appear at once.
        binding.brainTestsRecyclerView.itemAnimator = null
        // Fade in the top fader as the list is scrolled down by up to its height
        binding.brainTestsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val maxScrollOffset = binding.topFaderView.height.toFloat()
                val scrollOffset = recyclerView.computeVerticalScrollOffset()
                    .toFloat()
                    .coerceIn(0f, maxScrollOffset)
                // Example with a 100px fader: an offset of 40 gives alpha 0.4, and an offset of
                // 250 is clamped to 100, giving 1.0.
                binding.topFaderView.alpha = scrollOffset / maxScrollOffset
            }
        })
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so coming back from the background logs another open.
        viewModel.logScreenOpen()

        startedCompositeDisposable.add(
            viewModel.getItemListObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showItemList(it)
                }
        )

        startedCompositeDisposable.add(
            brainTestLibraryItemAdapter.onItemClickObservable
                .subscribe { item: BrainTestLibraryItem ->
                    viewModel.openTest(item.brainTestId, item.type)
                }
        )
    }

    override fun onStop() {
        super.onStop()
        // clear, unlike dispose, leaves the container usable for the next onStart.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view-bound objects so the old view tree can be collected while the fragment itself
        // stays alive.
        _brainTestLibraryItemAdapter = null
        _binding = null
    }

    private fun showItemList(itemList: List<BrainTestLibraryItem>) {
        brainTestLibraryItemAdapter
            .setItemList(itemList)
        // The list is now non-empty, so the RecyclerView may apply its saved scroll state to real
        // items.
        brainTestLibraryItemAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }
}
