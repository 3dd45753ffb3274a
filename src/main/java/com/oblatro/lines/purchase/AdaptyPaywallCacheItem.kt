/*
 * Holds an Adapty paywall together with its product list as one cache entry.
 */
package com.oblatro.lines.purchase

import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct

class AdaptyPaywallCacheItem(
    val paywall: AdaptyPaywall,
    val productList: List<AdaptyPaywallProduct>
)
