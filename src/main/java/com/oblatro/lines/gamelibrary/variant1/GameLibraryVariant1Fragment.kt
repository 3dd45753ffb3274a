/*
 * Shows the game library as a grid fed by the view model and turns taps on its items into view
 * model actions. onCreate starts the view model, and onCreateView builds the binding and a fresh
 * adapter. onStart subscribes to list updates and item clicks, onStop drops those subscriptions,
 * and onDestroyView releases the view references. The open-game, challenge and coming-soon streams
 * come from the view model, so a host can subscribe to them directly.
 */
package com.oblatro.lines.gamelibrary.variant1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.gamelibrary.GameLibraryItem
import com.oblatro.lines.gamelibrary.variant1.databinding.FragmentGameLibraryVariant1Binding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
internal class GameLibraryVariant1Fragment : Hilt_GameLibraryVariant1Fragment() {
    private var _binding: FragmentGameLibraryVariant1Binding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel: GameLibraryVariant1FragmentViewModel by viewModels()
    private var _gameLibraryItemAdapter: GameLibraryItemAdapter? = null

    // Shortcut to not deal with nullable every time
    private val homeCardAdapter get() = _gameLibraryItemAdapter!!
    /**
     * Holds only the subscriptions made in onStart, so onStop can end all of them at once.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Each read returns the view model's stream, which outlives this fragment's view, so a host
     * keeps one source of events across view recreation.
     */
    val onOpenGameObservable get() = viewModel.onOpenGameObservable
    val onOpenChallengeObservable get() = viewModel.onOpenChallengeObservable
    val onOpenComingSoonObservable get() = viewModel.onOpenComingSoonObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model ignores repeated calls, so a recreated fragment sharing the same view
        // model does not set up the provider twice.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentGameLibraryVariant1Binding.inflate(inflater, container, false)
        _gameLibraryItemAdapter = GameLibraryItemAdapter()
        // PREVENT holds back scroll-position restoring until showItemList has put data in the
        // adapter; restoring into an empty list would lose the saved position.
        homeCardAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        binding.cardsRecyclerView.adapter = homeCardAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the layout gives cardsRecyclerView a GridLayoutManager and throws
        // ClassCastException otherwise.
        val cardsLayoutManager = binding.cardsRecyclerView.layoutManager as GridLayoutManager
        cardsLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The adapter decides, per position, how many grid columns that item takes.
                return homeCardAdapter.getItemSpanSize(position)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        viewModel.logScreenOpen()

        // Connections
        startedCompositeDisposable.add(
            viewModel
                .itemListObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showItemList(it) }
        )

        // No observeOn here, so the handler runs on whichever thread the adapter emits clicks on;
        // other item types fall to the empty branch and ignore the tap.
        startedCompositeDisposable.add(homeCardAdapter.onItemClickObservable.subscribe { item ->
            when (item) {
                is GameLibraryItem.CoinsBalance -> {
                    viewModel.openEarnCoinsDialog()
                }
                is GameLibraryItem.Game -> {
                    viewModel.openGame(item)
                }
                is GameLibraryItem.ChallengeBanner -> {
                    viewModel.openChallenge()
                }
                else -> {}
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // clear() rather than dispose() leaves the container usable, so the next onStart can add
        // subscriptions again.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so both references are dropped to avoid holding the
        // old views; a new adapter is made in the next onCreateView.
        _gameLibraryItemAdapter = null
        _binding = null
    }

    private fun showItemList(itemList: List<GameLibraryItem>) {
        homeCardAdapter.setItemList(itemList)
        // Restoring is allowed only now that the list has items, which completes the PREVENT step
        // set in onCreateView.
        homeCardAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }

    companion object {
        fun newInstance() = GameLibraryVariant1Fragment()
    }
}
