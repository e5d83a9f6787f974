package unnamed

import com.selrinia.comic.paybasicsapi.IPayBasicsApi

/**
 * The Play subscription state as the app last heard it, kept through the pay module: MainActivity hands it the pay
 * API at start and re-checks on resume (Play's subscriptions, verified with the server); the VIP screen asks it
 * before a purchase and re-reads Play's subscriptions when the user leaves.
 */
object SubscriptionManager {

    private var payApi: IPayBasicsApi? = null

    @Volatile
    private var subscribed = false

    fun init(api: IPayBasicsApi?) {
        payApi = api
    }

    /** Whether the last check or refresh found a subscription. */
    fun isSubscription(): Boolean = subscribed

    /** Checks the account's Play subscription and hands it to the server to compare with its record. */
    fun checkSubscriptionStatus(callback: (Boolean) -> Unit) {
        payApi?.checkAndVerifySubscription {
            subscribed = it
            callback(it)
        }
    }

    /** Re-reads the account's subscriptions from Play. */
    fun refreshFromGoogle(callback: (Boolean) -> Unit) {
        payApi?.restoreSubscription {
            subscribed = it
            callback(it)
        }
    }
}
