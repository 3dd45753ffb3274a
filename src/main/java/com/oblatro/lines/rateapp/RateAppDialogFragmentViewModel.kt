/*
 * Holds the dialog's two actions, each logging a "tap_rate_us" event tagged with the choice;
 * rateApp also asks the coordinator to open the store listing.
 */
package com.oblatro.lines.rateapp

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import javax.inject.Inject

class RateAppDialogFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val rateAppRequestCoordinator: RateAppRequestCoordinator
)
    : ViewModel()
{
    fun rateApp() {
        analytics.log("tap_rate_us", "choice" to "review")
        rateAppRequestCoordinator.openRateAppInStore()
    }

    fun logCancel() {
        analytics.log("tap_rate_us", "choice" to "close")
    }
}
