/*
 * Runs SingleFragmentActivity against a test backend and checks two framework paths. First, the
 * commit button on the bank-card form runs its action only when every field is valid. Second, a
 * fragment started from another fragment gets the launching intent's extras as its arguments and
 * its title. open builds the activity through setup and then drains the main looper. show names
 * the fragment class in the "Fragment" extra, which tells SingleFragmentActivity which fragment to
 * host.
 */
package com.cylarix.frameworks.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cylarix.frameworks.accounts.AccountConstants;
import com.quatenex.doctor.Backend;
import com.quatenex.doctor.R;
import com.quatenex.doctor.SettingsFragment;
import com.quatenex.doctor.money.MoneyBankAddFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The framework's field check and its hand-over of extras to the fragment a SingleFragmentActivity shows. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {
    static {
        // The backend is started once, when the class loads, before any test builds an activity.
        Backend.start();
    }

    private static SingleFragmentActivity open(Intent intent) {
        SingleFragmentActivity screen = Robolectric.buildActivity(SingleFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static Intent show(Class<?> fragment) {
        return new Intent(RuntimeEnvironment.getApplication(), SingleFragmentActivity.class).putExtra("Fragment", fragment.getName());
    }

    @Test public void actionRunsOnlyWhenEveryFieldPassesAndEachFailingFieldShowsItsError() {
        // An account of the app's account type is added before the screen opens, so the form is
        // shown with an account present.
        AccountManager.get(RuntimeEnvironment.getApplication())
                .addAccountExplicitly(new Account("13800000000", AccountConstants.ACCOUNT_TYPE), "stale", null);
        SingleFragmentActivity screen = open(show(MoneyBankAddFragment.class));
        EditText name = (EditText) screen.findViewById(R.id.name);
        EditText bank = (EditText) screen.findViewById(R.id.bank);
        EditText card = (EditText) screen.findViewById(R.id.card_id);
        EditText address = (EditText) screen.findViewById(R.id.address);
        bank.setText("工商银行");
        card.setText("6222020200001234567");
        // Name and address are left empty, so the first commit must mark both and leave the filled
        // bank and card fields without an error.
        screen.findViewById(R.id.commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(name.getError());
        assertNotNull(address.getError());
        assertNull(bank.getError());
        assertNull(card.getError());
        // No dialog means the send action did not start while a field failed.
        assertNull(ShadowDialog.getLatestDialog());

        name.setText("张明");
        address.setText("北京");
        screen.findViewById(R.id.commit).performClick();
        // Both errors are gone after a check in which every field passes.
        assertNull(name.getError());
        assertNull(address.getError());
        // A showing progress dialog means the send started. The test then waits until the backend
        // reply closes it, so no request outlives the test.
        ProgressDialog sending = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(sending.isShowing());
        Backend.waitFor(() -> !sending.isShowing());
    }

    @Test public void startFragmentActivityHandsTheBundleToTheFragmentAsArguments() {
        SingleFragmentActivity settings = open(show(SettingsFragment.class));
        settings.findViewById(R.id.settings_about_us).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        // The about entry starts the same host activity, with WebViewFragment named in "Fragment"
        // and a url extra added.
        assertEquals(SingleFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(WebViewFragment.class.getName(), next.getStringExtra("Fragment"));
        String url = next.getStringExtra("url");
        assertNotNull(url);

        // The started intent is opened for real, with a title extra added, so that both extras can
        // be seen arriving.
        SingleFragmentActivity about = open(next.putExtra(BaseFragment.ARG_FRAGMENT_TITLE, "关于我们"));
        WebViewFragment page = (WebViewFragment) about.getFragment();
        // The url extra appears in the fragment's arguments, the title extra becomes the activity
        // title, and the WebView was asked to load that url.
        assertEquals(url, page.getArguments().getString("url"));
        assertEquals("关于我们", about.getTitle().toString());
        assertEquals(url, shadowOf(page.getWebView()).getLastLoadedUrl());
    }
}
