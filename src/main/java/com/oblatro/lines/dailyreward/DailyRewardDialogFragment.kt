/*
 * Shows the daily reward list in a dialog and forwards close, multiply and claim taps to its view
 * model, which decides the outcome and signals when to dismiss. View-model streams (close signal,
 * ads-disabled flag and reward list) are subscribed in onStart and cleared in onStop. Click
 * streams are subscribed in onResume and cleared in onPause, so each set of subscriptions is torn
 * down before the matching lifecycle step can add it again. The binding and adapter exist only
 * between onCreateView and onDestroyView, and their non-null accessors throw outside that window.
 */
package com.oblatro.lines.dailyreward

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.dailyreward.databinding.FragmentDialogDailyRewardBinding
import com.oblatro.lines.utils.android.GridLayoutSpacingItemDecoration2
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class DailyRewardDialogFragment : Hilt_DailyRewardDialogFragment() {

	// region Static Methods
	companion object {
		fun newInstance(): DailyRewardDialogFragment = DailyRewardDialogFragment()
	}
	// endregion

	// region Fields
	// Views
	private var _binding: FragmentDialogDailyRewardBinding? = null
	private val binding get() = _binding!!

	// View Models
	private val viewModel by viewModels<DailyRewardDialogFragmentViewModel>()

	// Adapters
	private var _dailyRewardAdapter: DailyRewardAdapter? = null
	private val dailyRewardAdapter get() = _dailyRewardAdapter!!

	// Rx2
	private val startedCompositeDisposable = CompositeDisposable()
	private val resumedCompositeDisposable = CompositeDisposable()
	// endregion

	// region Lifecycle
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Must run before the dialog is created, because setStyle does not restyle a dialog that
		// already exists.
		setStyle(STYLE_NORMAL, R.style.DailyRewardTheme)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentDialogDailyRewardBinding.inflate(inflater, container, false)

		// Keeps child content from drawing past the outline of the root's background.
		binding.root.clipToOutline = true

		_dailyRewardAdapter = DailyRewardAdapter()
		// PREVENT holds back scroll-state restoration while the adapter is still empty, and
		// showDailyRewardList switches it to ALLOW once real items arrive, so a restored position
		// is applied to actual rows.
		dailyRewardAdapter.stateRestorationPolicy =
			RecyclerView.Adapter.StateRestorationPolicy.PREVENT
		binding.rewardsRecyclerView.adapter = dailyRewardAdapter

		val gridLayoutManager = binding.rewardsRecyclerView.layoutManager as GridLayoutManager
		// Items of view type 2 take the full row
		gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
			// Full-row items return 3, the same column count passed to the spacing decoration
			// below, and other items take one column each, so three ordinary rewards share a row.
			override fun getSpanSize(position: Int): Int =
				if (dailyRewardAdapter.getItemViewType(position) == 2) 3 else 1
		}

		// Converts 16dp to pixels for the current screen density, so at density 2.0 this gives 32.
		val middlePaddingPx = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 16f, requireContext().resources.displayMetrics
		).toInt()
		binding.rewardsRecyclerView.addItemDecoration(
			GridLayoutSpacingItemDecoration2(
				middlePaddingPx,
				3
			)
		)
		// With no animator, replacing the reward list does not run change animations on the rows.
		binding.rewardsRecyclerView.itemAnimator = null

		viewModel.logScreenOpen()

		return binding.root
	}

	override fun onStart() {
		super.onStart()

		// The dialog window is only reachable once the dialog exists, so dimming and the
		// transparent background are applied here on every start.
		dialog?.window?.let { window ->
			val layoutParams = window.attributes
			layoutParams.dimAmount = 0.7f
			layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
			window.attributes = layoutParams
			window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		}

		// Each emission is moved to the main thread because dismiss and view changes must run
		// there, whatever thread the source emits on.
		viewModel.onCloseObservable.observeOn(AndroidSchedulers.mainThread())
			.subscribe {
				dismiss()
			}
			.let { startedCompositeDisposable.add(it) }

		viewModel.adsDisabledObservable.observeOn(AndroidSchedulers.mainThread())
			.subscribe {
				binding.multiplyRewardConstraintLayout.visibility =
					if (it) View.GONE else View.VISIBLE
			}
			.let { startedCompositeDisposable.add(it) }

		viewModel.dailyRewardListObservable.observeOn(AndroidSchedulers.mainThread())
			.subscribe { showDailyRewardList(it) }
			.let { startedCompositeDisposable.add(it) }
	}

	override fun onResume() {
		super.onResume()

		// Taps are only listened to while the dialog is resumed, so clicks during a pause reach no
		// handler.
		binding.closeImageView.clicks().subscribe { viewModel.close() }
			.let { resumedCompositeDisposable.add(it) }
		binding.multiplyRewardConstraintLayout.clicks().subscribe { viewModel.multiplyReward() }
			.let { resumedCompositeDisposable.add(it) }
		binding.claimRewardConstraintLayout.clicks().subscribe { viewModel.claimReward() }
			.let { resumedCompositeDisposable.add(it) }
	}

	override fun onPause() {
		super.onPause()

		resumedCompositeDisposable.clear()
	}

	override fun onStop() {
		super.onStop()

		startedCompositeDisposable.clear()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Releases the views and adapter while the fragment object may outlive its view; the
		// view-bound subscriptions were already cleared in onPause and onStop.
		_binding = null
		_dailyRewardAdapter = null
	}
	// endregion

	// region Display
	private fun showDailyRewardList(rewardList: List<DailyReward>) {
		dailyRewardAdapter.setRewardList(rewardList)
		dailyRewardAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
	}
	// endregion
}
