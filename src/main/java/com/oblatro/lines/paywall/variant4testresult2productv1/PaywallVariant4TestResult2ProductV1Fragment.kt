/*
 * Shows a paywall with up to two subscription products, a title picked by the brain test id, a
 * purchase button and tappable terms and privacy links. The arguments written by newInstance are
 * read in onCreate and passed to viewModel.init, which runs before onViewCreated reads
 * viewModel.analyticsBrainTestId. The view model's product list flows into
 * showSubscriptionStoreItemList, and taps flow back as view model calls. Click and list
 * subscriptions live in one CompositeDisposable from onStart to onStop, while the binding lives
 * from onCreateView to onDestroyView. The close, terms and privacy streams required by
 * PaywallVariant are forwarded from the view model.
 */
package com.oblatro.lines.paywall.variant4testresult2productv1

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.oblatro.lines.paywall.ClosePaywallReason
import com.oblatro.lines.paywall.PaywallVariant
import com.oblatro.lines.paywall.variant4testresult2productv1.databinding.FragmentPaywallVariant4TestResult2ProductV1Binding
import com.oblatro.lines.purchase.SubscriptionStoreItem
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class PaywallVariant4TestResult2ProductV1Fragment :
    Hilt_PaywallVariant4TestResult2ProductV1Fragment(), PaywallVariant {

    /**
     * Argument keys are private, so only newInstance writes these entries and only this class
     * reads them.
     */
    companion object {
        private const val ARG_REQUEST_ID = "request_id"
        private const val ARG_PAYWALL_ID = "paywall_id"
        private const val ARG_ANALYTICS_GAME_TYPE = "analytics_game_type"
        private const val ARG_ANALYTICS_BRAIN_TEST_ID = "analytics_brain_test_id"
        private const val ARG_ANALYTICS_SCREEN_DESIGN_ID = "analytics_screen_design_id"

        fun newInstance(
            requestId: Int,
            paywallId: String,
            analyticsGameType: String,
            analyticsBrainTestId: String,
            analyticsScreenDesignId: String,
        ) = PaywallVariant4TestResult2ProductV1Fragment().apply {
            // The request id is stored as an Int and read back with getInt, so a missing entry
            // yields 0 rather than failing.
            arguments = bundleOf(
                ARG_REQUEST_ID to requestId,
                ARG_PAYWALL_ID to paywallId,
                ARG_ANALYTICS_GAME_TYPE to analyticsGameType,
                ARG_ANALYTICS_BRAIN_TEST_ID to analyticsBrainTestId,
                ARG_ANALYTICS_SCREEN_DESIGN_ID to analyticsScreenDesignId,
            )
        }
    }

    /**
     * The view model is scoped to this fragment, so it and its init state survive a configuration
     * change.
     */
    private val viewModel: PaywallVariant4TestResult2ProductV1FragmentViewModel by viewModels()

    private var _binding: FragmentPaywallVariant4TestResult2ProductV1Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * Read from the arguments on each access instead of being cached, so it works before onCreate
     * and after recreation.
     */
    override val requestId: Int
        get() = requireArguments().getInt(ARG_REQUEST_ID)

    override val onCloseObservable: Observable<ClosePaywallReason>
        get() = viewModel.onCloseObservable

    override val onOpenTermsOfUseObservable: Observable<Unit>
        get() = viewModel.onOpenTermsOfUseObservable

    override val onOpenPrivacyPolicyObservable: Observable<Unit>
        get() = viewModel.onOpenPrivacyPolicyObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = requireArguments()
        // Missing string arguments become empty strings, so init always gets non-null values.
        val paywallId = arguments.getString(ARG_PAYWALL_ID) ?: ""
        val analyticsGameType = arguments.getString(ARG_ANALYTICS_GAME_TYPE) ?: ""
        val analyticsBrainTestId = arguments.getString(ARG_ANALYTICS_BRAIN_TEST_ID) ?: ""
        val analyticsScreenDesignId = arguments.getString(ARG_ANALYTICS_SCREEN_DESIGN_ID) ?: ""

        viewModel.init(
            paywallId,
            analyticsGameType,
            analyticsBrainTestId,
            analyticsScreenDesignId
        )

        // Bound to this fragment's lifecycle, so the callback is enabled only while the fragment
        // is started; back presses then go to viewModel.close instead of the default pop.
        onBackPressedCallback = requireActivity()
            .onBackPressedDispatcher
            .addCallback(this) { viewModel.close() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentPaywallVariant4TestResult2ProductV1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes each view clip its content to its background outline, so children cannot draw past
        // a shaped background.
        binding.closeFrameLayout.clipToOutline = true
        binding.restoreTextView.clipToOutline = true

        // Only the exact id "general_iq" selects the IQ score title; any other id, including an
        // empty one, gets the generic test result title.
        binding.titleTextView.setText(
            if ("general_iq" == viewModel.analyticsBrainTestId) {
                R.string.get_your_iq_score
            } else {
                R.string.get_your_test_result
            }
        )

        val termsText = getString(com.oblatro.lines.ui.R.string.terms_of_use)
        val privacyText = getString(com.oblatro.lines.ui.R.string.privacy_policy)
        // Without this movement method, taps on the text would never reach the ClickableSpan
        // handlers below.
        binding.termsAndPolicyTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.termsAndPolicyTextView.apply {
            val spannableString = SpannableString.valueOf(
                getString(com.oblatro.lines.ui.R.string.terms_of_use_privacy_policy)
            )

            // indexOf returns the first match or -1, so if the combined string does not contain
            // the separate terms string, that part is left unlinked. For example, in "Terms of Use
            // and Privacy Policy" a terms string "Terms of Use" starts at 0, so the span covers 0
            // to 12.
            val termsStartIndex = spannableString.indexOf(termsText)
            if (termsStartIndex != -1) {
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            viewModel.openTermsOfUse()
                        }

                        // Sets only the underline and skips the default behaviour, so the link
                        // keeps the text's own color instead of the link color.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = true
                        }
                    },
                    termsStartIndex,
                    termsStartIndex + termsText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            val privacyStartIndex = spannableString.indexOf(privacyText)
            if (privacyStartIndex != -1) {
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            viewModel.openPrivacyPolicy()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = true
                        }
                    },
                    privacyStartIndex,
                    privacyStartIndex + privacyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            text = spannableString
        }
    }

    override fun onStart() {
        super.onStart()

        // Items are delivered on the main thread because showSubscriptionStoreItemList changes
        // views.
        startedCompositeDisposable.add(
            viewModel.subscriptionStoreItemListObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { itemList -> showSubscriptionStoreItemList(itemList) }
        )

        // Consumes clicks on the background so they do not reach views below
        startedCompositeDisposable.add(
            binding.root.clicks()
                .subscribe {}
        )

        startedCompositeDisposable.add(
            binding.closeFrameLayout.clicks()
                .subscribe { viewModel.close() }
        )

        startedCompositeDisposable.add(
            binding.restoreTextView.clicks()
                .subscribe { viewModel.restorePurchases() }
        )

        // Indexes 0 and 1 match the list positions that showSubscriptionStoreItemList binds to
        // product1View and product2View.
        startedCompositeDisposable.add(
            binding.product1View.clicks()
                .subscribe { viewModel.onItemSelected(0) }
        )

        startedCompositeDisposable.add(
            binding.product2View.clicks()
                .subscribe { viewModel.onItemSelected(1) }
        )

        // The hosting activity is passed because purchaseSelectedProduct takes an activity.
        startedCompositeDisposable.add(
            binding.purchaseButton.clicks()
                .subscribe { viewModel.purchaseSelectedProduct(requireActivity()) }
        )
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from another screen refreshes the products and logs a
        // new paywall show.
        viewModel.refreshPaywall()
        viewModel.logShowPaywall()
    }

    override fun onStop() {
        super.onStop()

        // clear rather than dispose, so the same container accepts new subscriptions on the next
        // onStart.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view reference so the destroyed view tree is not kept by a fragment that may
        // outlive it.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Safe to call here because the lateinit field is always assigned in onCreate.
        onBackPressedCallback.remove()
    }

    private fun showSubscriptionStoreItemList(itemList: List<SubscriptionStoreItem>) {
        // The highest per-day price among all items, or 0 for an empty list, is passed to both
        // product views. For example, with items at 100000 and 70000 micros per day, both views
        // receive 100000.
        val highestPriceAmountMicrosPerDay = itemList
            .maxOfOrNull { it.priceAmountMicrosPerDay }
            ?: 0L

        // Each view is hidden first and shown only if its item exists, so a shorter list hides a
        // stale card and an empty list hides both.
        binding.product1View.isGone = true
        itemList.getOrNull(0)?.let { subscriptionStoreItem ->
            binding.product1View.apply {
                isVisible = true
                showSubscriptionStoreItem(
                    subscriptionStoreItem,
                    highestPriceAmountMicrosPerDay,
                )
            }
        }

        // Items past index 1 are never shown; only the first two list entries get a view.
        binding.product2View.isGone = true
        itemList.getOrNull(1)?.let { subscriptionStoreItem ->
            binding.product2View.apply {
                isVisible = true
                showSubscriptionStoreItem(
                    subscriptionStoreItem,
                    highestPriceAmountMicrosPerDay,
                )
            }
        }
    }
}
