/*
 * Shows a full-screen loading dialog that the user cannot cancel. onCreate fixes its theme and
 * blocks cancelling, and onCreateView inflates the layout through view binding. onStart then dims
 * what lies behind the window, and onDestroyView drops the binding.
 */
package com.oblatro.lines

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.oblatro.lines.databinding.FragmentDialogProgressBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the progress animation over dimmed content while work is running. It cannot be cancelled
 * by the user; whoever shows it dismisses it when the work ends.
 */
@AndroidEntryPoint
class ProgressDialogFragment : Hilt_ProgressDialogFragment() {
    companion object {
        fun newInstance(): ProgressDialogFragment {
            return ProgressDialogFragment()
        }
    }

    private var _binding: FragmentDialogProgressBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, while
     * _binding is null.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PreloaderTheme)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDialogProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Styled in onStart, once the dialog window exists; if the dialog or its window is null,
        // the window keeps its defaults.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.dimAmount = 0.7f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = params
            // A transparent window background leaves only the layout's own views over the dimmed
            // content.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
    }
}
