/*
 * Shows an onboarding paywall that is personalised from the user's questionnaire answers and lists
 * subscription products to buy. onCreate hands the launch arguments to the view model.
 * onViewCreated builds the avatar, goal and improvement-area images, the product list and the
 * clickable terms and privacy text. Stream subscriptions are made in onStart and cleared in
 * onStop, while the binding and adapter exist only between onCreateView and onDestroyView. Close,
 * terms-of-use and privacy-policy events reach the host through the PaywallVariant observables,
 * which forward the view model's streams.
 */
package com.oblatro.lines.paywall.variant1onboarding

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.onboarding.questionnaire.Goals
import com.oblatro.lines.paywall.ClosePaywallReason
import com.oblatro.lines.paywall.PaywallVariant
import com.oblatro.lines.paywall.variant1onboarding.databinding.FragmentPaywallVariant1OnboardingBinding
import com.oblatro.lines.purchase.SubscriptionStoreItem
import com.oblatro.lines.utils.android.VerticalSpacingItemDecoration
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.roundToInt
import com.oblatro.lines.onboarding.questionnaire.R as QuestionnaireR
import com.oblatro.lines.ui.R as UiR

@AndroidEntryPoint
class PaywallVariant1OnboardingFragment :
    Hilt_PaywallVariant1OnboardingFragment(),
    PaywallVariant {

    /**
     * The view model is scoped to this fragment and created lazily on first access, which happens
     * in onCreate when init is called.
     */
    private val viewModel: PaywallVariant1OnboardingFragmentViewModel by viewModels()

    /**
     * This is non-null only from onCreateView to onDestroyView, and the binding getter throws
     * outside that window. onStop clears the onStart subscriptions before onDestroyView runs, so
     * none of them can reach a nulled binding.
     */
    private var _binding: FragmentPaywallVariant1OnboardingBinding? = null
    private val binding get() = _binding!!

    /**
     * This follows the same lifetime as the binding: it is created in onViewCreated and dropped in
     * onDestroyView.
     */
    private var _subscriptionStoreItemAdapter: SubscriptionStoreItemAdapter? = null
    private val subscriptionStoreItemAdapter get() = _subscriptionStoreItemAdapter!!

    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * This holds only the subscriptions made in onStart. onStop calls clear rather than dispose,
     * so the same container can be reused on the next onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * This is read from the arguments on each access, and getInt yields 0 when the key is absent.
     */
    override val requestId: Int get() = requireArguments().getInt(ARG_REQUEST_ID)

    override val onCloseObservable: Observable<ClosePaywallReason>
        get() = viewModel.onCloseObservable

    override val onOpenTermsOfUseObservable: Observable<Unit>
        get() = viewModel.onOpenTermsOfUseObservable

    override val onOpenPrivacyPolicyObservable: Observable<Unit>
        get() = viewModel.onOpenPrivacyPolicyObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including after recreation. Absent ids become "", absent
        // CTA texts stay null, and absent flags read as false. The ranks fall back to the defaults
        // given here: specialOfferRank 1 and targetRank 0.
        requireArguments().let { args ->
            viewModel.init(
                paywallId = args.getString(ARG_PAYWALL_ID) ?: "",
                analyticsGameType = args.getString(ARG_ANALYTICS_GAME_TYPE) ?: "",
                analyticsScreenDesignId = args.getString(ARG_ANALYTICS_SCREEN_DESIGN_ID) ?: "",
                mainButtonCtaTextProduct0 = args.getString(ARG_MAIN_BUTTON_CTA_TEXT_PRODUCT_0),
                mainButtonCtaTextProduct1 = args.getString(ARG_MAIN_BUTTON_CTA_TEXT_PRODUCT_1),
                mainButtonCtaTextProduct2 = args.getString(ARG_MAIN_BUTTON_CTA_TEXT_PRODUCT_2),
                mainButtonZeroPriceEnabled = args.getBoolean(ARG_MAIN_BUTTON_ZERO_PRICE_ENABLED),
                isSpecialOfferEnabled = args.getBoolean(ARG_IS_SPECIAL_OFFER_ENABLED),
                specialOfferRank = args.getInt(ARG_SPECIAL_OFFER_RANK, 1),
                targetRank = args.getInt(ARG_TARGET_RANK, 0),
                specialOfferTitle = args.getString(ARG_SPECIAL_OFFER_TITLE),
            )
        }

        // Registered disabled; the back press only closes the paywall once the callback is enabled.
        onBackPressedCallback = requireActivity()
            .onBackPressedDispatcher
            .addCallback(this, false) {
                viewModel.close()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPaywallVariant1OnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clipping to the outline keeps each view's content inside its background shape.
        binding.closeFrameLayout.setClipToOutline(true)
        binding.restoreTextView.setClipToOutline(true)

        requireArguments().let { args ->
            val gender = args.getString(ARG_GENDER) ?: ""
            val primaryGoal = args.getString(ARG_PRIMARY_GOAL) ?: ""
            // The !! throws if the argument is missing, but newInstance always stores it. A Set
            // makes the seven contains checks below simple lookups.
            val improvementAreaSet = args.getStringArray(ARG_IMPROVEMENT_AREA_LIST)!!.toSet()

            // Any other value, including the "" default, falls through to the ghost image.
            binding.avatarImageView.setImageResource(
                when (gender) {
                    "male" -> QuestionnaireR.drawable.img_male_1
                    "female" -> QuestionnaireR.drawable.img_female_1
                    "non_binary" -> QuestionnaireR.drawable.img_non_binary_1
                    else -> QuestionnaireR.drawable.img_ghost
                }
            )
            binding.goalImageView.setImageResource(Goals.getGoalOverlay(primaryGoal))
            // Each area image is shown only when its key is in the set. For example, {"math",
            // "memory"} shows two images and hides the other five.
            binding.focusAreaImageView.setVisibility(
                if (improvementAreaSet.contains("focus")) View.VISIBLE else View.GONE
            )
            binding.mathAreaImageView.setVisibility(
                if (improvementAreaSet.contains("math")) View.VISIBLE else View.GONE
            )
            binding.languageAreaImageView.setVisibility(
                if (improvementAreaSet.contains("language")) View.VISIBLE else View.GONE
            )
            binding.logicAreaImageView.setVisibility(
                if (improvementAreaSet.contains("logic")) View.VISIBLE else View.GONE
            )
            binding.problemSolvingAreaImageView.setVisibility(
                if (improvementAreaSet.contains("problem_solving")) View.VISIBLE else View.GONE
            )
            binding.memoryAreaImageView.setVisibility(
                if (improvementAreaSet.contains("memory")) View.VISIBLE else View.GONE
            )
            binding.musicAreaImageView.setVisibility(
                if (improvementAreaSet.contains("music")) View.VISIBLE else View.GONE
            )
        }

        // PREVENT stops the RecyclerView from restoring scroll state into an empty list.
        // showItemList switches the policy to ALLOW once products arrive.
        _subscriptionStoreItemAdapter = SubscriptionStoreItemAdapter().apply {
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
            }
        binding.productsRecyclerView.adapter = subscriptionStoreItemAdapter
        // The dimension is a float in pixels rounded to an Int, so 12.6 becomes 13.
        binding.productsRecyclerView.addItemDecoration(
            VerticalSpacingItemDecoration(
                requireContext()
                    .resources
                    .getDimension(R.dimen.paywall_variant_1_product_spacing)
                    .roundToInt()
            )
        )

        val terms = getString(UiR.string.terms_of_use)
        val privacy = getString(UiR.string.privacy_policy)

        // Without LinkMovementMethod, touches would not reach the ClickableSpan onClick handlers
        // below.
        binding.termsAndPolicyTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.termsAndPolicyTextView.text = SpannableString.valueOf(
            getString(UiR.string.terms_of_use_privacy_policy)
        ).apply {
            // indexOf finds the first match only. If the combined string does not contain the
            // exact terms text, the result is -1 and that part stays plain. If terms starts at
            // index 10 and is 12 characters long, the span covers 10 until 22.
            indexOf(terms).let {
                if (it != -1) {
                    setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                viewModel.openTermsOfUse()
                            }

                            // super is not called, so the text keeps its normal colour and only
                            // gains an underline.
                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = true
                            }
                        },
                        it,
                        it + terms.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // This applies the same search-and-span logic to the privacy policy text, with clicks
            // routed to openPrivacyPolicy.
            indexOf(privacy).let {
                if (it != -1) {
                    setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                viewModel.openPrivacyPolicy()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = true
                            }
                        },
                        it,
                        it + privacy.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Adapter updates must run on the UI thread, so emissions are moved to the main thread
        // first.
        startedCompositeDisposable.add(viewModel.subscriptionStoreItemListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { itemList ->
                showItemList(itemList)
            })

        // The button text arrives as a stream and is set on the main thread.
        startedCompositeDisposable.add(viewModel.getMainButtonTextObservable(
            context = requireContext()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.nextButton.setText(it)
            })

        // RxBinding click streams emit on the main thread. A tap on this frame closes the paywall
        // through the same viewModel.close used by the back callback.
        startedCompositeDisposable.add(binding.closeFrameLayout.clicks()
            .subscribe {
                viewModel.close()
            })

        startedCompositeDisposable.add(binding.restoreTextView.clicks()
            .subscribe {
                viewModel.restorePurchases()
            })

        // Product selection made in the list is forwarded so the view model knows which product
        // purchaseSelectedProduct buys.
        startedCompositeDisposable.add(subscriptionStoreItemAdapter.getOnItemSelectedObservable()
            .subscribe {
                viewModel.onItemSelected(it)
            })

        startedCompositeDisposable.add(binding.nextButton.clicks()
            .subscribe {
                // requireActivity is evaluated at click time, and the activity is handed to the
                // view model for the purchase.
                viewModel.purchaseSelectedProduct(requireActivity())
            })
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so returning from the background refreshes the paywall and
        // logs another show.
        viewModel.refreshPaywall()
        viewModel.logShowPaywall()
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Both are rebuilt in the next onViewCreated. Keeping them would hold onto the destroyed
        // view hierarchy.
        _subscriptionStoreItemAdapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // The callback was added with this fragment as lifecycle owner. Here it is also removed
        // explicitly when the fragment is destroyed.
        onBackPressedCallback.remove()
    }

    /**
     * The policy switches to ALLOW only after the list is filled, so any saved scroll position is
     * restored against real items.
     */
    private fun showItemList(itemList: List<SubscriptionStoreItem>) {
        subscriptionStoreItemAdapter.setItemList(itemList)
        subscriptionStoreItemAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }

    companion object {

        private const val ARG_REQUEST_ID = "request_id"
        private const val ARG_PAYWALL_ID = "paywall_id"
        private const val ARG_GENDER = "gender"
        private const val ARG_PRIMARY_GOAL = "primary_goal"
        private const val ARG_IMPROVEMENT_AREA_LIST = "improvement_area_list"
        private const val ARG_ANALYTICS_GAME_TYPE = "analytics_game_type"
        private const val ARG_ANALYTICS_SCREEN_DESIGN_ID = "analytics_screen_design_id"
        private const val ARG_MAIN_BUTTON_CTA_TEXT_PRODUCT_0 = "main_button_cta_text_product_0"
        private const val ARG_MAIN_BUTTON_CTA_TEXT_PRODUCT_1 = "main_button_cta_text_product_1"
        private const val ARG_MAIN_BUTTON_CTA_TEXT_PRODUCT_2 = "main_button_cta_text_product_2"
        private const val ARG_MAIN_BUTTON_ZERO_PRICE_ENABLED = "main_button_zero_price_enabled"
        private const val ARG_IS_SPECIAL_OFFER_ENABLED = "is_special_offer_enabled"
        private const val ARG_SPECIAL_OFFER_RANK = "special_offer_rank"
        private const val ARG_TARGET_RANK = "target_rank"
        private const val ARG_SPECIAL_OFFER_TITLE = "special_offer_title"

        /**
         * Required values are always stored. The nullable ones are stored only when given, so
         * onCreate's defaults apply to the rest.
         */
        fun newInstance(
            requestId: Int,
            paywallId: String,
            gender: String,
            primaryGoal: String,
            improvementAreaList: List<String>,
            analyticsGameType: String,
            analyticsScreenDesignId: String,
            mainButtonCtaTextProduct0: String?,
            mainButtonCtaTextProduct1: String?,
            mainButtonCtaTextProduct2: String?,
            mainButtonZeroPriceEnabled: Boolean?,
            isSpecialOfferEnabled: Boolean?,
            specialOfferRank: Int?,
            targetRank: Int?,
            specialOfferTitle: String?,
        ): PaywallVariant1OnboardingFragment {
            // Arguments go in a Bundle so they survive fragment recreation. The area list becomes
            // a String array to match the getStringArray read in onViewCreated.
            return PaywallVariant1OnboardingFragment()
                .apply {
                    arguments = bundleOf(
                        ARG_REQUEST_ID to requestId,
                        ARG_PAYWALL_ID to paywallId,
                        ARG_GENDER to gender,
                        ARG_PRIMARY_GOAL to primaryGoal,
                        ARG_IMPROVEMENT_AREA_LIST to improvementAreaList.toTypedArray(),
                        ARG_ANALYTICS_GAME_TYPE to analyticsGameType,
                        ARG_ANALYTICS_SCREEN_DESIGN_ID to analyticsScreenDesignId,
                    ).apply {
                        // Optional arguments are only stored when provided.
                        mainButtonCtaTextProduct0?.let { putString(ARG_MAIN_BUTTON_CTA_TEXT_PRODUCT_0, it) }
                        mainButtonCtaTextProduct1?.let { putString(ARG_MAIN_BUTTON_CTA_TEXT_PRODUCT_1, it) }
                        mainButtonCtaTextProduct2?.let { putString(ARG_MAIN_BUTTON_CTA_TEXT_PRODUCT_2, it) }
                        mainButtonZeroPriceEnabled?.let { putBoolean(ARG_MAIN_BUTTON_ZERO_PRICE_ENABLED, it) }
                        isSpecialOfferEnabled?.let { putBoolean(ARG_IS_SPECIAL_OFFER_ENABLED, it) }
                        specialOfferRank?.let { putInt(ARG_SPECIAL_OFFER_RANK, it) }
                        targetRank?.let { putInt(ARG_TARGET_RANK, it) }
                        specialOfferTitle?.let { putString(ARG_SPECIAL_OFFER_TITLE, it) }
                    }
                }
        }
    }
}
