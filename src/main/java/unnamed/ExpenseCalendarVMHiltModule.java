/*
 * Empty marker class whose annotation names a Hilt ViewModelComponent and a binds module.
 */
package unnamed;

@ag(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.selrinia.comic.overseas.ui.expensecalendar.ExpenseCalendarVM_HiltModules.BindsModule"
)
public class ExpenseCalendarVMHiltModule {
}
