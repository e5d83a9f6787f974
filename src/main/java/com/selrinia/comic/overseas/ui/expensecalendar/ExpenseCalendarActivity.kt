/*
 * Shows one list of account records in a Compose screen, and the integer intent extra "type"
 * decides which list it is: 1 for recharge, 2 for consumption, 3 for gifts. onCreate reads the
 * type to choose the toolbar title, then hosts ComicBrowsingHistory. That composable sends
 * LoadRecords(type) to an ExpenseCalendarVM and shows its record list. The list sits inside a
 * refresh and loading wrapper, and that wrapper is driven by the view model's PageState event
 * flow. Each row is drawn by ExpenseCalendarItem, which reads the same extra again to format the
 * amount.
 */
package com.selrinia.comic.overseas.ui.expensecalendar

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.facade.annotation.Route
import com.selrinia.comic.base.activity.BaseActivity
import com.selrinia.comic.base.widget.DisposableEffectLifecycleOnResume
import com.selrinia.comic.overseas.bean.RecordGet
import com.selrinia.comic.overseas.main.ui.RefreshWidget
import dagger.hilt.android.AndroidEntryPoint
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.AppToolsBar
import com.selrinia.comic.overseas.ui.expensecalendar.ExpenseCalendarStates as ExpenseViewState
import com.selrinia.comic.base.widget.LcePage
import com.selrinia.comic.base.widget.LoadingDialog
import com.selrinia.comic.base.di.result.PageState as LoadingState

//消费日历
@AndroidEntryPoint
@Route(path = "/comics/expense_calendar")
class ExpenseCalendarActivity : Hilt_ExpenseCalendarActivity() {

    @Composable
    fun ComicBrowsingHistory() {
//充值记录1    消费记录2   获赠记录3
        val type = intent.getIntExtra("type",0)
        // hiltViewModel gives the ExpenseCalendarVM; every dispatch below goes to this one
        // instance.
        val vm: ExpenseCalendarVM = androidx.hilt.navigation.compose.hiltViewModel()

        // The load is sent with the same type as pull-to-refresh and retry, so all three ask for
        // the same kind of record.
        DisposableEffectLifecycleOnResume {
            vm.dispatch(ExpenseCalendarAction.LoadRecords(type))
        }
        // The list is read from viewStates cast to ExpenseCalendarStates; recordGetList may be
        // null.
        val viewState = vm.viewStates as ExpenseViewState
        val content = viewState.recordGetList
        // Until the flow emits, the event is Idle, so the dialog, refresh flag and LcePage all
        // start from Idle.
        val viewEvent = vm.viewEvents.collectAsState(initial = LoadingState.Idle())


        LoadingDialog(viewEvent.value)


        // The spinner shows only for a Loading event whose isRefresh is true; any other event, or
        // a non-refresh Loading, leaves it off.
        RefreshWidget(
            modifier = Modifier.fillMaxSize(),
            refreshing = (viewEvent.value as? LoadingState.Loading)?.isRefresh == true,
            action = {
                vm.dispatch(ExpenseCalendarAction.LoadRecords(type))
            },
            content = {
                LcePage(
                    pageState = viewEvent.value,
                    content = {
                        LazyColumn {
                            // A null list shows only the trailing spacer; an empty list gives the
                            // same result.
                            if (null != content) {
                                // A divider follows every row, including the last one.
                                items(content.size) {
                                    ExpenseCalendarItem(content[it])
                                    Divider(modifier = Modifier.padding(start=20.dp,end=20.dp),color=AppTheme.colors.divider)
                                }
                            }
                            // This 20dp spacer is always added, so the list ends with padding at
                            // the bottom.
                            item { Spacer(modifier = Modifier.height(20.dp)) }
                        }
                    },
                    onRetry = {
                        vm.dispatch(ExpenseCalendarAction.LoadRecords(type))
                    }
                )
            }
        )
    }


    /**
     * Reads the type from the intent itself and does not take it from the caller, so the sign
     * matches the screen's type.
     */
    @Composable
    fun ExpenseCalendarItem(item: RecordGet?) {
        //充值记录1    消费记录2   获赠记录3
        val type = intent.getIntExtra("type",0)
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .height(55.dp)
                .padding(start = 20.dp, end = 20.dp)
        ) {

            Column(verticalArrangement = Arrangement.Center, modifier = Modifier.height(140.dp),horizontalAlignment = Alignment.Start) {
                // Because of string templates, a null item or a null desc is shown as the text
                // "null".
                Text(
                    text = "${item?.desc}",
                    fontSize = 15.sp,
                    color  = AppTheme.colors.textPrimary
                )
                Text(
                    text = "${item?.logTime}",
                    fontSize = 9.sp,
                    modifier = Modifier.padding(top = 8.dp),
                    color = AppTheme.colors.textSecondary
                )

            }


            // With value 50, type 1 or 3 gives "+50" and type 2 gives "50", with no sign added.
            // Type 0 or an unknown type gives an empty string, so no amount is shown.
            val allCount =when(type){
                1 ->"+${item?.value}"
                2 ->"${item?.value}"
                3 ->"+${item?.value}"
                else -> ""
            }
            // fillMaxWidth takes the rest of the row, and End alignment places the amount at the
            // right edge.
            Text(
                text = allCount,
                fontSize = 15.sp,
                modifier = Modifier
                    .fillMaxWidth(),
                fontWeight = FontWeight.Thin,
                textAlign = TextAlign.End,
                color = AppTheme.colors.textPrimary
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                Column(modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.background)){
                    val type = intent.getIntExtra("type",0)
                    // A missing extra defaults to 0, so 0 and any unknown value both give an empty
                    // title.
                    val title =when(type){
                        0-> ""
                        1-> "充值记录"
                        2-> "消费记录"
                        3-> "获赠记录"
                        else -> ""
                    }

                    // Back closes the activity.
                    AppToolsBar(title = title, onBack = {
                        finish()
                    })
                    // Placed below the toolbar in the same Column, the list fills the rest of the
                    // height.
                    ComicBrowsingHistory()

                }
            }
        }
    }
}
