/*
 * Mutable login result with a required integer code; every other field is nullable and defaults to
 * null.
 */
package com.mg.overseas.moduleaccountoverseas

data class QuickLogin(var code: Int,
                      var userId: String? = null ,
                      var token: String? = null ,
                      var email: String? = null ,
                      var password: String? = null ,
                      var appId: String? = null ,
                      var userName: String? = null,
                      var headerImage: String? = null
)
