/*
 * Shows the game library as a grid of cards and passes taps on them on as navigation events, which
 * the host collects through three public observables. The view model supplies the item list and
 * the unlock-all state, and it turns click callbacks into paywall or open-game emissions.
 * Subscriptions are made in onStart and cleared in onStop. The adapter and binding are created in
 * onViewCreated and set to null in onDestroyView, so both must exist whenever the fragment is
 * started.
 */
package com.oblatro.lines.gamelibrary.variant2

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.gamecontainer.OpenGameInfo
import com.oblatro.lines.gamelibrary.GameLibraryItem
import com.oblatro.lines.gamelibrary.variant2.databinding.FragmentGameLibraryVariant2Binding
import com.oblatro.lines.utils.android.GridLayoutSpacingItemDecoration2
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class GameLibraryVariant2Fragment : Hilt_GameLibraryVariant2Fragment() {
    private var _binding: FragmentGameLibraryVariant2Binding? = null
    private var _gameLibraryItemAdapter: GameLibraryItemAdapter? = null
    /**
     * These non-null accessors throw if used before the view is created or after onDestroyView has
     * set the backing fields to null.
     */
    private val binding: FragmentGameLibraryVariant2Binding get() = _binding!!
    private val homeCardAdapter: GameLibraryItemAdapter get() = _gameLibraryItemAdapter!!

    private val viewModel: GameLibraryVariant2FragmentViewModel by viewModels()

    private val startedCompositeDisposable = CompositeDisposable()

    val onOpenSubscriptionBannerPaywallObservable: Observable<Unit> get() = viewModel.onOpenSubscriptionBannerPaywallObservable
    val onOpenSubscriptionButtonPaywallObservable: Observable<Unit> get() = viewModel.onOpenSubscriptionButtonPaywallObservable
    val onOpenGameObservable: Observable<OpenGameInfo> get() = viewModel.onOpenGameObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model ignores repeat init calls, so a recreated fragment that gets the same
        // view model does not configure the list provider again.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGameLibraryVariant2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _gameLibraryItemAdapter = GameLibraryItemAdapter().apply {
            // PREVENT holds back restoring the scroll position until showItemList has put real
            // items in the adapter, so the position is not applied to an empty list.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        }
        binding.cardsRecyclerView.adapter = _gameLibraryItemAdapter

        val gridLayoutManager = (binding.cardsRecyclerView.layoutManager as GridLayoutManager).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Each position asks the adapter how many grid columns its card spans, so card
                // widths are decided by the adapter.
                override fun getSpanSize(position: Int): Int =
                    homeCardAdapter.getItemSpanSize(position)
            }
        }
        // Converts 16dp to pixels for the current screen density, for example 48 px at a density
        // of 3.
        val spacingSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            requireContext().resources.displayMetrics
        ).toInt()
        binding.cardsRecyclerView.addItemDecoration(
            GridLayoutSpacingItemDecoration2(spacingSize, gridLayoutManager.spanCount)
        )
        // With no item animator, a replaced list is drawn at once, without change animations.
        binding.cardsRecyclerView.itemAnimator = null

        binding.cardsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val fadeThresholdPx = binding.topFaderView.height.toFloat()
                // The scroll offset is clamped to the fader's height, so alpha rises linearly from
                // 0 at the top to 1 once the list has scrolled that far. For example, a 100 px
                // fader at offset 40 gets alpha 0.4.
                val fadeProgress = recyclerView.computeVerticalScrollOffset().toFloat().coerceIn(0f, fadeThresholdPx)
                binding.topFaderView.alpha = fadeProgress / fadeThresholdPx
            }
        })
    }

    override fun onStart() {
        super.onStart()

        viewModel.logScreenOpen()

        val replaceItemListDisposable = viewModel.itemListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showItemList(it) }
        startedCompositeDisposable.add(replaceItemListDisposable)

        val changeUnlockAllButtonDisposable = viewModel.unlockAllEnabledObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // When unlock-all is enabled, the button and its fader are both hidden, and
                // otherwise both are shown.
                binding.unlockAllFaderView.visibility = if (it) View.GONE else View.VISIBLE
                binding.unlockAllButton.visibility = if (it) View.GONE else View.VISIBLE
            }
        startedCompositeDisposable.add(changeUnlockAllButtonDisposable)

        // Game, subscription banner and game-of-the-day taps go to the view model, and any other
        // item type is ignored. No observeOn is applied here, so handling runs on whichever thread
        // the adapter emits from.
        val itemClickDisposable = homeCardAdapter.onItemClickObservable
            .subscribe { item ->
                when (item) {
                    is GameLibraryItem.Game -> {
                        viewModel.openGame(item)
                    }
                    is GameLibraryItem.SubscriptionBanner -> {
                        viewModel.openSubscriptionBannerPaywall()
                    }
                    is GameLibraryItem.GameOfTheDayBanner -> {
                        viewModel.openGameOfTheDay(item.gameType)
                    }
                    else -> {}
                }
            }
        startedCompositeDisposable.add(itemClickDisposable)

        val unlockAllButtonClickDisposable = binding.unlockAllButton
            .clicks()
            .subscribe { viewModel.openSubscriptionButtonPaywall() }
        startedCompositeDisposable.add(unlockAllButtonClickDisposable)
    }

    override fun onStop() {
        super.onStop()

        // clear() disposes the current subscriptions but keeps the container usable, so the next
        // onStart can add to it again.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _gameLibraryItemAdapter = null
        _binding = null
    }

    private fun showItemList(itemList: List<GameLibraryItem>) {
        homeCardAdapter.setItemList(itemList)
        // Once the first real list has been set, ALLOW lets the saved scroll position be restored.
        homeCardAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }

    companion object {
        fun newInstance(): GameLibraryVariant2Fragment {
            return GameLibraryVariant2Fragment()
        }
    }
}
