/*
 * Builds SaveDudeCoordinator objects for Dagger from ten dependency providers. create and the
 * constructor only store the providers and resolve nothing. Each call to get asks every provider
 * for one value and passes the ten values to newInstance, which calls the SaveDudeCoordinator
 * constructor. newInstance is static and can also be called directly with ready-made dependencies,
 * skipping the providers.
 */
package com.oblatro.lines.savedude;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.GameDiscountCoordinator;
import com.oblatro.lines.GameSuggestionCoordinator;
import com.oblatro.lines.InterstitialRequestCoordinator;
import com.oblatro.lines.OpenCoinShopDialogRequestCoordinator;
import com.oblatro.lines.RemoteConfig;
import com.oblatro.lines.savedude.catalog.SaveDudeCatalogProvider;
import com.oblatro.lines.savedude.database.SaveDudeDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveDudeCoordinator_Factory implements Factory<SaveDudeCoordinator> {
    /**
     * The fields are in alphabetical order, while the constructor takes its parameters in a
     * different order. Each assignment matches a parameter to the field of the same name, so
     * either list can be reordered as long as every parameter still goes to its own field.
     */
    private final Provider<Analytics> analyticsProvider;
    private final Provider<SaveDudeCatalogProvider> catalogProvider;
    private final Provider<CoinsCoordinator> coinsCoordinatorProvider;
    private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;
    private final Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider;
    private final Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider;
    private final Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider;
    private final Provider<OpenCoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider;
    private final Provider<RemoteConfig> remoteConfigProvider;
    private final Provider<SaveDudeDatabase> saveDudeDatabaseProvider;

    /**
     * Only keeps references. No provider is called here, so the dependencies stay unresolved until
     * get runs.
     */
    public SaveDudeCoordinator_Factory(Provider<SaveDudeCatalogProvider> catalogProvider, Provider<SaveDudeDatabase> saveDudeDatabaseProvider, Provider<Analytics> analyticsProvider, Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<OpenCoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider, Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider, Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider, Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
        this.catalogProvider = catalogProvider;
        this.saveDudeDatabaseProvider = saveDudeDatabaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.coinsCoordinatorProvider = coinsCoordinatorProvider;
        this.openCoinShopDialogRequestCoordinatorProvider = openCoinShopDialogRequestCoordinatorProvider;
        this.interstitialRequestCoordinatorProvider = interstitialRequestCoordinatorProvider;
        this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.gameDiscountCoordinatorProvider = gameDiscountCoordinatorProvider;
        this.gameSuggestionCoordinatorProvider = gameSuggestionCoordinatorProvider;
    }

    /**
     * Java evaluates the arguments left to right, so the providers are queried from catalog
     * through game suggestion. If one of them throws, the later ones are never asked and no
     * coordinator is built. Every call produces a new SaveDudeCoordinator through newInstance.
     * Whether the dependencies inside it are shared depends on what each provider returns.
     */
    @Override // javax.inject.Provider
    public SaveDudeCoordinator get() {
        return newInstance(this.catalogProvider.get(), this.saveDudeDatabaseProvider.get(), this.analyticsProvider.get(), this.coinsCoordinatorProvider.get(), this.openCoinShopDialogRequestCoordinatorProvider.get(), this.interstitialRequestCoordinatorProvider.get(), this.featureAccessCoordinatorProvider.get(), this.remoteConfigProvider.get(), this.gameDiscountCoordinatorProvider.get(), this.gameSuggestionCoordinatorProvider.get());
    }

    /**
     * A static alternative to the constructor, taking the same ten providers in the same order.
     */
    public static SaveDudeCoordinator_Factory create(Provider<SaveDudeCatalogProvider> catalogProvider, Provider<SaveDudeDatabase> saveDudeDatabaseProvider, Provider<Analytics> analyticsProvider, Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<OpenCoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider, Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider, Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider, Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
        return new SaveDudeCoordinator_Factory(catalogProvider, saveDudeDatabaseProvider, analyticsProvider, coinsCoordinatorProvider, openCoinShopDialogRequestCoordinatorProvider, interstitialRequestCoordinatorProvider, featureAccessCoordinatorProvider, remoteConfigProvider, gameDiscountCoordinatorProvider, gameSuggestionCoordinatorProvider);
    }

    /**
     * The arguments are passed positionally in constructor order. All ten types differ, so a
     * changed constructor signature fails to compile here rather than silently swapping values.
     */
    public static SaveDudeCoordinator newInstance(SaveDudeCatalogProvider saveDudeCatalogProvider, SaveDudeDatabase saveDudeDatabase, Analytics analytics, CoinsCoordinator coinsCoordinator, OpenCoinShopDialogRequestCoordinator openCoinShopDialogRequestCoordinator, InterstitialRequestCoordinator interstitialRequestCoordinator, FeatureAccessCoordinator featureAccessCoordinator, RemoteConfig remoteConfig, GameDiscountCoordinator gameDiscountCoordinator, GameSuggestionCoordinator gameSuggestionCoordinator) {
        return new SaveDudeCoordinator(saveDudeCatalogProvider, saveDudeDatabase, analytics, coinsCoordinator, openCoinShopDialogRequestCoordinator, interstitialRequestCoordinator, featureAccessCoordinator, remoteConfig, gameDiscountCoordinator, gameSuggestionCoordinator);
    }
}
