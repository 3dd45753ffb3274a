/*
 * Dagger module that builds the single LocalDatabase instance and registers the six migrations, so
 * Room can upgrade a version 1 to 6 file to 7 step by step. When no chain of them reaches the
 * current version, Room drops and recreates every table, discarding the stored data.
 */
package com.oblatro.lines.database

import android.app.Application

import androidx.room.Room

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object LocalDatabaseModule {
    @Provides
    @Singleton
    fun provideLocalDatabase(application: Application) =
            Room.databaseBuilder(application, LocalDatabase::class.java, LocalDatabase.NAME)
                    .addMigrations(LocalDatabase.MIGRATION_1_2, LocalDatabase.MIGRATION_2_3,
                            LocalDatabase.MIGRATION_3_4, LocalDatabase.MIGRATION_4_5,
                            LocalDatabase.MIGRATION_5_6, LocalDatabase.MIGRATION_6_7)
                    .fallbackToDestructiveMigration()
                    .build()
}
