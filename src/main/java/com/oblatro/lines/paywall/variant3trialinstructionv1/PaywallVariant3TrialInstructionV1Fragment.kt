/*
 * Shows a subscription paywall screen: it reads its setup from fragment arguments, forwards taps
 * to its view model and fills in the product offer text. onCreate hands the ids to the view model
 * and registers a back-press handler. The binding lives from onCreateView to onDestroyView.
 * onStart subscribes the store item and the click streams into one disposable, which onStop
 * clears. onResume refreshes the paywall and logs a show. The close, terms and privacy streams it
 * exposes come straight from the view model.
 */
package com.oblatro.lines.paywall.variant3trialinstructionv1

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.oblatro.lines.paywall.ClosePaywallReason
import com.oblatro.lines.paywall.PaywallVariant
import com.oblatro.lines.paywall.SubscriptionStoreItemTextFormatting
import com.oblatro.lines.paywall.variant3trialinstructionv1.databinding.FragmentPaywallVariant3TrialInstructionV1Binding
import com.oblatro.lines.purchase.SubscriptionStoreItem
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.jvm.optionals.getOrNull

@AndroidEntryPoint
class PaywallVariant3TrialInstructionV1Fragment : Hilt_PaywallVariant3TrialInstructionV1Fragment(),
    PaywallVariant {

    private val viewModel by viewModels<PaywallVariant3TrialInstructionV1FragmentViewModel>()

    private var _binding: FragmentPaywallVariant3TrialInstructionV1Binding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Holds only the subscriptions made in onStart. It is cleared rather than disposed so the next
     * onStart can add to it again.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * Read from the arguments on each access. Bundle.getInt gives 0 when the key is absent.
     */
    override val requestId: Int
        get() = requireArguments().getInt(ARG_REQUEST_ID)
    /**
     * Falls back to the start-to-play label when the caller passed no variant.
     */
    private val purchaseButtonVariant: String
        get() = requireArguments().getString(ARG_PURCHASE_BUTTON_VARIANT, PURCHASE_BUTTON_VARIANT_START_TO_PLAY)

    override val onCloseObservable: Observable<ClosePaywallReason>
        get() = viewModel.onCloseObservable
    override val onOpenTermsOfUseObservable: Observable<Unit>
        get() = viewModel.onOpenTermsOfUseObservable
    override val onOpenPrivacyPolicyObservable: Observable<Unit>
        get() = viewModel.onOpenPrivacyPolicyObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = requireArguments()
        // Missing arguments reach the view model as empty strings, not null.
        viewModel.init(
            arguments.getString(ARG_PAYWALL_ID, ""),
            arguments.getString(ARG_ANALYTICS_GAME_TYPE, ""),
            arguments.getString(ARG_ANALYTICS_SCREEN_DESIGN_ID, ""),
        )

        // Registered with enabled set to false. A disabled callback does not receive back presses,
        // which then go to other handlers. Passing this fragment as owner ties it to the fragment
        // lifecycle.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            viewModel.close()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPaywallVariant3TrialInstructionV1Binding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clips each view's drawing to its outline, which is taken from its background shape.
        binding.closeFrameLayout.clipToOutline = true
        binding.restoreTextView.clipToOutline = true
        // Lets links inside the text respond to taps.
        binding.termsOfServiceTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyPolicyTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onStart() {
        super.onStart()

        // An empty Optional becomes null and is ignored. observeOn is needed because the handler
        // writes to views.
        viewModel.getSubscriptionStoreItemObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showSubscriptionStoreItem(it.getOrNull()) }
            .let(startedCompositeDisposable::add)

        // Click streams emit on the main thread, so they need no observeOn.
        binding.closeFrameLayout.clicks()
            .subscribe { viewModel.close() }
            .let(startedCompositeDisposable::add)
        binding.restoreTextView.clicks()
            .subscribe { viewModel.restorePurchases() }
            .let(startedCompositeDisposable::add)
        // The activity is passed because the view model's purchase call takes it.
        binding.purchaseButton.clicks()
            .subscribe { viewModel.purchaseProduct(requireActivity()) }
            .let(startedCompositeDisposable::add)
        binding.termsOfServiceTextView.clicks()
            .subscribe { viewModel.openTermsOfUse() }
            .let(startedCompositeDisposable::add)
        binding.privacyPolicyTextView.clicks()
            .subscribe { viewModel.openPrivacyPolicy() }
            .let(startedCompositeDisposable::add)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, for example on returning from another screen. Each return
        // refreshes the offer and logs one more show.
        viewModel.refreshPaywall()
        viewModel.logShowPaywall()
    }

    override fun onStop() {
        super.onStop()

        // Stops both UI updates and click handling while the fragment is not visible.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops view references, because the fragment can outlive its view.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        onBackPressedCallback.remove()
    }

    private fun showSubscriptionStoreItem(subscriptionStoreItem: SubscriptionStoreItem?) {
        // With no item, the views keep whatever they showed before.
        if (subscriptionStoreItem == null) return

        val subscriptionStoreItemTextFormatting =
            if (subscriptionStoreItem.trialPeriod == null) {
                // Not a trial product.
                SubscriptionStoreItemTextFormatting.generate(
                    binding.root.context,
                    subscriptionStoreItem,
                )
            } else {
                SubscriptionStoreItemTextFormatting.generateForPaywallVariant3(
                    binding.root.context,
                    subscriptionStoreItem,
                )
            }
        binding.productLine1TextView.text = subscriptionStoreItemTextFormatting.line1
        // Only the non-trial first line is shown in capitals.
        binding.productLine1TextView.isAllCaps = subscriptionStoreItem.trialPeriod == null
        binding.productLine2TextView.text = subscriptionStoreItemTextFormatting.line2

        // Any variant string other than the two constants leaves the button text empty.
        binding.purchaseButton.setText(when (purchaseButtonVariant) {
            PURCHASE_BUTTON_VARIANT_START_TO_PLAY -> getString(R.string.start_to_play)
            PURCHASE_BUTTON_VARIANT_TRY_FOR_ZERO ->
                getString(
                    R.string.try_for_zero,
                    NumberFormat.getCurrencyInstance(Locale.getDefault())
                        .apply {
                            // Formats zero in the product's currency but in the device locale, so
                            // "EUR" under a US locale gives "€0.00". Currency.getInstance throws
                            // on an unknown code.
                            currency = Currency.getInstance(subscriptionStoreItem.priceCurrencyCode)
                        }
                        .format(0.0),
                )
            else -> ""
        })
    }

    companion object {

        /**
         * Public so callers can pass one of them as purchaseButtonVariant to newInstance.
         */
        const val PURCHASE_BUTTON_VARIANT_START_TO_PLAY = "start_to_play"
        const val PURCHASE_BUTTON_VARIANT_TRY_FOR_ZERO = "try_for_zero"

        private const val ARG_REQUEST_ID = "request_id"
        private const val ARG_PAYWALL_ID = "paywall_id"
        private const val ARG_PURCHASE_BUTTON_VARIANT = "purchase_button_variant"
        private const val ARG_ANALYTICS_GAME_TYPE = "analytics_game_type"
        private const val ARG_ANALYTICS_SCREEN_DESIGN_ID = "analytics_screen_design_id"

        /**
         * Stores every setting in the arguments bundle so the values survive when the system
         * recreates the fragment.
         */
        fun newInstance(
            requestId: Int,
            paywallId: String,
            purchaseButtonVariant: String,
            analyticsGameType: String,
            analyticsScreenDesignId: String,
        ) =
            PaywallVariant3TrialInstructionV1Fragment()
                .apply {
                    arguments = bundleOf(
                        ARG_REQUEST_ID to requestId,
                        ARG_PAYWALL_ID to paywallId,
                        ARG_PURCHASE_BUTTON_VARIANT to purchaseButtonVariant,
                        ARG_ANALYTICS_GAME_TYPE to analyticsGameType,
                        ARG_ANALYTICS_SCREEN_DESIGN_ID to analyticsScreenDesignId,
                    )
                }
    }
}
