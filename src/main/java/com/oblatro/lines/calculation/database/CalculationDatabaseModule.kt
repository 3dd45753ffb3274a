/*
 * Gives Dagger one app-wide CalculationDatabase, opened on the file named by
 * CalculationDatabase.NAME.
 */
package com.oblatro.lines.calculation.database

import android.app.Application

import androidx.room.Room

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object CalculationDatabaseModule {

    @Provides
    @Singleton
    fun provideCalculationDatabase(application: Application) : CalculationDatabase =
        Room.databaseBuilder(application, CalculationDatabase::class.java, CalculationDatabase.NAME)
            .fallbackToDestructiveMigration()
            .build()
}
