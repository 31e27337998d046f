/*
 * Builds a tabbed pager of three clinic lists, each page a ClinicBaseFragment told which question
 * type to show.
 */
package com.quatenex.doctor;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quatenex.doctor.clinic.ClinicBaseFragment;
import com.quatenex.doctor.model.Question;
import com.cylarix.frameworks.app.ViewPagerWithTabFragment;
import com.cylarix.frameworks.view.ArrayFragmentPagerAdapter;

public class ClinicNavigationFragment extends ViewPagerWithTabFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The child fragment manager is required because the pages live inside this fragment
		// rather than directly in the activity.
		setPagerAdapter(new ArrayFragmentPagerAdapter<String>(
				getChildFragmentManager(), new String[] { "专家问诊", "专家会诊",
						"免费问诊" }) {
			@Override
			public Fragment getItem(int position, String item) {
				ClinicBaseFragment clinicFragment = new ClinicBaseFragment();
				Bundle args = new Bundle();
				// The type is the title's position in Question.TYPES plus one, so the first listed
				// type gives 1. A title absent from TYPES gives indexOf -1 and thus 0.
				args.putInt(Question.KEY_QUESTION_TYPE, Question.TYPES.indexOf(item) + 1);
				clinicFragment.setArguments(args);
				return clinicFragment;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return data.get(position);
			}
		});
	}
}
