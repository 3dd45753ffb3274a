/*
 * Dagger module that builds one Room database per singleton scope, stored under the name constant
 * of the database class.
 */
package com.oblatro.lines.drawingcalculation.database

import android.app.Application

import androidx.room.Room

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object DrawingCalculationDatabaseModule {

    /**
     * If the version changes and no migration is given, all tables are dropped and recreated, so
     * stored progress is erased.
     */
    @Provides
    @Singleton
    fun provideSaveDudeDatabase(application: Application): DrawingCalculationDatabase =
        Room.databaseBuilder(
            application,
            DrawingCalculationDatabase::class.java,
            DrawingCalculationDatabase.NAME
        ).fallbackToDestructiveMigration().build()
}
