/*
 * Immutable state holding a nullable list of RecordGet, empty by default.
 */
package com.selrinia.comic.overseas.ui.expensecalendar

import com.selrinia.comic.overseas.bean.RecordGet

data class ExpenseCalendarStates(
        val recordGetList: List<RecordGet>? = arrayListOf()
)
