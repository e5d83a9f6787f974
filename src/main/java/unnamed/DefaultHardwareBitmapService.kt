/*
 * Decides whether hardware bitmaps may be used: on the main thread by image size, on worker
 * threads by whether file descriptors are still available, as reported by FileDescriptorCounter.
 */
package unnamed

internal class DefaultHardwareBitmapService(
    private val logger: Logger?
) : HardwareBitmapService {

    override fun allowHardwareMainThread(size: Size): Boolean {

        // Check if the requested image is too small for hardware bitmaps.
        val width = (size.width as? Dimension.Px)?.value ?: Int.MAX_VALUE
        // A dimension that is not given in pixels counts as Int.MAX_VALUE, so it never blocks
        // hardware use.
        val height = (size.height as? Dimension.Px)?.value ?: Int.MAX_VALUE
        // Both sides must be strictly larger than MIN_DIMENSION; for example 100x300 is refused
        // and 101x101 is allowed.
        return width > MIN_DIMENSION && height > MIN_DIMENSION
    }

    override fun allowHardwareWorkerThread() = FileDescriptorCounter.hasAvailableFileDescriptors(logger)

    companion object {
        const val MIN_DIMENSION = 100
    }
}
