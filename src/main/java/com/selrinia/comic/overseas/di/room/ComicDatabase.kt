/*
 * Declares the database holding three tables (classify entries, home items and search history) at
 * schema version 3, and exposes one DAO per table as an abstract property.
 */
package com.selrinia.comic.overseas.di.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.selrinia.comic.overseas.main.classify.db.ComicClassifyDao
import com.selrinia.comic.overseas.main.classify.db.ComicClassifyEntity
import com.selrinia.comic.overseas.main.home.db.ComicHomeDao
import com.selrinia.comic.overseas.main.home.db.HomeItemEntity
import com.selrinia.comic.overseas.search.db.SearchHistoryDao
import com.selrinia.comic.overseas.search.db.SearchHistoryEntity

/**
 * If this version is raised, Room needs a migration path or a destructive fallback to open an
 * older file. exportSchema = false means no schema file is written.
 */
@Database(
        entities = [ComicClassifyEntity::class, HomeItemEntity::class, SearchHistoryEntity::class],
        version = 3,
        exportSchema = false,
)
abstract class ComicDatabase : RoomDatabase() {
    abstract val comicClassifyDao: ComicClassifyDao
    abstract val comicHomeDao: ComicHomeDao
    abstract val searchHistoryDao:SearchHistoryDao
}
