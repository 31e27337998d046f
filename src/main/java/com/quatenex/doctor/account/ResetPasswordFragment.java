/*
 * Change-password screen built on PasswordFragment. run() creates an empty parameter object and
 * lets password() fill and send it. On success it saves the returned token as the authenticator's
 * password, passes the token, hxid and hxpass to signInNewScreens, then reports the authentication
 * result.
 */
package com.quatenex.doctor.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.gson.JsonObject;
import com.quatenex.doctor.DDProgressCallback;
import com.quatenex.doctor.NetworkResponse;
import com.quatenex.doctor.model.Doctor;

/**
 * 修改密码
 * 
 */
public class ResetPasswordFragment extends PasswordFragment {

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		completeButton.setText("完成");
	}

	@Override
	@NonNull
	public String getTitle() {
		return "修改密码";
	}

	@Override
	public void run() {
		JsonObject param = new JsonObject();
		DDProgressCallback<Doctor> callBack = new DDProgressCallback<Doctor>(
				getActivity()) {
			@Override
			public void onDataSuccess(Doctor data) {
				getAccountAuthenticatorActivity().setPassword(
						data.getToken());
				signInNewScreens(data.getToken(), data.getHxid(), data.getHxpass());
				getAccountAuthenticatorActivity().onAuthenticationResult();
			}
		};
		password(param, callBack);
	}

	/**
	 * Override point where subclasses replace both the parameters and the service call while
	 * keeping run()'s success handling.
	 */
	public void password(JsonObject param,DDProgressCallback<Doctor> callBack) {
		param.addProperty("newpassword", passwordText.getText().toString());
		accountInfoService.password(param, callBack);
	}
}
