/*
 * Dagger provides one shared EquivalentDatabase. Because of the destructive fallback, any version
 * change without a matching migration drops and recreates every table, losing the stored ids.
 */
package com.oblatro.lines.equivalent.database

import android.app.Application
import androidx.room.Room
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@Suppress("UNUSED")
internal object EquivalentDatabaseModule {

    @Provides
    @Singleton
    fun provideEquivalentDatabase(application: Application): EquivalentDatabase {
        return Room
            .databaseBuilder(application, EquivalentDatabase::class.java, EquivalentDatabase.NAME)
            .fallbackToDestructiveMigration()
            .build()
    }
}
