/*
 * Links a subscription bought on the web to this app and tracks whether one is stored on the
 * device. init watches three configuration entries in the local database, caches the two user ids
 * and republishes whether either is set as subscriptionActiveObservable. The email login and deep
 * link paths check the subscription with DrasaFen, link the Adapty profile, save the id and unlock
 * features; saving the id is what makes the init observer report the subscription as active. While
 * an activation runs, userActivationInProgressObservable is true. cancelSubscription reads the ids
 * cached by that observer, so init must run first.
 */
package com.oblatro.lines.webtoweb

import com.adapty.Adapty
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyResult
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.analytics.NetworkConnectivityMonitor
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.utils.Initializable
import com.drasafen.lib.DrasaFen
import com.drasafen.lib.DrasaFenHttpException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton so the cached ids, the subjects and the disposables are shared by every class that
 * injects this one.
 */
@Singleton
class WebToWebCoordinator @Inject constructor(
    private val analytics: Analytics,
    private val localDatabase: LocalDatabase,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
    private val networkConnectivityMonitor: NetworkConnectivityMonitor
) :
    Initializable {

    /**
     * Set to true only by activateUser and never set back to false in this class; only this class
     * can change it.
     */
    var deepLinkTriggered : Boolean = false
        private set

    // ID of the legacy web-to-web user, loaded from the local database
    private var webToWebUserId: String = ""

    // ID of the web 2 wave user, loaded from the local database
    private var drasaFenUserId: String = ""

    /**
     * BehaviorSubject gives new subscribers the latest flag. toSerialized lets io threads and
     * subscription callbacks emit into it safely.
     */
    private val userActivationInProgressSubject: Subject<Boolean> =
        BehaviorSubject.createDefault(false).toSerialized()

    /**
     * Stays false until the database observer first emits; serialized because that observer emits
     * on an io thread.
     */
    private val subscriptionActiveSubject: Subject<Boolean> =
        BehaviorSubject.createDefault(false).toSerialized()

    private val compositeDisposable = CompositeDisposable()

    override fun init() {
        DrasaFen.initWith("YOUR_DRASAFEN_API_KEY")
        // Any change to one of the three entries re-emits the whole list, so the ids, the active
        // flag and the webChannel property are all recomputed each time; a missing entry leaves
        // its id blank.
        val disposable = localDatabase.configurationDao().getConfigurationEntryListObservable(listOf("web_to_web_user_id", "web_2_wave_user_id", "web_channel"))
            .subscribeOn(Schedulers.io())
            .subscribe { webToWebUserIds ->
                webToWebUserId = webToWebUserIds.firstOrNull { it.id == "web_to_web_user_id" }?.value ?: ""
                drasaFenUserId = webToWebUserIds.firstOrNull { it.id == "web_2_wave_user_id" }?.value ?: ""

                // Either id is enough: only web_2_wave_user_id stored gives true, and neither
                // stored gives false.
                val subscriptionActive = webToWebUserId.isNotBlank() || drasaFenUserId.isNotBlank()
                subscriptionActiveSubject.onNext(subscriptionActive)

                // toBoolean gives true only for "true" in any letter case; any other stored text,
                // or a missing entry, gives false.
                val webChannel = webToWebUserIds.firstOrNull { it.id == "web_channel" }?.value?.toBoolean() ?: false
                analytics.setUserProperty("webChannel", webChannel)
            }
        compositeDisposable.add(disposable)
    }

    /**
     * Subscribers see only changes, so two false values in a row are emitted once.
     */
    val userActivationInProgressObservable: Observable<Boolean>
        get() = userActivationInProgressSubject.distinctUntilChanged()

    val subscriptionActiveObservable: Observable<Boolean>
        get() = subscriptionActiveSubject.distinctUntilChanged()

    /**
     * Looks up the subscription by email, then activates it without checking the status a second
     * time. Errors reach the caller: an HTTP 422 becomes WebUserNotFoundException and any other
     * fetch failure is rethrown unchanged. The progress flag turns true on subscribe and false on
     * completion or error.
     */
    fun loginUserCompletable(email: String): Completable {
        return Single
            .fromCallable {
                // This is a blocking call
                val users = DrasaFen.fetchSubscriptionStatus(email).getOrElse { error ->
                    throw error.takeIf { error !is DrasaFenHttpException || error.httpStatusCode != 422 } ?: WebUserNotFoundException()
                }
                // Only the first subscription entry is checked, and its user_id, not the email, is
                // the id that is linked and saved.
                val userSubscription = users["subscription"] as List<Map<String, Any?>>
                if (userSubscription.isEmpty()) {
                    // An empty subscription list is treated as "user not found"
                    throw WebUserNotFoundException()
                }
                // For example, a status of "canceled", or no status at all, fails this check.
                if (userSubscription.first()["status"] !in listOf("active", "trialing")) {
                    throw SubscriptionInactiveException()
                }
                return@fromCallable userSubscription.first()["user_id"] as String
            }
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { drasaFenUserId -> activateDrasaFenUserCompletable(drasaFenUserId, true) }
            .doOnSubscribe { userActivationInProgressSubject.onNext(true) }
            .doOnTerminate { userActivationInProgressSubject.onNext(false) }
    }

    /**
     * Entry point for deep links. Activation here checks the status again, because none has been
     * confirmed yet.
     */
    fun activateUser(userId: String) {
        deepLinkTriggered = true
        activateDrasaFenUser(userId)
    }

    @Deprecated("Was used for initial adhoc integration")
    private fun activateWebToWebUser(userId: String) {
        if (userId.isBlank()) {
            return
        }
        featureAccessCoordinator.setWebToWebSubscriptionEnabled(true)
        analytics.setUserProperty("webUserId", userId)
        val disposable = localDatabase.configurationDao()
            .insertConfigurationEntryCompletable(ConfigurationEntryEntity("web_to_web_user_id", userId))
            .subscribeOn(Schedulers.io())
            .subscribe()
        compositeDisposable.add(disposable)
    }

    /**
     * Fire-and-forget activation. onErrorComplete swallows failures, so callers learn the outcome
     * only from the progress and subscription-active streams.
     */
    fun activateDrasaFenUser(userId: String) {
        val disposable = activateDrasaFenUserCompletable(userId, false)
            .onErrorComplete()
            .doOnSubscribe { userActivationInProgressSubject.onNext(true) }
            .doOnTerminate { userActivationInProgressSubject.onNext(false) }
            .subscribe()
        compositeDisposable.add(disposable)
    }

    /**
     * Each step runs only after the one before it succeeds: an optional status check, then
     * fetching the Adapty profile, linking it to the web user in DrasaFen, saving the id, setting
     * the analytics id and granting temporary access. A failure stops the chain, so a failed link
     * means nothing is saved and no access is granted.
     */
    private fun activateDrasaFenUserCompletable(userId: String, susbscriptionStatusConfirmed: Boolean): Completable {
        return Completable
            .fromRunnable {
                if (!susbscriptionStatusConfirmed) {
                    // Unlike the email path, every fetch error, including HTTP 422, is rethrown as
                    // it is.
                    val users = DrasaFen.fetchSubscriptionStatus(userId).getOrThrow()
                    val userSubscription = users["subscription"] as List<Map<String, Any?>>
                    if (userSubscription.isEmpty()) {
                        throw WebUserNotFoundException()
                    }
                    if (userSubscription.first()["status"] !in listOf("active", "trialing")) {
                        throw SubscriptionInactiveException()
                    }
                }
            }
            .andThen(getAdaptyProfileSingle())
            .observeOn(Schedulers.io())
            .flatMapCompletable { adaptyProfile -> setAdaptyProfileIdCompletable(userId, adaptyProfile.profileId) }
            .andThen(saveUserIdCompletable(userId))
            .andThen(Completable.fromRunnable { analytics.setUserProperty("webUserId", userId) })
            .andThen(Completable.fromRunnable { featureAccessCoordinator.activateTemporaryWebToWebSubscription() })
            .doOnComplete {
                // No need to wait for two actions below
                adaptyRestorePurchases()
                copyWebUserPropertiesToAnalyticsUserProperties()
            }
            .observeOn(Schedulers.io())
    }

    /**
     * Turns Adapty's callback into a Single: a success emits the profile and an error fails the
     * Single.
     */
    private fun getAdaptyProfileSingle(): Single<AdaptyProfile> {
        return Single.create { emitter ->
            Adapty.getProfile { result ->
                when (result) {
                    is AdaptyResult.Success -> emitter.onSuccess(result.value)
                    is AdaptyResult.Error -> emitter.onError(result.error)
                }
            }
        }
    }

    /**
     * Makes the DrasaFen call on the subscribing thread, which is io because of the observeOn
     * above. A failed result with no exception still errors, with a generic RuntimeException.
     */
    private fun setAdaptyProfileIdCompletable(appUserId: String, adaptyProfileId: String): Completable {
        return Completable.create { emitter ->
            val result = DrasaFen.setAdaptyProfileID(appUserId, adaptyProfileId)
            if (result.isSuccess) {
                emitter.onComplete()
            } else {
                emitter.onError(result.exceptionOrNull() ?: RuntimeException("Failed to setAdaptyProfileID"))
            }
        }
    }

    /**
     * Its result is ignored, and any error is dropped by onErrorComplete.
     */
    private fun adaptyRestorePurchases() {
        val disposable = adaptyRestorePurchasesCompletable()
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
        compositeDisposable.add(disposable)
    }

    private fun adaptyRestorePurchasesCompletable(): Completable {
        return Completable.create { emitter ->
            Adapty.restorePurchases { result ->
                when (result) {
                    is AdaptyResult.Success -> {
                        // Completes only when the restored profile has an active premium access
                        // level; in every other case it errors.
                        if (result.value.accessLevels["premium"]?.isActive == true)
                            emitter.onComplete()
                        else
                            emitter.onError(RuntimeException("Subscription not active"))
                    }
                    is AdaptyResult.Error -> {
                        emitter.onError(result.error)
                    }
                }
            }
        }
    }

    /**
     * Both entries are written in one call, which also marks the user as coming from the web
     * channel. The init observer then picks up the new id.
     */
    private fun saveUserIdCompletable(userId: String): Completable {
        return localDatabase.configurationDao().insertConfigurationEntryListCompletable(
            listOf(
                ConfigurationEntryEntity("web_2_wave_user_id", userId),
                ConfigurationEntryEntity("web_channel", true.toString()),
            )
        )
    }

    /**
     * The legacy id wins when both ids are stored; with neither stored, it completes at once. A
     * newly saved id is seen here only after the init observer has cached it.
     */
    fun cancelSubscription(): Completable {
        return when {
            webToWebUserId.isNotBlank() -> {
                cancelWebToWebSubscription()
            }
            drasaFenUserId.isNotBlank() -> {
                cancelDrasaFenSubscription()
            }
            else -> {
                Completable.complete()
            }
        }
    }

    private fun cancelWebToWebSubscription(): Completable {
        return Completable
            .fromRunnable {
                // Throwing here stops the andThen chain, so the stored id is kept while offline.
                if (!networkConnectivityMonitor.connectionAvailable) {
                    throw IllegalStateException("Network not available")
                }
                analytics.log("w2w_subscription_cancelled", "user_id" to webToWebUserId)
            }.observeOn(Schedulers.io())
            .andThen(localDatabase.configurationDao().deleteEntryCompletable("web_to_web_user_id"))
    }

    private fun cancelDrasaFenSubscription(): Completable {
        return Completable
            .fromRunnable {
                // Fetch subscription status
                val subscriptionStatusResponse = DrasaFen.fetchSubscriptionStatus(drasaFenUserId).getOrNull()
                    ?: throw RuntimeException("failed to fetch subscription status from web 2 wave")
                // Fetch payment system subscription ID from the first subscription
                val stripeSubscriptionId = (subscriptionStatusResponse["subscription"] as List<Map<String, Any?>>)
                    .first()["pay_system_id"] as String
                // Cancel payment system subscription
                val result = DrasaFen.cancelSubscription(stripeSubscriptionId)
                // The local id is removed only after the remote cancel succeeds.
                if (result.isFailure) {
                    throw RuntimeException("failed to cancel subscription through web 2 wave", result.exceptionOrNull())
                }
            }
            .andThen(localDatabase.configurationDao().deleteEntryCompletable("web_2_wave_user_id"))
            .subscribeOn(Schedulers.io())
    }

    /**
     * Fire-and-forget: the copy runs on io and its errors are ignored.
     */
    private fun copyWebUserPropertiesToAnalyticsUserProperties() {
        val disposable = copyWebUserPropertiesToAnalyticsUserPropertiesCompletable()
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
        compositeDisposable.add(disposable)
    }

    private fun copyWebUserPropertiesToAnalyticsUserPropertiesCompletable(): Completable {
        return Completable
            .fromRunnable {
                // Reads drasaFenUserId when it runs, which is the value last cached by the init
                // observer. A null result sets nothing, and each missing key is skipped.
                DrasaFen.fetchUserProperties(drasaFenUserId)?.let {
                    it["email"]?.let { v -> analytics.setUserProperty("webUserEmail", v) }
                    it["user_id"]?.let { v -> analytics.setUserProperty("webUserId", v) }
                    it["last_quiz_id"]?.let { v -> analytics.setUserProperty("webFunnelId", v) }
                    it["last_paywall_id"]?.let { v -> analytics.setUserProperty("webPaywallId", v) }
                    it["stripe_customer_id"]?.let { v -> analytics.setUserProperty("stripeCustomerId", v) }
                    it["utm_campaign"]?.let { v -> analytics.setUserProperty("webUTMCampaign", v) }
                    it["utm_content"]?.let { v -> analytics.setUserProperty("webUTMContent", v) }
                    it["utm_source"]?.let { v -> analytics.setUserProperty("webUTMSource", v) }
                    it["utm_term"]?.let { v -> analytics.setUserProperty("webUTMTerm", v) }
                    // Of the keys that start with exp_, only the first one found is used.
                    it.entries.firstOrNull { e -> e.key.startsWith("exp_") }?.let { v ->
                        analytics.setUserProperty("webExperiment", v)
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
    }
}
