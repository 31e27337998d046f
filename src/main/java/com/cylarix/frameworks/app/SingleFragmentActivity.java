/*
 * intent() builds the launch intent, and onCreate shows the named fragment in a FrameLayout built
 * in code. After a recreation the fragment manager has already restored the fragment, and
 * getFragment finds it in the same container. Back and up both let an OnBackPressedListener
 * fragment answer first. getStack pushes further fragments into that same container.
 */
package com.cylarix.frameworks.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.cylarix.frameworks.R;

/**
 * Shows one fragment, named by class in the extra "Fragment"; the intent's extras become its
 * arguments. Its title is shown as the activity's title, the up button goes back.
 */
public class SingleFragmentActivity extends AppCompatActivity {
    public static final String EXTRA_FRAGMENT = "Fragment";

    private FragmentStack stack;

    /**
     * extras are added after the class name, so a bundle holding its own "Fragment" entry replaces
     * the class.
     */
    public static Intent intent(Context context, Class<? extends Fragment> fragmentClass, Bundle extras) {
        Intent intent = new Intent(context, SingleFragmentActivity.class);
        intent.putExtra(EXTRA_FRAGMENT, fragmentClass.getName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id lets the fragment manager restore into this container and lets getFragment find
        // the fragment.
        container.setId(R.id.fragment_container);
        setContentView(container);
        setDisplayHomeAsUpEnabled(true);
        // A non-null result means the fragment survived a recreation, which skips adding a second
        // copy.
        Fragment fragment = getFragment();
        if (fragment == null) {
            String fname = getFname();
            if (fname == null) {
                throw new IllegalStateException("No fragment named in the extra " + EXTRA_FRAGMENT);
            }
            // All extras, including the class name under "Fragment", become the fragment's
            // arguments.
            fragment = Fragment.instantiate(this, fname, getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
        // The default getTitle reads only arguments, which instantiate has already set, so it
        // works even though the commit has not run yet.
        if (fragment instanceof BaseFragment) {
            CharSequence title = ((BaseFragment) fragment).getTitle();
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }
    }

    /** Class name of the fragment to show: the extra "Fragment" unless overridden. */
    public String getFname() {
        return getIntent().getStringExtra(EXTRA_FRAGMENT);
    }

    /** The fragment shown in the container now. */
    public Fragment getFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public FragmentStack getStack() {
        // Created lazily; its pushes replace whatever getFragment returns, in the same container.
        if (stack == null) {
            stack = new FragmentStack(this, R.id.fragment_container);
        }
        return stack;
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts as back, so an OnBackPressedListener fragment is asked first.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getFragment();
        // A listener that returns true consumes the press; otherwise the default back handling
        // runs.
        if (fragment instanceof OnBackPressedListener && ((OnBackPressedListener) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /** Results of requests the activity itself started (not a fragment) go to the shown fragment too. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getFragment();
        // The support FragmentActivity marks requests started by a fragment in the upper 16 bits,
        // so only codes with zero there are forwarded: 5 >> 16 is 0 and goes on, while 0x10005 >>
        // 16 is 1 and stays out.
        if ((requestCode >> 16) == 0 && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
