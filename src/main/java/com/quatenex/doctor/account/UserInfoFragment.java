/*
 * Doctor profile screen that shows a Doctor and, when opened editable, lets the user change it and
 * save. The fragment arguments supply the editable flag and an initial Doctor. Once the view is
 * bound, setDoctor pushes the Doctor into the data binding and setEditable enables or disables the
 * inputs and pull-to-refresh. Saving hands four fields to testFieldsValidity with a Runnable that
 * posts every field to accountInfoService.profile and closes the activity. Picking an avatar
 * fetches an upload token, uploads the file behind a progress dialog and shows the resulting
 * image, while pulling down reloads the Doctor from the server.
 */
package com.quatenex.doctor.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.andreabaccega.widget.FormEditText;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.quatenex.doctor.DDApplication;
import com.quatenex.doctor.DDCallback;
import com.quatenex.doctor.DDProgressCallback;
import com.quatenex.doctor.R;
import com.quatenex.doctor.binding.BindingUtils;
import com.quatenex.doctor.databinding.UserInfoLayoutBinding;
import com.quatenex.doctor.model.Doctor;
import com.cylarix.frameworks.app.PullToRefreshScrollFragment;
import com.cylarix.frameworks.media.PhotoHelper;
import com.cylarix.frameworks.wasp.PullToRefreshBaseCallBack;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoFragment extends PullToRefreshScrollFragment {
	public static final String EXTRA_EDITABLE = "edittable";

	@Inject
	AccountInfoService accountInfoService;
	@Inject
	AccountService accountService;
	@Inject
	PhotoHelper photoHelper;
	@Inject
	UploadManager uploadManager;

	@InjectView(R.id.doctor_department_phone)
	TextView phoneText;
	@InjectView(R.id.doctor_name)
	FormEditText nameText;
	@InjectView(R.id.doctor_profession)
	FormEditText professionText;
	@InjectView(R.id.doctor_department)
	FormEditText departmentText;
	@InjectView(R.id.doctor_hospital)
	FormEditText hospitalText;
	@InjectView(R.id.doctor_description)
	FormEditText descriptionText;
	@InjectView(R.id.doctor_professional)
	FormEditText professionalText;
	@InjectView(R.id.avatar)
	ImageView avatarView;
	private UserInfoLayoutBinding bind;
	private Doctor doctor;

	boolean edittable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Arguments are read before super.onCreate; without arguments the screen is read-only and
		// starts with no Doctor. After super.onCreate, the application component fills the four
		// @Inject services.
		Bundle args = getArguments();
		if (args != null) {
			edittable = args.getBoolean(EXTRA_EDITABLE);
			// The Doctor parcelable is keyed by the simple class name, so callers must put it
			// under that same key.
			doctor=getArguments().getParcelable(Doctor.class.getSimpleName());
		}
		super.onCreate(savedInstanceState);
		((DDApplication) getActivity().getApplication()).getComponent().inject(
				this);

	}

	@Override
	protected void autoRefresh() {
		super.autoRefresh();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.user_info_layout, container,
				false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getBaseActivity().setDisplayHomeAsUpEnabled(true);
		// Binding happens here, before setEditable and setDoctor, because both skip their view
		// work while bind is null.
		bind = DataBindingUtil.bind(view);
		setEditable(edittable);
		setDoctor(doctor);
	}

	private void setEditable(boolean editable) {
		if (bind != null) {
			nameText.setEnabled(editable);
			hospitalText.setEnabled(editable);
			departmentText.setEnabled(editable);
			professionText.setEnabled(editable);
			phoneText.setEnabled(editable);
			descriptionText.setEnabled(editable);
			professionalText.setEnabled(editable);
			avatarView.setEnabled(editable);
			// Pull-to-refresh is off while editing, so a reload cannot overwrite the form through
			// setDoctor.
			getPullToRefreshScrollView().setPullToRefreshEnabled(!editable);
		}
	}

	@Override
	public CharSequence getSubmitItemTitle() {
		// The title is empty when read-only; it follows the argument flag alone, not the
		// status-based rule in setDoctor.
		return edittable ? "保存" : "";
	}

	@Override
	public void onSubmitItemSelected(MenuItem item) {
		// Only name, profession, department and hospital go to testFieldsValidity; phone,
		// specialty and introduction are sent as typed.
		testFieldsValidity(new Runnable() {
			@Override
			public void run() {
				JsonObject param = new JsonObject();
				param.addProperty("truename", nameText.getText().toString());
				param.addProperty("hospital", hospitalText.getText().toString());
				param.addProperty("keshi", departmentText.getText().toString());
				param.addProperty("professional_title", professionText.getText()
						.toString());
				param.addProperty("tel", phoneText.getText().toString());
				param.addProperty("specialty", professionalText.getText()
						.toString());
				param.addProperty("introduction", descriptionText.getText()
						.toString());
				// The avatar URL is taken from the avatar view's tag, not from the Doctor.
				param.addProperty("avatar_url", (String) avatarView.getTag());
				accountInfoService.profile(param,
						new DDProgressCallback<Doctor>(getActivity()) {
							@Override
							public void onDataSuccess(Doctor data) {
								Toast.makeText(getActivity(), "修改信息成功",
										Toast.LENGTH_SHORT)
										.show();
								getActivity().finish();
							}
						});
			}
		}, nameText, professionText, departmentText, hospitalText);
	}

	@Override
	public CharSequence getTitle() {
		return "我的资料";
	}

	@OnClick(R.id.avatar)
	void selectAvatar() {
		photoHelper.showSelectPhotoDialog(getActivity());
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The upload starts 500 ms after the result arrives. requestCode is not checked, so any
		// RESULT_OK result is treated as a picked photo.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (resultCode == Activity.RESULT_OK) {
					final String realFilePath = photoHelper.getRealFilePath(
							getActivity(), data);
					accountInfoService
							.getuploadkey(new DDProgressCallback<JsonObject>(
									getActivity()) {
								@Override
								public void onDataSuccess(JsonObject data) {
									String token = data.get("token").getAsString();
									// A null key leaves naming to the upload service; the stored
									// key comes back in the response and becomes the image URL.
									uploadManager.put(realFilePath, null, token,
											new UpCompletionHandler() {

												@Override
												public void complete(
														String key,
														ResponseInfo info,
														JSONObject response) {
													Log.i("qiniu",
															String.valueOf(info));
													if (info.isOK()) {
														BindingUtils.loadImage(
																avatarView,
																getUploadedUrl(response));
													} else {
														Toast.makeText(
																getActivity(),
																"上传图片失败",
																Toast.LENGTH_SHORT)
																.show();
													}
													// This runs for both outcomes, so the dialog closes
													// whether the upload worked or not.
													hideDialogAfterUpload();
												}
											},
											new UploadOptions(null, null, false,

											new UpProgressHandler() {

												@Override
												public void progress(
														String key,
														double percent) {
													Log.i("qiniu",
															key + ": "
																	+ percent);
													// The percent value arrives as a fraction from 0 to
													// 1 and is scaled to the dialog's 0–100 range. For
													// example, 0.375 becomes 37 after the int cast.
													getProgressDialog().setMax(
															100);
													getProgressDialog()
															.setProgress(
																	(int) (percent * 100));
												}
											}, null));
								}

								// Keep the dialog open until the upload itself finishes
								@Override
								protected void hideDialog() {
								}

								// This is the only path that dismisses the dialog, since
								// hideDialog above is emptied; the upload completion handler calls
								// it.
								protected void hideDialogAfterUpload() {
									super.hideDialog();
								}

								// A horizontal, determinate dialog lets progress() show real
								// percentages instead of a spinner.
								@Override
								protected ProgressDialog setProgressDialog() {
									ProgressDialog progressDialog = new ProgressDialog(
											getActivity());
									progressDialog.setTitle(getActivity()
											.getString(R.string.sending_request));
									progressDialog
											.setIndeterminate(false);
									progressDialog
											.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
									progressDialog.setMessage("正在上传图片");
									return progressDialog;
								}
							});
				}
			}
		}, 500);
	}

	public static String getUploadedUrl(JSONObject response) {
		try {
			String path = response.getString("key");
			Uri uri = new Uri.Builder().scheme("http")
					.authority("images.example").appendPath(path)
					.build();
			return uri.toString();
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@OnClick(R.id.doctor_department_phone_container)
	public void callDepartmentPhone() {
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
		refreshDoctorInfo();
	}

	private void refreshDoctorInfo() {
		// Success replaces the shown Doctor through setDoctor, which also re-applies the editable
		// state.
		accountInfoService
				.getDoctor(new PullToRefreshBaseCallBack<>(new DDCallback<Doctor>() {
					@Override
					public void onDataSuccess(Doctor data) {
						setDoctor(data);
					}
				}, getPullToRefreshScrollView()));
	}

	public Doctor getDoctor() {
		return doctor;
	}

	public void setDoctor(Doctor doctor) {
		this.doctor = doctor;
		// The Doctor is always stored but shown only once the view is bound; a null Doctor leaves
		// the view as it was.
		if(bind!=null&&doctor!=null){
			bind.setDoctor(doctor);
			// A Doctor whose status is STATUS_FAILURE is editable even when the screen was opened
			// read-only. edittable itself is not changed, so the save item's title still follows
			// the argument.
			setEditable(edittable||doctor.getStatus()==Doctor.STATUS_FAILURE);
		}
	}

	@Override
	public void onDestroyView() {
		// Clearing bind before the view goes makes late callbacks, such as a refresh finishing,
		// skip their view updates.
		bind=null;
		super.onDestroyView();
	}
}
