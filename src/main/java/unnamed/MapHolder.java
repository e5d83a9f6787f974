/*
 * Abstract generic class whose private constructor blocks subclassing from outside its own body.
 */
package unnamed;

@GwtCompatibility(emulated = true)
public abstract class MapHolder<K, V> {
  private MapHolder() {}

}
