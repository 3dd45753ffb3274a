/*
 * Fills the injectable members of a GameDiscountDialogFragment, currently just its Analytics.
 * injectMembers fetches a fresh value from the stored provider each time and hands it to the
 * fragment's setAnalytics method.
 */
package com.oblatro.lines;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameDiscountDialogFragment_MembersInjector implements MembersInjector<GameDiscountDialogFragment> {
  private final Provider<Analytics> analyticsProvider;

  public GameDiscountDialogFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<GameDiscountDialogFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new GameDiscountDialogFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(GameDiscountDialogFragment instance) {
    injectSetAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Callers that already hold an Analytics can use this static method directly, skipping the
   * provider lookup.
   */
  public static void injectSetAnalytics(GameDiscountDialogFragment instance, Analytics analytics) {
    instance.setAnalytics(analytics);
  }
}
