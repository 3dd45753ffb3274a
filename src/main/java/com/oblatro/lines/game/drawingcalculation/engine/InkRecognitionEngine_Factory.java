/*
 * Dagger factory that produces an InkRecognitionEngine from an ML Kit RemoteModelManager. get
 * pulls a manager from the held provider on every call and passes it to newInstance, which runs
 * the constructor. create and the public constructor both build the factory the same way.
 */
package com.oblatro.lines.game.drawingcalculation.engine;

import com.google.mlkit.common.model.RemoteModelManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InkRecognitionEngine_Factory implements Factory<InkRecognitionEngine> {
  private final Provider<RemoteModelManager> remoteModelManagerProvider;

  public InkRecognitionEngine_Factory(Provider<RemoteModelManager> remoteModelManagerProvider) {
    this.remoteModelManagerProvider = remoteModelManagerProvider;
  }

  @Override
  public InkRecognitionEngine get() {
    return newInstance(remoteModelManagerProvider.get());
  }

  public static InkRecognitionEngine_Factory create(
      Provider<RemoteModelManager> remoteModelManagerProvider) {
    return new InkRecognitionEngine_Factory(remoteModelManagerProvider);
  }

  // Direct construction path for a caller that already has a RemoteModelManager.
  public static InkRecognitionEngine newInstance(RemoteModelManager remoteModelManager) {
    return new InkRecognitionEngine(remoteModelManager);
  }
}
