/*
 * Reads the test order and the paid-test ids from remote config, each stored as a comma-separated
 * string. The observable waits for fetch-and-activate to finish before reading.
 */
package com.oblatro.lines.braintest.base

import com.oblatro.lines.config.remote.RemoteConfig
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BrainTestRemoteConfigProvider @Inject constructor(private val remoteConfig: RemoteConfig) {
    val brainTestRemoteConfigObservable: Observable<BrainTestRemoteConfig> get() {
        return remoteConfig.getFetchAndActivateCompleteCompletable()
            .andThen(
                Observable.fromCallable {
                    BrainTestRemoteConfig(
                        getRemoteConfigBrainTestIdList(),
                        getRemoteConfigPaidBrainTestIdSet()
                    )
                }
            )
    }

    fun getRemoteConfigBrainTestIdList(): List<String> {
        // Entries are trimmed and deduplicated, keeping first-appearance order: " b, a,b" becomes
        // [b, a].
        return remoteConfig.getString("testsOrder")
            .splitToSequence(',')
            .map { it.trim() }
            .distinct()
            .toList()
    }

    fun getRemoteConfigPaidBrainTestIdSet(): Set<String> {
        // Parsed like the test order, but collected into a set, so only membership matters.
        return remoteConfig.getString("paidTests")
            .splitToSequence(',')
            .map { it.trim() }
            .distinct()
            .toSet()
    }
}
