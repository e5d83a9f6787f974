package com.selrinia.comic.base.mvi

import androidx.annotation.Keep

/**
 * UI 状态基类
 */
@Keep
interface UiState
