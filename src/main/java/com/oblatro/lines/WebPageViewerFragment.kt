/*
 * Shows a web page inside the app, with a header title, a progress bar and a retry panel, and lets
 * a view model drive what is loaded and shown. The URL and title resource come in the arguments
 * bundle built by newInstance. onCreate passes the URL to the view model, which emits it back for
 * loading. While the fragment is resumed, it follows the view model's URL and status streams and
 * forwards back and retry clicks. The WebViewClient reports finished and failed main-frame loads
 * back to the view model, and all subscriptions are cleared on pause.
 */
package com.oblatro.lines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import com.oblatro.lines.databinding.FragmentWebViewBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class WebPageViewerFragment : Hilt_WebPageViewerFragment() {
    /**
     * Scoped to this fragment, so it keeps its state across configuration changes.
     */
    private val viewModel by viewModels<WebPageViewerFragmentViewModel>()

    private var _binding: FragmentWebViewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentWebViewBinding
        get() = _binding!!

    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * Emits each back click, so the host can subscribe and dismiss this fragment.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! fails at once if the fragment was not created through newInstance.
        val url = requireArguments().getString(TAG_URL)!!
        viewModel.setPage(url)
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

        // Setting any WebViewClient also makes links open inside this WebView instead of being
        // handed to another app.
        binding.contentWebView.webViewClient = object : WebViewClient() {
            // This also fires after a failed load, which is why the view model ignores it once a
            // failure is recorded.
            override fun onPageFinished(view: WebView?, url: String?) {
                viewModel.onPageLoaded()
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Only a failure of the page itself counts, not of its sub-resources
                if (request.isForMainFrame) {
                    viewModel.onPageFailed()
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The URL and status streams replay their latest value to each new subscriber, so every
        // resume calls loadUrl again with the last URL. observeOn moves work to the main thread
        // because views and the WebView must only be touched there.
        resumedCompositeDisposable.addAll(
            viewModel.onLoadUrlObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { url -> binding.contentWebView.loadUrl(url) },
            viewModel.pageStatusObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { pageStatus -> showPageStatus(pageStatus) },
            binding.backFrameLayout.clicks()
                .subscribe { viewModel.close() },
            binding.tryAgainColorPressPanelView.clicks()
                .subscribe { viewModel.refresh() }
        )
    }

    override fun onPause() {
        super.onPause()

        // clear() disposes the subscriptions but, unlike dispose(), leaves the container usable
        // for the next onResume.
        resumedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references so a fragment kept on the back stack does not hold its
        // destroyed views.
        _binding = null
    }

    /**
     * Each status leaves exactly one of the progress bar, the WebView and the no-connection panel
     * visible. INVISIBLE keeps their layout space.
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

    companion object {
        private const val TAG_URL = "url"

        private const val TAG_TITLE_RES_ID = "title_res_id"

        /**
         * For example, newInstance(url, R.string.x) stores both values, which onCreate and
         * onCreateView later read back.
         */
        fun newInstance(url: String, titleResId: Int): WebPageViewerFragment {
            val fragment = WebPageViewerFragment()

            val args = Bundle()
            args.putString(TAG_URL, url)
            args.putInt(TAG_TITLE_RES_ID, titleResId)
            fragment.arguments = args

            return fragment
        }
    }
}
