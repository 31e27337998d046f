/*
 * Shows MainFragment as its only fragment, whose class name getFname() gives to
 * SingleFragmentActivity, and turns off the action bar's up arrow.
 */
package com.quatenex.doctor;

import android.os.Bundle;

import com.cylarix.frameworks.app.SingleFragmentActivity;

public class MainActivity extends SingleFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public String getFname() {
        return MainFragment.class.getName();
    }

}
