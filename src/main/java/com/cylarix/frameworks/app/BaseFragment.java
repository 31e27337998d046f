package com.cylarix.frameworks.app;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.andreabaccega.widget.FormEditText;

/**
 * Base of the framework's fragments: injects views (ButterKnife) once the view exists, offers a
 * submit item in the options menu when getSubmitItemTitle() is not empty, and opens other
 * fragments in a SingleFragmentActivity.
 */
public class BaseFragment extends Fragment {
    /** Optional argument: the title shown for this fragment. */
    public static final String ARG_FRAGMENT_TITLE = "arg_fragment_title";

    private MenuItem submitItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /** The argument ARG_FRAGMENT_TITLE by default; null when there is none. */
    public CharSequence getTitle() {
        Bundle args = getArguments();
        return args == null ? null : args.getCharSequence(ARG_FRAGMENT_TITLE);
    }

    public CharSequence getSubmitItemTitle() {
        return null;
    }

    public void onSubmitItemSelected(MenuItem item) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        CharSequence title = getSubmitItemTitle();
        submitItem = null;
        if (!TextUtils.isEmpty(title)) {
            submitItem = menu.add(title);
            submitItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (submitItem != null && item == submitItem) {
            onSubmitItemSelected(item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Runs action only when every field passes; each field is tested so each shows its error. */
    public void testFieldsValidity(Runnable action, FormEditText... fields) {
        boolean valid = true;
        for (FormEditText field : fields) {
            valid &= field.testValidity();
        }
        if (valid) {
            action.run();
        }
    }

    public void startFragmentActivity(Class<? extends Fragment> fragmentClass) {
        startFragmentActivity(fragmentClass, null);
    }

    /** Opens fragmentClass in a SingleFragmentActivity; the bundle's entries become its arguments. */
    public void startFragmentActivity(Class<? extends Fragment> fragmentClass, Bundle bundle) {
        startActivity(SingleFragmentActivity.intent(getActivity(), fragmentClass, bundle));
    }

    public SingleFragmentActivity getBaseActivity() {
        return (SingleFragmentActivity) getActivity();
    }

    public Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getActivity(), id);
    }
}
