/*
 * This is the only request the expense calendar view model accepts.
 */
package com.selrinia.comic.overseas.ui.expensecalendar

sealed class ExpenseCalendarAction {
    /**
     * 记录类型，作为 recordGet 的参数
     */
    data class LoadRecords(val type: Int = 0) : ExpenseCalendarAction() {
        override fun toString(): String = "RecordGetAction(type=$type)"
    }
}
