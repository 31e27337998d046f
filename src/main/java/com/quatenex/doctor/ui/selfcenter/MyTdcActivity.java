/*
 * Shows the user's profile card with a QR code for an invite-registration link, and offers to
 * share that link. onCreate reads a serialized User from user.dat and fills the text and avatar
 * views. It then writes a QR image to a timestamped file on a background thread and shows it on
 * the UI thread once written. getFileRoot picks the directory for that image.
 */
package com.quatenex.doctor.ui.selfcenter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.zy.framework.TitleBarActivity;
import cn.zy.framework.util.DensityUtil;
import cn.zy.framework.util.ImageLoader;
import cn.zy.framework.util.QRCodeUtil;
import cn.zy.framework.util.Serialize;

import com.quatenex.doctor.R;
import com.quatenex.doctor.bean.User;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;

public class MyTdcActivity extends TitleBarActivity {

    @BindView(R.id.iv_tdc_head)
    ImageView mIvTdcHead;
    @BindView(R.id.tv_tdc_name)
    TextView mTvTdcName;
    @BindView(R.id.tv_tdc_num)
    TextView mTvTdcNum;
    @BindView(R.id.iv_tdc)
    ImageView mIvTdc;
    @BindView(R.id.tv_tdc_zc)
    TextView mTvTdcZc;
    @BindView(R.id.tv_tdc_hospital)
    TextView mTvTdcHospital;
    /**
     * Set only when user.dat deserializes; stays null if reading fails.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tdc);
        ButterKnife.bind(this);
        // Try-with-resources closes the stream even if reading or the view setup throws;
        // IOException and ClassNotFoundException are only printed, leaving the screen unfilled.
        try (ObjectInputStream inputStream = Serialize.deserialize(this, "user.dat")) {
            user = (User) inputStream.readObject();
            ImageLoader.displayCircularBead(this, mIvTdcHead, "https://app.doctor-portal.example/" + user.avatar_url);
            mTvTdcName.setText(user.name);
            mTvTdcNum.setText("邀请码 : " + user.invatecode);

            mTvTdcHospital.setText(user.hos_addr);
            mTvTdcZc.setText(user.professional_title);

            // The timestamp gives every visit its own file name, so each visit writes a fresh
            // image instead of reusing an earlier one.
            final String filePath = getFileRoot(this) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";

            new Thread(() -> {
                // The QR encodes the same register URL with invatecode that showShare shares; the
                // image is square, 700 dp on each side converted to pixels for this screen.
                boolean success = QRCodeUtil.createQRImage("https://app.doctor-portal.example/user/register?invatecode=" + user.invatecode, DensityUtil.dip2px(this, 700), DensityUtil.dip2px(this, 700), null, filePath);
                if (success) {
                    // The bitmap is decoded from the written file and set on the UI thread, since
                    // views must not be touched from this worker thread; a failed write leaves the
                    // view empty.
                    this.runOnUiThread(() -> mIvTdc.setImageBitmap(BitmapFactory.decodeFile(filePath)));
                }
            }).start();


        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void initTitle() {
        setTitle("我的二维码");
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
        // The share button reads user, which is set only if user.dat was loaded; until then it
        // does nothing.
        setRightButton(getResources().getDrawable(R.mipmap.share), v -> {
            if (user != null) showShare();
        });
    }


    private void showShare() {
        // ShareSDK is initialized on every share, before the OnekeyShare is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(user.name + "医生邀您加入咚咚肿瘤科");
        // titleUrl 跳转链接
        oks.setTitleUrl("https://app.doctor-portal.example/user/register?invatecode=" + user.invatecode);
        // text是分享文本
        oks.setText(user.hos_addr + " " + user.professional_title);
        oks.setUrl("https://app.doctor-portal.example/user/register?invatecode=" + user.invatecode);
        oks.setImageUrl("https://app.doctor-portal.example/" + user.avatar_url);

        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("https://app.doctor-portal.example/");


        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Prefers the app's external files directory when external storage is mounted and that
     * directory exists; otherwise it falls back to the app's internal files directory.
     */
    private String getFileRoot(Context context) {
        String root;
        // 优先保存到外部存储
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File extFilesDir = context.getExternalFilesDir(null);
            if (extFilesDir != null) {
                root = extFilesDir.getAbsolutePath();
            } else {
                root = context.getFilesDir().getAbsolutePath();
            }
        } else {
            root = context.getFilesDir().getAbsolutePath();
        }
        return root;
    }
}
