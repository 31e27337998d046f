package com.quatenex.doctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cylarix.frameworks.app.SingleFragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Test support: start screens as the app does, find views in a tree, click and read them. */
public final class Ui {
    private Ui() {
    }

    public static Intent to(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    public static Intent fragment(Class<?> fragment) {
        return to(SingleFragmentActivity.class).putExtra(SingleFragmentActivity.EXTRA_FRAGMENT, fragment.getName());
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks, then runs the main looper once (the click debouncer waits for that). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root, depth first, of the type and (unless null) showing the text. */
    public static <V extends View> V find(View root, Class<V> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(text(root)))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The latest dialog's view tree. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A freshly bound row of a list, as the list's adapter builds it. */
    public static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    public static String text(View view) {
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
