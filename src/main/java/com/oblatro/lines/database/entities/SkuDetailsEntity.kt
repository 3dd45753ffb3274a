/*
 * Plain record keeping a sku together with its originalJson text.
 */
package com.oblatro.lines.database.entities

data class SkuDetailsEntity(
    val sku: String,
    val originalJson: String
)
