/*
 * App-wide hub that turns interstitial requests into events. When ads are disabled, a request is
 * dropped; otherwise its placement is recorded for ad analytics and the request is emitted.
 * Because the subject is a PublishSubject, subscribers get only requests emitted after they
 * subscribe.
 */
package com.oblatro.lines

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InterstitialRequestCoordinator @Inject constructor(
    private val adAnalyticsCoordinator: AdAnalyticsCoordinator,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) {
    private val requestInterstitialSubject: Subject<InterstitialRequest> =
        PublishSubject.create<InterstitialRequest>().toSerialized()

    val onInterstitialRequestObservable: Observable<InterstitialRequest>
        get() = requestInterstitialSubject

    fun requestInterstitial(request: InterstitialRequest) {
        // blockingFirst waits on the calling thread until the ads-disabled stream emits its first
        // value.
        if (featureAccessCoordinator.adsDisabledObservable.blockingFirst()) {
            return
        }
        adAnalyticsCoordinator.placement.set(request.placement)
        requestInterstitialSubject.onNext(request)
    }
}
