/*
 * Runs one onboarding slide where the user picks at most one of seven options and then taps a
 * proceed button. A tap on an option calls its toggle method, which unmarks the previous option,
 * stores the new one in currentChoice and marks it. refreshProceedButton then restyles the button
 * from whether any choice exists. Click streams are subscribed in onResume and cleared in onPause,
 * so they only run while the view binding is live. Each tap on the proceed button, with or without
 * a choice, is pushed as Unit to the subject exposed by getOnProceedObservable.
 */
package com.oblatro.lines.onboarding.clever1

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblatro.lines.Analytics
import com.oblatro.lines.onboarding.R
import com.oblatro.lines.onboarding.databinding.FragmentOnboardingClever1Slide3Binding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@AndroidEntryPoint
class Slide3Fragment : Hilt_Slide3Fragment() {

    companion object {
        /**
         * Background alpha for the chosen option, which is fully opaque, while the other options
         * are drawn at 32 percent opacity.
         */
        private const val CHECKED_ALPHA = 1f
        private const val NOT_CHECKED_ALPHA = 0.32f

        /**
         * Takes no arguments, so no Bundle is set and the selection lives only in fields of the
         * instance.
         */
        fun newInstance(): Slide3Fragment {
            return Slide3Fragment()
        }
    }

    /**
     * Non-null only from onCreateView until onDestroyView, so the fragment does not hold views
     * after the view hierarchy goes away.
     */
    private var _binding: FragmentOnboardingClever1Slide3Binding? = null
    /**
     * Throws NullPointerException if read outside that window; the click subscriptions are limited
     * to the resume-to-pause period so their reads fall inside it.
     */
    private val binding
        get() = _binding!!

    /**
     * Holds the click subscriptions of one resumed period, and is cleared rather than disposed so
     * the same container can be refilled on the next onResume.
     */
    private val resumedCompositeDisposable: CompositeDisposable = CompositeDisposable()

    @set:Inject
    lateinit var analytics: Analytics

    /**
     * toSerialized makes onNext safe to call from more than one thread; a PublishSubject keeps no
     * last value, so an observer that subscribes after a tap never sees that tap.
     */
    private val onProceedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    fun getOnProceedObservable(): Observable<Unit> = onProceedSubject

    /**
     * Null means nothing is chosen yet, which the proceed button shows as skip; it is not reset in
     * onDestroyView, so a view rebuilt for the same fragment instance shows the same choice again.
     */
    private var currentChoice: Int? = null

    /**
     * Ids 1 to 7 for the seven options; they are only compared in when branches, and each branch
     * pairs one id with the matching choiceN views.
     */
    private object Choices {
        const val CHOICE_1 = 1
        const val CHOICE_2 = 2
        const val CHOICE_3 = 3
        const val CHOICE_4 = 4
        const val CHOICE_5 = 5
        const val CHOICE_6 = 6
        const val CHOICE_7 = 7
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentOnboardingClever1Slide3Binding.inflate(inflater, container, false)
        // Clips each layout's children to that layout's outline, so children such as the
        // background view draw only inside its shape.
        binding.choice1ConstraintLayout.clipToOutline = true
        binding.choice2ConstraintLayout.clipToOutline = true
        binding.choice3ConstraintLayout.clipToOutline = true
        binding.choice4ConstraintLayout.clipToOutline = true
        binding.choice5ConstraintLayout.clipToOutline = true
        binding.choice6ConstraintLayout.clipToOutline = true
        binding.choice7ConstraintLayout.clipToOutline = true
        binding.proceedConstraintLayout.clipToOutline = true
        // Restores the mark of a choice kept from an earlier view.
        check(currentChoice)
        // Sets the button to match currentChoice before first display.
        refreshProceedButton()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each option's clicks are bound fresh on every resume; without the clear in onPause, a
        // second resume would add a second subscriber and one tap would run the toggle twice.
        resumedCompositeDisposable.add(binding.choice1ConstraintLayout.clicks().subscribe {
            toggleChoice1()
        })
        resumedCompositeDisposable.add(binding.choice2ConstraintLayout.clicks().subscribe {
            toggleChoice2()
        })
        resumedCompositeDisposable.add(binding.choice3ConstraintLayout.clicks().subscribe {
            toggleChoice3()
        })
        resumedCompositeDisposable.add(binding.choice4ConstraintLayout.clicks().subscribe {
            toggleChoice4()
        })
        resumedCompositeDisposable.add(binding.choice5ConstraintLayout.clicks().subscribe {
            toggleChoice5()
        })
        resumedCompositeDisposable.add(binding.choice6ConstraintLayout.clicks().subscribe {
            toggleChoice6()
        })
        resumedCompositeDisposable.add(binding.choice7ConstraintLayout.clicks().subscribe {
            toggleChoice7()
        })

        // Emits the proceed event whether or not a choice exists, so a tap while the button shows
        // the skip label proceeds too.
        resumedCompositeDisposable.add(binding.proceedConstraintLayout.clicks().subscribe {
            val chosenCategory: String? = when (currentChoice) {
                Choices.CHOICE_1 -> binding.choice1TextView.text.toString()
                Choices.CHOICE_2 -> binding.choice2TextView.text.toString()
                Choices.CHOICE_3 -> binding.choice3TextView.text.toString()
                Choices.CHOICE_4 -> binding.choice4TextView.text.toString()
                Choices.CHOICE_5 -> binding.choice5TextView.text.toString()
                Choices.CHOICE_6 -> binding.choice6TextView.text.toString()
                Choices.CHOICE_7 -> binding.choice7TextView.text.toString()
                else -> null
            }

            onProceedSubject.onNext(Unit)
        })
    }

    override fun onPause() {
        super.onPause()
        // clear disposes the current subscriptions but leaves the container usable; dispose would
        // make later add calls dispose their arguments at once, and no clicks would be handled
        // after the first pause.
        resumedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; currentChoice is kept and reapplied in the next onCreateView.
        _binding = null
    }

    /**
     * Example: with currentChoice 3, a tap here unmarks option 3, sets 1 and marks it; with null,
     * uncheck does nothing. Tapping option 1 again unmarks and re-marks it, so a tap never clears
     * a choice. The other six toggle methods follow the same steps for their own id.
     */
    private fun toggleChoice1() {
        uncheck(currentChoice)
        currentChoice = Choices.CHOICE_1
        check(currentChoice)
        refreshProceedButton()
    }

    private fun toggleChoice2() {
        uncheck(currentChoice)
        currentChoice = Choices.CHOICE_2
        check(currentChoice)
        refreshProceedButton()
    }

    private fun toggleChoice3() {
        uncheck(currentChoice)
        currentChoice = Choices.CHOICE_3
        check(currentChoice)
        refreshProceedButton()
    }

    private fun toggleChoice4() {
        uncheck(currentChoice)
        currentChoice = Choices.CHOICE_4
        check(currentChoice)
        refreshProceedButton()
    }

    private fun toggleChoice5() {
        uncheck(currentChoice)
        currentChoice = Choices.CHOICE_5
        check(currentChoice)
        refreshProceedButton()
    }

    private fun toggleChoice6() {
        uncheck(currentChoice)
        currentChoice = Choices.CHOICE_6
        check(currentChoice)
        refreshProceedButton()
    }

    private fun toggleChoice7() {
        uncheck(currentChoice)
        currentChoice = Choices.CHOICE_7
        check(currentChoice)
        refreshProceedButton()
    }

    /**
     * Reverts the visuals of the given option; null or any id outside 1..7 falls to the empty
     * branch and changes nothing.
     */
    private fun uncheck(choice: Int?) {
        when (choice) {
            Choices.CHOICE_1 -> markChoice1(false)
            Choices.CHOICE_2 -> markChoice2(false)
            Choices.CHOICE_3 -> markChoice3(false)
            Choices.CHOICE_4 -> markChoice4(false)
            Choices.CHOICE_5 -> markChoice5(false)
            Choices.CHOICE_6 -> markChoice6(false)
            Choices.CHOICE_7 -> markChoice7(false)
            else -> {}
        }
    }

    /**
     * Mirror of uncheck that only changes views; callers set currentChoice first, so the stored
     * state and the marks agree.
     */
    private fun check(choice: Int?) {
        when (choice) {
            Choices.CHOICE_1 -> markChoice1(true)
            Choices.CHOICE_2 -> markChoice2(true)
            Choices.CHOICE_3 -> markChoice3(true)
            Choices.CHOICE_4 -> markChoice4(true)
            Choices.CHOICE_5 -> markChoice5(true)
            Choices.CHOICE_6 -> markChoice6(true)
            Choices.CHOICE_7 -> markChoice7(true)
            else -> {}
        }
    }

    /**
     * Changes three views together: background opacity, the choice1CheckImageView icon, and the
     * check mark, which is GONE rather than INVISIBLE when unchecked so it takes no layout space.
     * The other six markChoice methods do the same for their own views.
     */
    private fun markChoice1(mark: Boolean) {
        if (mark) {
            binding.choice1BackgroundView.alpha = CHECKED_ALPHA
            binding.choice1CheckImageView.setImageResource(R.drawable.ic_check_filled_green)
            binding.choice1CheckMarkImageView.visibility = View.VISIBLE
        } else {
            binding.choice1BackgroundView.alpha = NOT_CHECKED_ALPHA
            binding.choice1CheckImageView.setImageResource(R.drawable.ic_check_empty)
            binding.choice1CheckMarkImageView.visibility = View.GONE
        }
    }

    private fun markChoice2(mark: Boolean) {
        if (mark) {
            binding.choice2BackgroundView.alpha = CHECKED_ALPHA
            binding.choice2CheckImageView.setImageResource(R.drawable.ic_check_filled_green)
            binding.choice2CheckMarkImageView.visibility = View.VISIBLE
        } else {
            binding.choice2BackgroundView.alpha = NOT_CHECKED_ALPHA
            binding.choice2CheckImageView.setImageResource(R.drawable.ic_check_empty)
            binding.choice2CheckMarkImageView.visibility = View.GONE
        }
    }

    private fun markChoice3(mark: Boolean) {
        if (mark) {
            binding.choice3BackgroundView.alpha = CHECKED_ALPHA
            binding.choice3CheckImageView.setImageResource(R.drawable.ic_check_filled_green)
            binding.choice3CheckMarkImageView.visibility = View.VISIBLE
        } else {
            binding.choice3BackgroundView.alpha = NOT_CHECKED_ALPHA
            binding.choice3CheckImageView.setImageResource(R.drawable.ic_check_empty)
            binding.choice3CheckMarkImageView.visibility = View.GONE
        }
    }

    private fun markChoice4(mark: Boolean) {
        if (mark) {
            binding.choice4BackgroundView.alpha = CHECKED_ALPHA
            binding.choice4CheckImageView.setImageResource(R.drawable.ic_check_filled_green)
            binding.choice4CheckMarkImageView.visibility = View.VISIBLE
        } else {
            binding.choice4BackgroundView.alpha = NOT_CHECKED_ALPHA
            binding.choice4CheckImageView.setImageResource(R.drawable.ic_check_empty)
            binding.choice4CheckMarkImageView.visibility = View.GONE
        }
    }

    private fun markChoice5(mark: Boolean) {
        if (mark) {
            binding.choice5BackgroundView.alpha = CHECKED_ALPHA
            binding.choice5CheckImageView.setImageResource(R.drawable.ic_check_filled_green)
            binding.choice5CheckMarkImageView.visibility = View.VISIBLE
        } else {
            binding.choice5BackgroundView.alpha = NOT_CHECKED_ALPHA
            binding.choice5CheckImageView.setImageResource(R.drawable.ic_check_empty)
            binding.choice5CheckMarkImageView.visibility = View.GONE
        }
    }

    private fun markChoice6(mark: Boolean) {
        if (mark) {
            binding.choice6BackgroundView.alpha = CHECKED_ALPHA
            binding.choice6CheckImageView.setImageResource(R.drawable.ic_check_filled_green)
            binding.choice6CheckMarkImageView.visibility = View.VISIBLE
        } else {
            binding.choice6BackgroundView.alpha = NOT_CHECKED_ALPHA
            binding.choice6CheckImageView.setImageResource(R.drawable.ic_check_empty)
            binding.choice6CheckMarkImageView.visibility = View.GONE
        }
    }

    private fun markChoice7(mark: Boolean) {
        if (mark) {
            binding.choice7BackgroundView.alpha = CHECKED_ALPHA
            binding.choice7CheckImageView.setImageResource(R.drawable.ic_check_filled_green)
            binding.choice7CheckMarkImageView.visibility = View.VISIBLE
        } else {
            binding.choice7BackgroundView.alpha = NOT_CHECKED_ALPHA
            binding.choice7CheckImageView.setImageResource(R.drawable.ic_check_empty)
            binding.choice7CheckMarkImageView.visibility = View.GONE
        }
    }

    /**
     * Derives the whole button from currentChoice, so it has to run after every change to it;
     * after the first toggle from null, for example, the label switches from skip to approve.
     */
    private fun refreshProceedButton() {
        val hasChoice = currentChoice != null

        binding.proceedTextView.setText(
            if (hasChoice) R.string.approve else R.string.skip
        )

        // One tint serves both proceedTextView and proceedImageView, so they always match.
        val tint = if (hasChoice) {
            Color.parseColor("#353535")
        } else {
            Color.parseColor("#FFFFFF")
        }

        binding.proceedTextView.setTextColor(tint)
        binding.proceedImageView.imageTintList = ColorStateList.valueOf(tint)

        // bg_proceed_solid goes with the #353535 tint and bg_proceed_border with #FFFFFF, both
        // chosen from the same hasChoice flag.
        binding.proceedBackgroundImageView.setImageResource(
            if (hasChoice) R.drawable.bg_proceed_solid else R.drawable.bg_proceed_border
        )
    }
}
