/*
 * Room access to the cached classify rows. Inserts replace a row that has the same primary key.
 * Rows can be read by key and label, or by a substring of the module JSON. The paging queries
 * return a PagingSource, which Room invalidates when the table changes.
 */
package com.selrinia.comic.overseas.main.classify.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ComicClassifyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertComicClassify(comicClassify: List<ComicClassifyEntity>)

    @Update
    suspend fun updateComicClassify(comicClassify: ComicClassifyEntity)

    // 根据 key 和 label 获取列表
    @Query("SELECT * FROM ComicClassifyEntity WHERE mKey LIKE :key AND label  LIKE :label")
    fun getComicClassifyListKeyAndLabel(
        key: String, label: String,
    ): List<ComicClassifyEntity>

    /**
     * The key is wrapped in % wildcards, so an empty key matches every row, and any % or _ inside
     * the key also acts as a wildcard.
     */
    @Query("SELECT * FROM ComicClassifyEntity WHERE module_item LIKE '%' || :key || '%'")
    fun getComicClassifyList(
        key: String,
    ): PagingSource<Int, ComicClassifyEntity>

    @Query("SELECT * FROM ComicClassifyEntity")
    fun getComicClassifyList(): PagingSource<Int, ComicClassifyEntity>

    @Query("DELETE FROM ComicClassifyEntity")
    suspend fun clearComicClassify()

    /**
     * Keeps rows with page 0 or 1, so the first page stays cached while later pages are removed.
     */
    @Query("DELETE FROM ComicClassifyEntity WHERE page > 1")
    suspend fun deleteComicClassifyOtherPage()

}
