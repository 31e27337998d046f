/*
 * Collects a doctor's profile and submits it with an optional avatar and an optional aptitude
 * image. Each row either opens an image chooser or starts a child screen for a result, with the
 * request code matching the row's tag. onActivityResult copies the returned extra into that row's
 * view, and the hospital row also records hospitalId. submit checks the required fields in order
 * and toasts the first problem. It then signs the token, reads the images off the main thread and
 * calls Api.getUrl().userInfo. On success the returned User is saved to user.dat, which
 * CompleteInfoActivity reads back, and the screen closes.
 */
package com.quatenex.doctor.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zy.framework.TitleBarActivity;
import cn.zy.framework.rx.RxHelper;
import cn.zy.framework.rx.RxSchedulers;
import cn.zy.framework.rx.RxSubscriber;
import cn.zy.framework.util.Log;
import cn.zy.framework.util.Serialize;
import cn.zy.framework.widget.CircleImageView;
import cn.zy.framework.widget.EmptyAutoHideTextView;

import com.quatenex.doctor.R;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.bean.User;
import com.quatenex.doctor.utils.SignUtil;
import com.quatenex.doctor.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/** The doctor's profile form after registering: avatar, name, hospital, department, title, fee... */
public class PerfectInfoActivity extends TitleBarActivity {
    /**
     * The two chooser request codes are tested before the result-code switch, so they must differ
     * from tags 3 to 7 and from SelectHospitalActivity.RESULT_PRVINCES, or those results would be
     * taken as images.
     */
    private static final int PICK_AVATAR = 8;
    private static final int PICK_ZZ = 9;

    @BindView(R.id.regiter_info_name)
    EditText mRegiterInfoName;
    @BindView(R.id.regiter_info_phone)
    EditText mRegiterInfoPhone;
    @BindView(R.id.regiter_info_head_ico)
    TextView mRegiterInfoHeadIco;
    @BindView(R.id.tv_hospital)
    EmptyAutoHideTextView mTvHospital;
    @BindView(R.id.regiter_info_select_deparement)
    RelativeLayout mRegiterInfoSelectDeparement;
    @BindView(R.id.regiter_info_select_title)
    RelativeLayout mRegiterInfoSelectTitle;
    @BindView(R.id.perfect_info_zz_arrow)
    ImageView mPerfectInfoZzArrow;
    @BindView(R.id.regiter_info_zz)
    RelativeLayout mRegiterInfoZz;
    @BindView(R.id.regiter_info_select_money)
    RelativeLayout mRegiterInfoSelectMoney;
    @BindView(R.id.regiter_info_good_at)
    RelativeLayout mRegiterInfoGoodAt;
    @BindView(R.id.regiter_info_self_profile)
    RelativeLayout mRegiterInfoSelfProfile;
    @BindView(R.id.regiter_info_add)
    Button mRegiterInfoAdd;
    @BindView(R.id.tv_deparement)
    EmptyAutoHideTextView mTvDeparement;
    @BindView(R.id.tv_zc)
    EmptyAutoHideTextView mTvZc;
    @BindView(R.id.tv_money)
    EmptyAutoHideTextView mTvMoney;
    @BindView(R.id.tv_good_at)
    TextView mTvGoodAt;
    @BindView(R.id.tv_self_Intro)
    TextView mTvSelfIntro;
    @BindView(R.id.avatarImg)
    CircleImageView mAvatarImg;
    @BindView(R.id.tv_zz)
    TextView mTvZz;
    @BindView(R.id.perfect_info_zz)
    ImageView mPerfectInfoZz;

    /**
     * Set only by the hospital result, or by CompleteInfoActivity. It stays 0 if no hospital was
     * picked or the result carried no id, and submit sends it unchanged.
     */
    int hospitalId;
    /**
     * Both URIs stay null until an image is chosen; imageBody turns a null URI into a null body,
     * so a missing image just sends nothing for that field.
     */
    Uri avatarUri;
    Uri zzUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_info);
        // Binding must follow setContentView, since it fills the fields and the click handler from
        // the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        setTitle("完善资料");
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
    }

    /**
     * One handler serves all nine rows. Ids missing from this list never reach it, and the switch
     * relies on each id being unique.
     */
    @OnClick({R.id.rl_head, R.id.regiter_info_select_hospital, R.id.regiter_info_select_deparement,
            R.id.regiter_info_select_title, R.id.regiter_info_select_money, R.id.regiter_info_good_at,
            R.id.regiter_info_self_profile, R.id.regiter_info_zz, R.id.regiter_info_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_head:
                pickImage(PICK_AVATAR);
                break;
            case R.id.regiter_info_select_hospital:
                // The hospital screen is started with RESULT_PRVINCES as its request code, and
                // onActivityResult later expects the same value back as the result code.
                startActivityForResult(new Intent(this, SelectHospitalActivity.class), SelectHospitalActivity.RESULT_PRVINCES);
                break;
            case R.id.regiter_info_select_deparement:
                // Department, title and fee share SelectListActivity. The tag extra picks the
                // list, and the same number is the request code the result must return.
                selectList(3);
                break;
            case R.id.regiter_info_select_title:
                selectList(4);
                break;
            case R.id.regiter_info_select_money:
                selectList(5);
                break;
            case R.id.regiter_info_good_at:
                // The current text goes along with the request, so the editor opens on what is
                // already entered rather than an empty field.
                startActivityForResult(new Intent(this, NoMandatoryActivity.class).putExtra("tag", 6)
                        .putExtra("good_at", mTvGoodAt.getText().toString()), 6);
                break;
            case R.id.regiter_info_self_profile:
                startActivityForResult(new Intent(this, NoMandatoryActivity.class).putExtra("tag", 7)
                        .putExtra("introduction", mTvSelfIntro.getText().toString()), 7);
                break;
            case R.id.regiter_info_zz:
                pickImage(PICK_ZZ);
                break;
            case R.id.regiter_info_add:
                submit();
                break;
        }
    }

    private void selectList(int tag) {
        startActivityForResult(new Intent(this, SelectListActivity.class).putExtra("tag", tag), tag);
    }

    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child may return no intent at all, and then nothing on the form changes.
        if (data == null) return;
        if (requestCode == PICK_AVATAR || requestCode == PICK_ZZ) {
            if (resultCode != Activity.RESULT_OK || data.getData() == null) return;
            if (requestCode == PICK_AVATAR) {
                avatarUri = data.getData();
                mAvatarImg.setImageURI(avatarUri);
            } else {
                zzUri = data.getData();
                mPerfectInfoZz.setImageURI(zzUri);
            }
            return;
        }
        // For the non-image screens the result code must equal the request code. For example, the
        // fee list started with 5 has to finish with 5 for mTvMoney to change; RESULT_OK (-1) or
        // RESULT_CANCELED (0) is ignored.
        if (resultCode != requestCode) return;
        switch (resultCode) {
            case SelectHospitalActivity.RESULT_PRVINCES:
                mTvHospital.setText(data.getStringExtra("name"));
                // If the result has no id extra, getIntExtra gives 0 even though a hospital name
                // is shown.
                hospitalId = data.getIntExtra("id", 0);
                break;
            case 3:
                mTvDeparement.setText(data.getStringExtra("keshi"));
                break;
            case 4:
                mTvZc.setText(data.getStringExtra("zcName"));
                break;
            case 5:
                mTvMoney.setText(data.getStringExtra("money"));
                break;
            case 6:
                mTvGoodAt.setText(data.getStringExtra("goodAtData"));
                break;
            case 7:
                mTvSelfIntro.setText(data.getStringExtra("selfIntro"));
                break;
        }
    }

    private void submit() {
        // Only the typed name and phone are trimmed; the other values come from pickers and are
        // sent as shown.
        final String name = mRegiterInfoName.getText().toString().trim();
        final String phone = mRegiterInfoPhone.getText().toString().trim();
        final String hospital = mTvHospital.getText().toString();
        final String keshi = mTvDeparement.getText().toString();
        final String title = mTvZc.getText().toString();
        final String fee = mTvMoney.getText().toString();
        final String specialty = mTvGoodAt.getText().toString();
        final String introduction = mTvSelfIntro.getText().toString();
        // The checks run in order and stop at the first failure, so a form missing both name and
        // hospital toasts only the name message.
        if (TextUtils.isEmpty(name)) {
            Log.toast("请输入姓名");
        } else if (phone.length() < 11) {
            Log.toast("手机号不正确");
        } else if (TextUtils.isEmpty(hospital)) {
            Log.toast("请选择医院");
        } else if (TextUtils.isEmpty(keshi)) {
            Log.toast("请选择科室");
        } else if (TextUtils.isEmpty(title)) {
            Log.toast("请选择职称");
        } else if (TextUtils.isEmpty(fee)) {
            Log.toast("请选择诊金");
        } else {
            final String token = Utils.getToken();
            HashMap<String, String> params = new HashMap<>();
            params.put("token", token);
            // The sign covers a map holding only the token. That map is not sent itself; sign and
            // token go to userInfo as separate arguments.
            final String sign = SignUtil.getInstance().getSign(params);
            // The images are read on the io thread the request runs on.
            Observable.defer(() -> {
                Map<String, RequestBody> aptitude = new HashMap<>();
                RequestBody zz = imageBody(zzUri);
                // When no aptitude image was chosen, or it cannot be read, the map stays empty and
                // no aptitude entry is passed.
                if (zz != null) aptitude.put("aptitude\"; filename=\"aptitude", zz);
                // The avatar body may be null when none was chosen or readable; it is passed on as
                // it is.
                return Api.getUrl().userInfo(sign, token, imageBody(avatarUri), name, phone, hospitalId, hospital,
                        keshi, title, aptitude, fee, specialty, introduction);
            }).compose(RxSchedulers.io_main()).compose(RxHelper.<User>handleResult())
                    .subscribe(new RxSubscriber<User>(this, true) {
                        @Override
                        protected void _onNext(User user) {
                            // The user is saved before finish so CompleteInfoActivity can fill the
                            // form from it the next time.
                            new Serialize<User>().serialize(user, PerfectInfoActivity.this, "user.dat");
                            Log.toast("资料已提交");
                            finish();
                        }

                        @Override
                        protected void _onError(String message) {
                            // On failure the message is shown and the form stays open with its
                            // values, ready for another submit.
                            Log.toast(message);
                        }
                    });
        }
    }

    /** The picked image as a request body; null when none was picked or it can't be read. */
    private RequestBody imageBody(Uri uri) {
        // The whole image is read into memory and sent as one body, so its size is limited only by
        // available memory.
        if (uri == null) return null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The stream is copied in 8 KB chunks: a 20,000-byte image reads 8192, 8192 and then
            // 3616 bytes before read returns -1.
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            String type = getContentResolver().getType(uri);
            // If the content resolver reports no MIME type, the body is labelled image/jpeg.
            return RequestBody.create(MediaType.parse(type == null ? "image/jpeg" : type), out.toByteArray());
        } catch (IOException e) {
            // A read error returns null, so submit goes ahead without that image instead of
            // failing.
            return null;
        }
    }
}
