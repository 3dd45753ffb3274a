/*
 * Gives Dagger ML Kit's shared RemoteModelManager as a singleton, which InkRecognitionEngine
 * receives through its constructor.
 */
package com.oblatro.lines.drawingcalculation.recognition

import com.google.mlkit.common.model.RemoteModelManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object MlKitModule {
    
    @Provides
    @Singleton
    fun provideRemoteModelManager(): RemoteModelManager {
        return RemoteModelManager.getInstance()
    }
    
}
