/*
 * Binds MoneyGetFragment's view fields and its click handler through a finder and a source. inject
 * looks up each required view by id, casts the form fields to their declared types, and puts a
 * debouncing listener on the commit button that calls target.commit(). reset clears the five view
 * fields so the fragment drops its view references, but the listener stays on the button.
 */
package com.quatenex.doctor.money;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andreabaccega.widget.FormEditText;
import com.quatenex.doctor.R;

public class MoneyGetFragment$$ViewInjector<T extends MoneyGetFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is missing, so every listed id
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.card_info_container, "field 'cardInfoContainer'");
    target.cardInfoContainer = view;
    view = finder.findRequiredView(source, R.id.name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.card_id, "field 'cardIDText'");
    target.cardIDText = finder.castView(view, R.id.card_id, "field 'cardIDText'");
    view = finder.findRequiredView(source, R.id.money, "field 'moneyText'");
    target.moneyText = finder.castView(view, R.id.money, "field 'moneyText'");
    view = finder.findRequiredView(source, R.id.password, "field 'passwordText'");
    target.passwordText = finder.castView(view, R.id.password, "field 'passwordText'");
    view = finder.findRequiredView(source, R.id.commit, "method 'commit'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
    // quick double tap calls commit once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.commit();
        }
      });
  }

  @Override public void reset(T target) {
    target.cardInfoContainer = null;
    target.nameText = null;
    target.cardIDText = null;
    target.moneyText = null;
    target.passwordText = null;
  }
}
