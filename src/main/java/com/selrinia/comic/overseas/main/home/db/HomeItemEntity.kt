/*
 * Room row for one home-page module, holding its size, module id, type and title, with its list
 * and button stored as strings and a mutable page number required by PagerEntity.
 */
package com.selrinia.comic.overseas.main.home.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.selrinia.comic.base.ext.PagerEntity

/**
 * id defaults to 0, so Room generates a key on insert; a row that carries an existing id replaces
 * it under the DAO's REPLACE strategy.
 */
@Entity(tableName = "HomeItemEntity")
data class HomeItemEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int = 0,
    @ColumnInfo(name = "width")
    val width: Float,
    @ColumnInfo(name = "height")
    val height: Float,
    @ColumnInfo(name = "module_id")
    val module_id: Int,
    @ColumnInfo(name = "module_type")
    val module_type: Int,
    @ColumnInfo(name = "module_title")
    val module_title: String,
    @ColumnInfo(name = "module_list")
    val module_list: String,
    @ColumnInfo(name = "button")
    val button: String,

    @ColumnInfo(name = "page")
    override var page:Int

):PagerEntity
