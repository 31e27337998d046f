/*
 * Binds the find-password screen: the phone and code EditTexts, a get-code Button that is both a
 * field and clickable, and a next button that is only clickable. Both clicks go to the activity's
 * onClick(View), which gets the tapped view to tell them apart. Lookups throw on a missing id or a
 * wrong view class, and unbind may run only once: it nulls the three fields, detaches both
 * listeners and clears target.
 */
package com.quatenex.doctor.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.doctor.R;

public class FindPasswordActivity_ViewBinding<T extends FindPasswordActivity> implements Unbinder {
    protected T target;

    private View viewFindPwdGetcode;
    private View viewBtFindPwdNext;

    @UiThread
    public FindPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mFindPwdPhone = Utils.findRequiredViewAsType(source, R.id.find_pwd_phone, "field 'mFindPwdPhone'", EditText.class);
        // The button is read once as a plain View so it can be cast into mFindPwdGetcode and also
        // kept in viewFindPwdGetcode for unbind to detach.
        view = Utils.findRequiredView(source, R.id.find_pwd_getcode, "field 'mFindPwdGetcode' and method 'onClick'");
        target.mFindPwdGetcode = Utils.castView(view, R.id.find_pwd_getcode, "field 'mFindPwdGetcode'", Button.class);
        viewFindPwdGetcode = view;
        // A tap that comes before the main thread has handled the previous one is dropped, so a
        // quick double tap requests the code once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mFindPwdPwdcode = Utils.findRequiredViewAsType(source, R.id.find_pwd_pwdcode, "field 'mFindPwdPwdcode'", EditText.class);
        // The description names only the method, so the next button gets no field on target and is
        // held only in viewBtFindPwdNext.
        view = Utils.findRequiredView(source, R.id.bt_find_pwd_next, "method 'onClick'");
        viewBtFindPwdNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFindPwdPhone = null;
        target.mFindPwdGetcode = null;
        target.mFindPwdPwdcode = null;

        // Detaching both listeners drops the captured target, so neither button keeps the activity
        // reachable.
        viewFindPwdGetcode.setOnClickListener(null);
        viewFindPwdGetcode = null;
        viewBtFindPwdNext.setOnClickListener(null);
        viewBtFindPwdNext = null;

        this.target = null;
    }
}
