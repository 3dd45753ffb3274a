/*
 * Builds a bottom navigation menu from the view model's tab list and shows one child fragment per
 * tab in a single container. Switching tabs detaches the shown child and then either re-attaches
 * the chosen tab's fragment, found by its tag, or adds a new one. Child lifecycle callbacks are
 * registered in onCreate and removed in onDestroy. While a LibraryFragment is started, they
 * republish its open-game and open-challenge events on the main thread through this fragment's
 * serialized subjects, and clear those subscriptions when it stops. Outside callers observe the
 * two public observables and can switch tabs with selectTab.
 */
package com.oblatro.lines.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.google.android.material.navigation.NavigationBarView
import com.oblatro.lines.challenge.ChallengeHomeFragment
import com.oblatro.lines.core.R
import com.oblatro.lines.databinding.FragmentHomeBinding
import com.oblatro.lines.game.base.OpenGameInfo
import com.oblatro.lines.purchase.CoinShopFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Hosts the app's main tabs behind a bottom navigation view and forwards events
 * coming from its child fragments.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    private val viewModel: HomeFragmentViewModel by viewModels()

    /** [OpenGameInfo] open for use with rx */
    private val onOpenGameSubject: Subject<OpenGameInfo> = PublishSubject.create<OpenGameInfo>().toSerialized()

    /** [OpenGameInfo] observable */
    val onOpenGameObservable: Observable<OpenGameInfo> get() = onOpenGameSubject

    /** Open challenge events open for use with rx */
    private val onOpenChallengeSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    /** Open challenge events observable */
    val onOpenChallengeObservable: Observable<Unit> get() = onOpenChallengeSubject

    /**
     * Holds the started LibraryFragment's two forwarding subscriptions; clear() disposes them but
     * keeps the container usable, so the next start can add a fresh pair.
     */
    private val libraryFragmentStartedCompositeDisposable = CompositeDisposable()
    private val profileFragmentStartedCompositeDisposable = CompositeDisposable()

    /** Lifecycle callbacks for [childFragmentManager] of this [HomeFragment] */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

        // Runs again each time a detached tab is re-attached and restarted; because
        // onFragmentStopped clears the previous pair first, events are never forwarded twice.
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            if (f is LibraryFragment) {
                // Forward open game events
                libraryFragmentStartedCompositeDisposable.add(f.getOnOpenGameObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { openGameInfo ->
                        onOpenGameSubject.onNext(openGameInfo)
                    })

                // Forward open challenge events
                libraryFragmentStartedCompositeDisposable.add(f.getOnOpenChallengeObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { onOpenChallengeSubject.onNext(Unit) })
            }
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            if (f is LibraryFragment) {
                // Clean up any disposables
                libraryFragmentStartedCompositeDisposable.clear()
            }
            else if (f is ProfileFragment) {
                // Clean up any disposables
                profileFragmentStartedCompositeDisposable.clear()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing true also reports fragments nested inside children, so a LibraryFragment at any
        // depth is forwarded; registering here rather than in onCreateView keeps the callbacks
        // across view recreation.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            fragmentLifecycleCallbacks,
            true,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        val homeTabs = viewModel.homeTabs

        // Add menu items based on homeTabs from the view model
        binding.bottomNavigationView.menu.run {
            // Each item's id is its Type id (for example GAMES gives 1), which is the value
            // openTab matches on; items with equal order keep insertion order, so the menu follows
            // the homeTabs order.
            homeTabs.forEach { homeTab ->
                add(0, homeTab.type.id, 0, getString(homeTab.titleResId)).setIcon(homeTab.iconResId)
            }
        }
        binding.bottomNavigationView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED

        binding.bottomNavigationView.setBackgroundResource(R.color.color_bg_2)

        // The badge has no number set, so only its shape is shown on the shop item.
        binding.bottomNavigationView.getOrCreateBadge(HomeTab.Type.SHOP.id).apply {
            isVisible = true
            backgroundColor = Color.parseColor("#D14B00")
        }

        // Open the first tab if no child fragment has been added yet
        if (homeTabs.isNotEmpty() &&
            childFragmentManager.findFragmentById(com.oblatro.lines.R.id.home_fragment_container_view) == null
        ) {
            // Runs only when the container holds no child, such as on first creation; when the
            // view is recreated, the child already in the manager is kept instead of replaced.
            val firstVisibleTab = homeTabs.first().type.id
            // The selection listener is not set yet, so setting selectedItemId on the next line
            // cannot trigger a second openTab.
            openTab(firstVisibleTab)
            // Update binding with the page matching the open fragment
            binding.bottomNavigationView.selectedItemId = firstVisibleTab
        }

        // Set menu item selected listener
        binding.bottomNavigationView.setOnItemSelectedListener { menuItem ->
            openTab(menuItem.itemId)
            true // True due to the item being selected
        }

        // Prevent navigation on reselection
        binding.bottomNavigationView.setOnItemReselectedListener { }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The view model is told when this fragment resumes and pauses, paired with onPause below.
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }
    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregister fragment lifecycle listeners
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    }

    /**
     * Shows the [type] tab as a tap on its menu item does; a tab that is not in the menu leaves the
     * screen as it is.
     */
    fun selectTab(type: HomeTab.Type) {
        // Setting the id fires the item selected listener, which calls openTab; if that item is
        // already selected, the empty reselection listener runs instead; with no view, the null
        // binding makes this do nothing.
        _binding?.bottomNavigationView?.selectedItemId = type.id
    }

    private fun openTab(itemId: Int) {
        // Read before the transaction, so this is the child that was showing before the switch.
        val currentFragment = childFragmentManager.findFragmentById(com.oblatro.lines.R.id.home_fragment_container_view)

        // Each when branch assigns tag and existingFragment, and the else branch returns, so both
        // are set when the transaction uses them.
        val tag: String
        val existingFragment: Fragment?
        val nextFragment: Fragment = when (itemId) {
            // The challenge tab's fragment is stored under the "home" tag.
            HomeTab.Type.CHALLENGE.id -> {
                tag = TAG_FRAGMENT_HOME
                existingFragment = childFragmentManager.findFragmentByTag(tag)
                existingFragment ?: ChallengeHomeFragment.newInstance()
            }

            HomeTab.Type.GAMES.id -> {
                tag = TAG_FRAGMENT_GAMES
                existingFragment = childFragmentManager.findFragmentByTag(tag)
                existingFragment ?: LibraryFragment.newInstance()
            }

            HomeTab.Type.SHOP.id -> {
                tag = TAG_FRAGMENT_SHOP
                existingFragment = childFragmentManager.findFragmentByTag(tag)
                existingFragment ?: CoinShopFragment.newInstance()
            }

            HomeTab.Type.PROFILE.id -> {
                tag = TAG_FRAGMENT_PROFILE
                existingFragment = childFragmentManager.findFragmentByTag(tag)
                existingFragment ?: ProfileFragment.newInstance()
            }

            else -> {
                // An id that matches no Type, for example 7, leaves the container unchanged.
                return
            }
        }

        // Execute the transaction
        childFragmentManager.commit {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)

            // Detach keeps the fragment in the manager under its tag but tears down its view, so
            // findFragmentByTag finds it on a later switch and attach rebuilds the view; the
            // resulting stop also clears the LibraryFragment subscriptions.
            currentFragment?.let {
                detach(it)
            }

            if (existingFragment != null) {
                attach(nextFragment)
            } else {
                // The tag given here is what findFragmentByTag looks up on later switches.
                add(com.oblatro.lines.R.id.home_fragment_container_view, nextFragment, tag)
            }
        }
    }

    companion object {
        /**
         * These tags are the only keys openTab uses to find existing children; a child saved under
         * a different tag would not be found, and a second instance would be added.
         */
        private const val TAG_FRAGMENT_HOME = "home"
        private const val TAG_FRAGMENT_GAMES = "games"
        private const val TAG_FRAGMENT_SHOP = "shop"
        private const val TAG_FRAGMENT_PROFILE = "profile"

        fun newInstance() = HomeFragment()
    }
}
