// Stand-in for an Adapty user profile (the Adapty SDK is not served): its id and access levels.
package com.adapty.models

class AdaptyProfile(
    val profileId: String,
    val accessLevels: Map<String, AccessLevel>,
) {
    class AccessLevel(
        val isActive: Boolean,
        val activeIntroductoryOfferType: String?,
        val activePromotionalOfferType: String?,
    )
}
