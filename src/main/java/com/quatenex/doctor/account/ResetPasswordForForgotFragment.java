/*
 * Forgot-password variant of the reset screen. Instead of the change-password call, it sends the
 * stored username as "phone", the new password and the intent's "code" extra to
 * accountService.findpassword.
 */
package com.quatenex.doctor.account;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.quatenex.doctor.DDProgressCallback;
import com.quatenex.doctor.model.Doctor;

public class ResetPasswordForForgotFragment extends ResetPasswordFragment {

	@Override
	@NonNull
	public String getTitle() {
		return "重置密码";
	}

	@Override
	public void password(JsonObject param, DDProgressCallback<Doctor> callBack) {
		param.addProperty("phone", getAccountAuthenticatorActivity().getUsername());
		param.addProperty("newpassword", passwordText.getText().toString());
		param.addProperty("code", getActivity().getIntent().getStringExtra("code"));
		accountService.findpassword(param, callBack);
	}
}
