/** Stand-in for android-form-edittext's NumericValidator: the text holds digits only. */
package com.andreabaccega.formedittextvalidator;

import android.text.TextUtils;
import android.widget.EditText;

public class NumericValidator extends Validator {
    public NumericValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean isValid(EditText et) {
        return TextUtils.isDigitsOnly(et.getText());
    }
}
