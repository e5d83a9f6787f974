/*
 * Dynamic-proxy handler that forwards each call on the proxy unchanged to
 * ServiceProxies.invokeMethod. The call goes out together with the service class, method map, both
 * LazyValue factories and the interceptor list captured at construction. The same map and list
 * objects are reused for every call through one handler, so those calls all share them.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class ServiceInvocationHandler implements InvocationHandler {
  public final Class serviceClass;
  public final Map methodCache;
  public final LazyValue callFactory;
  public final LazyValue converterFactory;
  public final List interceptors;

    public ServiceInvocationHandler(
            final Class serviceClass,
            final Map methodCache,
            final LazyValue callFactory,
            final LazyValue converterFactory,
            final List interceptors) {
        this.serviceClass = serviceClass;
        this.methodCache = methodCache;
        this.callFactory = callFactory;
        this.converterFactory = converterFactory;
        this.interceptors = interceptors;
    }

    @Override
  public Object invoke(final Object o, final Method method, final Object[] args) {
    // Under the InvocationHandler contract, args is null when the proxied method takes no
    // parameters, and it is passed on exactly as received.
    return ServiceProxies.invokeMethod(
            this.serviceClass,
            this.methodCache,
            this.callFactory,
            this.converterFactory,
            this.interceptors,
            o,
            method,
            args);
  }
}
