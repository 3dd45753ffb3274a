/*
 * Creates SaveDudeFragmentViewModel objects for Dagger from three providers: the save-dude
 * coordinator, the interstitial request coordinator and the ad analytics coordinator. The
 * constructor and create only store the providers. get resolves all three and passes them to
 * newInstance, which calls the view model constructor. So each get yields a new view model.
 */
package com.oblatro.lines.savedude;

import com.oblatro.lines.AdAnalyticsCoordinator;
import com.oblatro.lines.InterstitialRequestCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveDudeFragmentViewModel_Factory implements Factory<SaveDudeFragmentViewModel> {
    private final Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider;
    private final Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider;
    private final Provider<SaveDudeCoordinator> saveDudeCoordinatorProvider;

    public SaveDudeFragmentViewModel_Factory(Provider<SaveDudeCoordinator> saveDudeCoordinatorProvider, Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider, Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
        this.saveDudeCoordinatorProvider = saveDudeCoordinatorProvider;
        this.interstitialRequestCoordinatorProvider = interstitialRequestCoordinatorProvider;
        this.adAnalyticsCoordinatorProvider = adAnalyticsCoordinatorProvider;
    }

    /**
     * The providers are queried in coordinator, interstitial, analytics order. An exception from
     * any of them stops construction before later providers run.
     */
    @Override // javax.inject.Provider
    public SaveDudeFragmentViewModel get() {
        return newInstance(this.saveDudeCoordinatorProvider.get(), this.interstitialRequestCoordinatorProvider.get(), this.adAnalyticsCoordinatorProvider.get());
    }

    public static SaveDudeFragmentViewModel_Factory create(Provider<SaveDudeCoordinator> saveDudeCoordinatorProvider, Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider, Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
        return new SaveDudeFragmentViewModel_Factory(saveDudeCoordinatorProvider, interstitialRequestCoordinatorProvider, adAnalyticsCoordinatorProvider);
    }

    /**
     * Called by get, or directly when the three dependencies are already in hand.
     */
    public static SaveDudeFragmentViewModel newInstance(SaveDudeCoordinator saveDudeCoordinator, InterstitialRequestCoordinator interstitialRequestCoordinator, AdAnalyticsCoordinator adAnalyticsCoordinator) {
        return new SaveDudeFragmentViewModel(saveDudeCoordinator, interstitialRequestCoordinator, adAnalyticsCoordinator);
    }
}
