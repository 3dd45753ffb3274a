package com.oblatro.lines.challenge

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.appodeal.ads.Appodeal
import com.oblatro.lines.challenge.databinding.FragmentGameResultBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class GameResultFragment : Hilt_GameResultFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentGameResultBinding? = null
    private val binding get() = _binding!!
    private val viewModel: GameResultFragmentViewModel by viewModels()
    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    companion object {
        fun newInstance() = GameResultFragment()
    }

    /**
     * Passes the view model's close stream through, so the host can react when the close button is
     * tapped.
     */
    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so it runs once per fragment creation, not each time the view is
        // recreated.
        viewModel.logScreenOpen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGameResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.replayConstraintLayout.clipToOutline = false
        binding.nextGameConstraintLayout.clipToOutline = false
        binding.nextGameCompactConstraintLayout.clipToOutline = false

        // Registers the banner view id before adjustAdBanner calls Appodeal.show for BANNER_VIEW.
        Appodeal.setBannerViewId(binding.challengeBannerView.id)
    }

    override fun onStart() {
        super.onStart()

        // Results are rendered on the main thread because showGameResultInfo touches views.
        startedCompositeDisposable.add(
            viewModel.gameResultInfoObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showGameResultInfo(it)
                }
        )
    }

    override fun onResume() {
        super.onResume()
        // Applies the current banner flag right away, blocking until the first value arrives,
        // before the subscription below handles later changes.
        adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())
        resumedCompositeDisposable.add(
            viewModel
                .bannerVisibleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isVisible ->
                    adjustAdBanner(isVisible)
                }
        )

        // Click streams come from view listeners, so no observeOn is added here.
        resumedCompositeDisposable.add(
            binding.closeFrameLayout.clicks()
                .subscribe { viewModel.close() }
        )

        resumedCompositeDisposable.add(
            binding.replayConstraintLayout.clicks()
                .subscribe { viewModel.replayGame() }
        )

        resumedCompositeDisposable.add(
            Observable.merge(binding.nextGameColorPressPanelView.clicks(), binding.nextGameCompactColorPressPanelView.clicks())
                .subscribe { viewModel.openNextGame() }
        )
    }

    override fun onPause() {
        super.onPause()
        // Hides the banner on every pause, so it is not shown while the screen is not in front.
        adjustAdBanner(false)
        // clear() rather than dispose() keeps the container usable, so onResume can add new
        // subscriptions.
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no destroyed views.
        _binding = null
    }

    private fun showGameResultInfo(gameResultInfo: GameResultInfo) {
        val gameScoreText = gameResultInfo.gameScore.toString()
        binding.gameScoreTextView.text = gameScoreText

        // The gradient runs across the measured width of the score text at half the line height.
        // For example, a width of 60px gives a gradient from x=0 to x=60, and REPEAT tiles it past
        // that.
        val textWidth = binding.gameScoreTextView.paint.measureText(gameScoreText)
        val textHeight = binding.gameScoreTextView.lineHeight
        val startColor = Color.parseColor("#A758F4")
        val endColor = Color.parseColor("#7000FF")

        // The plain start color is set as well, while the shader set next paints the text.
        binding.gameScoreTextView.setTextColor(startColor)
        binding.gameScoreTextView.paint.shader = LinearGradient(0f, textHeight/2f, textWidth, textHeight/2f, startColor, endColor, Shader.TileMode.REPEAT)

        binding.totalTodayTextView.text = getString(R.string.total_today, gameResultInfo.dayScore.toString())

        val percentValueText = "${gameResultInfo.surpassedPercent}%"
        binding.outperformPercentTextView.text = percentValueText
        // If the result is well done, the text is the outperform_today string followed by the
        // well_done string and "!". Otherwise it is the outperform_today string alone, with no
        // trailing space.
        binding.outperformPercentDescriptionTextView.text = (if (gameResultInfo.isWellDone()) getString(R.string.well_done) + "!" else "").let {
            val descriptionPrefixText = getString(R.string.outperform_today, percentValueText)
            if (it.isNotEmpty()) "$descriptionPrefixText $it" else descriptionPrefixText
        }
        // The divider, title and bonus layout show together whenever hasBonus is true.
        binding.viewDivider2.visibility = if (gameResultInfo.hasBonus) View.VISIBLE else View.GONE
        binding.bonusTitleTextView.visibility = if (gameResultInfo.hasBonus) View.VISIBLE else View.GONE
        binding.bonusLinearLayout.visibility = if (gameResultInfo.hasBonus) View.VISIBLE else View.GONE
        // Each bonus row shows only when its count is above zero, but its "+n" text is set either
        // way.
        binding.coinBonusConstraintLayout.visibility = if (gameResultInfo.bonusCoinCount > 0) View.VISIBLE else View.GONE
        binding.coinBonusTextView.text = "+${gameResultInfo.bonusCoinCount}"
        binding.pauseBonusConstraintLayout.visibility = if (gameResultInfo.bonusPauseGameCount > 0) View.VISIBLE else View.GONE
        binding.pauseBonusTextView.text = "+${gameResultInfo.bonusPauseGameCount}"
        binding.tipBonusConstraintLayout.visibility = if (gameResultInfo.bonusTipCount > 0) View.VISIBLE else View.GONE
        binding.tipBonusTextView.text = "+${gameResultInfo.bonusTipCount}"
        // On the last game the button reads finish instead of next game.
        binding.nextGameTextView.setText(if (gameResultInfo.lastGame) R.string.finish else R.string.next_game)
        // A bad result shows the keep-on tooltip and swaps the full next-game button for the
        // compact one.
        binding.keepOnTooltipTextView.visibility = if (gameResultInfo.isBadResult()) View.VISIBLE else View.GONE
        binding.nextGameConstraintLayout.visibility = if (!gameResultInfo.isBadResult()) View.VISIBLE else View.GONE
        binding.nextGameCompactConstraintLayout.visibility = if (gameResultInfo.isBadResult()) View.VISIBLE else View.GONE
    }

    /**
     * Showing marks the view visible before calling Appodeal.show, and hiding calls Appodeal.hide
     * before collapsing the view.
     */
    private fun adjustAdBanner(isVisible: Boolean) {
        if (isVisible) {
            binding.challengeBannerView.visibility = View.VISIBLE
            Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_challenge_game_result")
        } else {
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
            binding.challengeBannerView.visibility = View.GONE
        }
    }
}
