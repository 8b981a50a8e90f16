/*
 * Retrofit declarations for project data. NetModel.getProjectService builds them, and their
 * answers go through the same ResultWrapper unwrapping as the other services.
 */
package com.fennoza.service;

import com.fennoza.model.ResultWrapper;
import com.fennoza.model.project.Project;
import com.fennoza.model.project.ProjectMain;
import com.fennoza.model.project.RecommendProject;
import com.fennoza.model.project.YuYue;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * Project requests: home recommendations, project lists, reservation and investing.
 */
public interface ProjectService {

    @GET("/project/banner")
    void getNewBanner(Callback<ResultWrapper<RecommendProject>> callback);

    /**
     * page is an int here, while RecordService takes pages as strings; both end up as the same
     * query text, e.g. page=2.
     */
    @GET("/project/main")
    void getProject_m(@Query("page") int page, Callback<ResultWrapper<ProjectMain>> callback);

    @GET("/project/list")
    void getProject(@Query("type") String type, @Query("page") int page,
                    Callback<ResultWrapper<List<Project>>> callback);

    /**
     * Sends no parameters; the status in the YuYue answer decides the outcome.
     */
    @POST("/project/reserve")
    void quanlificationdo(Callback<ResultWrapper<YuYue>> callback);

    /**
     * interestId is an InterestRecord id; a null value leaves interest_id out of the form, since
     * Retrofit skips null fields.
     */
    @FormUrlEncoded
    @POST("/project/invest")
    void confirmInvestNew(@Field("project_code") String projectCode, @Field("amount") String amount,
                          @Field("pay_password") String payPassword, @Field("interest_id") String interestId,
                          @Field("experience_money") String experienceMoney, @Field("tableid") String tableid,
                          Callback<ResultWrapper<String>> callback);
}
