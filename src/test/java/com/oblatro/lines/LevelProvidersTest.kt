/*
 * Checks, under Robolectric with a plain Application, that each of eight level providers can look
 * up the first level of its list by id at the moment that list is emitted.
 * firstLevelFoundOnArrival subscribes before calling init and maps the first non-empty list to
 * whether getLevel finds its first item. The test gathers one Boolean per game in a map keyed by
 * game name and compares it with the same map where every value is true. Most providers share one
 * Gson and one LocalDatabase; Save Dude, Equivalent and Calculation each get their own database
 * from their own module.
 */
package com.oblatro.lines

import android.app.Application
import com.oblatro.lines.calculation.database.CalculationDatabaseModule
import com.oblatro.lines.calculation.level.CalculationLevelProvider
import com.oblatro.lines.classic.level.ClassicLinesLevelProvider
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.di.GsonModule
import com.oblatro.lines.equivalent.database.EquivalentDatabaseModule
import com.oblatro.lines.equivalent.level.EquivalentLevelProvider
import com.oblatro.lines.lines2.level.Lines2LevelProvider
import com.oblatro.lines.lines3.level.Lines3LevelProvider
import com.oblatro.lines.memory_eclipse.level.MemoryEclipseLevelProvider
import com.oblatro.lines.savedude.catalog.SaveDudeCatalogProvider
import com.oblatro.lines.savedude.database.SaveDudeDatabaseModule
import com.oblatro.lines.sequence.level.SequenceLevelProvider
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The original games' coordinators look a level up by id as soon as its game's level list arrives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LevelProvidersTest {

    /** Loads the levels and tells whether the first listed level is found when the list arrives. */
    private fun <T> firstLevelFoundOnArrival(levels: Observable<List<T>>, id: (T) -> Long, getLevel: (Long) -> Any?, init: () -> Unit): Boolean {
        // The subscription is made before init so that nothing the provider emits while
        // initialising is missed. Empty lists are skipped, and getLevel runs inside map, on the
        // emitting thread, as the list arrives rather than afterwards.
        val found = levels.filter { it.isNotEmpty() }.map { getLevel(id(it.first())) != null }.test()
        // Runs after subscribing, so the observer sees whatever the provider emits from here on.
        init()
        // awaitCount waits, up to TestObserver's default timeout, for one value. If none arrives,
        // values() is empty and single() throws, which fails the test.
        return found.awaitCount(1).values().single()
    }

    @Test
    fun eachLegacyGameFindsTheLevelsOfItsListAsTheListArrives() {
        val application = RuntimeEnvironment.getApplication()
        val gson = GsonModule.provideGson()
        val localDatabase = LocalDatabaseModule.provideLocalDatabase(application)
        val found = mutableMapOf<String, Boolean>()
        // run makes the provider the receiver, so ::getLevel and ::init are bound to this
        // provider. The lambda takes each list item's id. Some providers expose the list as the
        // levelListObservable property, others through getLevelListObservable().
        ClassicLinesLevelProvider(application, gson, localDatabase).run {
            found["classic"] = firstLevelFoundOnArrival(getLevelListObservable(), { it.id }, ::getLevel, ::init)
        }
        Lines2LevelProvider(application, gson, localDatabase).run {
            found["lines2"] = firstLevelFoundOnArrival(levelListObservable, { it.id }, ::getLevel, ::init)
        }
        Lines3LevelProvider(application, gson, localDatabase).run {
            found["lines3"] = firstLevelFoundOnArrival(getLevelListObservable(), { it.id }, ::getLevel, ::init)
        }
        MemoryEclipseLevelProvider(application, gson, localDatabase).run {
            found["memory eclipse"] = firstLevelFoundOnArrival(getLevelListObservable(), { it.id }, ::getLevel, ::init)
        }
        SequenceLevelProvider(application, gson, localDatabase).run {
            found["sequence"] = firstLevelFoundOnArrival(levelListObservable, { it.id }, ::getLevel, ::init)
        }
        // This provider is given the database from SaveDudeDatabaseModule instead of the shared
        // LocalDatabase.
        SaveDudeCatalogProvider(application, gson, SaveDudeDatabaseModule.provideSaveDudeDatabase(application)).run {
            found["save dude"] = firstLevelFoundOnArrival(levelListObservable, { it.id }, ::getLevel, ::init)
        }
        EquivalentLevelProvider(application, gson, EquivalentDatabaseModule.provideEquivalentDatabase(application)).run {
            found["equivalent"] = firstLevelFoundOnArrival(getLevelListObservable(), { it.id }, ::getLevel, ::init)
        }
        CalculationLevelProvider(application, gson, CalculationDatabaseModule.provideCalculationDatabase(application)).run {
            found["calculation"] = firstLevelFoundOnArrival(levelListObservable, { it.id }, ::getLevel, ::init)
        }
        // The expected map has the same keys with every value true. If only "lines3" missed, the
        // failure message shows lines3=true against lines3=false, which names the game.
        assertEquals(found.mapValues { true }, found)
    }
}
