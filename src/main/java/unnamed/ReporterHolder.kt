package unnamed

import com.selrinia.datareporter.DataReporter
import com.selrinia.datareporter.business.IDataReporterCallback

/**
 * Joins a DataReporter to the app's upload callback: each batch goes to the callback, whose answer
 * (upLoad) removes the batch from the queue or returns it for a retry.
 */
class ReporterHolder(private val atOnce: Boolean) : DataReporter.Uploader {
    private var dataReporter: DataReporter? = null
    private var callback: IDataReporterCallback? = null

    fun setDataReporter(dataReporter: DataReporter, callback: IDataReporterCallback) {
        this.dataReporter = dataReporter
        this.callback = callback
    }

    override fun upload(key: String, batch: List<ByteArray>) {
        val callback = callback
        if (callback == null) {
            upLoad(false, key)
            return
        }
        callback.report(batch.map { String(it) }, key, atOnce, this)
    }

    fun upLoad(success: Boolean, key: String) {
        if (success) dataReporter?.uploadSucceed(key) else dataReporter?.uploadFailed(key)
    }
}
