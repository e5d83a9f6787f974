/*
 * Room access to the cached home list: a Flow that emits again whenever the table changes, a bulk
 * insert that overwrites rows on key conflict, and a full clear.
 */
package com.selrinia.comic.overseas.main.home.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface ComicHomeDao {

    @Query("SELECT * FROM HomeItemEntity")
    fun getComicHomeList(): Flow<List<HomeItemEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertComicHome(carBrandList:List<HomeItemEntity>)
    @Query("DELETE FROM HomeItemEntity")
    suspend fun clearComicHome()

    /**
     * Rewrites module_list only on rows whose module_id is 9999; unlike the other writes it is not
     * suspend, so it blocks the thread that calls it.
     */
    @Query("UPDATE HomeItemEntity SET module_list = :moduleList where module_id == 9999")
    fun updateComicHomeItem(moduleList:String)
}
