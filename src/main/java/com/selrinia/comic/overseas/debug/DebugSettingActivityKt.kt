/*
 * Wraps any composable content so that five taps within one second open a password dialog, and a
 * matching password starts DebugSettingActivity. The tap handler records tap times and sets
 * switchDialog; the dialog is composed only while that flag is true and clears it on Cancel or a
 * correct password.
 */
package com.selrinia.comic.overseas.debug

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selrinia.comic.base.ext.click
import com.selrinia.comic.overseas.BuildConfig

@Composable
fun DebugActCheck(context: Context, content: @Composable () -> Unit) {
    // Shared between the tap handler, which sets it, and both dialog buttons, which clear it.
    val switchDialog = remember { mutableStateOf(false) }
    // Holds the last five tap times; setting it back to null restarts the count after a successful
    // trigger.
    var mHits2: LongArray? = remember<LongArray?> { null }
    val activeClickModifier = Modifier.click {
        if (mHits2 == null) {
            mHits2 = LongArray(5)
        }
        val mHits = mHits2 ?: return@click

        // 将mHits数组向前移动一个单位
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)

        // 更新数组中的最后一个元素为当前的系统时间（以毫秒为单位）
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()

        // 检查第一个和最后一个元素之间的时间差是否在1000毫秒内
        val timeSpan = SystemClock.uptimeMillis() - mHits[0]
        // For taps at 0, 200, 400, 600 and 900 ms, the oldest slot is 0, so the span is 900 and
        // the dialog opens; if the fifth tap comes at 1100 ms, the span is 1100 and nothing
        // happens.
        if (timeSpan <= 1000) {
            // 如果符合条件，表示快速连续点击了5次，执行相应的操作
            // 重置点击记录，表示本次连续点击已处理
            mHits2 = null
            // 显示弹窗
            switchDialog.value = true
        }
    }
    Box(
        modifier = activeClickModifier,
        contentAlignment = Alignment.TopStart
    ) {
        content.invoke()
    }
    if (switchDialog.value) {
        // Created when the dialog enters composition, so each reopening starts with an empty
        // field.
        val pwdInput = remember { mutableStateOf("") }
        // The empty dismiss handler keeps outside taps and back presses from closing the dialog;
        // only Cancel or a correct password closes it.
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                TextButton(
                    onClick = {
                        if (pwdInput.value == BuildConfig.DebugPassword) {
                            switchDialog.value = false
                            context.startActivity(
                                Intent(
                                    context,
                                    DebugSettingActivity::class.java
                                )
                            )
                        }
                    }) {
                    Text(text = "Confirm")
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    switchDialog.value = false
                }) {
                    Text(text = "Cancel")
                }
            },
            title = { Text(text = "Password") },
            text = {
                OutlinedTextField(
                    value = pwdInput.value,
                    onValueChange = { pwdInput.value = it },
                    label = { Text(text = pwdInput.value) }
                )
            }
        )
    }
}
