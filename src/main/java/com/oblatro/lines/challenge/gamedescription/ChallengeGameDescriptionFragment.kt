/*
 * Shows one challenge game's description card and turns taps on its close and start views into
 * events that a host can observe. Taps go to the view model's subjects and reach callers through
 * onCloseObservable and onStartGameObservable. Click subscriptions exist only between onResume and
 * onPause. showGameDescription needs the view binding, so it must be called after onCreateView and
 * before onDestroyView.
 */
package com.oblatro.lines.challenge.gamedescription

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblatro.lines.challenge.gamedescription.databinding.FragmentChallengeGameDescriptionBinding
import com.oblatro.lines.ui.R
import com.oblatro.lines.utils.android.TypefaceSpanCompat
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class ChallengeGameDescriptionFragment : Hilt_ChallengeGameDescriptionFragment() {

    companion object {
        fun newInstance() = ChallengeGameDescriptionFragment()
    }

    /**
     * Scoped to this fragment, so the subjects, and any subscriptions to them, survive view
     * recreation such as rotation.
     */
    private val viewModel: ChallengeGameDescriptionFragmentViewModel by viewModels()

    /**
     * Reads through the view model on each access, so the fragment must be attached when a caller
     * subscribes.
     */
    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable
    val onStartGameObservable: Observable<Unit> get() = viewModel.onStartGameObservable

    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    private var _binding: FragmentChallengeGameDescriptionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while the backing field is null.
     */
    private val binding: FragmentChallengeGameDescriptionBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChallengeGameDescriptionBinding.inflate(inflater, container, false)

        // Cuts child drawing to the outline of the view's background.
        binding.startConstraintLayout.clipToOutline = true

        return binding.root
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onResume() {
        super.onResume()

        // Subscribed on every resume and cleared on pause, so taps are ignored while paused and
        // subscriptions never stack up.
        resumedCompositeDisposable.add(
            binding.closeFrameLayout.clicks().subscribe { viewModel.close() }
        )
        resumedCompositeDisposable.add(
            binding.startConstraintLayout.clicks().subscribe { viewModel.start() }
        )
    }

    override fun onPause() {
        super.onPause()

        // clear rather than dispose keeps the container usable for the next onResume.
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not held while the fragment
        // itself lives on.
        _binding = null
    }

    fun showGameDescription(description: ChallengeGameDescription) {
        binding.gameLogoImageView.setImageResource(description.gameLogoLargeResId)
        binding.gameNameTextView.setText(description.gameNameResId)

        // Only three fact slots exist, so facts past the third are ignored. A missing fact leaves
        // its slot unchanged: a two-fact list fills slots 1 and 2 only.
        description.factList.getOrNull(0)?.let { gameFact ->
            binding.gameDescriptionItem1ImageView.setImageResource(gameFact.iconResId)
            binding.gameDescriptionItem1TextView.text = getStyledText(gameFact.textResId)
        }

        description.factList.getOrNull(1)?.let { gameFact ->
            binding.gameDescriptionItem2ImageView.setImageResource(gameFact.iconResId)
            binding.gameDescriptionItem2TextView.text = getStyledText(gameFact.textResId)
        }

        description.factList.getOrNull(2)?.let { gameFact ->
            binding.gameDescriptionItem3ImageView.setImageResource(gameFact.iconResId)
            binding.gameDescriptionItem3TextView.text = getStyledText(gameFact.textResId)
        }
    }

    // Sets the lead-in phrases of a fact text in the bold font
    private fun getStyledText(@StringRes textResId: Int): CharSequence {
        val spannableString = SpannableString(getString(textResId))
        val highlightedWordArray = arrayOf(
            "Did you know:",
            "Fun fact:"
        )

        // If the bold font cannot be loaded, the text is returned unstyled.
        val boldTypeface = ResourcesCompat.getFont(requireContext(), R.font.signika_bold) ?: return spannableString

        // Each phrase is bolded only at its first, case-sensitive match; in "Fun fact: ..." the
        // span covers indices 0 to 9.
        highlightedWordArray.forEach { word ->
            val wordIndex = spannableString.indexOf(word)
            if (wordIndex != -1) {
                // The exclusive flags stop the span from growing when text is inserted at its
                // edges.
                spannableString.setSpan(
                    TypefaceSpanCompat(boldTypeface),
                    wordIndex,
                    wordIndex + word.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableString
    }
}
