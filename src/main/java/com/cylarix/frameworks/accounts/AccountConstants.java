/*
 * Supplies the account type string, taken from the running application's package name.
 */
package com.cylarix.frameworks.accounts;

import com.cylarix.frameworks.BaseApplication;

public interface AccountConstants {
  public static final String ACCOUNT_TYPE = BaseApplication.getInstance().getPackageName();
}
