/*
 * Empty BaseFragment subclass that adds no members of its own.
 */
package com.quatenex.doctor;

import com.cylarix.frameworks.app.BaseFragment;

public class DDBaseFragment extends BaseFragment {
}
