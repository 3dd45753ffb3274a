/*
 * Shows a web page with a titled header, a back control and a retry panel, while the view model
 * holds all state. The URL given to newInstance reaches the view model in onCreate. While resumed,
 * the fragment loads each emitted URL into the WebView and switches views on each status. The
 * WebView callbacks report back to the view model. Close requests go out only through
 * onCloseObservable.
 */
package com.oblatro.lines.webpageviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.oblatro.lines.webpageviewer.databinding.FragmentWebViewBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * [Fragment] that contains Web content view.
 */
@AndroidEntryPoint
class WebPageViewerFragment : Hilt_WebPageViewerFragment() {

    companion object {

        private const val TAG_URL = "url"
        private const val TAG_TITLE_RES_ID = "title_res_id"

        /**
         * Both arguments are needed later: onCreate asserts the URL is non-null, and the title id
         * goes straight to setText, so it must name a real string resource.
         */
        fun newInstance(url: String, @StringRes titleResId: Int): WebPageViewerFragment {
            return WebPageViewerFragment().apply {
                arguments = Bundle().apply {
                    putString(TAG_URL, url)
                    putInt(TAG_TITLE_RES_ID, titleResId)
                }
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, and binding throws outside that
     * window.
     */
    private var _binding: FragmentWebViewBinding? = null
    private val binding get() = _binding!!

    private val viewModel by viewModels<WebPageViewerFragmentViewModel>()
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Emits on each close request from the back control or from system back; nothing in this class
     * dismisses the fragment itself.
     */
    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable

    /**
     * Holds only the subscriptions made in onResume. onPause clears it rather than disposing it,
     * so it can be reused on the next resume.
     */
    private val resumedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val url = requireArguments().getString(TAG_URL)!!
        viewModel.setPage(url)
        // Tied to this fragment's lifecycle, so system back becomes a close signal instead of
        // navigating directly.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this, enabled = true) {
            viewModel.close()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        binding.backFrameLayout.clipToOutline = true

        val titleResId = requireArguments().getInt(TAG_TITLE_RES_ID)
        binding.headerTitleTextView.setText(titleResId)

        binding.contentWebView.webViewClient = object : WebViewClient() {
            // Also fires after a failed load, which is why the view model ignores it once a
            // failure is recorded.
            override fun onPageFinished(view: WebView?, url: String?) {
                viewModel.onPageLoaded()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Errors for subresources such as images or scripts are ignored; only a failure of
                // the page itself shows the retry panel.
                if (request.isForMainFrame) {
                    viewModel.onPageFailed()
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Both streams are behavior subjects, so every resume reloads the latest URL and restores
        // the last status view.
        resumedCompositeDisposable.addAll(
            viewModel.onLoadUrlObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.contentWebView.loadUrl(it)
                },
            viewModel.pageStatusObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { status ->
                    showPageStatus(status)
                },
            binding.backFrameLayout
                .clicks()
                .subscribe {
                    viewModel.close()
                },
            binding.tryAgainColorPressPanelView
                .clicks()
                .subscribe {
                    viewModel.refresh()
                }
        )
    }

    override fun onPause() {
        super.onPause()

        // Stops all view and WebView updates while paused.
        resumedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }

    /**
     * Each status shows exactly one of progress bar, content or failure panel. INVISIBLE keeps the
     * hidden views' layout space.
     */
    private fun showPageStatus(webPageStatus: WebPageStatus) {
        when (webPageStatus) {
            WebPageStatus.IN_PROGRESS -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.contentWebView.visibility = View.INVISIBLE
                binding.noInternetConstraintLayout.visibility = View.INVISIBLE
            }
            WebPageStatus.SUCCESS -> {
                binding.progressBar.visibility = View.INVISIBLE
                binding.contentWebView.visibility = View.VISIBLE
                binding.noInternetConstraintLayout.visibility = View.INVISIBLE
            }
            WebPageStatus.FAILURE -> {
                binding.progressBar.visibility = View.INVISIBLE
                binding.contentWebView.visibility = View.INVISIBLE
                binding.noInternetConstraintLayout.visibility = View.VISIBLE
            }
        }
    }
}
