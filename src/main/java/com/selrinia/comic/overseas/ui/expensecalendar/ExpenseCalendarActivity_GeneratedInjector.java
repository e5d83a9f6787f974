/*
 * Declares the Hilt entry point, installed in the activity component, through which that component
 * injects members into an ExpenseCalendarActivity instance.
 */
package com.selrinia.comic.overseas.ui.expensecalendar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExpenseCalendarActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ExpenseCalendarActivity_GeneratedInjector {
  void injectExpenseCalendarActivity(ExpenseCalendarActivity expenseCalendarActivity);
}
