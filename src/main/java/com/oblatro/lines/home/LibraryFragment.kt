/*
 * Shows a grid of home cards that a view model streams in, and turns each card click into a view
 * model action. The binding and adapter exist only from onCreateView to onDestroyView.
 * Subscriptions exist only from onStart to onStop, and the shared composite disposable drops them
 * when the fragment stops. Each new card list updates the adapter, lets it restore scroll state
 * and reapplies the span lookup. A host observes navigation events through the three delegated
 * getters.
 */
package com.oblatro.lines.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.databinding.FragmentHomeLibraryBinding
import com.oblatro.lines.game.base.OpenGameInfo
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment() {

    private var _binding: FragmentHomeLibraryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _binding!!
    private var _homeCardAdapter: HomeCardAdapter? = null
    private val homeCardAdapter get() = _homeCardAdapter!!

    private val viewModel: LibraryFragmentViewModel by viewModels()

    /**
     * It is cleared, never disposed, so it can keep taking subscriptions on each later onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not again when the view is recreated.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeLibraryBinding.inflate(inflater, container, false)
        HomeCardAdapter().apply {
            // Holds back scroll restoration until the first list arrives, so the position is not
            // applied to an empty adapter.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        }.also {
            _homeCardAdapter = it
        }
        binding.cardsRecyclerView.run {
            adapter = _homeCardAdapter
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.logScreenOpen()
        // Observed on the main thread because the result touches the adapter and views.
        viewModel.getHomeCardListObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
               showHomeCardList(it)
            }.also { startedCompositeDisposable.add(it) }
        homeCardAdapter.onCardClickObservable
            .subscribe { card ->
                when(card.type) {
                    HomeCard.Type.COINS_BALANCE ->
                        viewModel.openEarnCoinsDialog()
                    HomeCard.Type.CHALLENGE ->
                        viewModel.openChallenge()
                    HomeCard.Type.GAME ->
                        viewModel.openGameCard(card)
                    // Header cards do nothing when clicked.
                    HomeCard.Type.HEADER -> Unit
                }
            }
            .also { startedCompositeDisposable.add(it) }
    }

    override fun onStop() {
        super.onStop()
        // Drops both subscriptions; onStart creates them again.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _homeCardAdapter = null
        _binding = null
    }

    private fun showHomeCardList(homeCardList: List<HomeCard>) {
        homeCardAdapter.setCardList(homeCardList)
        homeCardAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        adaptGrid()
    }

    private fun adaptGrid() {
        // A missing layout manager skips this step, and any manager other than GridLayoutManager
        // fails the cast.
        binding.cardsRecyclerView.layoutManager?.run {
            // Wide cards span two grid columns, the rest take one
            (this as GridLayoutManager).spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The lookup reads the adapter's current items, so a wide card at position 0
                    // spans 2 even after the list is replaced.
                    return if ((homeCardAdapter.items[position] as HomeCard).type.wide) 2 else 1
                }
            }
        }
    }

    /**
     * Passes the view model's stream through unchanged so a host can handle navigation.
     */
    fun getOnOpenGameObservable(): Observable<OpenGameInfo> = viewModel.getOnOpenGameObservable()
    fun getOnOpenChallengeObservable(): Observable<Unit> = viewModel.getOnOpenChallengeObservable()
    fun getOnOpenComingSoonObservable(): Observable<Unit> = viewModel.getOnOpenComingSoonObservable()

    companion object {
        fun newInstance(): LibraryFragment {
            return LibraryFragment()
        }
    }
}
