/*
 * Room row holding one search term; an id of 0 lets Room assign a fresh rising id, which the DAO
 * sorts by.
 */
package com.selrinia.comic.overseas.search.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SearchHistoryEntity")
data class SearchHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "key") val key: String
)
