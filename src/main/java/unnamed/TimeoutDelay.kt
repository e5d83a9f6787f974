/*
 * Experimental Delay extension that adds a method building a message text for a given timeout
 * value.
 */
package unnamed

@PsExperimentalApi
public interface TimeoutDelay : Delay
{
    fun timeoutMessage_LRDsOJo(timeout: Long): String
}
