/*
 * Declares the account endpoints as Retrofit interface methods. NetModel.getAccountService builds
 * the proxy, and each call runs on the shared thread pool and reports back on the main thread;
 * passing a NetCallBack unwraps the ResultWrapper. Path strings and @Field/@Query names must match
 * the server exactly, and Retrofit leaves a null argument out of the form or query.
 */
package com.fennoza.service;

import com.fennoza.model.ResultWrapper;
import com.fennoza.model.account.AccountInfo;
import com.fennoza.model.account.AccountMoney;
import com.fennoza.model.account.UpadateMessage;
import com.fennoza.model.account.User;
import com.fennoza.model.account.UserBank;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * Account requests. Every answer is a ResultWrapper; the session travels in a cookie (NetModel).
 */
public interface AccountService {

    /**
     * The installed version code goes in the query string, e.g. /app/update?version_code=12.
     */
    @GET("/app/update")
    void UpdateApp(@Query("version_code") int versionCode, Callback<ResultWrapper<UpadateMessage>> callback);

    @GET("/account/info")
    void getAccountInfo(Callback<ResultWrapper<AccountInfo>> callback);

    @GET("/account/money")
    void getAccountMoney(Callback<ResultWrapper<AccountMoney>> callback);

    /**
     * The answer's User is what Session.setUserInfo stores, and its Set-Cookie starts the session
     * that the later account calls run in.
     */
    @FormUrlEncoded
    @POST("/account/login")
    void login(@Field("user_name") String userName, @Field("password") String password,
               Callback<ResultWrapper<User>> callback);

    @FormUrlEncoded
    @POST("/account/register")
    void registerNew(@Field("user_name") String userName, @Field("password") String password,
                     @Field("repassword") String repassword, @Field("phone") String phone,
                     @Field("source") String source, @Field("code") String code,
                     @Field("invite_phone") String invitePhone, Callback<ResultWrapper<String>> callback);

    /**
     * Call this first: the code is tied to the session whose cookie this answer sets, and
     * checkAuthCode, registerNew, newPhone, editPayPwd and findPassword are checked against that
     * same session.
     */
    @FormUrlEncoded
    @POST("/sms/send")
    void getAuthCode(@Field("phone") String phone, @Field("template") String template,
                     Callback<ResultWrapper<String>> callback);

    /**
     * Only the code is sent; the phone it is checked against comes from the session.
     */
    @FormUrlEncoded
    @POST("/sms/check")
    void checkAuthCode(@Field("code") String code, Callback<ResultWrapper<String>> callback);

    @FormUrlEncoded
    @POST("/account/phone")
    void newPhone(@Field("phone") String phone, @Field("code") String code,
                  Callback<ResultWrapper<String>> callback);

    @GET("/account/phone")
    void getIdentifyPhone(Callback<ResultWrapper<String>> callback);

    @FormUrlEncoded
    @POST("/account/password")
    void editUserPwd(@Field("old_password") String oldPassword, @Field("new_password") String newPassword,
                     @Field("confirm_password") String confirmPassword, Callback<ResultWrapper<String>> callback);

    /**
     * Unlike editUserPwd, this needs an SMS code from getAuthCode instead of the old password.
     */
    @FormUrlEncoded
    @POST("/account/paypassword")
    void editPayPwd(@Field("code") String code, @Field("pay_password") String payPassword,
                    @Field("confirm_password") String confirmPassword, Callback<ResultWrapper<String>> callback);

    @FormUrlEncoded
    @POST("/account/findpassword")
    void findPassword(@Field("phone") String phone, @Field("code") String code,
                      @Field("password") String password, @Field("confirm_password") String confirmPassword,
                      Callback<ResultWrapper<String>> callback);

    @FormUrlEncoded
    @POST("/account/realname")
    void identifyRealName(@Field("real_name") String realName, @Field("id_number") String idNumber,
                          Callback<ResultWrapper<String>> callback);

    @GET("/account/bank")
    void getUserBank(@Query("user_name") String userName, Callback<ResultWrapper<UserBank>> callback);

    /**
     * The amount travels as a string, so its format, e.g. "100.00", reaches the server unchanged.
     * bankId is a UserBankList.getBank_id value.
     */
    @FormUrlEncoded
    @POST("/account/withdraw")
    void getWithdraw(@Field("card_number") String cardNumber, @Field("real_name") String realName,
                     @Field("id_number") String idNumber, @Field("pay_password") String payPassword,
                     @Field("amount") String amount, @Field("bank_id") String bankId,
                     Callback<ResultWrapper<String>> callback);

    /**
     * All three values travel as form fields, and a null phone is left out of the form.
     */
    @FormUrlEncoded
    @POST("/feedback")
    void CallBack(@Field("user_name") String userName, @Field("content") String content,
                  @Field("phone") String phone, Callback<ResultWrapper<String>> callback);
}
