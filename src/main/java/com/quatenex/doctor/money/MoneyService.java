/*
 * Declares the doctor's money endpoints for the Wasp HTTP client: GETs for the card list and the
 * apply list, and POSTs that send either a Card or a JSON object as the body. Each call returns
 * its result asynchronously through the CallBack, wrapped in a NetworkResponse.
 */
package com.quatenex.doctor.money;

import com.google.gson.JsonObject;
import com.orhanobut.wasp.CallBack;
import com.orhanobut.wasp.http.Body;
import com.orhanobut.wasp.http.GET;
import com.orhanobut.wasp.http.POST;
import com.quatenex.doctor.NetworkResponse;
import com.quatenex.doctor.model.Apply;
import com.quatenex.doctor.model.Card;

import java.util.List;

public interface MoneyService {
    @GET("/doctor/cardlist")
    public void cardlist(CallBack<NetworkResponse<List<Card>>> networkResponseCallBack);

    @POST("/doctor/addcard")
    public void addcard(@Body Card card, CallBack<NetworkResponse<Card>> networkResponseCallBack);

    @GET("/doctor/applylist")
    public void applylist(CallBack<NetworkResponse<List<Apply>>> networkResponseCallBack);

    /**
     * MoneyGetFragment.commit builds this body with name, cardid, money and password.
     */
    @POST("/doctor/apply")
    public void apply(@Body JsonObject data, CallBack<NetworkResponse<Apply>> networkResponseCallBack);
}
