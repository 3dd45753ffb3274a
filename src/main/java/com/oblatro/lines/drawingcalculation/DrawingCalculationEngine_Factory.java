/*
 * Supplies DrawingCalculationEngine instances by resolving an InkRecognitionEngine from its
 * provider on each get() call and passing it to the engine constructor through newInstance().
 * create() and the constructor only store the provider, so no recognition engine is requested
 * until an engine is actually built.
 */
package com.oblatro.lines.drawingcalculation;

import com.oblatro.lines.drawingcalculation.recognition.InkRecognitionEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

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

  public static DrawingCalculationEngine newInstance(InkRecognitionEngine inkRecognitionEngine) {
    return new DrawingCalculationEngine(inkRecognitionEngine);
  }
}
