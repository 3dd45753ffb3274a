/*
 * Bundles the settings for opening a paywall screen together with extra named arguments, which are
 * turned into a map once at construction and read back by key. The typed getters fall back to an
 * empty string or empty list when a key is absent.
 */
package com.oblatro.lines

import com.oblatro.lines.purchase.PaywallDetails

class OpenPaywallRequest(
    val id: Int,
    val paywallDetails: PaywallDetails,
    val addToBackStack: Boolean,
    val showInOverlay: Boolean,
    val closeActionSuccess: String,
    val closeActionCancel: String? = null,
    val postCloseAction: String,
    arguments: List<Pair<String, Any>>,
) {
    /**
     * toMap keeps the last pair when a key appears more than once.
     */
    private val argumentByIdMap = arguments.toMap()

    fun getString(argumentId: String): String {
        return getArgument(argumentId) as String? ?: ""
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getList(argumentId: String): List<T> {
        // Unchecked cast: only the list itself is checked, so a wrong element type fails later,
        // when elements are read.
        return getArgument(argumentId) as List<T>? ?: emptyList()
    }

    fun getArgument(argumentId: String): Any? {
        return argumentByIdMap[argumentId]
    }

    companion object {
        const val ARG_PRIMARY_GOAL = "primary_goal"
        const val ARG_GENDER = "gender"
        const val ARG_GAME_TYPE = "game_type"
        const val ARG_BRAIN_TEST_ID = "brain_test_id"
        const val ARG_IMPROVEMENT_AREA_LIST = "improvement_area_list"
    }
}
