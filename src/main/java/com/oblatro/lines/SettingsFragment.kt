/*
 * Shows a settings screen whose rows forward clicks to a view model, which decides what each click
 * means. The fragment passes the view model's event streams on to a host, and handles only support
 * itself by opening an email intent. Subscriptions are made in onResume and cleared in onPause, so
 * callbacks run only while the fragment is resumed. The binding lives from onCreateView to
 * onDestroyView.
 */
package com.oblatro.lines

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.oblatro.lines.databinding.FragmentSettingsBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {
    // region Companion object
    companion object {
        /**
         * Tag under which the fallback dialog is added to the child fragment manager.
         */
        private const val TAG_DIALOG_NO_EMAIL_CLIENT = "no_email_client"

        fun newInstance(): SettingsFragment = SettingsFragment()
    }
    // endregion Companion object

    // region Private properties
    private var _binding: FragmentSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val viewModel: SettingsFragmentViewModel by viewModels()
    /**
     * Holds only the subscriptions made in onResume; clear disposes them but keeps the container
     * usable for the next resume.
     */
    private val resumedCompositeDisposable = CompositeDisposable()
    // endregion Private properties

    // region Lifecycle Methods
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        // Clips the back button's content to its outline shape.
        binding.backFrameLayout.clipToOutline = true

        // The dev console row is hidden every time the view is created.
        binding.devConsoleConstraintLayout.visibility = View.GONE

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Support is the one event the fragment acts on itself instead of passing it on.
        viewModel.onOpenSupportObservable.subscribe {
            openSupport()
        }.also(resumedCompositeDisposable::add)
        binding.backFrameLayout.clicks().subscribe {
            viewModel.close()
        }.also(resumedCompositeDisposable::add)
        binding.privacyConstraintLayout.clicks().subscribe {
            viewModel.openPrivacyPolicy()
        }.also(resumedCompositeDisposable::add)
        binding.supportConstraintLayout.clicks().subscribe {
            viewModel.openSupport()
        }.also(resumedCompositeDisposable::add)
        binding.termsOfUseConstraintLayout.clicks().subscribe {
            viewModel.openTermsOfUse()
        }.also(resumedCompositeDisposable::add)
        binding.rateUsConstraintLayout.clicks().subscribe {
            viewModel.openRateUs()
        }.also(resumedCompositeDisposable::add)
        binding.devConsoleConstraintLayout.clicks().subscribe {
            viewModel.openDevConsole()
        }.also(resumedCompositeDisposable::add)
        binding.manageSubscriptionConstraintLayout.clicks().subscribe {
            viewModel.openManageSubscription()
        }.also(resumedCompositeDisposable::add)
        // Observed on the main thread because view visibility must be changed there. GONE removes
        // the row from the layout instead of leaving a gap.
        viewModel.manageSubscriptionVisibleObservable.observeOn(AndroidSchedulers.mainThread()).subscribe { visible ->
            binding.manageSubscriptionConstraintLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }.also(resumedCompositeDisposable::add)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so each resume adds a fresh set of subscriptions and none pile up.
        resumedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not kept alive.
        _binding = null
    }
    // endregion Lifecycle Methods

    // region Public methods / properties
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    /**
     * Like its neighbours, this returns the view model's stream directly, so a host subscribes to
     * it to react to each click.
     */
    val onOpenPrivacyPolicyObservable: Observable<Unit>
        get() = viewModel.onOpenPrivacyPolicyObservable

    val onOpenTermsOfUseObservable: Observable<Unit>
        get() = viewModel.onOpenTermsOfUseObservable

    val onOpenRateUsObservable: Observable<Unit>
        get() = viewModel.onOpenRateUsObservable

    val onOpenDevConsoleObservable: Observable<Unit>
        get() = viewModel.onOpenDevConsoleObservable

    val onOpenManageSubscriptionObservable: Observable<Unit>
        get() = viewModel.onOpenManageSubscriptionObservable
    // endregion Public methods / properties

    // region Private methods
    private fun openSupport() {
        // Shown when no app can handle the mailto intent
        class NoEmailClientDialogFragment : DialogFragment() {
            /**
             * The dialog's only button is OK, which just dismisses it.
             */
            override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
                AlertDialog.Builder(requireContext())
                    .setMessage("Cannot find email client.")
                    .setPositiveButton("OK", null)
                    .create()
        }

        // ACTION_SENDTO with a mailto URI matches only apps that handle email.
        Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:support@mail.example")
        }.also {
            try{
                // Throws ActivityNotFoundException when no app can handle the intent; the catch
                // shows the dialog instead.
                startActivity(it)
            } catch (e: ActivityNotFoundException) {
                NoEmailClientDialogFragment().show(childFragmentManager, TAG_DIALOG_NO_EMAIL_CLIENT)
            }
        }
    }
    // endregion Private methods
}
