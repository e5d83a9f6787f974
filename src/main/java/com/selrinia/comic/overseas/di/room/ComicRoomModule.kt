package com.selrinia.comic.overseas.di.room

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import unnamed.DatabaseModule

/**
 * The Room module under the name the checked-in `ComicRoomModule_*Factory` and the Hilt graph use: the database
 * `comic_classify.db` and its DAOs, as [DatabaseModule] provides them (the same three providers under another name).
 */
@Module
@InstallIn(SingletonComponent::class)
class ComicRoomModule : DatabaseModule()
