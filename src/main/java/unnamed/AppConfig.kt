package unnamed

import com.blankj.utilcode.util.LogUtils
import com.selrinia.comic.base.util.DataStoreUtils

/**
 * The log switch of the debug settings, kept in DataStore under IS_LOG_SHOW.
 */
object AppConfig {
    private const val KEY_LOG_SHOW = "IS_LOG_SHOW"

    fun isAppLogShow(): Boolean = DataStoreUtils.getSyncData(KEY_LOG_SHOW, false)

    fun setAppLogShow(show: Boolean) {
        DataStoreUtils.putSyncData(KEY_LOG_SHOW, show)
        LogUtils.getConfig().setLogSwitch(show)
    }
}
