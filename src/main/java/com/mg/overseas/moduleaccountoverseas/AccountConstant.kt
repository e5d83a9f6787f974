/*
 * Route paths for the account screens, plus the extra keys and integer codes passed between them,
 * all as compile-time constants.
 */
package com.mg.overseas.moduleaccountoverseas

object AccountConstant {

    /**
     * 注册
     */
    const val ROUTE_NAME_ACCOUNT_REGISTER = "/account/register"

    /**
     * 重置密码
     */
    const val ROUTE_NAME_ACCOUNT_RESET_PASSWORD = "/account/reset_password"
    const val EMAIL = "email"
    const val CODE = "code"
    /**
     * 登录
     */
    const val ROUTE_NAME_ACCOUNT_LOGIN = "/account/login"
    /**
     * 账号管理
     */
    const val ROUTE_NAME_ACCOUNT_ACCOUNT_MANAGER = "/account/account_manager"
    /**
     * 中转界面
     */
    const val ROUTE_NAME_ACCOUNT_TRANSFER_ACTIVITY = "/account/transfer_activity"
    /**
     * 第三方登录的类型
     */
    const val ACTIVITY_TYPE = "activity_type"
    /**
     * Values stored under ACTIVITY_TYPE: 0 for Google, 1 for Facebook.
     */
    const val ACTIVITY_TYPE_GOOGLE = 0
    const val ACTIVITY_TYPE_FACEBOOK = 1
    /**
     * 填写邮箱
     */
    const val ROUTE_NAME_ACCOUNT_INPUT_EMAIL = "/account/input_email"
    /**
     * 填写验证码
     */
    const val ROUTE_NAME_ACCOUNT_INPUT_CODE = "/account/input_code"
    /**
     * 邮箱验证流程的类型：注册或忘记密码
     */
    const val ACTIVITY_TYPE_REGISTER = 0
    /**
     * These reuse 0 and 1, the same numbers as the Google and Facebook types, so a value alone
     * cannot tell the two sets apart.
     */
    const val ACTIVITY_TYPE_FORGET_PASSWORD = 1

    /**
     * 注销账号
     */
    const val ROUTE_NAME_ACCOUNT_CANCELLATION = "/account/cancellation"

}
