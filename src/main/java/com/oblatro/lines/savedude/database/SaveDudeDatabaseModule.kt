/*
 * Dagger singleton provider of the database: the 1-to-2 upgrade migrates in place, while a version
 * change with no registered migration drops and recreates every table.
 */
package com.oblatro.lines.savedude.database

import android.app.Application
import androidx.room.Room
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object SaveDudeDatabaseModule {

    @Provides
    @Singleton
    fun provideSaveDudeDatabase(application: Application) = Room
        .databaseBuilder(application, SaveDudeDatabase::class.java, SaveDudeDatabase.NAME)
        .addMigrations(SaveDudeDatabase.MIGRATION_1_2)
        .fallbackToDestructiveMigration()
        .build()

}
