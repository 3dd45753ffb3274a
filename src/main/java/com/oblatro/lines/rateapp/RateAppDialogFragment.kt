/*
 * Shows a rate-the-app prompt as a bottom sheet and forces the sheet fully expanded after its
 * first layout. While the fragment is resumed, taps on the rate panel or the cancel area go to the
 * view model and then dismiss the dialog. Click subscriptions are made in onResume and cleared in
 * onPause. The view binding is usable only between onCreateView and onDestroyView.
 */
package com.oblatro.lines.rateapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.rateapp.databinding.FragmentDialogRateAppBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class RateAppDialogFragment : Hilt_RateAppDialogFragment() {
    companion object {

        fun newInstance() : RateAppDialogFragment {
            return RateAppDialogFragment()
        }
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so the binding getter throws if used
     * outside that window.
     */
    private var _binding: FragmentDialogRateAppBinding? = null
    private val binding: FragmentDialogRateAppBinding
        get() = _binding!!

    @set:Inject
    lateinit var analytics: Analytics

    private val viewModel: RateAppDialogFragmentViewModel by viewModels()

    private val resumedCompositeDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDialogRateAppBinding.inflate(inflater, container, false)
        // Expand the bottom sheet fully once the content has been laid out.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the sheet is expanded once on the
                    // first layout pass and not on every later relayout.
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // BottomSheetDialogFragment creates a BottomSheetDialog, so this cast holds
                    // when the fragment is shown as a dialog.
                    val bottomSheetDialog: BottomSheetDialog = dialog as BottomSheetDialog
                    val bottomSheet: FrameLayout = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
                    val behaviour: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                }
            },
        )

        binding.rootConstraintLayout.clipToOutline = true
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back from the background logs the view again.
        analytics.log("view_rate_us")
        
        // Subscribing here and clearing in onPause means a resume after a pause adds one fresh
        // handler per view instead of stacking duplicates.
        binding.rateColorPressPanelView
            .clicks()
            .subscribe {
                viewModel.rateApp()
                dismiss()
            }
            .apply { resumedCompositeDisposable.add(this)  }

        binding.cancelConstraintLayout
            .clicks()
            .subscribe {
                viewModel.logCancel()
                dismiss()
            }
            .apply { resumedCompositeDisposable.add(this)  }
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes the current subscriptions but keeps the container usable for the next
        // onResume; dispose() would reject later adds.
        resumedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
