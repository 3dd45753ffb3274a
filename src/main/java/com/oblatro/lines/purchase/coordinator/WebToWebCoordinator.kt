/*
 * Keeps a subscription token bought on the web in the local configuration table, checks it with a
 * remote service, and publishes whether the subscription is active. init must run first. It reads
 * the stored token and the last check date, re-checks the token when that date is before today,
 * then seeds tokenSubject and sets initializationCompleteSubject to true. activateSubscription and
 * cancelSubscription wait for that flag before they read the current token. Every server response
 * goes through updateSubscriptionStatus, whose database writes reach subscriptionActiveObservable
 * through the observer set up in init.
 */
package com.oblatro.lines.purchase.coordinator

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.R
import com.oblatro.lines.config.ConfigUtils
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.utils.Initializable
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class WebToWebCoordinator @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
    private val localDatabase: LocalDatabase,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) : Initializable {
    /**
     * Prints and parses the check date as an ISO calendar date (yyyy-MM-dd), so the string written
     * by updateSubscriptionStatus parses again in getCheckDateObservable.
     */
    private val isoDateFormatter = ISODateTimeFormat.date()

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(context.getString(R.string.web_to_web_base_url))
        .client(
            OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor().apply {
                    // Request bodies carry the subscription token, so they are not logged
                    level = HttpLoggingInterceptor.Level.BASIC
                })
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private val webToWebApiService = retrofit.create(WebToWebApiService::class.java)

    /**
     * Starts false. Both token-reading flows wait for true, so they never read tokenSubject before
     * init has seeded it.
     */
    private val initializationCompleteSubject: Subject<Boolean> =
        BehaviorSubject.createDefault(false).toSerialized()

    /**
     * Has no default, so readers wait until init emits the stored token. That token is an empty
     * string when none is stored.
     */
    private val tokenSubject: Subject<String> =
        BehaviorSubject.create<String>().toSerialized()

    /**
     * Reports false until the database observer in init emits the stored flag.
     */
    private val subscriptionActiveSubject: Subject<Boolean> =
        BehaviorSubject.createDefault(false).toSerialized()

    private var monitorTokenDisposable: Disposable? = null
    private var monitorSubscriptionActiveDisposable: Disposable? = null

    private var activateTokenDisposable: Disposable? = null

    override fun init() {
        // A stored token is re-checked with the server at most once per day
        monitorTokenDisposable = Observable
            .zip(
                getSubscriptionTokenFromLocalDatabaseObservable(),
                getCheckDateObservable(),
                { token, checkDate -> InitInfo(token, checkDate) })
            .take(1)
            .switchMap {
                // Only the first zipped pair is used. A missing check date maps to LocalDate(0L),
                // which is always before today, so a token that has never been checked is
                // verified. checkToken swallows errors, so a failed request still lets
                // initialization finish.
                if (it.token.isNotBlank() && it.checkDate.isBefore(LocalDate.now())) {
                    checkToken(it.token).andThen(Observable.just(it))
                } else {
                    Observable.just(it)
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe {
                // Emitted even when the token is empty, so the later waits on tokenSubject still
                // complete.
                tokenSubject.onNext(it.token)
                initializationCompleteSubject.onNext(true)
            }

        // A missing entry, or any value other than "true" (ignoring case), maps to false.
        // updateSubscriptionStatus writes this entry, so server responses reach
        // subscriptionActiveObservable through this observer.
        monitorSubscriptionActiveDisposable = localDatabase.configurationDao()
            .getConfigurationEntryObservable("web_to_web_subscription_active")
            .map { it.orNull()?.value?.toBoolean() ?: false }
            .subscribeOn(Schedulers.io())
            .subscribe {
                subscriptionActiveSubject.onNext(it)
            }
    }

    private fun getSubscriptionTokenFromLocalDatabaseObservable(): Observable<String> {
        return localDatabase.configurationDao()
            .getConfigurationEntryObservable("web_to_web_subscription_token")
            .map { it.orNull()?.value ?: "" }
    }

    private fun getCheckDateObservable(): Observable<LocalDate> {
        return localDatabase.configurationDao()
            .getConfigurationEntryObservable("web_to_web_subscription_token_check_date")
            .map {
                it.orNull()?.value?.let { isoDateFormatter.parseLocalDate(it) } ?: LocalDate(0L)
            }
    }

    val subscriptionActiveObservable: Observable<Boolean> get() {
        return subscriptionActiveSubject
    }

    fun activateSubscription(token: String) {
        if (token.isBlank()) return
        // Waits for init and reads the current token once. It skips the check when that same token
        // is already held. After checkToken completes, it stores the new token in memory and in
        // the database.
        activateTokenDisposable = initializationCompleteSubject
            .filter { it }
            .take(1)
            .switchMap { tokenSubject }
            .take(1)
            .filter { it != token }
            .switchMapCompletable { checkToken(token) }
            .subscribeOn(Schedulers.io())
            .subscribe {
                tokenSubject.onNext(token)
                localDatabase.configurationDao().insertConfigurationEntry(
                    ConfigurationEntryEntity("web_to_web_subscription_token", token)
                )
            }
    }

    /**
     * Sends the token with this device's id. A response updates the stored status, and any error
     * is turned into completion.
     */
    private fun checkToken(token: String): Completable {
        return webToWebApiService.check(
            WebToWebApiService.CheckRequest(
                token,
                ConfigUtils.getDeviceId(context)
            )
        )
            .doOnNext { updateSubscriptionStatus(it) }
            .ignoreElements()
            .onErrorComplete()
    }

    /**
     * Unlike checkToken, this passes an error from the cancel request on to the subscriber. The
     * request carries whatever token init or activateSubscription last set.
     */
    fun cancelSubscription(): Completable {
        return initializationCompleteSubject
            .filter { it }
            .take(1)
            .switchMap { tokenSubject }
            .take(1)
            .switchMap {
                webToWebApiService.cancelSubscription(WebToWebApiService.CancelSubscriptionRequest(it))
            }
            .doOnNext {
                updateSubscriptionStatus(it)
            }
            .ignoreElements()
    }

    /**
     * The premium field drives feature access, while the active field is stored and shown. Saving
     * today's date postpones the next startup check until tomorrow.
     */
    private fun updateSubscriptionStatus(checkResponse: WebToWebApiService.CheckResponse) {
        featureAccessCoordinator.setWebToWebSubscriptionEnabled(checkResponse.premium)

        localDatabase.configurationDao().insertConfigurationEntryList(
            listOf(
                ConfigurationEntryEntity(
                    "web_to_web_subscription_active",
                    checkResponse.active.toString()
                ),
                ConfigurationEntryEntity(
                    "web_to_web_subscription_token_check_date",
                    isoDateFormatter.print(LocalDate.now())
                )
            )
        )
    }

    private class InitInfo(val token: String, val checkDate: LocalDate)
}
