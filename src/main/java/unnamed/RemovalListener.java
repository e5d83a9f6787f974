/*
 * Single-method interface, usable as a lambda, that receives a Guava cache RemovalNotification.
 */
package unnamed;

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.cache.RemovalNotification;

@FunctionalInterface
@k04
public interface RemovalListener<K, V> {
  void onRemoval(RemovalNotification<K, V> notification);
}
