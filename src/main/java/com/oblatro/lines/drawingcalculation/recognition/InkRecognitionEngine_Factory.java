/*
 * Builds InkRecognitionEngine objects for dependency injection: get() takes a RemoteModelManager
 * from the stored provider and passes it to newInstance, which runs the engine's constructor.
 */
package com.oblatro.lines.drawingcalculation.recognition;

import com.google.mlkit.common.model.RemoteModelManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InkRecognitionEngine_Factory implements Factory<InkRecognitionEngine> {
  /**
   * This provider is asked again on every get() call, so each engine receives whatever instance
   * the provider returns at that moment.
   */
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

  public static InkRecognitionEngine newInstance(RemoteModelManager remoteModelManager) {
    return new InkRecognitionEngine(remoteModelManager);
  }
}
