/*
 * Holds one recharge product read from JSON through the Gson key names, plus mutable label fields
 * that start null. The two computed properties prefer a formatted string and otherwise build a
 * label from the currency unit and the raw amount.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class RechargeItem(
    @JsonName("desc") val desc: String?,
    @JsonName("vipDesc") val vipDesc: String?,
    @JsonName("name") val name: String?,
    @JsonName("price") val price: Double,
    @JsonName("sort_id") val sortId: Int,
    @JsonName("discount") val discount: Int,
    @JsonName("currency_unit") var currencyUnit: String? = "",
    @JsonName("google_play_id") val googlePayId: String,
    @JsonName("original_price") val originalPrice: String?,
    @JsonName("original_price_coefficient") val originalPriceCoefficient: Double?,
    @JsonName("formatted_price") var formattedPrice: String? = null,
    var formattedOriginalPrice: String? = null,
    var billingPeriod: String? = null,
    var offerToken: String? = null
) {

    // Falls back to the currency unit followed by the raw original price
    val displayOriginalPrice: String
        get() {
            return formattedOriginalPrice
                ?: run {
                    // A null currency unit becomes an empty prefix, so the word null does not
                    // appear before the amount.
                    val prefix = currencyUnit ?: ""
                    "$prefix$originalPrice"
                }
        }

    // Falls back to the currency unit followed by the raw price
    val displayPrice: String
        get() {
            // For example, with formattedPrice null, currencyUnit "US$" and price 4.99, the result
            // is "US$4.99", and a price of 5.0 gives "US$5.0".
            return formattedPrice ?: run {
                val prefix = currencyUnit ?: ""
                "$prefix$price"
            }
        }
}
