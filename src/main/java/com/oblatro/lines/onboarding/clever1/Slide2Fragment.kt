/*
 * Runs one onboarding slide where the user can tick any of seven choice cards and then press a
 * proceed button. The selected cards are kept as integer ids in a set owned by the fragment
 * instance, so a new view built after the old one was destroyed redraws them. Each toggle method
 * updates the set and its card's visuals, then calls refreshProceedButton to restyle the button
 * for an empty or non-empty set. Click streams are subscribed in onResume and cleared in onPause,
 * and a proceed click emits Unit through onProceedObservable.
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
import com.oblatro.lines.onboarding.databinding.FragmentOnboardingClever1Slide2Binding
import com.jakewharton.rxbinding3.view.clicks

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlin.Unit

@AndroidEntryPoint
class Slide2Fragment : Hilt_Slide2Fragment() {

    // region Variables

    private var _binding: FragmentOnboardingClever1Slide2Binding? = null
    @set:Inject
    lateinit var analytics: Analytics

    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView, so
     * every UI access must happen while a view exists.
     */
    private val binding
        get() = _binding!!

    /**
     * Holds only the click subscriptions made in onResume; clear() in onPause empties it without
     * disposing the container, so the next onResume can add to it again.
     */
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * Background alpha for a selected card; NOT_CHECKED_ALPHA below dims an unselected one, and
     * the two toggle states switch between them.
     */
    private val CHECKED_ALPHA = 1.0f
    private val NOT_CHECKED_ALPHA = 0.32f

    /**
     * toSerialized makes concurrent onNext calls reach subscribers one at a time; a PublishSubject
     * keeps no past values, so only observers subscribed at the moment of a click get that Unit.
     */
    private val onProceedSubject = PublishSubject.create<Unit>().toSerialized()
    /**
     * Ids from Choices that are currently selected; it lives on the fragment, not the view, so it
     * outlasts onDestroyView and drives the restore loop in onCreateView.
     */
    private val selectedChoiceSet = mutableSetOf<Int>()

    // endregion

    // region Fragment Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to its
        // container itself.
        _binding = FragmentOnboardingClever1Slide2Binding.inflate(inflater, container, false)

        // Clipping to the outline keeps the card's children inside its background shape, for
        // example rounded corners.
        binding.choice1ConstraintLayout.clipToOutline = true
        binding.choice2ConstraintLayout.clipToOutline = true
        binding.choice3ConstraintLayout.clipToOutline = true
        binding.choice4ConstraintLayout.clipToOutline = true
        binding.choice5ConstraintLayout.clipToOutline = true
        binding.choice6ConstraintLayout.clipToOutline = true
        binding.choice7ConstraintLayout.clipToOutline = true
        binding.proceedConstraintLayout.clipToOutline = true

        // Restores the cards of choices kept in selectedChoiceSet from an earlier view.
        for (choice in selectedChoiceSet.toList()) {
            // Each restored id is removed first so that the toggle call finds it absent, takes its
            // "select" branch, adds it back and applies the checked visuals; the loop runs over a
            // toList copy because the set is changed while iterating.
            selectedChoiceSet.remove(choice)
            when (choice) {
                Choices.CHOICE_1 -> toggleChoice1()
                Choices.CHOICE_2 -> toggleChoice2()
                Choices.CHOICE_3 -> toggleChoice3()
                Choices.CHOICE_4 -> toggleChoice4()
                Choices.CHOICE_5 -> toggleChoice5()
                Choices.CHOICE_6 -> toggleChoice6()
                Choices.CHOICE_7 -> toggleChoice7()
            }
        }

        // Called even when nothing was restored, since an empty set triggers no toggle and the
        // button would otherwise keep its layout defaults.
        refreshProceedButton()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Each card click flips that card's state; these subscriptions exist only between onResume
        // and onPause.
        resumedCompositeDisposable.add(binding.choice1ConstraintLayout.clicks().subscribe { toggleChoice1() })
        resumedCompositeDisposable.add(binding.choice2ConstraintLayout.clicks().subscribe { toggleChoice2() })
        resumedCompositeDisposable.add(binding.choice3ConstraintLayout.clicks().subscribe { toggleChoice3() })
        resumedCompositeDisposable.add(binding.choice4ConstraintLayout.clicks().subscribe { toggleChoice4() })
        resumedCompositeDisposable.add(binding.choice5ConstraintLayout.clicks().subscribe { toggleChoice5() })
        resumedCompositeDisposable.add(binding.choice6ConstraintLayout.clicks().subscribe { toggleChoice6() })
        resumedCompositeDisposable.add(binding.choice7ConstraintLayout.clicks().subscribe { toggleChoice7() })
        resumedCompositeDisposable.add(binding.proceedConstraintLayout.clicks().subscribe {
            val correctChoices = arrayListOf<String>()

            if (selectedChoiceSet.contains(Choices.CHOICE_1))
                correctChoices.add(binding.choice1TextView.text.toString())
            if (selectedChoiceSet.contains(Choices.CHOICE_2))
                correctChoices.add(binding.choice2TextView.text.toString())
            if (selectedChoiceSet.contains(Choices.CHOICE_3))
                correctChoices.add(binding.choice3TextView.text.toString())
            if (selectedChoiceSet.contains(Choices.CHOICE_4))
                correctChoices.add(binding.choice4TextView.text.toString())
            if (selectedChoiceSet.contains(Choices.CHOICE_5))
                correctChoices.add(binding.choice5TextView.text.toString())
            if (selectedChoiceSet.contains(Choices.CHOICE_6))
                correctChoices.add(binding.choice6TextView.text.toString())
            if (selectedChoiceSet.contains(Choices.CHOICE_7))
                correctChoices.add(binding.choice7TextView.text.toString())

            if (correctChoices.isEmpty())
                correctChoices.add("Like It All")

            // Signals the proceed click to whoever observes onProceedObservable; nothing about the
            // selection is passed along, so observers receive Unit only.
            onProceedSubject.onNext(Unit)
        })
    }

    override fun onPause() {
        super.onPause()

        // Drops all click subscriptions so clicks while paused do nothing; onResume subscribes
        // afresh each time.
        resumedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view hierarchy while the fragment itself may be kept, for example on a back
        // stack; selectedChoiceSet is kept.
        _binding = null
    }

    // endregion

    // region Interactions

    private fun toggleChoice1() {
        // A present id means the card is selected, so this branch deselects: it removes the id,
        // dims the background, shows the empty check icon and hides the check mark. The other
        // branch does the reverse. The other six toggle methods follow the same pattern, each for
        // its own card.
        if (selectedChoiceSet.contains(Choices.CHOICE_1)) {
            selectedChoiceSet.remove(Choices.CHOICE_1)
            binding.choice1BackgroundView.alpha = NOT_CHECKED_ALPHA
            binding.choice1CheckImageView.setImageResource(R.drawable.ic_check_empty)
            binding.choice1CheckMarkImageView.visibility = View.GONE
        } else {
            selectedChoiceSet.add(Choices.CHOICE_1)
            binding.choice1BackgroundView.alpha = CHECKED_ALPHA
            binding.choice1CheckImageView.setImageResource(R.drawable.ic_check_filled_orange)
            binding.choice1CheckMarkImageView.visibility = View.VISIBLE
        }

        // The button style depends on whether the set is empty, so it is refreshed after every
        // change; going from one selection to none switches it back.
        refreshProceedButton()
    }

    private fun toggleChoice2() {
        if (selectedChoiceSet.contains(Choices.CHOICE_2)) {
            selectedChoiceSet.remove(Choices.CHOICE_2)
            binding.choice2BackgroundView.alpha = NOT_CHECKED_ALPHA
            binding.choice2CheckImageView.setImageResource(R.drawable.ic_check_empty)
            binding.choice2CheckMarkImageView.visibility = View.GONE
        } else {
            selectedChoiceSet.add(Choices.CHOICE_2)
            binding.choice2BackgroundView.alpha = CHECKED_ALPHA
            binding.choice2CheckImageView.setImageResource(R.drawable.ic_check_filled_orange)
            binding.choice2CheckMarkImageView.visibility = View.VISIBLE
        }

        refreshProceedButton()
    }

    private fun toggleChoice3() {
        if (selectedChoiceSet.contains(Choices.CHOICE_3)) {
            selectedChoiceSet.remove(Choices.CHOICE_3)
            binding.choice3BackgroundView.alpha = NOT_CHECKED_ALPHA
            binding.choice3CheckImageView.setImageResource(R.drawable.ic_check_empty)
            binding.choice3CheckMarkImageView.visibility = View.GONE
        } else {
            selectedChoiceSet.add(Choices.CHOICE_3)
            binding.choice3BackgroundView.alpha = CHECKED_ALPHA
            binding.choice3CheckImageView.setImageResource(R.drawable.ic_check_filled_orange)
            binding.choice3CheckMarkImageView.visibility = View.VISIBLE
        }

        refreshProceedButton()
    }

    private fun toggleChoice4() {
        if (selectedChoiceSet.contains(Choices.CHOICE_4)) {
            selectedChoiceSet.remove(Choices.CHOICE_4)
            binding.choice4BackgroundView.alpha = NOT_CHECKED_ALPHA
            binding.choice4CheckImageView.setImageResource(R.drawable.ic_check_empty)
            binding.choice4CheckMarkImageView.visibility = View.GONE
        } else {
            selectedChoiceSet.add(Choices.CHOICE_4)
            binding.choice4BackgroundView.alpha = CHECKED_ALPHA
            binding.choice4CheckImageView.setImageResource(R.drawable.ic_check_filled_orange)
            binding.choice4CheckMarkImageView.visibility = View.VISIBLE
        }

        refreshProceedButton()
    }

    private fun toggleChoice5() {
        if (selectedChoiceSet.contains(Choices.CHOICE_5)) {
            selectedChoiceSet.remove(Choices.CHOICE_5)
            binding.choice5BackgroundView.alpha = NOT_CHECKED_ALPHA
            binding.choice5CheckImageView.setImageResource(R.drawable.ic_check_empty)
            binding.choice5CheckMarkImageView.visibility = View.GONE
        } else {
            selectedChoiceSet.add(Choices.CHOICE_5)
            binding.choice5BackgroundView.alpha = CHECKED_ALPHA
            binding.choice5CheckImageView.setImageResource(R.drawable.ic_check_filled_orange)
            binding.choice5CheckMarkImageView.visibility = View.VISIBLE
        }

        refreshProceedButton()
    }

    private fun toggleChoice6() {
        if (selectedChoiceSet.contains(Choices.CHOICE_6)) {
            selectedChoiceSet.remove(Choices.CHOICE_6)
            binding.choice6BackgroundView.alpha = NOT_CHECKED_ALPHA
            binding.choice6CheckImageView.setImageResource(R.drawable.ic_check_empty)
            binding.choice6CheckMarkImageView.visibility = View.GONE
        } else {
            selectedChoiceSet.add(Choices.CHOICE_6)
            binding.choice6BackgroundView.alpha = CHECKED_ALPHA
            binding.choice6CheckImageView.setImageResource(R.drawable.ic_check_filled_orange)
            binding.choice6CheckMarkImageView.visibility = View.VISIBLE
        }

        refreshProceedButton()
    }

    private fun toggleChoice7() {
        if (selectedChoiceSet.contains(Choices.CHOICE_7)) {
            selectedChoiceSet.remove(Choices.CHOICE_7)
            binding.choice7BackgroundView.alpha = NOT_CHECKED_ALPHA
            binding.choice7CheckImageView.setImageResource(R.drawable.ic_check_empty)
            binding.choice7CheckMarkImageView.visibility = View.GONE
        } else {
            selectedChoiceSet.add(Choices.CHOICE_7)
            binding.choice7BackgroundView.alpha = CHECKED_ALPHA
            binding.choice7CheckImageView.setImageResource(R.drawable.ic_check_filled_orange)
            binding.choice7CheckMarkImageView.visibility = View.VISIBLE
        }

        refreshProceedButton()
    }

    /**
     * Chooses between two button looks based only on whether any choice is selected. With one or
     * more ids it shows the approve text, the first colour and the solid background; with none it
     * shows the like_it_all text, white and the bordered background.
     */
    private fun refreshProceedButton() {
        val isChoiceSelected = selectedChoiceSet.isNotEmpty()

        binding.proceedTextView.setText(if (isChoiceSelected) R.string.approve else R.string.like_it_all)

        val textColor = if (isChoiceSelected) Color.parseColor("#353535") else Color.parseColor("#FFFFFF")

        binding.proceedTextView.setTextColor(textColor)
        // The button icon gets the same colour as the text, so both change together.
        binding.proceedImageView.imageTintList = ColorStateList.valueOf(textColor)

        binding.proceedBackgroundImageView.setImageResource(
            if (isChoiceSelected) R.drawable.bg_proceed_solid else R.drawable.bg_proceed_border
        )
    }

    // endregion

    // region Public

    val onProceedObservable: Observable<Unit>
        get() = onProceedSubject

    // endregion

    // region Objects

    private object Choices {
        /**
         * Integer ids stored in selectedChoiceSet; each maps to one card's toggle method in the
         * restore loop and to its text view in the proceed handler.
         */
        const val CHOICE_1 = 1
        const val CHOICE_2 = 2
        const val CHOICE_3 = 3
        const val CHOICE_4 = 4
        const val CHOICE_5 = 5
        const val CHOICE_6 = 6
        const val CHOICE_7 = 7
    }

    // endregion

    companion object {
        /**
         * Factory with no arguments; all state starts empty and builds up through user clicks.
         */
        fun newInstance() = Slide2Fragment()
    }
}
