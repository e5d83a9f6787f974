/*
 * Singleton provider of x43. create returns the one shared instance, and get delegates to
 * storeConfig, which fetches y43.f() and rejects null through wd7.checkNotNull.
 */
package unnamed;

public final class StoreConfigProvider implements hc3<x43> {
    public static StoreConfigProvider create() {
        return InstanceHolder.getInstance();
    }

    public static x43 storeConfig() {
        // Calls y43.f() again on every call, since nothing is cached here.
        return wd7.checkNotNull(y43.f(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public x43 get() {
        return storeConfig();
    }

    public static final class InstanceHolder {
        public static final StoreConfigProvider INSTANCE = new StoreConfigProvider();

        private InstanceHolder() {
        }

        public static StoreConfigProvider getInstance() {
            return INSTANCE;
        }
    }
}
