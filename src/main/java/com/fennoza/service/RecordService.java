/*
 * Retrofit declarations for the record screens, built by NetModel.getRecordService. The session
 * cookie identifies the user, so none of these calls sends a user name.
 */
package com.fennoza.service;

import com.fennoza.model.ResultWrapper;
import com.fennoza.model.record.InvestRecord;
import com.fennoza.model.record.NoticeList;
import com.fennoza.model.record.RechargeRecord;
import com.fennoza.model.record.ReservationRecord;
import com.fennoza.model.record.UserPayRecord;
import com.fennoza.model.record.WaterRecord;
import com.fennoza.model.record.WithdrawRecord;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Record lists of the logged-in user. Paged calls take the page (from 1) and the page size; an
 * empty page ends the list.
 */
public interface RecordService {

    /**
     * Page and size are strings; for example, page "2" with num "10" requests
     * /record/invest?page=2&num=10.
     */
    @GET("/record/invest")
    void getInvestRecord(@Query("page") String page, @Query("num") String num,
                         Callback<ResultWrapper<List<InvestRecord>>> callback);

    /**
     * Returns the same InvestRecord rows as getInvestRecord, from the income endpoint.
     */
    @GET("/record/income")
    void getInvestRecordNew(@Query("page") String page, @Query("num") String num,
                            Callback<ResultWrapper<List<InvestRecord>>> callback);

    @GET("/record/repayment")
    void getUserPayRecord(@Query("page") String page, @Query("num") String num,
                          Callback<ResultWrapper<List<UserPayRecord>>> callback);

    /**
     * id is an InvestRecord id, and the answer is that investment's repayment schedule, unpaged.
     */
    @GET("/record/repayment/invest")
    void getUserPay_One(@Query("id") String id, Callback<ResultWrapper<List<UserPayRecord>>> callback);

    /**
     * uid is a UserPayRecord uid, and the answer has the same row type as getUserPay_One.
     */
    @GET("/record/repayment/project")
    void getUserPay_One2(@Query("uid") String uid, Callback<ResultWrapper<List<UserPayRecord>>> callback);

    @GET("/record/recharge")
    void getRechargeRecord(@Query("page") String page, @Query("num") String num,
                           Callback<ResultWrapper<List<RechargeRecord>>> callback);

    @GET("/record/withdraw")
    void getWithdrawRecord(@Query("page") String page, @Query("num") String num,
                           Callback<ResultWrapper<List<WithdrawRecord>>> callback);

    @GET("/record/money")
    void getMoneyRecord(@Query("page") String page, @Query("num") String num,
                        Callback<ResultWrapper<List<WaterRecord>>> callback);

    @GET("/record/reservation")
    void getReservationRecord(@Query("page") String page, @Query("num") String num,
                              Callback<ResultWrapper<List<ReservationRecord>>> callback);

    /**
     * Unlike the other paged calls, the result is a NoticeList object wrapping the array, not a
     * bare list.
     */
    @GET("/notice")
    void getNotice(@Query("page") String page, @Query("num") String num,
                   Callback<ResultWrapper<NoticeList>> callback);
}
