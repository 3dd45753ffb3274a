/*
 * Shows the demo puzzle list for one game type, sending back presses, back-button clicks and list
 * events to the view model, and passing its close, open-puzzle and unlock-dialog streams on to the
 * host. Subscriptions are split across three CompositeDisposables that match the create/destroy,
 * start/stop and resume/pause pairs, so each is cleared in its matching callback. The binding and
 * adapter exist only from onCreateView to onDestroyView. On resume, the banner follows the view
 * model's visibility flag, and it is always hidden on pause.
 */
package com.oblatro.lines.demo

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.appodeal.ads.Appodeal
import com.oblatro.lines.GameType
import com.oblatro.lines.utils.android.VerticalSpacingItemDecoration
import com.oblatro.lines.core.R
import com.oblatro.lines.core.databinding.FragmentDemoBinding
import com.oblatro.lines.utils.FeedbackAnimationUtil
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Экран выбора демоуровня.
 */
@AndroidEntryPoint
class DemoPuzzleSelectorFragment : Hilt_DemoPuzzleSelectorFragment() {

	companion object {

		const val ARGS_GAME_TYPE = "game_type"
		const val ARGS_GAME_NAME = "game_name"

		/**
		 * The type and name travel in the arguments bundle, and the lazy gameType and gameName
		 * properties read them back from there on first use.
		 */
		fun newInstance(gameType: GameType, gameName: String): DemoPuzzleSelectorFragment {
			return DemoPuzzleSelectorFragment().apply {
				arguments = bundleOf(
					ARGS_GAME_TYPE to gameType,
					ARGS_GAME_NAME to gameName
				)
			}
		}
	}

	private var _binding: FragmentDemoBinding? = null
	/**
	 * Throws outside the view's lifetime, so code that may run without a view reads _binding
	 * instead.
	 */
	private val binding get() = _binding!!

	private val viewModel: DemoPuzzleSelectorFragmentViewModel by viewModels()

	private val gameType: GameType by lazy {
		arguments?.getSerializable(ARGS_GAME_TYPE) as GameType
	}

	private val gameName: String by lazy {
		arguments?.getString(ARGS_GAME_NAME) ?: ""
	}

	/**
	 * Колбэк, который перехватывает нажатие кнопки "Назад".
	 */
	private val onBackPressedCallback = object : OnBackPressedCallback(true) {
		// The callback is enabled from construction, so back presses reach viewModel.close until
		// it is removed in onDestroy.
		override fun handleOnBackPressed() {
			viewModel.close()
		}
	}

	private val createdCompositeDisposable: CompositeDisposable = CompositeDisposable()
	private val startedCompositeDisposable: CompositeDisposable = CompositeDisposable()
	private val resumedCompositeDisposable: CompositeDisposable = CompositeDisposable()

	//region Адаптер со списком уровней
	private val demoAdapter: DemoPuzzleAdapter get() = _demoPuzzleAdapter!!
	private var _demoPuzzleAdapter: DemoPuzzleAdapter? = null
	//endregion

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs in onCreate, so the view model is initialised once per fragment instance rather
		// than again each time the view is recreated.
		viewModel.init(gameType)
		createdCompositeDisposable.add(
			viewModel.onCoinsAddedObservable
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe { reward: Int ->
					val currentBinding = _binding ?: return@subscribe
					FeedbackAnimationUtil(
						currentBinding.feedbackImageView,
						currentBinding.feedbackFadeView,
						currentBinding.feedbackRewardTextView
					).showCoinsReward(reward)
				}
		)

		// With the fragment as lifecycle owner, the dispatcher only uses the callback while the
		// fragment is at least started.
		requireActivity().onBackPressedDispatcher.addCallback(
			this,
			onBackPressedCallback
		)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentDemoBinding.inflate(inflater, container, false)

		_demoPuzzleAdapter = DemoPuzzleAdapter().apply {
			// PREVENT stops the RecyclerView from restoring its scroll state onto an empty
			// adapter; showDemoPuzzleList switches this to ALLOW once data arrives.
			stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
		}

		binding.apply {
			backFrameLayout.clipToOutline = true

			levelsRecyclerView.adapter = _demoPuzzleAdapter
			levelsRecyclerView.addItemDecoration(
				VerticalSpacingItemDecoration(
					spacing = TypedValue.applyDimension(
						/* unit = */ TypedValue.COMPLEX_UNIT_DIP,
						/* value = */ 8f,
						/* metrics = */ requireContext().resources.displayMetrics
					).toInt()
				)
			)

			// Tells Appodeal which view holds the banner, so later show and hide calls in
			// adjustAdBanner target it.
			Appodeal.setBannerViewId(demoBannerView.id)
		}

		return binding.root
	}

	override fun onStart() {
		super.onStart()
		// These run from start to stop, after onViewCreated, so the non-null binding is available
		// inside them.
		startedCompositeDisposable.add(
			viewModel.demoPuzzleListObservable
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe { levelList: List<DemoListItem> ->
					showDemoPuzzleList(levelList)
				}
		)

		startedCompositeDisposable.add(
			viewModel.coinsCountObservable
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe { coinCount: Int ->
					binding.coinBalanceTextView.text = coinCount.toString()
				}
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.apply {
			titleTextView.text = gameName

			headerPanelView.setMainColor(
				ContextCompat.getColor(requireContext(), R.color.demo_main)
			)
			headerPanelView.setShadowColor(
				ContextCompat.getColor(requireContext(), R.color.demo_shadow)
			)
		}
	}

	override fun onResume() {
		super.onResume()

		viewModel.logScreenOpen()

		// blockingFirst holds the main thread until the flag emits once, so the banner state is
		// applied before the screen is shown; the subscription below handles later changes.
		val bannerVisible: Boolean = viewModel.bannerVisibleObservable.blockingFirst()
		adjustAdBanner(bannerVisible)

		// Click and adapter events are only forwarded while the fragment is resumed, and taps made
		// while paused are not sent.
		resumedCompositeDisposable.add(
			binding.backFrameLayout
				.clicks()
				.subscribe {
					viewModel.close()
				}
		)

		resumedCompositeDisposable.add(
			demoAdapter.onOpenPuzzleObservable
				.subscribe { puzzle: DemoPuzzle ->
					viewModel.openPuzzle(puzzle)
				}
		)

		resumedCompositeDisposable.add(
			demoAdapter.onShowUnlockGameDialogObservable
				.subscribe {
					viewModel.requestShowUnlockGameDialog()
				}
		)

		resumedCompositeDisposable.add(
			viewModel.bannerVisibleObservable
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe { isVisible: Boolean ->
					adjustAdBanner(isBannerVisible = isVisible)
				}
		)
	}

	override fun onPause() {
		super.onPause()
		// Hides the banner before the resumed subscriptions are cleared, so a late visibility
		// emission cannot show it again after pause.
		adjustAdBanner(false)
		resumedCompositeDisposable.clear()
	}

	override fun onStop() {
		super.onStop()
		startedCompositeDisposable.clear()
	}

	override fun onDestroyView() {
		super.onDestroyView()

		// Releases the adapter and binding together with the view; onCreateView builds fresh ones.
		_demoPuzzleAdapter = null

		_binding = null
	}

	override fun onDestroy() {
		super.onDestroy()
		createdCompositeDisposable.clear()
		onBackPressedCallback.remove()
	}

	/**
	 * These host-facing streams delegate to the view model, so they survive view recreation.
	 */
	val onCloseObservable: Observable<Unit>
		get() = viewModel.onCloseObservable

	val onOpenPuzzleSubjectObservable: Observable<Long>
		get() = viewModel.onOpenPuzzleSubjectObservable

	val onRequestShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest>
		get() = viewModel.onRequestShowUnlockGameDialogObservable

	/**
	 * Заполняет список уровней.
	 */
	private fun showDemoPuzzleList(levelList: List<DemoListItem>) {
		// Восстановление состояния списка разрешаем только после получения данных.
		demoAdapter.apply {
			setPuzzleDemoList(levelList)
			// Restoration is allowed only now that the list holds items, so a saved scroll
			// position has rows to land on.
			stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
		}
	}

	/**
	 * Переключает баннер, на вход подается уже рассчитанное желаемое значение видимости.
	 */
	private fun adjustAdBanner(isBannerVisible: Boolean) {
		if (isBannerVisible) {
			binding.demoBannerView.visibility = View.VISIBLE
			// The last argument is the Appodeal placement name used for this banner.
			Appodeal.show(
				requireActivity(),
				Appodeal.BANNER_VIEW,
				"banner_complexity_screen"
			)
		} else {
			Appodeal.hide(
				requireActivity(),
				Appodeal.BANNER_VIEW
			)
			binding.demoBannerView.visibility = View.GONE
		}
	}
}
