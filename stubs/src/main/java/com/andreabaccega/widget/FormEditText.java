/**
 * Stand-in for android-form-edittext's FormEditText: a required EditText checked by its validators;
 * the first failure is shown with setError.
 */
package com.andreabaccega.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.andreabaccega.formedittextvalidator.Validator;

import java.util.ArrayList;
import java.util.List;

public class FormEditText extends EditText {
    private final List<Validator> validators = new ArrayList<>();

    /**
     * Unlike the library widget, this ignores attrs such as testType and emptyAllowed, so empty
     * text always fails.
     */
    public FormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addValidator(Validator validator) {
        validators.add(validator);
    }

    public boolean testValidity() {
        if (TextUtils.isEmpty(getText())) {
            setError("此项不能为空");
            return false;
        }
        for (Validator v : validators) {
            if (!v.isValid(this)) {
                setError(v.getErrorMessage());
                return false;
            }
        }
        setError(null);
        return true;
    }
}
