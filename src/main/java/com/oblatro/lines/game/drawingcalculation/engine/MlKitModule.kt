/*
 * Dagger module that supplies ML Kit's shared RemoteModelManager instance as a singleton binding
 * for injection.
 */
package com.oblatro.lines.game.drawingcalculation.engine

import com.google.mlkit.common.model.RemoteModelManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object MlKitModule {

    @Singleton
    @Provides
    fun provideRemoteModelManager(): RemoteModelManager = RemoteModelManager.getInstance()
}
