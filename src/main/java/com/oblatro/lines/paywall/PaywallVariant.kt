/*
 * What a paywall screen exposes: a request id and streams for closing with a reason and for
 * opening the privacy policy or terms of use.
 */
package com.oblatro.lines.paywall

import io.reactivex.Observable

interface PaywallVariant {
    val requestId: Int
    val onCloseObservable: Observable<ClosePaywallReason>
    val onOpenPrivacyPolicyObservable: Observable<Unit>
    val onOpenTermsOfUseObservable: Observable<Unit>
}
