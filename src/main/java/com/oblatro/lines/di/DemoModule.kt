/*
 * Registers Dagger bindings for demo content. It binds the puzzle-locker interface to its concrete
 * class, and it contributes one DemoContentProvider per GameType into a multibound Map keyed by
 * the GameTypeKey value. LINES_2, LINES_3, MEMORY_ECLIPSE and SEQUENCE providers all read the
 * shared LocalDatabase. EQUIVALENT, CALCULATION and DRAWING_CALCULATION providers each take their
 * own database type.
 */
package com.oblatro.lines.di

import com.oblatro.lines.GameType
import com.oblatro.lines.GameTypeKey
import com.oblatro.lines.IPuzzleLocker
import com.oblatro.lines.PuzzleLocker
import com.oblatro.lines.calculation.database.CalculationDatabase
import com.oblatro.lines.calculation.demo.CalculationDemoContentProvider
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.demo.DemoContentProvider
import com.oblatro.lines.drawingcalculation.database.DrawingCalculationDatabase
import com.oblatro.lines.drawingcalculation.demo.DrawingCalculationDemoContentProvider
import com.oblatro.lines.equivalent.database.EquivalentDatabase
import com.oblatro.lines.equivalent.demo.EquivalentDemoContentProvider
import com.oblatro.lines.lines2.demo.Lines2DemoContentProvider
import com.oblatro.lines.lines3.demo.Lines3DemoContentProvider
import com.oblatro.lines.memory_eclipse.demo.MemoryEclipseDemoContentProvider
import com.oblatro.lines.sequence.demo.SequenceDemoContentProvider

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Singleton

@Module
object DemoModule {

    @Provides
    @Singleton
    fun providePuzzleLocker(puzzleLocker: PuzzleLocker): IPuzzleLocker = puzzleLocker

    /**
     * These map entries are unscoped, unlike the locker, so each time the map is provided the
     * providers are built fresh. A new GameType needs its own entry like this one, and reusing a
     * key fails the Dagger build.
     */
    @GameTypeKey(GameType.LINES_2)
    @Provides
    @IntoMap
    fun provideLines2DemoContentProvider(localDatabase: LocalDatabase): DemoContentProvider =
        Lines2DemoContentProvider(localDatabase)

    @GameTypeKey(GameType.LINES_3)
    @Provides
    @IntoMap
    fun provideLines3DemoContentProvider(localDatabase: LocalDatabase): DemoContentProvider =
        Lines3DemoContentProvider(localDatabase)

    @GameTypeKey(GameType.MEMORY_ECLIPSE)
    @Provides
    @IntoMap
    fun provideMemoryEclipseDemoContentProvider(localDatabase: LocalDatabase): DemoContentProvider =
        MemoryEclipseDemoContentProvider(localDatabase)

    @GameTypeKey(GameType.SEQUENCE)
    @Provides
    @IntoMap
    fun provideSequenceDemoContentProvider(localDatabase: LocalDatabase): DemoContentProvider =
        SequenceDemoContentProvider(localDatabase)

    @GameTypeKey(GameType.EQUIVALENT)
    @Provides
    @IntoMap
    fun provideEquivalentDemoContentProvider(equivalentDatabase: EquivalentDatabase): DemoContentProvider =
        EquivalentDemoContentProvider(equivalentDatabase)

    @GameTypeKey(GameType.CALCULATION)
    @Provides
    @IntoMap
    fun provideCalculationDemoContentProvider(calculationDatabase: CalculationDatabase): DemoContentProvider =
        CalculationDemoContentProvider(calculationDatabase)

    @GameTypeKey(GameType.DRAWING_CALCULATION)
    @Provides
    @IntoMap
    fun provideDrawingCalculationDemoContentProvider(drawingCalculationDatabase: DrawingCalculationDatabase): DemoContentProvider =
        DrawingCalculationDemoContentProvider(drawingCalculationDatabase)
}
