/*
 * Holds the ordered list of all test ids and the set of paid ones.
 */
package com.oblatro.lines.braintest.base

class BrainTestRemoteConfig(
    val allBrainTestIdList: List<String>,
    val paidBrainTestIdSet: Set<String>
)
