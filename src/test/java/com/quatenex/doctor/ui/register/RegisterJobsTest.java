/*
 * Robolectric tests cover sign-up, password recovery, the profile forms and the hospital and list
 * pickers. They run against the local backend, and each test first signs in as the seeded doctor.
 * Registration goes through the register helper and continues into the profile form. Each picker
 * screen is driven by requesting an intent with ask and feeding a result back with answer. The
 * result is either a hand-built intent or the result of a real picker activity opened on the same
 * intent. Expectations are read back from the backend's doctors table, so each test that registers
 * uses its own phone number to avoid clashing with the others.
 */
package com.quatenex.doctor.ui.register;

import static com.quatenex.doctor.ui.JobScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import cn.zy.framework.base.BaseRespose;

import com.cylarix.frameworks.accounts.AccountUtils;
import com.google.gson.JsonObject;
import com.quatenex.doctor.Backend;
import com.quatenex.doctor.MainActivity;
import com.quatenex.doctor.R;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.utils.SignUtil;
import com.quatenex.doctor.utils.Utils;

import java.util.Collections;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {
    @BeforeClass public static void startBackend() {
        Backend.start();
    }

    @Before public void setUp() {
        signIn();
    }

    @Test public void registerThenPerfectInfo() {
        // Registering must sign the new doctor in, so the token stored in the new phone's row is
        // the one the app now holds.
        RegisterActivity screen = register("13912340001", "secret1", "secret1");
        JsonObject doctor = row("doctors", "phone", "13912340001");
        assertEquals(doctor.get("token").getAsString(), Utils.getToken());
        PerfectInfoActivity info = next(screen, PerfectInfoActivity.class);
        type(info, R.id.regiter_info_name, "张伟");
        type(info, R.id.regiter_info_phone, "13912340001");
        // Each picker answers with the request code it was asked with. The hospital answer carries
        // both a name and an id, and the later check expects id 112 stored as hospitalid.
        answer(info, ask(info, R.id.regiter_info_select_hospital, 2), 2,
                new Intent().putExtra("name", "北京大学第一医院").putExtra("id", 112));
        answer(info, ask(info, R.id.regiter_info_select_deparement, 3), 3, new Intent().putExtra("keshi", "外科"));
        answer(info, ask(info, R.id.regiter_info_select_title, 4), 4, new Intent().putExtra("zcName", "主治医师"));
        answer(info, ask(info, R.id.regiter_info_select_money, 5), 5, new Intent().putExtra("money", "50"));
        // Saving finishes the form and writes every picked value to the new doctor's row,
        // including the fee 50.
        click(info, R.id.regiter_info_add);
        assertTrue(info.isFinishing());
        doctor = row("doctors", "phone", "13912340001");
        assertEquals("张伟 112 北京大学第一医院 外科 主治医师 50", doctor.get("name").getAsString() + " "
                + doctor.get("hospitalid") + " " + doctor.get("hospital").getAsString() + " "
                + doctor.get("keshi").getAsString() + " " + doctor.get("professional_title").getAsString() + " "
                + doctor.get("fee").getAsString());
    }

    @Test public void registerRefusesShortPhoneWrongCodeAndMismatchedPasswords() {
        RegisterActivity screen = open(RegisterActivity.class);
        // Seven digits is too short, so asking for a code must be refused and no code issued for
        // that number.
        type(screen, R.id.regiter_phone, "1391234");
        click(screen, R.id.regiter_getcode);
        assertEquals("手机号不正确", toast());
        assertNull(Backend.start().newSmsCode("1391234"));
        type(screen, R.id.regiter_phone, "13912340003");
        click(screen, R.id.regiter_getcode);
        // Appending a digit to the issued code makes it wrong, so registration is refused and no
        // row is created.
        type(screen, R.id.regiter_code, Backend.start().newSmsCode("13912340003") + "9");
        type(screen, R.id.regiter_password, "secret1");
        type(screen, R.id.regiter_password_repeat, "secret1");
        click(screen, R.id.bt_login_login);
        assertEquals("验证码错误", toast());
        assertNull(row("doctors", "phone", "13912340003"));
        // A matching code with two different passwords is refused before any row is written.
        register("13912340002", "secret1", "secret2");
        assertEquals("密码输入不一致", toast());
        assertNull(row("doctors", "phone", "13912340002"));
    }

    @Test public void registeredAndFoundPasswordsSignInThroughTheOneLogin() {
        String phone = "13655550011";
        // A fresh phone number, so that changing its password leaves the seeded doctor untouched.
        // Registering must lead on to the profile form.
        RegisterActivity registered = register(phone, "kw5566q", "kw5566q");
        assertEquals(PerfectInfoActivity.class.getName(), shadowOf(registered).getNextStartedActivity().getComponent().getClassName());
        signIn(phone, "kw5566q");
        FindPasswordActivity find = open(FindPasswordActivity.class);
        type(find, R.id.find_pwd_phone, phone);
        click(find, R.id.find_pwd_getcode);
        // A wrong code still moves on to the new-password screen, so the code is checked only when
        // the new password is submitted.
        type(find, R.id.find_pwd_pwdcode, Backend.start().newSmsCode(phone) + "9");
        click(find, R.id.bt_find_pwd_next);
        AlertPwdActivity refused = next(find, AlertPwdActivity.class);
        type(refused, R.id.et_pwd, "654321");
        type(refused, R.id.et_pwd_two, "654321");
        click(refused, R.id.bt_alert_ok);
        assertEquals("验证码错误", toast());
        // No screen may be started after the refusal.
        assertNull(shadowOf(refused).getNextStartedActivity());
        // The real code on the same find screen then lets the new password through, and the app
        // goes to the main screen.
        type(find, R.id.find_pwd_pwdcode, Backend.start().newSmsCode(phone));
        click(find, R.id.bt_find_pwd_next);
        AlertPwdActivity alert = next(find, AlertPwdActivity.class);
        type(alert, R.id.et_pwd, "654321");
        type(alert, R.id.et_pwd_two, "654321");
        click(alert, R.id.bt_alert_ok);
        Intent main = shadowOf(alert).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Signing in with the new password works, and the device account is named after the phone.
        signIn(phone, "654321");
        assertEquals(phone, AccountUtils.getAccount(RuntimeEnvironment.getApplication()).name);
    }

    @Test public void completeInfoShowsAndResendsTheSignedInDoctorsForm() {
        // The form is prefilled from doctor 1's stored profile.
        CompleteInfoActivity screen = open(CompleteInfoActivity.class);
        assertEquals("王明 010-12345678 北京协和医院", text(screen, R.id.regiter_info_name) + " "
                + text(screen, R.id.regiter_info_phone) + " " + text(screen, R.id.tv_hospital));
        // Resending unchanged must finish the screen and leave tel and hospitalid as they were.
        click(screen, R.id.regiter_info_add);
        assertTrue(screen.isFinishing());
        assertEquals("010-12345678 111", field("doctors", "1", "tel") + " "
                + field("doctors", "1", "hospitalid"));
    }

    @Test public void selectHospitalReturnsThePickedHospital() {
        SelectHospitalActivity screen = open(SelectHospitalActivity.class);
        // Province, city and hospital are each answered with result code 2 carrying an id and a
        // name.
        answer(screen, ask(screen, R.id.select_hospital_province, SelectHospitalActivity.REQUEST_ID), 2,
                new Intent().putExtra("id", 1).putExtra("name", "北京"));
        answer(screen, ask(screen, R.id.select_hospital_city, SelectHospitalActivity.REQUEST_ID), 2,
                new Intent().putExtra("id", 11).putExtra("name", "北京市"));
        answer(screen, ask(screen, R.id.select_hospital, SelectHospitalActivity.REQUEST_ID), 2,
                new Intent().putExtra("id", 111).putExtra("name", "北京协和医院"));
        // Picking another province must clear both the city text and the hospital text.
        Intent province = ask(screen, R.id.select_hospital_province, SelectHospitalActivity.REQUEST_ID);
        answer(screen, province, 2, new Intent().putExtra("id", 2).putExtra("name", "广东"));
        assertEquals("", text(screen, R.id.tv_city) + text(screen, R.id.tv_hospital));
        Intent city = ask(screen, R.id.select_hospital_city, SelectHospitalActivity.REQUEST_ID);
        // The city request carries tag 1 and the newly picked province id 2. The hospital request
        // below carries tag 2 and the city id 22.
        assertEquals("1 2", city.getIntExtra("tag", -1) + " " + city.getIntExtra("id", 0));
        answer(screen, city, 2, new Intent().putExtra("id", 22).putExtra("name", "深圳市"));
        Intent hospital = ask(screen, R.id.select_hospital, SelectHospitalActivity.REQUEST_ID);
        assertEquals("2 22", hospital.getIntExtra("tag", -1) + " " + hospital.getIntExtra("id", 0));
        answer(screen, hospital, 2, new Intent().putExtra("id", 221).putExtra("name", "深圳市人民医院"));
        click(screen, R.id.bt_select_hospital);
        // Confirming returns result code 2 with the last picked hospital.
        assertEquals(2, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("深圳市人民医院 221", result.getStringExtra("name") + " " + result.getIntExtra("id", 0));
    }

    @Test public void selectListLoadsATagsListAndReturnsTheTappedRow() {
        SelectHospitalActivity hospital = open(SelectHospitalActivity.class);
        // The province request built by the hospital screen is opened in the real list screen, so
        // the tag and id it carries decide which list loads.
        Intent request = ask(hospital, R.id.select_hospital_province, SelectHospitalActivity.REQUEST_ID);
        SelectListActivity list = open(SelectListActivity.class, request);
        ListView rows = list.findViewById(R.id.lv_ProvinceOrCityOrHospital);
        assertEquals("北京 广东",
                text(item(rows, 0), android.R.id.text1) + " " + text(item(rows, 1), android.R.id.text1));
        // Tapping a row finishes the list, and its result sets the province text on the hospital
        // screen.
        tap(rows, 1);
        assertTrue(list.isFinishing());
        answer(hospital, request, list);
        assertEquals("广东", text(hospital, R.id.tv_province));
    }

    @Test public void noMandatoryWithMyInfoSavesSpecialtyAndIntroduction() {
        String[] keys = {"specialty", "introduction"};
        // Tags 6 and 7 map to keys[0] and keys[1]. The nanoTime suffix makes each saved value new,
        // so the stored field can only match if this run wrote it.
        for (int tag = 6; tag <= 7; tag++) {
            String value = "内容" + System.nanoTime();
            NoMandatoryActivity screen = open(NoMandatoryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    NoMandatoryActivity.class).putExtra("tag", tag).putExtra("my_info", "my_info"));
            type(screen, R.id.et_goodat_text, value);
            click(screen, R.id.bt_goodat_save);
            assertEquals(tag, shadowOf(screen).getResultCode());
            assertEquals(value, field("doctors", "1", keys[tag - 6]));
        }
    }

    @Test public void resultCodesCarryPicksBackToPerfectInfo() {
        PerfectInfoActivity info = open(PerfectInfoActivity.class);
        type(info, R.id.tv_good_at, "心脏");
        // The edit screen opened with request 6 is expected to prefill with the good-at text
        // already typed.
        Intent goodAt = ask(info, R.id.regiter_info_good_at, 6);
        NoMandatoryActivity edit = open(NoMandatoryActivity.class, goodAt);
        assertEquals("心脏", text(edit, R.id.et_goodat_text));
        type(edit, R.id.et_goodat_text, "心脏病");
        click(edit, R.id.bt_goodat_save);
        answer(info, goodAt, edit);
        Intent intro = ask(info, R.id.regiter_info_self_profile, 7);
        NoMandatoryActivity self = open(NoMandatoryActivity.class, intro);
        type(self, R.id.et_goodat_text, "简介");
        click(self, R.id.bt_goodat_save);
        answer(info, intro, self);
        Intent fee = ask(info, R.id.regiter_info_select_money, 5);
        SelectListActivity fees = open(SelectListActivity.class, fee);
        // Row 3 of the fee list is expected to give a fee of 50.
        tap(fees.findViewById(R.id.lv_ProvinceOrCityOrHospital), 3);
        answer(info, fee, fees);
        // Answering with result code 0 instead of 4 must leave the title text empty, which is why
        // the expected string ends in a space.
        answer(info, ask(info, R.id.regiter_info_select_title, 4), 0, new Intent().putExtra("zcName", "x"));
        assertEquals("心脏病 简介 50 ", text(info, R.id.tv_good_at) + " " + text(info, R.id.tv_self_Intro) + " "
                + text(info, R.id.tv_money) + " " + text(info, R.id.tv_zc));
    }

    @Test public void backendAcceptsSignUtilsSignAndRefusesATamperedOne() {
        // A sign computed for fatherid 1 and sent with fatherid 1 is accepted with code 100.
        BaseRespose<?> ok = Api.getUrl().getHospital(
                SignUtil.getInstance().getSign(Collections.singletonMap("fatherid", "1")), 1).toBlocking().single();
        // The sign for fatherid 2, sent with fatherid 1, no longer matches, and the backend
        // answers 103 with its signature error.
        BaseRespose<?> tampered = Api.getUrl().getHospital(
                SignUtil.getInstance().getSign(Collections.singletonMap("fatherid", "2")), 1).toBlocking().single();
        assertEquals("100 103 签名错误", ok.code + " " + tampered.code + " " + tampered.msg);
    }
}
