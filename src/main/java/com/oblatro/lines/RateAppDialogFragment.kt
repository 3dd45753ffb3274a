/*
 * Shows a bottom-sheet dialog that asks the user to rate the app, and expands the sheet fully
 * after its first layout. Click subscriptions for the rate panel and the cancel area are created
 * in onResume and cleared in onPause. Each one forwards to the view model and then dismisses the
 * dialog. The binding exists only from onCreateView to onDestroyView.
 */
package com.oblatro.lines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.databinding.FragmentDialogRateAppBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class RateAppDialogFragment : Hilt_RateAppDialogFragment() {

    private val viewModel: RateAppDialogFragmentViewModel by viewModels()

    private val resumedCompositeDisposable = CompositeDisposable()

    private var _binding: FragmentDialogRateAppBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView sets
     * _binding to null.
     */
    private val binding get() = _binding!!

    @set:Inject
    lateinit var analytics: Analytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentDialogRateAppBinding.inflate(inflater, container, false)
        // Once laid out, open the bottom sheet fully expanded
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the expansion runs once, not on every later layout pass.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Throws ClassCastException if the hosting dialog is not a BottomSheetDialog.
                val dialog = dialog as BottomSheetDialog
                val bottomSheet: FrameLayout =
                    dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })

        // Clips child drawing to the view's outline.
        binding.rootConstraintLayout.clipToOutline = true

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to the dialog from the background logs the view
        // again.
        analytics.log("view_rate_us")

        // Taps are handled only while resumed, because onPause clears these subscriptions.
        resumedCompositeDisposable.add(
            binding.rateColorPressPanelView.clicks().subscribe {
                viewModel.rateApp()
                dismiss()
            }
        )

        resumedCompositeDisposable.add(
            binding.cancelConstraintLayout.clicks().subscribe {
                viewModel.logCancel()
                dismiss()
            }
        )
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes the current subscriptions but keeps the container usable, so the next
        // onResume can add to it again.
        resumedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        fun newInstance(): RateAppDialogFragment {
            return RateAppDialogFragment()
        }
    }

}
