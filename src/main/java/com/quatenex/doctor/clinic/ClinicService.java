/*
 * Declares the Wasp HTTP endpoints used by the clinic screens. Three POST calls send a Gson
 * JsonObject as the request body. Each call hands its parsed NetworkResponse to the given CallBack
 * instead of returning it.
 */
package com.quatenex.doctor.clinic;

import com.google.gson.JsonObject;
import com.orhanobut.wasp.CallBack;
import com.orhanobut.wasp.http.Body;
import com.orhanobut.wasp.http.GET;
import com.orhanobut.wasp.http.POST;
import com.quatenex.doctor.NetworkResponse;
import com.quatenex.doctor.model.Case;
import com.quatenex.doctor.model.ClinicOrder;
import com.quatenex.doctor.model.Question;
import com.quatenex.doctor.model.Record;

import java.util.List;

public interface ClinicService {
    @POST("/doctor/question")
    void question(@Body JsonObject jo, CallBack<NetworkResponse<List<Question>>> cb);

    @POST("/doctor/record")
    void record(@Body JsonObject jo, CallBack<NetworkResponse<List<Record>>> cb);

    @POST("/user/getdetailcasebypatientid")
    void getdetailcasebypatientid(@Body JsonObject jo, CallBack<NetworkResponse<Case>> cb);

    /**
     * This is the only call with no request body.
     */
    @GET("/doctor/order")
    void order(CallBack<NetworkResponse<List<ClinicOrder>>> cb);

}
