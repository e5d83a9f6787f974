/*
 * Saves the signed-in user's info as JSON in a string data store and reads it back, either once or
 * as a flow. setUserInfo writes that JSON plus separate "UserId" and "Token" entries and reports
 * the change to analytics. getUserInfo and userInfo both parse the stored JSON and give null if
 * parsing throws.
 */
package com.mg.overseas.moduleaccountoverseas.util

import com.mg.overseas.moduleaccountapi.bean.UserInfo
import com.selrinia.comic.base.ext.toJson
import com.selrinia.comic.base.util.DataStoreUtils
import kotlinx.coroutines.flow.flow
import com.selrinia.AnalyzeUtils as AnalyticsHelper
import com.blankj.utilcode.util.GsonUtils as JsonUtils

object AccountDataStoreUtils {
    const val KEY_USER_INFO = "user_info"

    fun getUserInfo(): UserInfo? {
        val jsonString = DataStoreUtils.readStringData(KEY_USER_INFO)
        return try {
            JsonUtils.fromJson(jsonString, UserInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun setUserInfo(value: UserInfo?) {
        // This logs a "login" event only when a user is set, not when clearing with null.
        if (value != null) AnalyticsHelper.logEvent("login")
        AnalyticsHelper.setUserId(value?.userId)
        // A null value writes empty strings to all three keys, so clearing the user also clears
        // the stored id and token.
        DataStoreUtils.saveSyncStringData(KEY_USER_INFO, value?.toJson().orEmpty())
        DataStoreUtils.saveSyncStringData("UserId", value?.userId.orEmpty())
        DataStoreUtils.saveSyncStringData("Token", value?.token.orEmpty())
    }

    fun userInfo() = flow {
        DataStoreUtils.readStringFlow(KEY_USER_INFO, "").collect {
            val userInfo = try {
                JsonUtils.fromJson(it, UserInfo::class.java)
            } catch (e: Exception) {
                null
            }
            // Emits once for each value the store's flow delivers, so a clear or an unreadable
            // entry shows up as null rather than being skipped.
            emit(userInfo)
        }
    }

}
