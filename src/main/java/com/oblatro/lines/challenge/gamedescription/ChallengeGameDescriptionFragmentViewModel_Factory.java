/*
 * Supplies new ChallengeGameDescriptionFragmentViewModel instances through the no-argument
 * constructor, since the view model takes no dependencies; create() returns one shared factory.
 */
package com.oblatro.lines.challenge.gamedescription;

import dagger.internal.Factory;

public final class ChallengeGameDescriptionFragmentViewModel_Factory implements Factory<ChallengeGameDescriptionFragmentViewModel> {
  @Override
  public ChallengeGameDescriptionFragmentViewModel get() {
    return newInstance();
  }

  public static ChallengeGameDescriptionFragmentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChallengeGameDescriptionFragmentViewModel newInstance() {
    return new ChallengeGameDescriptionFragmentViewModel();
  }

  /**
   * The JVM initializes this holder on first access, so the single shared factory is built lazily
   * on the first create() call and reused after that.
   */
  private static final class InstanceHolder {
    static final ChallengeGameDescriptionFragmentViewModel_Factory INSTANCE = new ChallengeGameDescriptionFragmentViewModel_Factory();
  }
}
