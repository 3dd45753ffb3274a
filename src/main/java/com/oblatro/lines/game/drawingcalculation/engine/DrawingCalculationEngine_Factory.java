/*
 * Dagger factory that produces a DrawingCalculationEngine from an InkRecognitionEngine. get asks
 * the held provider for a recognition engine on every call and forwards it to newInstance, which
 * runs the constructor. create and the public constructor both build the factory the same way.
 */
package com.oblatro.lines.game.drawingcalculation.engine;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DrawingCalculationEngine_Factory implements Factory<DrawingCalculationEngine> {
  private final Provider<InkRecognitionEngine> inkRecognitionEngineProvider;

  public DrawingCalculationEngine_Factory(
      Provider<InkRecognitionEngine> inkRecognitionEngineProvider) {
    this.inkRecognitionEngineProvider = inkRecognitionEngineProvider;
  }

  @Override
  public DrawingCalculationEngine get() {
    return newInstance(inkRecognitionEngineProvider.get());
  }

  public static DrawingCalculationEngine_Factory create(
      Provider<InkRecognitionEngine> inkRecognitionEngineProvider) {
    return new DrawingCalculationEngine_Factory(inkRecognitionEngineProvider);
  }

  // Lets a caller that already holds an InkRecognitionEngine build the engine directly, without a
  // provider.
  public static DrawingCalculationEngine newInstance(InkRecognitionEngine inkRecognitionEngine) {
    return new DrawingCalculationEngine(inkRecognitionEngine);
  }
}
