/*
 * Lists consultation questions of one type from the local Question table, newest addtime first,
 * and refreshes them from the server. onCreate reads the type, injects the services and builds a
 * Condition on the type column. Both the adapter query and the refresh callback receive that
 * Condition. Each pull-down also reloads the doctor's tip message into the empty view. Tapping a
 * question registers its participants, and for expert clinics its group, with the chat SDK's
 * in-memory state, then opens ClinicChatActivity.
 */
package com.quatenex.doctor.clinic;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.HXApplication;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.domain.User;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.quatenex.doctor.BR;
import com.quatenex.doctor.DDApplication;
import com.quatenex.doctor.DDCallback;
import com.quatenex.doctor.DDModelListCallback;
import com.quatenex.doctor.R;
import com.quatenex.doctor.account.AccountInfoService;
import com.quatenex.doctor.model.Doctor;
import com.quatenex.doctor.model.Member;
import com.quatenex.doctor.model.Question;
import com.quatenex.doctor.money.MoneyService;
import com.cylarix.frameworks.app.PullToRefreshListFragment;
import com.cylarix.frameworks.dbflow.DBFlowAdapter;
import com.cylarix.frameworks.wasp.PullToRefreshBaseCallBack;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

/**
 * 问诊基类
 */
public class ClinicBaseFragment extends PullToRefreshListFragment {

    @Inject
    ClinicService clinicService;
    @Inject
    AccountInfoService accountInfoService;
    @Inject
    MoneyService moneyService;

    /**
     * Read from the arguments in onCreate; the filter and request go through getQuestionType,
     * which returns this field.
     */
    int type;

    private Condition condition;
    /**
     * Reflective handle on AdapterView's non-public updateEmptyStatus(boolean), looked up once
     * when the class loads; it stays null if the method is not found, and only a stack trace is
     * printed.
     */
    private static Method updateEmptyStatusMethod;

    static {
        try {
            updateEmptyStatusMethod = AdapterView.class.getDeclaredMethod("updateEmptyStatus", boolean.class);
            updateEmptyStatusMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt(Question.KEY_QUESTION_TYPE);

        ((DDApplication) getActivity().getApplication()).getComponent().inject(this);

        condition = Condition.column("type").eq(getQuestionType());
        setListAdapter(new DBFlowAdapter<Question>(getActivity(), R.layout.clinic_list_item, BR.question, new Select().from(Question.class).where(condition).orderBy(false, "addtime")));
    }

    private void refreshDoctorInfo() {
        accountInfoService.getDoctor(new DDCallback<Doctor>() {
            @Override
            public void onDataSuccess(Doctor doctor) {
                // The reply may arrive after the fragment is hidden; isVisible guards access to
                // the list view.
                if (isVisible()) {
                    setEmptyText(doctor.getTipmsg());
                    try {
                        // With no adapter or no rows, updateEmptyStatus(true) is called on the
                        // list so the empty view appears with the new tip text.
                        if (getListAdapter() == null || getListAdapter().getCount() == 0)
                            updateEmptyStatusMethod.invoke(getListView(), true);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListView().setDivider(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        JsonObject params = new JsonObject();
        params.addProperty("type", getQuestionType());

        // The question request and the doctor-info request run side by side; only the first is
        // given the pull-to-refresh view.
        clinicService.question(params, new PullToRefreshBaseCallBack<>(new DDModelListCallback(condition), getPullToRefreshListView()));
        refreshDoctorInfo();
    }

    public int getQuestionType() {
        return type;
    }

    @Override
    public void onListItemClick(Object o) {
        Question question = (Question) o;

        setContactList(question);
        Intent intent = new Intent(getActivity(), ClinicChatActivity.class);

        // Expert clinics open a group chat by groupId; every other type opens a one-to-one chat
        // with the member's chat id, so the member must be non-null.
        if (question.getType() == Question.TYPE_EXPERTS_CLINIC) {
            // group chat
            intent.putExtra("chatType", ChatActivity.CHATTYPE_GROUP);
            intent.putExtra("groupId", question.getGroupid());
        } else {
            intent.putExtra("userId", question.getMember().getHxid());
        }
        intent.putExtra("sessionid", question.getSessionid()).putExtra(Question.class.getSimpleName(), question);
        startActivity(intent);
    }

    /**
     * Puts the question's doctor, each entry of its doctor list and its patient into the contact
     * map keyed by chat id. An existing entry with the same id is replaced. The map is then set
     * back and saved on a new thread. getDoctors is iterated without a check, so it must be
     * non-null.
     */
    public void setContactList(final Question question) {
        addGroup(question);
        final Map<String, User> userlist = HXApplication.getInstance().getContactList();
        Doctor doctor = question.getDoctor();
        if (doctor != null) {
            User user = doctor.toUser();
            userlist.put(doctor.getHxid(), user);
        }

        for (Doctor doc : question.getDoctors()) {
            User user = doc.toUser();
            userlist.put(doc.getHxid(), user);
        }

        Member patient = question.getMember();
        if (patient != null) {
            User user = patient.toUser();
            userlist.put(patient.getHxid(), user);
        }

        HXApplication.getInstance().setContactList(userlist);

        new Thread(new Runnable() {
            @Override
            public void run() {
                HXApplication.getInstance().saveContactList(new ArrayList<User>(userlist.values()));
            }
        }).start();
    }

    /**
     * For expert clinics only, a new EMGroup with the question's id and name goes into
     * EMGroupManager's private allGroups map through reflection, replacing any group under that
     * id. A failure is only printed.
     */
    private void addGroup(Question question) {
        if (question.getType() == Question.TYPE_EXPERTS_CLINIC) {
            try {
                Field field = EMGroupManager.class.getDeclaredField("allGroups");
                field.setAccessible(true);
                Map<String, EMGroup> allGroups = (Map<String, EMGroup>) field.get(EMGroupManager.getInstance());
                EMGroup group = new EMGroup(question.getGroupid());
                group.setGroupName(question.getGroupname());
                allGroups.put(question.getGroupid(), group);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
