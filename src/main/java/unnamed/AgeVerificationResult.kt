/*
 * Holds an age verification status with optional age bounds and install id.
 */
package unnamed

import com.selrinia.comic.paybasicsapi.AgeVerificationStatus

data class AgeVerificationResult(
    val status: AgeVerificationStatus,
    val ageLower: Int?,
    val ageUpper: Int?,
    val installId: String?
)
