/*
 * Declares Retrofit suspend POST endpoints for account actions: profile fetch, auth-code email,
 * register, code check, password reset, email login, logout, quit, and Facebook or Google token
 * login. Each call returns its result wrapped in BasicBean. Form-encoded methods send their @Field
 * arguments as a FormBody, the body type SignInterceptor copies into its signed form.
 */
package unnamed

import com.mg.overseas.moduleaccountapi.bean.UserInfo
import com.selrinia.comic.base.di.result.BasicBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApi {
  /**
   * The leading slash makes this path resolve from the host root and ignore any path segment in
   * the base URL, unlike the other relative paths here.
   */
  @POST("/comic/user_info/get")
  suspend fun userInfoGet(): BasicBean<UserInfo?>


  /**
   * Retrofit leaves a null key out of the form instead of sending an empty value.
   */
  @POST("comic/send/authCode")
  @FormUrlEncoded
  suspend fun sendEmail(@Field("key") key: String?): BasicBean<Any>


  @POST("comic/register")
  @FormUrlEncoded
  suspend fun register(
      @Field("email") email: String,
      @Field("authCode") authCode: String,
      @Field("checkPassWord") checkPassWord: String,
      @Field("passWord") passWord: String
  ): BasicBean<UserInfo?>

  /**
   * This endpoint names the code field auth_code, while register and reset use authCode.
   */
  @POST("comic/authCode/check")
  @FormUrlEncoded
  suspend fun check(@Field("email") email: String, @Field("auth_code") code: String): BasicBean<Any>

  // 重置密码
  @POST("comic/reset")
  @FormUrlEncoded
  suspend fun reset(
      @Field("email") email: String,
      @Field("authCode") authCode: String,
      @Field("checkPassWord") checkPassWord: String,
      @Field("passWord") passWord: String
  ): BasicBean<Any?>?

  @POST("comic/login")
  @FormUrlEncoded
  suspend fun login(@Field("email") email: String,@Field("passWord") passWord: String):BasicBean<UserInfo>

  //退出登录
  @POST("comic/exit")
  suspend fun exit(): BasicBean<Any>
  //退出app
  @POST("comic/quit")
  suspend fun quit(): BasicBean<Any>

  /**
   * A null token or email is left out of the form rather than sent as empty.
   */
  @POST("comic/facebook_login")
  @FormUrlEncoded
  suspend fun facebookLogin(
      @Field("token") token: String?,
      @Field("email") email: String?
  ): BasicBean<UserInfo?>

  @POST("comic/google_login")
  @FormUrlEncoded
  suspend fun googleLogin(@Field("token") token: String?): BasicBean<UserInfo?>
}
