/*
 * Supplies a FragmentActivity on each get by taking the current Activity from its
 * ActivityProvider, converting it with ActivityModule.toFragmentActivity and passing the result
 * through ProvisionChecks.checkNotNullFromProvides.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

@ScopeInfo("dagger.Reusable")
@CodegenMarker
@QualifierInfo
public final class FragmentActivityFactory implements ValueSupplier<FragmentActivity> {
    public final ActivityProvider<Activity> activityProvider;

    private FragmentActivityFactory(ActivityProvider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public FragmentActivity get() {
        // Nothing is cached: each call asks the provider again.
        return provideFragmentActivity(activityProvider.get());
    }

    /**
     * This is the only way to build one, since the constructor is private.
     */
    public static FragmentActivityFactory create(ActivityProvider<Activity> activityProvider) {
        return new FragmentActivityFactory(activityProvider);
    }

    public static FragmentActivity provideFragmentActivity(Activity activity) {
        return ProvisionChecks.checkNotNullFromProvides(ActivityModule.toFragmentActivity(activity));
    }
}
