/*
 * Supplies fixed ad dimensions through one static accessor.
 */
package unnamed

internal object AdSizeProvider {

  /**
   * 获取广告尺寸
   */
  @JvmStatic
  fun get(): AdDimensions {
    return AdDimensions(2, 2, 0)
  }
}
