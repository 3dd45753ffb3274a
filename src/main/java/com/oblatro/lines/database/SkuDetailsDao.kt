/*
 * Room DAO that stores SKU rows and streams them as Observables; a lookup by sku uses = and so
 * matches the exact, case-sensitive value, emitting an absent Optional when no row exists.
 */
package com.oblatro.lines.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.google.common.base.Optional
import com.oblatro.lines.database.entities.SkuDetailsEntity

import io.reactivex.Observable

@Dao
abstract class SkuDetailsDao {

    @Insert
    abstract fun insert(skuDetailsEntity: List<SkuDetailsEntity>)

    @Query("SELECT * FROM sku_details WHERE sku = :sku")
    abstract fun getSkuDetails(sku: String): Observable<Optional<SkuDetailsEntity>>

    @Query("SELECT * FROM sku_details")
    abstract fun getAllSkuDetails(): Observable<List<SkuDetailsEntity>>
}
