/*
 * Declares the HTTP calls on a doctor's account: fetching an upload key, loading the doctor, and
 * posting profile or password changes. A Wasp instance builds the implementation, and each call
 * answers asynchronously through its callback with a decoded NetworkResponse.
 */
package com.quatenex.doctor.account;

import com.google.gson.JsonObject;
import com.orhanobut.wasp.CallBack;
import com.orhanobut.wasp.http.Body;
import com.orhanobut.wasp.http.GET;
import com.orhanobut.wasp.http.POST;
import com.quatenex.doctor.NetworkResponse;
import com.quatenex.doctor.model.Doctor;

public interface AccountInfoService {

    @POST("/user/getuploadkey")
    void getuploadkey(CallBack<NetworkResponse<JsonObject>> callback);

    @GET("/doctor/get")
    void getDoctor(CallBack<NetworkResponse<Doctor>> callback);

    /**
     * The JsonObject goes out as the request body. The reply is decoded as a Doctor, just as it is
     * for password.
     */
    @POST("/doctor/profile")
    void profile(@Body JsonObject map, CallBack<NetworkResponse<Doctor>> callback);

    @POST("/doctor/password")
    void password(@Body JsonObject map, CallBack<NetworkResponse<Doctor>> callback);
}
