/*
 * Reuses the PerfectInfoActivity profile form and, once its onCreate has bound the views, fills
 * the fields with the User that the form's submit saved to user.dat. If the file cannot be read,
 * holds something other than a User, or yields null, the form stays as the parent left it.
 */
package com.quatenex.doctor.ui.register;

import android.os.Bundle;

import cn.zy.framework.util.Serialize;

import com.quatenex.doctor.bean.User;

import java.io.IOException;
import java.io.ObjectInputStream;

/** The profile form again, filled in from the signed-in doctor (user.dat) when there is one. */
public class CompleteInfoActivity extends PerfectInfoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate must come first, because it sets the layout and binds the fields
        // written below.
        super.onCreate(savedInstanceState);
        User user;
        try (ObjectInputStream in = Serialize.deserialize(this, "user.dat")) {
            user = (User) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            // A missing or unreadable user.dat is not an error here; the doctor just fills the
            // form by hand.
            return;
        }
        if (user == null) return;
        mRegiterInfoName.setText(user.name);
        mRegiterInfoPhone.setText(user.tel);
        mTvHospital.setText(user.hospital);
        // hospitalId is restored along with the hospital name, because submit sends the id as well
        // as the text.
        hospitalId = user.hospitalid;
        mTvDeparement.setText(user.keshi);
        mTvZc.setText(user.professional_title);
        mTvMoney.setText(user.fee);
        mTvGoodAt.setText(user.specialty);
        mTvSelfIntro.setText(user.introduction);
    }
}
