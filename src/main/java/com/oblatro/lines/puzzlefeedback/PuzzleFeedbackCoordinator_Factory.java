/*
 * Supplies PuzzleFeedbackCoordinator objects that take no dependencies. Each get builds a new one
 * through newInstance, while create returns one shared factory held in a lazily loaded nested
 * holder class.
 */
package com.oblatro.lines.puzzlefeedback;

import dagger.internal.Factory;

public final class PuzzleFeedbackCoordinator_Factory implements Factory<PuzzleFeedbackCoordinator> {
  @Override
  public PuzzleFeedbackCoordinator get() {
    return newInstance();
  }

  public static PuzzleFeedbackCoordinator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PuzzleFeedbackCoordinator newInstance() {
    return new PuzzleFeedbackCoordinator();
  }

  private static final class InstanceHolder {
    static final PuzzleFeedbackCoordinator_Factory INSTANCE = new PuzzleFeedbackCoordinator_Factory();
  }
}
