/*
 * Binds the views of RegisterActivity's layout to fields on the activity and routes clicks on
 * three of them to its onClick(View). unbind undoes all of this. The constructor looks up each id
 * under the given source view and writes the matching field on the target. It also keeps each
 * clicked view in a private field so that unbind can later detach its listener. Calls must come in
 * order: construct once, then unbind once. A second unbind throws, because the first one clears
 * the target.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
    protected T target;

    /**
     * These are the clicked views, held only so that unbind can remove their listeners.
     */
    private View viewBtLoginLogin;
    private View viewRegiterGetcode;
    private View viewTvIsgree;

    @UiThread
    public RegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing under source or the view is not an
        // EditText. The quoted text names the field in that error.
        target.mRegiterPhone = Utils.findRequiredViewAsType(source, R.id.regiter_phone, "field 'mRegiterPhone'", EditText.class);
        target.mRegiterCode = Utils.findRequiredViewAsType(source, R.id.regiter_code, "field 'mRegiterCode'", EditText.class);
        // The get-code view is both a field and a click target. It is found once as a plain View,
        // then cast to Button for the field, and the same View is kept for unbind.
        view = Utils.findRequiredView(source, R.id.regiter_getcode, "field 'mRegiterGetcode' and method 'onClick'");
        target.mRegiterGetcode = Utils.castView(view, R.id.regiter_getcode, "field 'mRegiterGetcode'", Button.class);
        viewRegiterGetcode = view;
        // All three listeners call the same target.onClick with the clicked view, so the activity
        // must tell them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRegiterPassword = Utils.findRequiredViewAsType(source, R.id.regiter_password, "field 'mRegiterPassword'", EditText.class);
        target.mRegiterPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.regiter_password_repeat, "field 'mRegiterPasswordRepeat'", EditText.class);
        // The login button and the agreement text have no field on the activity. They are only
        // found, given a listener and kept here for unbind.
        view = Utils.findRequiredView(source, R.id.bt_login_login, "method 'onClick'");
        viewBtLoginLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_isgree, "method 'onClick'");
        viewTvIsgree = view;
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
        // target is nulled at the end of unbind, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRegiterPhone = null;
        target.mRegiterCode = null;
        target.mRegiterGetcode = null;
        target.mRegiterPassword = null;
        target.mRegiterPasswordRepeat = null;

        // Each anonymous listener captures target, so it is taken off its view before the
        // reference here is dropped.
        viewBtLoginLogin.setOnClickListener(null);
        viewBtLoginLogin = null;
        viewRegiterGetcode.setOnClickListener(null);
        viewRegiterGetcode = null;
        viewTvIsgree.setOnClickListener(null);
        viewTvIsgree = null;

        this.target = null;
    }
}
