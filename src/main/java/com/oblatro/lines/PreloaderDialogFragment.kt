/*
 * A full-screen preloader dialog that dims the screen behind it and cannot be dismissed by the
 * user. Instances are created through newInstance.
 */
package com.oblatro.lines

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.oblatro.lines.databinding.FragmentDialogPreloaderBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreloaderDialogFragment : Hilt_PreloaderDialogFragment() {
    companion object {
        fun newInstance(): PreloaderDialogFragment {
            return PreloaderDialogFragment()
        }
    }

    private var _binding: FragmentDialogPreloaderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Access outside that span throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PreloaderTheme)
        // Back presses and outside taps do not close the dialog; only code can dismiss it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDialogPreloaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The dialog's window exists by onStart, so its attributes are adjusted here. The let
        // skips this step when there is no window.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.dimAmount = 0.7f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = params
            // The transparent background means only the layout and the 70% dim show.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed views alive.
        _binding = null
    }
}
