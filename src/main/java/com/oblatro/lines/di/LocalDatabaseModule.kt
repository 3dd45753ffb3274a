/*
 * Builds the Room database file local.db once per component and applies the five listed migrations
 * in turn. If no migration path fits the stored version, the database is deleted and recreated,
 * and stored data is lost.
 */
package com.oblatro.lines.di

import android.app.Application

import androidx.room.Room

import com.oblatro.lines.database.LocalDatabase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object LocalDatabaseModule {

    @Provides
    @Singleton
    fun provideLocalDatabase(application: Application): LocalDatabase = Room.databaseBuilder(
        application,
        LocalDatabase::class.java,
        "local.db"
    ).addMigrations(
        LocalDatabase.MIGRATION_1_2,
        LocalDatabase.MIGRATION_2_3,
        LocalDatabase.MIGRATION_3_4,
        LocalDatabase.MIGRATION_4_5,
        LocalDatabase.MIGRATION_5_6
    ).fallbackToDestructiveMigration()
        .build()
}
