/*
 * Dagger factory that builds a SaveDudeGameplayFragmentViewModel from an Analytics instance taken
 * from its Provider.
 */
package com.oblatro.lines.game.savedude;

import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveDudeGameplayFragmentViewModel_Factory implements Factory<SaveDudeGameplayFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public SaveDudeGameplayFragmentViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SaveDudeGameplayFragmentViewModel get() {
    // Each call constructs a new view model with the Analytics instance the provider returns at
    // that moment.
    return newInstance(analyticsProvider.get());
  }

  public static SaveDudeGameplayFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new SaveDudeGameplayFragmentViewModel_Factory(analyticsProvider);
  }

  public static SaveDudeGameplayFragmentViewModel newInstance(Analytics analytics) {
    return new SaveDudeGameplayFragmentViewModel(analytics);
  }
}
