/** Stand-in for android-form-edittext's AndValidator: passes when all validators pass, in order; reports the first failing one's message. */
package com.andreabaccega.formedittextvalidator;

import android.widget.EditText;

public class AndValidator extends Validator {
    private final Validator[] validators;
    private Validator failed;

    public AndValidator(Validator... validators) {
        super(null);
        this.validators = validators;
    }

    @Override
    public boolean isValid(EditText et) {
        for (Validator v : validators) {
            if (!v.isValid(et)) {
                failed = v;
                return false;
            }
        }
        failed = null;
        return true;
    }

    @Override
    public String getErrorMessage() {
        return failed != null ? failed.getErrorMessage() : super.getErrorMessage();
    }
}
