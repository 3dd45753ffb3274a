/*
 * Supplies PuzzleFeedbackCoordinator instances to Dagger. The coordinator needs no dependencies,
 * so one shared, stateless factory serves every request, while each get call still constructs a
 * new coordinator.
 */
package com.oblatro.lines.game.base;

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

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on the first create call.
   */
  private static final class InstanceHolder {
    private static final PuzzleFeedbackCoordinator_Factory INSTANCE = new PuzzleFeedbackCoordinator_Factory();
  }
}
