// Stand-in for an Adapty paywall product (the Adapty SDK is not served).
package com.adapty.models

import com.android.billingclient.api.ProductDetails

class AdaptyPaywallProduct(
    val vendorProductId: String,
    val price: Price,
    val productDetails: ProductDetails,
) {
    class Price(val localizedString: String)
}
