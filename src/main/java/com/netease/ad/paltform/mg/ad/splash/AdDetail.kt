/*
 * Holds one splash-ad record that Gson fills from snake_case JSON keys; each field defaults to
 * null, so keys absent from the JSON stay null.
 */
package com.netease.ad.paltform.mg.ad.splash

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing the fields that Gson sets by reflection.
 */
@Keep
data class AdDetail(
    @SerializedName("ad_link")
    var adLink: String? = null,
    @SerializedName("ad_material")
    var adMaterial: String? = null,
    @SerializedName("ad_material_type")
    var adMaterialType: String? = null,
    @SerializedName("ad_unit_id")
    var adUnitId: String? = null,
    @SerializedName("adsense_id")
    var adsenseId: Int? = null,
    @SerializedName("jump_type")
    var jumpType: Int? = null,
    @SerializedName("show_time")
    var showTime: Int? = null,
)
