package unnamed

import com.blankj.utilcode.util.ToastUtils as BlankjToast

/**
 * Short toasts from any thread; an empty message shows nothing.
 */
object ToastUtils {
    fun showToast(msg: String?) {
        if (!msg.isNullOrEmpty()) BlankjToast.showShort(msg)
    }
}

fun showToast(msg: String?) = ToastUtils.showToast(msg)

@JvmName("showToastString")
fun String.showToast() = ToastUtils.showToast(this)
