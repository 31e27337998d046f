/*
 * Wires UserInfoFragment to its inflated layout. inject finds each profile view by id and casts it
 * into the matching fragment field. It also attaches debounced click listeners for picking an
 * avatar and for the department phone row. reset clears all eight view fields and leaves the
 * listeners on the views.
 */
package com.quatenex.doctor.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andreabaccega.widget.FormEditText;
import com.quatenex.doctor.R;

public class UserInfoFragment$$ViewInjector<T extends UserInfoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The department phone is a plain TextView, while the other text fields are cast to
    // FormEditText.
    view = finder.findRequiredView(source, R.id.doctor_department_phone, "field 'phoneText'");
    target.phoneText = (TextView) finder.castView(view, R.id.doctor_department_phone, "field 'phoneText'");
    view = finder.findRequiredView(source, R.id.doctor_name, "field 'nameText'");
    target.nameText = (FormEditText) finder.castView(view, R.id.doctor_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.doctor_profession, "field 'professionText'");
    target.professionText = (FormEditText) finder.castView(view, R.id.doctor_profession, "field 'professionText'");
    view = finder.findRequiredView(source, R.id.doctor_department, "field 'departmentText'");
    target.departmentText = (FormEditText) finder.castView(view, R.id.doctor_department, "field 'departmentText'");
    view = finder.findRequiredView(source, R.id.doctor_hospital, "field 'hospitalText'");
    target.hospitalText = (FormEditText) finder.castView(view, R.id.doctor_hospital, "field 'hospitalText'");
    view = finder.findRequiredView(source, R.id.doctor_description, "field 'descriptionText'");
    target.descriptionText = (FormEditText) finder.castView(view, R.id.doctor_description, "field 'descriptionText'");
    view = finder.findRequiredView(source, R.id.doctor_professional, "field 'professionalText'");
    target.professionalText = (FormEditText) finder.castView(view, R.id.doctor_professional, "field 'professionalText'");
    // The avatar view is both a field and a click target, so it is cast first and then given the
    // listener that opens the photo picker.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView' and method 'selectAvatar'");
    target.avatarView = (ImageView) finder.castView(view, R.id.avatar, "field 'avatarView'");
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectAvatar();
      }
    });
    // Only the row around the phone gets a listener; the row is stored in no field, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.doctor_department_phone_container, "method 'callDepartmentPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.callDepartmentPhone();
      }
    });
  }

  @Override public void reset(T target) {
    target.phoneText = null;
    target.nameText = null;
    target.professionText = null;
    target.departmentText = null;
    target.hospitalText = null;
    target.descriptionText = null;
    target.professionalText = null;
    target.avatarView = null;
  }
}
