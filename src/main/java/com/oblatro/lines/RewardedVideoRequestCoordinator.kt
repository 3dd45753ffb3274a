/*
 * Broadcasts rewarded-video requests to subscribers through a PublishSubject. Each request first
 * records its placement in the analytics coordinator, then is emitted. A PublishSubject keeps no
 * history, so a request made while nobody is subscribed reaches no one.
 */
package com.oblatro.lines

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RewardedVideoRequestCoordinator @Inject constructor(
        private val adAnalyticsCoordinator: AdAnalyticsCoordinator
) {
    
    private val onRewardedVideoRequestSubject: Subject<RewardedVideoRequest> =
            PublishSubject.create<RewardedVideoRequest>().toSerialized()
    
    fun getOnRewardedVideoRequestObservable(): Observable<RewardedVideoRequest> =
            onRewardedVideoRequestSubject
    
    /**
     * The placement is set before onNext, so a subscriber handling the request on the emitting
     * thread already sees this placement.
     */
    fun requestRewardedVideo(request: RewardedVideoRequest) {
        adAnalyticsCoordinator.placement.set(request.placement)
        onRewardedVideoRequestSubject.onNext(request)
    }
}
