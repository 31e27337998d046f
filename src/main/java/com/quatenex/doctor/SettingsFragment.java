/*
 * A settings screen with three actions bound to rows by annotation: changing the password, opening
 * an about page in a web view, and signing out. Password change and sign-out act only when an
 * account is found for the activity. Sign-out asks for confirmation, then on a background thread
 * removes the account, clears the token and saved user file, signs out of the chat layer, and
 * resets the "App" database and its holder. Finally it reports the chat sign-out result on the UI
 * thread.
 */
package com.quatenex.doctor;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountsException;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.OnClick;

import cn.zy.framework.util.Serialize;

import com.easemob.EMCallBack;
import com.easemob.chatuidemo.HXApplication;
import com.hyphenate.chatuidemo.HxHelper;
import com.quatenex.doctor.utils.Utils;
import com.raizlabs.android.dbflow.config.BaseDatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.SqlUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.Model;
import com.cylarix.frameworks.accounts.AccountUtils;
import com.cylarix.frameworks.app.BaseFragment;
import com.cylarix.frameworks.app.WebViewFragment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

public class SettingsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.settings_layout, container, false);
        return rootView;
    }

    /**
     * The account is looked up on the UI thread, but updateAccount runs on a new thread so the
     * click handler returns at once; with no account the tap does nothing.
     */
    @OnClick(R.id.settings_password_modify)
    void modifyPassword() {
        final Account finalAccount = AccountUtils.getAccount(getActivity());
        if (null != finalAccount) {
            new Thread() {
                @Override
                public void run() {
                    AccountUtils.updateAccount(finalAccount, getActivity());
                }
            }.start();

        }

    }

    @OnClick(R.id.settings_about_us)
    void aboutUs() {
        Bundle bundle = new Bundle();
        // The address goes under the "url" key, the same key goToMessageActivity uses for its web
        // page.
        bundle.putString("url", "http://app.clinic.example/news/show/id/19");
        startFragmentActivity(WebViewFragment.class, bundle);
    }

    @Override
    public CharSequence getTitle() {
        return "设置";
    }

    /**
     * With no account no dialog is shown. The positive button starts the sign-out sequence, and
     * the negative button only closes the dialog.
     */
    @OnClick(R.id.settings_logout)
    void logout() {
        final Account account = AccountUtils.getAccount(getActivity());
        if (null != account) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("退出登录")
                    .setMessage("您确定要退出登录吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The steps below run after this screen may be gone, so they keep its activity.
                            final Activity activity = getActivity();
                            // The progress dialog stays up until the chat sign-out callback
                            // dismisses it, on success or on error.
                            final ProgressDialog progressDialog = new ProgressDialog(activity);
                            progressDialog.setTitle("退出登录");
                            progressDialog.setMessage("正在退出,请稍后.");
                            progressDialog.show();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Local account and session state are cleared first, then the
                                    // chat layer, then the database, all on this thread and in
                                    // this order.
                                    AccountUtils.removeAccount(activity, account);
                                    // The other generation's sign-in ends too.
                                    Utils.setToken(null);
                                    new Serialize<>().serialize(null, activity, "user.dat");
                                    HxHelper.getInstance().logout(false, null);
                                    FlowManager.getDatabase("App").reset(FlowManager.getContext());
                                    Field field;
                                    try {
                                        // FlowManager keeps its DatabaseHolder in a private static
                                        // field, so it is read by reflection; passing
                                        // FlowManager.class as the receiver works because a static
                                        // field ignores that argument.
                                        field = FlowManager.class.getDeclaredField("mDatabaseHolder");
                                        field.setAccessible(true);
                                        DatabaseHolder databaseHolder = (DatabaseHolder) field.get(FlowManager.class);
                                        // 通知 DatabaseHolder#managerMap 中的所有模型已变更
                                        Field managerMapField = DatabaseHolder.class.getDeclaredField("managerMap");
                                        managerMapField.setAccessible(true);
                                        // The unchecked cast gives the map the key and value types
                                        // the loop below reads; each key is a model class.
                                        Map<Class<? extends Model>, BaseDatabaseDefinition> managerMap = (Map<Class<? extends Model>, BaseDatabaseDefinition>) managerMapField.get(databaseHolder);
                                        for (Map.Entry<Class<? extends Model>, BaseDatabaseDefinition> entry : managerMap.entrySet()) {
                                            System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                                            SqlUtils.notifyModelChanged(entry.getKey(), BaseModel.Action.CHANGE, null, null);
                                        }

                                        // 清除 FlowManager 持有的 DatabaseHolder
                                        field.set(FlowManager.class, null);

                                    } catch (NoSuchFieldException e) {
                                        // If either field is missing or inaccessible, this thread
                                        // ends with a RuntimeException, so the chat sign-out below
                                        // never runs and nothing dismisses the progress dialog.
                                        throw new RuntimeException(e);
                                    } catch (IllegalAccessException e) {
                                        throw new RuntimeException(e);
                                    }
                                    // Both outcomes switch to the UI thread through the kept
                                    // activity before showing a toast and dismissing the progress
                                    // dialog.
                                    HXApplication.getInstance().logout(new EMCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(activity, "退出登录成功!", Toast.LENGTH_SHORT).show();
                                                    progressDialog.dismiss();
                                                    // After a successful sign-out, the account is looked
                                                    // up again through AccountManager on a new thread;
                                                    // IOException and AccountsException are only
                                                    // printed.
                                                    new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                AccountUtils.getAccount(AccountManager.get(activity.getApplicationContext()), activity);
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                            } catch (AccountsException e) {
                                                                e.printStackTrace();
                                                            }

                                                        }
                                                    }).start();
                                                }
                                            });

                                        }

                                        @Override
                                        public void onError(int code, final String message) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                                    progressDialog.dismiss();
                                                }
                                            });
                                        }

                                        // Progress updates are ignored.
                                        @Override
                                        public void onProgress(int progress, String status) {

                                        }
                                    });

                                }
                            }).start();

                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        }
    }

}
