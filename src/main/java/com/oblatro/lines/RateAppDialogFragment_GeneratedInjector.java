/*
 * Declares the hook a Dagger component uses to inject a RateAppDialogFragment.
 */
package com.oblatro.lines;

public interface RateAppDialogFragment_GeneratedInjector {
  void injectRateAppDialogFragment(RateAppDialogFragment rateAppDialogFragment);
}
