/*
 * Room DAO over the configuration table, whose rows are addressed by a string id. Each read exists
 * as a one-shot call and as an RxJava Observable that Room re-runs and re-emits whenever the table
 * changes. Single-entry reads wrap the row in a Guava Optional, and list reads select ids by exact
 * pattern, prefix, suffix or membership in a list. Every id filter except the IN list uses LIKE,
 * so it matches ASCII letters case-insensitively, and any % or _ in the argument acts as a
 * wildcard.
 */
package com.oblatro.lines.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.google.common.base.Optional
import com.oblatro.lines.database.entities.ConfigurationEntryEntity

import io.reactivex.Completable
import io.reactivex.Observable

@Dao
abstract class ConfigurationDao {
    @Query("SELECT * FROM configuration WHERE id LIKE :id")
    abstract fun getConfigurationEntry(id: String): Optional<ConfigurationEntryEntity>

    @Query("SELECT * FROM configuration WHERE id LIKE :id")
    abstract fun getConfigurationEntryObservable(id: String): Observable<Optional<ConfigurationEntryEntity>>

    /**
     * Appends '%' to the prefix, so "sound." matches "sound.volume" and "SOUND.x" but not
     * "ui.sound.".
     */
    @Query("SELECT * FROM configuration WHERE id LIKE :prefix || '%'")
    abstract fun getConfigurationEntryListByPrefix(prefix: String): List<ConfigurationEntryEntity>

    @Query("SELECT * FROM configuration WHERE id LIKE :prefix || '%'")
    abstract fun getConfigurationEntryListByPrefixObservable(prefix: String): Observable<List<ConfigurationEntryEntity>>

    @Query("SELECT * FROM configuration WHERE id LIKE '%' || :postfix")
    abstract fun getConfigurationEntryListByPostfix(postfix: String): List<ConfigurationEntryEntity>

    @Query("SELECT * FROM configuration WHERE id LIKE '%' || :postfix")
    abstract fun getConfigurationEntryListByPostfixObservable(postfix: String): Observable<List<ConfigurationEntryEntity>>

    @Query("SELECT * FROM configuration WHERE id IN (:idList)")
    abstract fun getConfigurationEntryListObservable(idList: List<String>): Observable<List<ConfigurationEntryEntity>>

    @Insert
    abstract fun insertConfigurationEntry(configurationEntryEntity: ConfigurationEntryEntity)

    @Insert
    abstract fun insertConfigurationEntryList(configurationEntryEntityList: List<ConfigurationEntryEntity>)

    @Insert
    abstract fun insertConfigurationEntryCompletable(configurationEntryEntity: ConfigurationEntryEntity): Completable

    @Insert
    abstract fun insertConfigurationEntryListCompletable(configurationEntryEntityList: List<ConfigurationEntryEntity>): Completable

    @Query("DELETE FROM configuration WHERE id LIKE :id")
    abstract fun deleteEntry(id: String)

    @Query("DELETE FROM configuration WHERE id LIKE :id")
    abstract fun deleteEntryCompletable(id: String): Completable

    /**
     * An empty prefix turns the pattern into '%', which deletes every row.
     */
    @Query("DELETE FROM configuration WHERE id LIKE :prefix || '%'")
    abstract fun deleteEntriesByPrefix(prefix: String)

}
