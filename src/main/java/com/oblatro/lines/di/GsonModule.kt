/*
 * Supplies one default-configured Gson instance shared across the component.
 */
package com.oblatro.lines.di

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object GsonModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()
}
