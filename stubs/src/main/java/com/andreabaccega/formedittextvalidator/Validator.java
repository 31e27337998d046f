/** Stand-in for android-form-edittext's Validator: one check of a field, with the message shown when it fails. */
package com.andreabaccega.formedittextvalidator;

import android.widget.EditText;

public abstract class Validator {
    protected String errorMessage;

    public Validator(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public abstract boolean isValid(EditText et);

    public String getErrorMessage() {
        return errorMessage;
    }
}
