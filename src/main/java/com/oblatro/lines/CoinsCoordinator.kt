package com.oblatro.lines

import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CoinsCoordinator @Inject constructor(
    private val localDatabase: LocalDatabase,
    private val analytics: Analytics,
) {

    private var initCalled = false

    /**
     * Emits nothing until init has loaded the stored count, so subscribers and getCoinCount wait
     * for it. New subscribers receive the latest count.
     */
    private val coinCountSubject: Subject<Int> = BehaviorSubject.create<Int>().toSerialized()
    private val onCoinsAddedSubject: Subject<Int> = PublishSubject.create<Int>().toSerialized()

    @Synchronized
    fun init() {
        // Runs once per instance. The stored count loads asynchronously.
        if (initCalled) {
            return
        }

        initCalled = true

        Schedulers.io().scheduleDirect {
            // On first run the flag is missing and reads as false. The initial grant is then
            // recorded and stored once.
            val initialCoinsAdded = localDatabase.configurationDao().getConfigurationEntry(INITIAL_COINS_ADDED_KEY).orNull()?.value?.toBoolean() ?: false
            if (initialCoinsAdded) {
                // A missing or unparseable stored count falls back to Coins.INITIAL.
                val coinCount: Int = localDatabase.configurationDao().getConfigurationEntry(COIN_COUNT_KEY).orNull()?.value?.toIntOrNull() ?: Coins.INITIAL
                coinCountSubject.onNext(coinCount)
            } else {
                localDatabase.configurationDao().insertConfigurationEntry(ConfigurationEntryEntity(
                    id = INITIAL_COINS_ADDED_KEY,
                    value = true.toString(),
                ))
                setCoinsCount(Coins.INITIAL)
            }
        }
    }

    fun getCoinCountObservable(): Observable<Int> = coinCountSubject

    fun getOnCoinsAddedObservable(): Observable<Int> = onCoinsAddedSubject

    fun getCoinCount(): Int = getCoinCountObservable().blockingFirst()

    /**
     * Method to spend coins for hints etc. Should not be called on main thread.
     * @return true if the coins were spent, false if they were not (due to insufficient amount of coins)
     */
    fun spendCoins(count: Int): Boolean {
        val currentValue: Int = coinCountSubject.blockingFirst()

        // Refuses to go below zero. With 150 coins, spending 200 returns false and keeps 150.
        if (currentValue - count >= 0) {
            setCoinsCount(currentValue - count)
            return true
        }

        return false
    }

    /**
     * @param notify whether to show the nice "+ 100 coins" popup with shiny coin effect etc
     */
    fun addCoins(count: Int, notify: Boolean = false) {
        if (notify) {
            // The added amount is published before the total is updated.
            onCoinsAddedSubject.onNext(count)
        }

        val currentValue: Int = coinCountSubject.blockingFirst()
        setCoinsCount(currentValue + count)
    }

    private fun setCoinsCount(count: Int) {
        // The in-memory count changes at once. The database write is queued on the io scheduler
        // and not awaited.
        analytics.setUserProperty("coinsAmount", count)

        coinCountSubject.onNext(count)

        Schedulers.io().scheduleDirect {
            localDatabase.configurationDao().insertConfigurationEntry(ConfigurationEntryEntity(
                id = COIN_COUNT_KEY,
                value = count.toString(),
            ))
        }
    }

    private companion object {
        const val INITIAL_COINS_ADDED_KEY = "initial_coins_added"
        const val COIN_COUNT_KEY = "coin_count"
    }

}
