/*
 * Room row for one classify item; action and module_item store JSON text, and page fulfils
 * PagerEntity.
 */
package com.selrinia.comic.overseas.main.classify.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.selrinia.comic.base.ext.PagerEntity

/**
 * An id of 0 lets Room generate a fresh key on insert, so new rows never collide under REPLACE.
 */
@Entity(tableName = "ComicClassifyEntity")
data class ComicClassifyEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0L,
    @ColumnInfo(name = "action")
    val action: String, // json
    @ColumnInfo(name = "mKey")
    val mKey: String,
    @ColumnInfo(name = "label")
    val label: String,
    @ColumnInfo(name = "module_item")
    val module_item: String,// json
    @ColumnInfo(name = "page")
    override var page: Int = 0,
): PagerEntity
