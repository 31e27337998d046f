/*
 * Declares the HTTP calls for SMS codes, login, registration, password recovery, position and
 * question posts. A Wasp instance builds the implementation, and every method sends its JsonObject
 * as the request body and answers asynchronously through the callback.
 */
package com.quatenex.doctor.account;

import com.google.gson.JsonObject;
import com.orhanobut.wasp.CallBack;
import com.orhanobut.wasp.http.Body;
import com.orhanobut.wasp.http.POST;
import com.quatenex.doctor.NetworkResponse;
import com.quatenex.doctor.model.Doctor;

public interface AccountService {

    @POST("/sms/sendmsg")
    void sendMsg(@Body JsonObject map, CallBack<NetworkResponse<String>> callback);

    @POST("/doctor/login")
    void login(@Body JsonObject map, CallBack<NetworkResponse<Doctor>> callback);

    @POST("/doctor/add")
    void register(@Body JsonObject map, CallBack<NetworkResponse<JsonObject>> callback);

    @POST("/doctor/findpasswordmsg")
    void findpasswordmsg(@Body JsonObject map, CallBack<NetworkResponse<String>> callback);

    @POST("/doctor/findpassword")
    void findpassword(@Body JsonObject map, CallBack<NetworkResponse<Doctor>> callback);

    /**
     * The callback here is raw, so the reply is not typed as a NetworkResponse the way the other
     * calls' replies are.
     */
    @POST("/position/add")
    void position(@Body JsonObject map, CallBack callback);

    @POST("/doctor/question")
    void question(@Body JsonObject map, CallBack<NetworkResponse<JsonObject>> callback);
}
