/*
 * Registers InputCodeVM in two binding modules keyed by its class. The module in ViewModelScope
 * binds the view model into a class-keyed ViewModel map. The module in RetainedScope contributes a
 * constant true under the same key.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.mg.overseas.moduleaccountoverseas.inputcode.InputCodeVM;

@OriginatingSource(
    topLevelClass = InputCodeVM.class
)
public final class InputCodeViewModelModule {
    /**
     * Not instantiable; only the nested modules carry bindings.
     */
    private InputCodeViewModelModule() {
    }

    @BindingModule
    @InstallTarget(ViewModelScope.class)
    public abstract static class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        @BindsValue
        @MapEntry
        @dagger.hilt.android.internal.lifecycle.c
        @ClassMapKey(InputCodeVM.class)
        public abstract ViewModel binds(InputCodeVM vm);
    }

    @BindingModule
    @InstallTarget(RetainedScope.class)
    public static final class FeatureFlagModule {
        private FeatureFlagModule() {
        }

        @ProvidesValue
        @MapEntry
        @dagger.hilt.android.internal.lifecycle.c.a
        @ClassMapKey(InputCodeVM.class)
        public static boolean provide() {
            // Constant true, so InputCodeVM always has an entry here.
            return true;
        }
    }
}
