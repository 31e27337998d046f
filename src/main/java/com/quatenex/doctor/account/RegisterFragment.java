/*
 * Register screen where the user enters a phone number, requests a verification code, then types
 * the code to go on to the password step. Clicking send-verify hands the phone field and this
 * fragment's own run() to testFieldsValidity, and run() posts the phone number through sendMsg to
 * accountService. Clicking next does the same with the code field and a Runnable. That Runnable
 * stores the phone as the authenticator's username and the code as the activity intent's "code"
 * extra, then pushes the password fragment onto the activity's stack.
 */
package com.quatenex.doctor.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.andreabaccega.widget.FormEditText;
import com.google.gson.JsonObject;
import com.quatenex.doctor.DDProgressCallback;
import com.quatenex.doctor.NetworkResponse;
import com.quatenex.doctor.R;
import com.cylarix.frameworks.app.FragmentStack;
import com.cylarix.frameworks.app.SingleFragmentActivity;
import com.cylarix.frameworks.wasp.ProgressCallback;

/**
 * 注册账号
 * 
 */
public class RegisterFragment extends DDAccountBaseFragment implements
		Runnable {
	private static final long TIMEOUT_SEND_MILLIS = 9 * DateUtils.SECOND_IN_MILLIS;

	@InjectView(R.id.phone)
	FormEditText phoneText;
	@InjectView(R.id.verify_code)
	FormEditText verifyCodeText;
	@InjectView(R.id.send_verify)
	TextView sendVerifyText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.register_layout, container,
				false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getActivity().setTitle(getTitle());
	}

	@NonNull
	public String getTitle() {
		return "注册账号";
	}

	@OnClick(R.id.send_verify)
	void sendVerify() {
		// This fragment is the Runnable handed over, so run() below is the step that follows the
		// phone field check.
		testFieldsValidity(this, phoneText);
	}

	@Override
	public void run() {
		JsonObject param = new JsonObject();
		param.addProperty("phone", phoneText.getText().toString());
		DDProgressCallback<String> callBack = new DDProgressCallback<String>(
				getActivity()) {
			// Success is ignored, so the screen stays as it is once the code request returns.
			@Override
			public void onDataSuccess(String data) {
			}
		};
		sendMsg(param, callBack);
	}

	public void sendMsg(JsonObject param,
			ProgressCallback<NetworkResponse<String>> callBack) {
		accountService.sendMsg(param, callBack);
	}

	@OnClick(R.id.next)
	void next() {
		testFieldsValidity(new Runnable() {
			@Override
			public void run() {
				getAccountAuthenticatorActivity().setUsername(
						phoneText.getText().toString());
				// The password step sends the typed code on; the server checks it.
				getActivity().getIntent().putExtra("code",
						verifyCodeText.getText().toString());
				// The cast requires the hosting activity to be a SingleFragmentActivity; the
				// pushed class's simple name doubles as its stack tag.
				FragmentStack stack = ((SingleFragmentActivity) getActivity())
						.getStack();
				Class<? extends PasswordFragment> toClass = getPasswordFragmentClass();
				stack.push(toClass, toClass.getSimpleName());
				stack.commit();
			}
		}, verifyCodeText);
	}

	/**
	 * Subclasses can override this to push another PasswordFragment subclass in the next step.
	 */
	@NonNull
	public Class<? extends PasswordFragment> getPasswordFragmentClass() {
		return PasswordFragment.class;
	}
}
