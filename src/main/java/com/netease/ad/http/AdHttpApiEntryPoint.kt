/*
 * Hilt entry point that exposes the singleton AdHttpApiService to code that cannot use constructor
 * injection.
 */
package com.netease.ad.http

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AdHttpApiEntryPoint {

    val adService:AdHttpApiService

}
