/*
 * Lets code outside Hilt injection get the singleton ReportHttpApiService.
 */
package com.selrinia.http

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ReportHttpApiEntryPoint {
    fun getReportService(): ReportHttpApiService
}
