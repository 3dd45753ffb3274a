// Stand-in for an Adapty paywall (the Adapty SDK is not served): its remote config and its products.
package com.adapty.models

class AdaptyPaywall(
    val remoteConfig: RemoteConfig?,
    val products: List<AdaptyPaywallProduct>,
) {
    class RemoteConfig(val jsonString: String?)
}
