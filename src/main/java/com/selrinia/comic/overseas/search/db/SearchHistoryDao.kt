/*
 * Room access for the search-history table: a Flow that re-emits every row, highest id first,
 * whenever the table changes, plus insert, delete by key and clear all.
 */
package com.selrinia.comic.overseas.search.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchHistoryDao {
    @Query("SELECT * FROM SearchHistoryEntity ORDER BY ID DESC")
    fun getComicClassifyList(): Flow<List<SearchHistoryEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertComicClassify(comicClassify: SearchHistoryEntity)

    /**
     * LIKE with no wildcards matches the whole key, with ASCII letters compared
     * case-insensitively; any % or _ inside key acts as a wildcard.
     */
    @Query("DELETE FROM SearchHistoryEntity WHERE key LIKE :key")
    suspend fun deleteComicClassify(key: String)

    @Query("DELETE FROM SearchHistoryEntity")
    suspend fun clearComicClassify()
}
