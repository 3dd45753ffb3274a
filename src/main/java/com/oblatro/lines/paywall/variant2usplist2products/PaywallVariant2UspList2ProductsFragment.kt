/*
 * Shows a paywall screen with four highlighted selling points, up to two subscription products and
 * a purchase button, and forwards every user action to a Hilt-provided view model. The arguments
 * stored by newInstance are read in onCreate to initialise the view model. The request id is
 * exposed through the PaywallVariant contract, along with the view model's close and legal-link
 * streams. Views are styled once in onViewCreated. In onStart the fragment subscribes to the game
 * count, the product list and all clicks, collecting them in one disposable that onStop clears, so
 * each start rebuilds the subscriptions.
 */
package com.oblatro.lines.paywall.variant2usplist2products

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.oblatro.lines.paywall.PaywallVariant
import com.oblatro.lines.paywall.SubscriptionStoreItemTextFormatting
import com.oblatro.lines.paywall.variant2usplist2products.databinding.FragmentPaywallVariant2UspList2ProductsBinding
import com.oblatro.lines.purchase.SubscriptionStoreItem
import com.oblatro.lines.utils.android.TypefaceSpanCompat
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.roundToInt

@AndroidEntryPoint
class PaywallVariant2UspList2ProductsFragment : Hilt_PaywallVariant2UspList2ProductsFragment(),
    PaywallVariant {

    /**
     * Bundle keys shared by newInstance and the readers in onCreate and requestId; renaming one
     * side alone makes the value read back as its default.
     */
    companion object {
        private const val ARG_REQUEST_ID = "request_id"
        private const val ARG_PAYWALL_ID = "paywall_id"
        private const val ARG_ANALYTICS_GAME_TYPE = "analytics_game_type"
        private const val ARG_ANALYTICS_SCREEN_DESIGN_ID = "analytics_screen_design_id"

        /**
         * Stores the inputs in arguments rather than constructor parameters, so they survive the
         * system recreating the fragment.
         */
        fun newInstance(
            requestId: Int,
            paywallId: String,
            analyticsGameType: String,
            analyticsScreenDesignId: String
        ): PaywallVariant2UspList2ProductsFragment {
            return PaywallVariant2UspList2ProductsFragment().apply {
                arguments = bundleOf(
                    ARG_REQUEST_ID to requestId,
                    ARG_PAYWALL_ID to paywallId,
                    ARG_ANALYTICS_GAME_TYPE to analyticsGameType,
                    ARG_ANALYTICS_SCREEN_DESIGN_ID to analyticsScreenDesignId
                )
            }
        }
    }

    /**
     * Scoped to this fragment by viewModels(), so the same instance and its state last across
     * configuration changes.
     */
    private val viewModel: PaywallVariant2UspList2ProductsFragmentViewModel by viewModels()

    /**
     * Read from arguments on each access; getInt yields 0 when the key is absent.
     */
    override val requestId: Int
        get() = requireArguments().getInt(ARG_REQUEST_ID)

    /**
     * This getter and the two below pass the view model's streams straight through, so callers of
     * the PaywallVariant contract observe the view model without reaching into it.
     */
    override val onCloseObservable get() = viewModel.onCloseObservable

    override val onOpenTermsOfUseObservable get() = viewModel.onOpenTermsOfUseObservable

    override val onOpenPrivacyPolicyObservable get() = viewModel.onOpenPrivacyPolicyObservable

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    private var _binding: FragmentPaywallVariant2UspList2ProductsBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; touching it outside that window throws
     * a NullPointerException.
     */
    private val binding: FragmentPaywallVariant2UspList2ProductsBinding get() = _binding!!

    /**
     * Holds every subscription made in onStart; clear disposes them but leaves the container
     * reusable for the next onStart, unlike dispose.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = requireArguments()
        // Missing strings fall back to empty, so init always receives non-null values.
        val paywallId = arguments.getString(ARG_PAYWALL_ID) ?: ""
        val gameType = arguments.getString(ARG_ANALYTICS_GAME_TYPE) ?: ""
        val screenDesignId = arguments.getString(ARG_ANALYTICS_SCREEN_DESIGN_ID) ?: ""
        // Runs in every onCreate, including after recreation, while the view model itself may be
        // the surviving instance.
        viewModel.init(paywallId, gameType, screenDesignId)

        // Registered with this fragment as lifecycle owner and created disabled, so it intercepts
        // back presses only while enabled; onDestroy removes it.
        onBackPressedCallback =
            requireActivity().onBackPressedDispatcher.addCallback(this, false) {
                viewModel.close()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPaywallVariant2UspList2ProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clips these views to their outlines so their content stays inside their background
        // shapes.
        binding.closeFrameLayout.clipToOutline = true
        binding.restoreTextView.clipToOutline = true
        binding.product1ConstraintLayout.clipToOutline = true
        binding.product2ConstraintLayout.clipToOutline = true

        // Динамически настраиваем шрифты
        val boldTypeface = ResourcesCompat.getFont(requireContext(), com.oblatro.lines.ui.R.font.signika_bold)!!

        // Each selling point bolds only the first occurrence of its key phrase; if the resource
        // text lacks that phrase, indexOf returns -1 and the text stays plain. This first point is
        // replaced in onStart once a game count arrives.
        binding.sellingPoint1TextView.apply {
            text = SpannableString.valueOf(getString(R.string.x_brain_training_games))
                .apply {
                    indexOf("20").also { start ->
                        if (start != -1) {
                            setSpan(
                                TypefaceSpanCompat(boldTypeface),
                                start,
                                start + "20".length,
                                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
        }

        binding.sellingPoint2TextView.apply {
            text = SpannableString.valueOf(getString(R.string.unlimited_access_without_any_ads))
                .apply {
                    indexOf("without any ADS").also { start ->
                        if (start != -1) {
                            setSpan(
                                TypefaceSpanCompat(boldTypeface),
                                start,
                                start + "without any ADS".length,
                                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
        }

        binding.sellingPoint3TextView.apply {
            text = SpannableString.valueOf(getString(R.string.personal_statistics_and_achievements))
                .apply {
                    indexOf("Personal").also { start ->
                        if (start != -1) {
                            setSpan(
                                TypefaceSpanCompat(boldTypeface),
                                start,
                                start + "Personal".length,
                                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
        }

        binding.sellingPoint4TextView.apply {
            text = SpannableString.valueOf(getString(R.string.daily_training_programs))
                .apply {
                    indexOf("Daily").also { start ->
                        if (start != -1) {
                            setSpan(
                                TypefaceSpanCompat(boldTypeface),
                                start,
                                start + "Daily".length,
                                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
        }

        val termsOfUseText = getString(com.oblatro.lines.ui.R.string.terms_of_use)
        val privacyPolicyText = getString(com.oblatro.lines.ui.R.string.privacy_policy)

        binding.termsAndPolicyTextView.apply {
            // Without LinkMovementMethod the ClickableSpans below would be drawn but never receive
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
            text =
                SpannableString.valueOf(getString(com.oblatro.lines.ui.R.string.terms_of_use_privacy_policy)).apply {
                    indexOf(termsOfUseText).also { start ->
                        if (start != -1) {
                            setSpan(
                                object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        viewModel.openTermsOfUse()
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        ds.isUnderlineText = true
                                    }
                                },
                                start,
                                start + termsOfUseText.length,
                                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    // Searched independently of the terms text, so either link can be absent
                    // without affecting the other; each span covers the first match only.
                    indexOf(privacyPolicyText).also { start ->
                        if (start != -1) {
                            setSpan(
                                object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        viewModel.openPrivacyPolicy()
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        ds.isUnderlineText = true
                                    }
                                },
                                start,
                                start + privacyPolicyText.length,
                                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
        }
    }

    override fun onStart() {
        super.onStart()

        // distinctUntilChanged skips rebuilding the text when the same count is emitted again, and
        // observeOn moves the view update to the main thread.
        viewModel.gameCountObservable
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { gameCount ->
                val boldTypeface = ResourcesCompat.getFont(requireContext(), com.oblatro.lines.ui.R.font.signika_bold)!!
                binding.sellingPoint1TextView.apply {
                    text =
                        SpannableString.valueOf(
                            getString(
                                R.string.x_brain_training_games_format,
                                gameCount
                            )
                        )
                            .apply {
                                // Bolds the number where it first appears in the formatted text;
                                // for example, a count of 35 bolds the first "35", which is an
                                // earlier run if those digits also occur before the count.
                                val gameCountStr = gameCount.toString()
                                indexOf(gameCountStr).also { start ->
                                    if (start != -1) {
                                        setSpan(
                                            TypefaceSpanCompat(boldTypeface),
                                            start,
                                            start + gameCountStr.length,
                                            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                }
                            }
                }
            }.also(startedCompositeDisposable::add)

        // Each emitted list redraws both product cards through showSubscriptionStoreItemList.
        viewModel.subscriptionStoreItemListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::showSubscriptionStoreItemList)
            .also(startedCompositeDisposable::add)

        binding.closeFrameLayout.clicks()
            .subscribe {
                viewModel.close()
            }
            .also(startedCompositeDisposable::add)

        binding.restoreTextView.clicks()
            .subscribe {
                viewModel.restorePurchases()
            }
            .also(startedCompositeDisposable::add)

        // Indices 0 and 1 match the list positions that showSubscriptionStoreItemList binds to the
        // first and second card.
        binding.product1ConstraintLayout.clicks()
            .subscribe {
                viewModel.onItemSelected(0)
            }
            .also(startedCompositeDisposable::add)

        binding.product2ConstraintLayout.clicks()
            .subscribe {
                viewModel.onItemSelected(1)
            }
            .also(startedCompositeDisposable::add)

        binding.nextButton.clicks()
            .subscribe {
                // Clicks arrive only between onStart and onStop, when the fragment is attached, so
                // requireActivity has an activity to return here.
                viewModel.purchaseSelectedProduct(requireActivity())
            }
            .also(startedCompositeDisposable::add)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including when the user returns from another screen, so the
        // paywall is refreshed and its display logged each time it comes back into view.
        viewModel.refreshPaywall()
        viewModel.logShowPaywall()
    }

    override fun onStop() {
        super.onStop()

        // Ends all onStart subscriptions, so no view updates or click handlers run while the
        // fragment is stopped.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view hierarchy while the fragment instance itself may live on in the back
        // stack.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        onBackPressedCallback.remove()
    }

    private fun showSubscriptionStoreItemList(
        itemList: List<SubscriptionStoreItem>
    ) {
        // The largest per-day price among all items is the baseline for the savings badge; an
        // empty list gives 0, and then both cards stay hidden.
        val maxPriceAmountMicrosPerDay = itemList
            .map { it.priceAmountMicrosPerDay }
            .maxOrNull() ?: 0L

        // Hidden first, so that a list shorter than the previous one leaves no stale card visible.
        binding.product1ConstraintLayout.visibility = View.GONE
        itemList.getOrNull(0)?.let { item ->
            binding.product1ConstraintLayout.visibility = View.VISIBLE

            val subscriptionStoreItemTextFormatting =
                SubscriptionStoreItemTextFormatting.generate(binding.root.context, item)

            binding.product1Line1TextView.text = subscriptionStoreItemTextFormatting.line1
            binding.product1Line2TextView.text = subscriptionStoreItemTextFormatting.line2
            binding.product1BenefitBadgeView.apply {
                // The badge shows only on items cheaper per day than the most expensive one, which
                // would otherwise read Save 0%.
                visibility = if (
                    item.priceAmountMicrosPerDay < maxPriceAmountMicrosPerDay
                ) View.VISIBLE else View.GONE
                setSelected(item.selected)
                // Example: per-day prices of 1,000 and 4,000 micros give 1 - 1000/4000 = 0.75, so
                // the cheaper card shows Save 75%.
                val economyPercentage =
                    (1f - item.priceAmountMicrosPerDay.toFloat() / maxPriceAmountMicrosPerDay) * 100f
                setText("Save ${economyPercentage.roundToInt()}%")
            }
            binding.product1BackgroundImageView.setImageResource(
                if (item.selected) R.drawable.bg_product_checked
                else R.drawable.bg_product_unchecked
            )
            binding.product1CheckIconImageView.setImageResource(
                if (item.selected) R.drawable.ic_product_check_box_filled
                else R.drawable.ic_product_check_box_empty
            )
        }

        // The second card follows the same rules as the first and measures its saving against the
        // same maximum.
        binding.product2ConstraintLayout.visibility = View.GONE
        itemList.getOrNull(1)?.let { item ->
            binding.product2ConstraintLayout.visibility = View.VISIBLE

            val subscriptionStoreItemTextFormatting =
                SubscriptionStoreItemTextFormatting.generate(binding.root.context, item)

            binding.product2Line1TextView.text = subscriptionStoreItemTextFormatting.line1
            binding.product2Line2TextView.text = subscriptionStoreItemTextFormatting.line2
            binding.product2BenefitBadgeView.apply {
                visibility = if (
                    item.priceAmountMicrosPerDay < maxPriceAmountMicrosPerDay
                ) View.VISIBLE else View.GONE
                setSelected(item.selected)
                val economyPercentage =
                    (1f - item.priceAmountMicrosPerDay.toFloat() / maxPriceAmountMicrosPerDay) * 100f
                setText("Save ${economyPercentage.roundToInt()}%")
            }
            binding.product2BackgroundImageView.setImageResource(
                if (item.selected) R.drawable.bg_product_checked
                else R.drawable.bg_product_unchecked
            )
            binding.product2CheckIconImageView.setImageResource(
                if (item.selected) R.drawable.ic_product_check_box_filled
                else R.drawable.ic_product_check_box_empty
            )
        }

        // Reset to the default label first, because a previous list may have set the trial text.
        binding.nextButton.setText(com.oblatro.lines.ui.R.string.continue_caps)
        // Only the first selected item counts; if it has a trial period of, say, 7 days, the
        // button reads START YOUR 7-DAY FREE TRIAL.
        itemList.firstOrNull { it.selected }?.trialPeriod?.let { trialPeriod ->
            binding.nextButton.setText(
                "START YOUR ${trialPeriod.toStandardDays().days}-DAY FREE TRIAL")
        }
    }
}
