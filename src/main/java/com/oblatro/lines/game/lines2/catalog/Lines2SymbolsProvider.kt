/*
 * Loads the symbol list once on an IO thread, then hands out distinct symbols picked at random.
 * init starts the load; getSymbolsSingle waits for the subject to emit true before picking. The
 * list is guarded by this instance's monitor, shared with the synchronized init.
 */
package com.oblatro.lines.game.lines2.catalog

import android.content.Context
import android.graphics.Path
import com.google.gson.Gson
import com.oblatro.lines.utils.Initializable
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random

/**
 * Loads game symbols from assets and hands out random subsets of them.
 */
@Singleton
class Lines2SymbolsProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) : Initializable {
    private var initCalled = false
    private val random = Random.Default
    private val symbolList = mutableListOf<SymbolDto>()
    /**
     * Starts at false and keeps the latest value, so late subscribers still see true; serialized
     * for calls from the IO thread.
     */
    private val symbolsLoadedSubject: Subject<Boolean> =
        BehaviorSubject.createDefault(false).toSerialized()

    @Synchronized
    override fun init() {
        if (initCalled) return
        // Set before scheduling, so later calls return at once even while loading runs.
        initCalled = true
        Schedulers.io().scheduleDirect {
            val loadedSymbols = context.assets
                .open("lines2/symbols.json")
                .reader()
                .use {
                    gson.fromJson(it, SymbolListDto::class.java).symbols
                }
            loadedSymbols.forEach {
                // Even-odd fill leaves overlapping subpaths, like holes, unfilled.
                it.figure?.path?.fillType = Path.FillType.EVEN_ODD
            }
            synchronized(this) {
                symbolList.clear()
                symbolList.addAll(loadedSymbols)
            }
            symbolsLoadedSubject.onNext(true)
        }
    }

    fun getSymbolsSingle(count: Int): Single<List<SymbolDto>> {
        return symbolsLoadedSubject
            .filter { it }
            .firstOrError()
            .map {
                // Picks remove from this copy, never from the shared list.
                val availableSymbols = synchronized(this) {
                    symbolList.toMutableList()
                }
                // Fails the Single instead of looping forever.
                if (availableSymbols.size < count) {
                    throw IllegalStateException("Not enough symbols: requested=$count; available=${availableSymbols.size}")
                }
                val symbols = mutableListOf<SymbolDto>()
                // Removal keeps picks distinct; with 5 loaded and count 3, indexes come from 0..4,
                // 0..3, 0..2.
                while (symbols .size < count) {
                    val index = random.nextInt(availableSymbols.size)
                    symbols.add(availableSymbols.removeAt(index))
                }
                symbols
            }

    }
}
