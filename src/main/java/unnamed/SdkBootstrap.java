package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;

/**
 * Entry points for bootstrapping SDK clients.
 */
public class SdkBootstrap {

    /**
     * Global switch in LogConfig, independent of a builder's own logEnabled flag.
     */
    public static void setLogging(boolean loggingEnabled) {
        LogConfig.setEnabled(loggingEnabled);
    }

    /**
     * Construct a new client from the given configuration.
     */
    public static SdkClient createClient(Context context, ClientConfigBuilder clientConfigBuilder) {
        // The context initializer runs on every call, before the client is constructed.
        ContextInitializer.init(context);
        return new SdkClientImpl(context, clientConfigBuilder);
    }

    /**
     * A client configuration used to create a client.
     * Once frozen, the setters leave the configuration unchanged.
     */
    public static abstract class ClientConfigBuilder {


        /**
         * One factory per request class; a later accepted registration for the same class replaces
         * the entry.
         */
        private final HashMap<Class<? extends SdkRequest>,ComponentFactory<? extends SdkRequest>>
                factories = new HashMap<>();
        /**
         * A name already here blocks a factory even when it is registered for a different class.
         */
        private final HashSet<String> componentNames = new HashSet<>();
        private final String appKey;
        /**
         * Defaults: two retries and a 3000 ms timeout; flags start false, executors and cipher
         * null.
         */
        private int retryCount = 2;
        private long timeoutMillis = 3000;
        private boolean offlineMode;
        private boolean traceEnabled;
        private boolean cacheEnabled;
        private boolean logEnabled = false;
        private boolean frozen;
        private ExecutorProvider executors;
        private CipherTransform cipher;

        public ClientConfigBuilder(String appKey) {
            this.appKey = appKey;
        }

        /**
         * Sets an {@link ExecutorProvider}.
         * @param executors A {@link ExecutorProvider} instance
         * @return Fluent
         */
        public final ClientConfigBuilder setExecutors(ExecutorProvider executors) {
            // A frozen builder still returns this, so chained calls continue but have no effect.
            if (frozen) {
                return this;
            }
            this.executors = executors;
            return this;
        }

        public final String getAppKey() {
            return appKey;
        }

        /**
         * Sets if the client should be set to offline mode.
         * @param offline True for offline mode
         * @return Fluent
         */
        public ClientConfigBuilder setOfflineMode(boolean offline) {
            if (frozen) {
                return this;
            }
            this.offlineMode = offline;
            return this;
        }

        /**
         * Set if the client should have logging enabled
         * @param log True if log operations should be enabled
         */
        public void setLogEnabled(boolean log) {
            // Returns void, unlike the other setters, so it cannot be chained.
            if (frozen) return;
            this.logEnabled = log;
        }

        /**
         * Sets if caching is enabled.
         */
        public final ClientConfigBuilder setCacheEnabled(boolean enabled) {
            if (frozen) {
                return this;
            }
            this.cacheEnabled = enabled;
            return this;
        }

        /**
         * Sets an {@link CipherTransform} instance.
         * @param transform An {@link CipherTransform} instance
         */
        public final ClientConfigBuilder setCipher(CipherTransform transform) {
            if (frozen) {
                return this;
            }
            this.cipher = transform;
            return this;
        }

        /**
         * @param frozen Frozen Flag.
         */
        public final void setFrozen(boolean frozen) {
            // Not guarded by the flag itself, so setFrozen(false) makes the setters work again.
            this.frozen = frozen;
        }

        /**
         * Registers a new request type with a handler.
         * A factory whose name is already registered is skipped.
         * @param cls The base request type
         * @param clientFactory A component factory to handle these requests
         */
        public final ClientConfigBuilder registerFactory(Class<? extends SdkRequest> cls, ComponentFactory<? extends SdkRequest> clientFactory) {
            if (frozen) return this;
            // A null class or null factory is ignored silently.
            if (cls != null && clientFactory != null) {
                String factoryName = clientFactory.getName();
                // Names are compared before the map is touched, so a skipped factory never
                // replaces an entry.
                if (this.componentNames.contains(factoryName)) {
                    return this;
                } else {
                    this.componentNames.add(factoryName);
                    this.factories.put(cls, clientFactory);
                    return this;
                }
            }
            return this;
        }

        /**
         * Sets if tracing is enabled for this client
         * @param traceEnabled True for trace enabled
         */
        public final ClientConfigBuilder setTraceEnabled(boolean traceEnabled) {
            if (frozen) {
                return this;
            }
            this.traceEnabled = traceEnabled;
            return this;
        }

        public final HashMap<Class<? extends SdkRequest>,ComponentFactory<? extends SdkRequest>> getFactories() {
            // The map itself is returned, not a copy.
            return factories;
        }

        /**
         * Sets the timeout.
         * @param timeoutMillis milliseconds to wait for a request. Default is 3000.
         * @return Fluent
         */
        public ClientConfigBuilder setTimeoutMillis(long timeoutMillis) {
            if (frozen) {
                return this;
            }
            // No range check: zero or negative timeouts are stored as given.
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public ClientConfigBuilder setRetryCount(int retryCount) {
            if (frozen) {
                return this;
            }
            // Stored unchecked, so a negative count is kept as is.
            this.retryCount = retryCount;
            return this;
        }

        public boolean isLogEnabled() {
            return logEnabled;
        }

        public final CipherTransform getCipher() {
            return cipher;
        }

        public ExecutorProvider getExecutors() {
            return executors;
        }

        /**
         * Is this client configured for tracing
         * @return True if tracing is enabled
         */
        public final boolean isTraceEnabled() {
            return traceEnabled;
        }

        public abstract boolean isReady();

        public boolean isOfflineMode() {
            return offlineMode;
        }

        public long getTimeoutMillis() {
            return timeoutMillis;
        }

        public int getRetryCount() {
            return retryCount;
        }
    }

    public interface TimeTracker {
        void markEvent(String eventName);
        long getElapsedMillis();
    }

    public interface ResultListener<T extends SdkRequest> {
        void onResults(ArrayList<T> requests, boolean isFinal);
    }

    public interface CipherTransform {
        byte[] encrypt(byte[] bytes);
        byte[] decrypt(byte[] bytes);
    }

    public interface ExecutorProvider {
        ExecutorService getPrimaryExecutor();
        ExecutorService getSecondaryExecutor();
    }
}
