/*
 * Lets code outside constructor injection fetch the singleton LoginService from Hilt's
 * application-wide component.
 */
package com.mg.overseas.moduleaccountoverseas.net

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LoginHttpApiEntryPoint {
    val loginService: LoginService
}
