package com.selrinia.comic.paybasicsapi

/**
 * The age verification state of the user as Play's age signals report it, as GooglePayImpl maps their user
 * status codes (0 verified ... 5 declared; any other code is not applicable).
 */
enum class AgeVerificationStatus {
    VERIFIED,
    SUPERVISED,
    SUPERVISED_APPROVAL_PENDING,
    SUPERVISED_APPROVAL_DENIED,
    UNKNOWN,
    DECLARED,
    NOT_APPLICABLE
}
