/*
 * Value record for one subscription offer's plan, price and billing data; discount, recurrence and
 * name have defaults.
 */
package unnamed

data class SubscriptionOfferInfo(
    val basePlanId: String,
    val offerId: String?,
    val offerToken: String,
    val formattedPrice: String,
    val originalPrice: String? = null,
    val hasDiscount: Boolean = false,
    val billingPeriod: String,
    val recurrenceMode: Int = 2,
    val productName: String = ""
)
