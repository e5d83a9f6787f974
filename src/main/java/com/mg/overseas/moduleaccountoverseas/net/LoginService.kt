package com.mg.overseas.moduleaccountoverseas.net

import com.mg.overseas.moduleaccountapi.bean.UserInfo
import com.selrinia.comic.base.di.result.BasicBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginService {
    /**
     * 登陆接口
     * @param email 邮箱
     * @param passWord 密码
     */
    @FormUrlEncoded
    @POST("comic/login")
    suspend fun login(
        @Field("email") email: String,
        @Field("passWord") passWord: String
    ): BasicBean<UserInfo>?


    /**
     * 注册接口
     * @param email 入参
     * @param authCode 入参
     * @param checkPassWord 入参
     * @param passWord 入参
     */
    @FormUrlEncoded
    @POST("comic/register")
    suspend fun register(
        @Field("email") email: String,
        @Field("authCode") authCode: String,
        @Field("checkPassWord") checkPassWord: String,
        @Field("passWord") passWord: String
    ): BasicBean<UserInfo>?


    /**
     * 验证码发送
     * @param email 入参
     */
    @FormUrlEncoded
    @POST("comic/send/authCode")
    suspend fun sendEmail(
        @Field("key") email: String?,
    ): BasicBean<Any>?

    /**
     * 三方登陆
     * @param email 入参
     * @param token 入参
     */
    @FormUrlEncoded
    @POST("comic/facebook_login")
    suspend fun facebookLogin(
        @Field("token") token: String?,
        @Field("email") email: String?
    ): BasicBean<UserInfo>?

    /**
     * 三方登陆
     * @param token 入参
     */
    @FormUrlEncoded
    @POST("comic/google_login")
    suspend fun googleLogin(
        @Field("token") token: String?,
    ): BasicBean<UserInfo>?

    /**
     * 退出登陆
     */
    @POST("comic/exit")
    suspend fun exit(): BasicBean<Any>?

    /**
     * 注销
     */
    @POST("comic/quit")
    suspend fun quit(): BasicBean<Any>?


    /**
     * 重置密码
     * @param email 入参
     * @param authCode 入参
     * @param checkPassWord 入参
     * @param passWord 入参
     */
    @FormUrlEncoded
    @POST("comic/reset")
    suspend fun reset(
        @Field("email") email: String,
        @Field("authCode") authCode: String,
        @Field("checkPassWord") checkPassWord: String,
        @Field("passWord") passWord: String
    ): BasicBean<Any>?


    /**
     * 获取用户信息
     */
    @POST("/comic/user_info/get")
    suspend fun userInfoGet(): BasicBean<UserInfo>?

    /**
     * 验证码校验
     * @param email 入参
     * @param authCode 入参
     */
    @FormUrlEncoded
    @POST("comic/authCode/check")
    suspend fun check(
        @Field("email") email: String,
        @Field("auth_code") authCode: String,
    ): BasicBean<Any>?
}
