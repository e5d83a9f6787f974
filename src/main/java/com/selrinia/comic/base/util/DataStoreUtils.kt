/*
 * Wraps one Preferences DataStore in a singleton that stores and reads Int, Float, Long, String
 * and Boolean values by string key, with a few Double-only methods. After init has set the shared
 * store, suspend methods and Flow readers serve coroutine callers, while the Sync variants wrap
 * the same calls in runBlocking for plain code. The generic getData, putData, getSyncData and
 * putSyncData choose the typed method from the runtime type of the value or default. All methods
 * share the one store, so a write made either way is seen by later reads of both kinds.
 */
package com.selrinia.comic.base.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * 不允许操作列表这种类型数据，如果要存储列表，请自行转为Json字符串存储，dataStore并不适合存大内容
 */
object DataStoreUtils {

    /**
     * Name of the preferences file behind the store; changing it points the app at a different,
     * empty store.
     */
    const val DATA_STORE_NAME = "MGComicsDataStore"

    /**
     * Private extension delegate that gives back the DataStore for this name; init reads it
     * through the context it is handed.
     */
    private val Context.dataStore by preferencesDataStore(name = DATA_STORE_NAME)

    /**
     * Shared by every method below; any call before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataStore: DataStore<Preferences>

    /**
     * 需要在使用前初始化该对象
     */
    fun init(context: Context) {
        dataStore = context.dataStore
    }

    suspend fun clear() {
        // Removes every key of every type in one edit, so reads afterwards fall back to their
        // defaults.
        dataStore.edit { it.clear() }
    }

    fun <U> getData(key: String, default: U): Flow<U> {
        // The branch is picked from the runtime type of default, and the unchecked cast holds
        // because the chosen flow has that same element type. For example, getData("page", 1) goes
        // to readIntFlow and yields Flow<Int>. Double has no branch, so a Double default reaches
        // else and throws.
        return when (default) {
            is Float -> readFloatFlow(key, default)
            is Int -> readIntFlow(key, default)
            is Boolean -> readBooleanFlow(key, default)
            is String -> readStringFlow(key, default)
            is Long -> readLongFlow(key, default)
            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        } as Flow<U>
    }

    suspend fun <U> putData(key: String, value: U) {
        // Picks the typed save from the runtime type of value. Double has no branch here and
        // reaches else, so use saveDoubleData for it.
        when (value) {
            is Float -> saveFloatData(key, value)
            is Int -> saveIntData(key, value)
            is Boolean -> saveBooleanData(key, value)
            is String -> saveStringData(key, value)
            is Long -> saveLongData(key, value)
            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        }
    }

    suspend fun saveIntData(key: String, value: Int) {
        // edit applies the change as one atomic read-modify-write and suspends until it has been
        // written.
        dataStore.edit { it[intPreferencesKey(key)] = value }
    }

    suspend fun saveFloatData(key: String, value: Float) {
        dataStore.edit { it[floatPreferencesKey(key)] = value }
    }

    suspend fun saveLongData(key: String, value: Long) {
        dataStore.edit { it[longPreferencesKey(key)] = value }
    }

    suspend fun saveDoubleData(key: String, value: Double) {
        dataStore.edit { it[doublePreferencesKey(key)] = value }
    }

    suspend fun saveStringData(key: String, value: String) {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    suspend fun saveBooleanData(key: String, value: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(key)] = value }
    }

    /**
     * Emits the stored value or default, and emits again each time the store changes.
     */
    fun readIntFlow(key: String, default: Int = 0): Flow<Int> =
            dataStore.data.catch {
                // 读取失败时返回空数据
                if (it is IOException) {
                    // An IOException is swapped for empty preferences, so the map yields default.
                    // The failed upstream has ended, so the flow completes after that one value.
                    // Other exceptions are rethrown to the collector.
                    emit(emptyPreferences())
                } else {
                    throw it
                }
            }.map { it[intPreferencesKey(key)] ?: default }

    fun readFloatFlow(key: String, default: Float = 0F): Flow<Float> =
            dataStore.data.catch {
                if (it is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw it
                }
            }.map { it[floatPreferencesKey(key)] ?: default }

    fun readLongFlow(key: String, default: Long = 0): Flow<Long> =
            dataStore.data.catch {
                if (it is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw it
                }
            }.map { it[longPreferencesKey(key)] ?: default }

    fun readStringFlow(key: String, default: String = ""): Flow<String> =
            dataStore.data.catch {
                if (it is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw it
                }
            }.map { it[stringPreferencesKey(key)] ?: default }

    fun readBooleanFlow(key: String, default: Boolean = false): Flow<Boolean> =
            dataStore.data.catch {
                if (it is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw it
                }
            }.map { it[booleanPreferencesKey(key)] ?: default }

    /**
     * Blocks the calling thread through the read*Data methods, with the same type dispatch and
     * cast rule as getData.
     */
    fun <U> getSyncData(key: String, default: U): U {
        return when (default) {
            is Float -> readFloatData(key, default)
            is Int -> readIntData(key, default)
            is Boolean -> readBooleanData(key, default)
            is String -> readStringData(key, default)
            is Long -> readLongData(key, default)
            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        } as U
    }

    /**
     * Blocking counterpart of putData. It returns only after the edit has been written.
     */
    fun <U> putSyncData(key: String, value: U) {
        when (value) {
            is Float -> saveSyncFloatData(key, value)
            is Int -> saveSyncIntData(key, value)
            is Boolean -> saveSyncBooleanData(key, value)
            is String -> saveSyncStringData(key, value)
            is Long -> saveSyncLongData(key, value)
            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        }
    }

    fun clearSync() {
        // runBlocking holds the calling thread until the clear is written.
        runBlocking { dataStore.edit { it.clear() } }
    }

    fun saveSyncIntData(key: String, value: Int) {
        runBlocking { dataStore.edit { it[intPreferencesKey(key)] = value } }
    }

    fun saveSyncFloatData(key: String, value: Float) {
        runBlocking { dataStore.edit { it[floatPreferencesKey(key)] = value } }
    }

    fun saveSyncLongData(key: String, value: Long) {
        runBlocking { dataStore.edit { it[longPreferencesKey(key)] = value } }
    }

    fun saveSyncStringData(key: String, value: String) {
        runBlocking { dataStore.edit { it[stringPreferencesKey(key)] = value } }
    }

    fun saveSyncBooleanData(key: String, value: Boolean) {
        runBlocking { dataStore.edit { it[booleanPreferencesKey(key)] = value } }
    }

    fun readIntData(key: String, default: Int = 0): Int {
        // The placeholder is always overwritten, because runBlocking returns only after the block
        // has assigned the stored value or default. Unlike the flow readers, an IOException from
        // the read is not caught here and reaches the caller.
        var value = 0
        runBlocking { value = dataStore.data.first()[intPreferencesKey(key)] ?: default }
        return value
    }

    fun readFloatData(key: String, default: Float = 0F): Float {
        var value = 0F
        runBlocking { value = dataStore.data.first()[floatPreferencesKey(key)] ?: default }
        return value
    }

    /**
     * The only reader for Double keys, paired with saveDoubleData.
     */
    fun readDoubleData(key: String, default: Double = 0.0): Double {
        var value = 0.0
        runBlocking { value = dataStore.data.first()[doublePreferencesKey(key)] ?: default }
        return value
    }

    fun readLongData(key: String, default: Long = 0): Long {
        var value = 0L
        runBlocking { value = dataStore.data.first()[longPreferencesKey(key)] ?: default }
        return value
    }

    fun readStringData(key: String, default: String = ""): String {
        var value = ""
        runBlocking { value = dataStore.data.first()[stringPreferencesKey(key)] ?: default }
        return value
    }

    fun readBooleanData(key: String, default: Boolean = false): Boolean {
        var value = false
        runBlocking { value = dataStore.data.first()[booleanPreferencesKey(key)] ?: default }
        return value
    }
}
