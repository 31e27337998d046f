/*
 * Chat screen for one consultation, built on the chat SDK's ChatActivity. onCreate reads the
 * Question from the intent and then injects services and views. For expert clinics it shows the
 * doctors' avatars, and at the end it calls refresh. refresh downloads the session's stored
 * records and converts each one with getEmMessage. A background thread saves the converted
 * messages to the local chat store and then runs the parent's refresh. An expired question blocks
 * clicks and hides the bottom bar. Questions other than light clinic get a header that opens
 * CaseDetailFragment.
 */
package com.quatenex.doctor.clinic;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.MessageEncoder;
import com.easemob.chatuidemo.HXApplication;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatenex.doctor.DDApplication;
import com.quatenex.doctor.DDCallback;
import com.quatenex.doctor.R;
import com.quatenex.doctor.account.UserInfoFragment;
import com.quatenex.doctor.databinding.ClinicMedicalRecordListItemBinding;
import com.quatenex.doctor.model.Doctor;
import com.quatenex.doctor.model.Question;
import com.quatenex.doctor.model.Record;
import com.squareup.picasso.Picasso;
import com.yayandroid.theactivitymanager.TheActivityManager;
import com.cylarix.frameworks.app.SingleFragmentActivity;

import java.util.List;

import javax.inject.Inject;

public class ClinicChatActivity extends ChatActivity {

    @Inject
    ClinicService clinicService;

    @InjectView(R.id.doctors)
    LinearLayout doctors;

    @Inject
    Gson gson;

    Question question;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the question is already set if the parent's onCreate
        // reaches an override here that uses it.
        question = getIntent().getParcelableExtra(Question.class.getSimpleName());

        super.onCreate(savedInstanceState);

        if (question.getType() == Question.TYPE_LIGHT_CLINIC) {
            TextView title = (TextView) findViewById(R.id.name);
            title.setText("免费问诊");
        }

        findViewById(R.id.container_to_group).setVisibility(View.GONE);

        TheActivityManager.getInstance().onCreate(this);

        ((DDApplication) getApplication()).getComponent().inject(this);

        // doctors stays null until this runs, so the avatar loop must come after it.
        ButterKnife.inject(this);

        if (question.getType() == Question.TYPE_EXPERTS_CLINIC) {
            doctors.setVisibility(View.VISIBLE);
            for (Doctor doctor : question.getDoctors()) {
                addDoctorAvatar(doctor);
            }
        }
        refresh();
    }

    @Override
    protected void onListViewCreation() {
        // The header is bound to the question, and its imageView4 passes the Question under its
        // class's simple name, the key CaseDetailFragment reads from its arguments.
        if (question.getType() != Question.TYPE_LIGHT_CLINIC) {
            ClinicMedicalRecordListItemBinding clinicMedicalRecordListItemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.clinic_medical_record_list_item, getListView(), false);
            clinicMedicalRecordListItemBinding.setQuestion(question);

            clinicMedicalRecordListItemBinding.imageView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ClinicChatActivity.this, SingleFragmentActivity.class);
                    intent.putExtra(Fragment.class.getSimpleName(), CaseDetailFragment.class.getName());
                    intent.putExtra(Question.class.getSimpleName(), question);
                    startActivity(intent);
                }
            });

            getListView().addHeaderView(clinicMedicalRecordListItemBinding.getRoot());
        }
        super.onListViewCreation();

        // Shows a toast and hides the bottom bar when the view is built; onClick repeats the toast
        // for later clicks.
        if (question.isExpired()) {
            Toast.makeText(this, "该问诊已关闭！", Toast.LENGTH_SHORT).show();
            findViewById(R.id.bar_bottom).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click routed here is dropped while the question is expired; only open questions
        // reach the parent's handler.
        if (question.isExpired()) {
            Toast.makeText(this, "该问诊已关闭！", Toast.LENGTH_SHORT).show();
        } else {
            super.onClick(v);
        }
    }

    /**
     * 刷新消息
     */
    @Override
    public void refresh() {
        JsonObject params = new JsonObject();
        params.addProperty("sessionid", question.getSessionid());
        clinicService.record(params, new DDCallback<List<Record>>() {
            @Override
            public void onDataSuccess(final List<Record> response) {
                // Records are imported only when the question has a member; otherwise the response
                // is dropped and the parent's refresh is not called.
                if (question.getMember() != null) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (response != null) {
                                int length = response.size();
                                for (int i = 0; i < length; i++) {
                                    Record message = response.get(i);
                                    // The current user's chat name is passed as toChatUsername, so
                                    // this user's records become SEND and all others RECEIVE.
                                    EMMessage msg = getEmMessage(message.getContent(), HXApplication.getInstance().getUserName());
                                    EMChatManager.getInstance().saveMessage(msg);
                                }
                                // Runs on the worker thread after every record is saved; the
                                // qualified super call reaches the parent's refresh, not this
                                // override.
                                ClinicChatActivity.super.refresh();
                            }
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * Copies the payload's bodies and optional ext to the top level of the record JSON, lets
     * MessageEncoder parse it, then sets id, time and chat type from top-level keys. A missing to,
     * from, payload, msg_id, chat_type or timestamp throws NullPointerException. Status is always
     * SUCCESS, and a chat_type other than groupchat keeps the parser's type.
     */
    public EMMessage getEmMessage(String msg, String toChatUsername) {
        JsonObject messageJson = gson.fromJson(msg, JsonObject.class);
        messageJson.get("to").getAsString();
        String from = messageJson.get("from").getAsString();
        JsonObject json = messageJson.get("payload").getAsJsonObject();
        JsonElement body = json.get("bodies");
        messageJson.add("bodies", body);
        JsonElement extJson = json.get("ext");
        if (extJson != null) {
            messageJson.add("ext", extJson);
        }

        EMMessage message = MessageEncoder.getMsgFromJson(messageJson.toString());
        message.setMsgId(messageJson.get("msg_id").getAsString());

        String chat_type = messageJson.get("chat_type").getAsString();
        if ("groupchat".equals(chat_type)) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        if (from.equals(toChatUsername)) {
            message.direct = EMMessage.Direct.SEND;
        } else {
            message.direct = EMMessage.Direct.RECEIVE;
        }
        message.status = EMMessage.Status.SUCCESS;
        message.setMsgTime(messageJson.get("timestamp").getAsLong());
        return message;
    }

    /**
     * Skips a null doctor. Otherwise adds an oval avatar sized by size_avatar, with the experts
     * margin on its right. The launcher icon shows until Picasso loads a non-empty URL, and a tap
     * opens UserInfoFragment with that Doctor.
     */
    private void addDoctorAvatar(final Doctor doctor) {
        if (doctor != null) {
            String avatarUrl = doctor.getAvatarUrl();

            RoundedImageView itemAvatar = new RoundedImageView(this);
            itemAvatar.setImageResource(R.drawable.ic_launcher);
            itemAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemAvatar.setOval(true);

            final int sizeAvatar = getResources().getDimensionPixelSize(R.dimen.size_avatar);
            LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(sizeAvatar, sizeAvatar);
            mlp.rightMargin = getResources().getDimensionPixelOffset(R.dimen.experts_clinic_avatar_margin);
            doctors.addView(itemAvatar, mlp);

            itemAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(Doctor.class.getSimpleName(), doctor);
                    startFragmentActivity(UserInfoFragment.class, bundle);
                }
            });
            if (!TextUtils.isEmpty(avatarUrl)) {
                Picasso.with(this).load(avatarUrl).into(itemAvatar);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TheActivityManager.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TheActivityManager.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TheActivityManager.getInstance().onDestroy(this);
    }

    /**
     * Puts the fragment's class name under the Fragment simple-name key; a non-null bundle's
     * extras are merged into the intent.
     */
    public void startFragmentActivity(Class<? extends Fragment> fragmentClass, Bundle bundle) {
        Intent intent = new Intent(this, SingleFragmentActivity.class);
        intent.putExtra(Fragment.class.getSimpleName(), fragmentClass.getName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void setBottomText(CharSequence text) {
        super.setBottomText(text);
        // The recording container's parent must use RelativeLayout params; it is anchored above
        // text_bottom after the parent sets the text.
        View parent = (View) findViewById(R.id.recording_container).getParent();
        RelativeLayout.LayoutParams mlp = (RelativeLayout.LayoutParams) parent.getLayoutParams();
        mlp.addRule(RelativeLayout.ABOVE, R.id.text_bottom);
    }
}
