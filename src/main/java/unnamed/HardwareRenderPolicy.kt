/*
 * Gives the constructor's one flag as the answer to both hardware-bitmap questions and ignores the
 * size.
 */
package unnamed

class HardwareRenderPolicy(
    private val allowHardware: Boolean,
) : HardwareBitmapService {
    override fun allowHardwareMainThread(size: Size): Boolean {
        return allowHardware
    }

    override fun allowHardwareWorkerThread(): Boolean {
        return allowHardware
    }
}
