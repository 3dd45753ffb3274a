/*
 * Lists paywall variant names as string constants, and each constant's value is the same text as
 * its own name.
 */
package com.oblatro.lines.purchase

object PaywallVariants {

    const val VARIANT_EMPTY = "VARIANT_EMPTY"

    const val VARIANT_1_ONBOARDING = "VARIANT_1_ONBOARDING"

    const val VARIANT_2_USP_LIST_2_PRODUCTS = "VARIANT_2_USP_LIST_2_PRODUCTS"

    const val VARIANT_3_TRIAL_INSTRUCTION_V1 = "VARIANT_3_TRIAL_INSTRUCTION_V1"
    const val VARIANT_4_TEST_RESULT_2_PRODUCT_V1 = "VARIANT_4_TEST_RESULT_2_PRODUCT_V1"
    const val VARIANT_5_TRIAL_INSTRUCTION_V1_1 = "VARIANT_5_TRIAL_INSTRUCTION_V1_1"

}
