/*
 * Activity hosting one fragment, with no behavior beyond SingleFragmentActivity.
 */
package com.quatenex.doctor.account;

import com.cylarix.frameworks.app.SingleFragmentActivity;

public class UserInfoActivity extends SingleFragmentActivity {
}
