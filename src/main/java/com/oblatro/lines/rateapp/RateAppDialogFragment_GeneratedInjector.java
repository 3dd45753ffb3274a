/*
 * Declares the method through which a RateAppDialogFragment receives its injected members.
 */
package com.oblatro.lines.rateapp;

public interface RateAppDialogFragment_GeneratedInjector {
    void injectRateAppDialogFragment(RateAppDialogFragment rateAppDialogFragment);
}
