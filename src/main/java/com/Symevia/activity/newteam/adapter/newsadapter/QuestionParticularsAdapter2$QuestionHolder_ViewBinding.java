/*
 * Fills the five view fields of a QuestionParticularsAdapter2.QuestionHolder from a row view and
 * later clears them. The constructor looks up each view by id and keeps the holder. unbind then
 * nulls the fields and drops the holder, so it can run only once per binding.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.UserCircleIcon;

public class QuestionParticularsAdapter2$QuestionHolder_ViewBinding<T extends QuestionParticularsAdapter2.QuestionHolder>
		implements Unbinder {
	protected T target;

	public QuestionParticularsAdapter2$QuestionHolder_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing from source or the view is not of the
		// given class; the quoted field name appears in that error.
		target.tvEdoctoraskquestionName = finder.findRequiredViewAsType(source,
				R.id.tv_edoctoraskquestion_name, "field 'tvEdoctoraskquestionName'", TextView.class);
		target.tvEdoctoraskquestionTime = finder.findRequiredViewAsType(source,
				R.id.tv_edoctoraskquestion_time, "field 'tvEdoctoraskquestionTime'", TextView.class);
		target.tvAskquestionEdoctordata = finder.findRequiredViewAsType(source,
				R.id.tv_askquestion_edoctordata, "field 'tvAskquestionEdoctordata'", TextView.class);
		target.mycenterImage = finder.findRequiredViewAsType(source,
				R.id.mycenter_image, "field 'mycenterImage'", UserCircleIcon.class);
		target.rel_questionander_data = finder.findRequiredViewAsType(source,
				R.id.rel_questionander_data, "field 'rel_questionander_data'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvEdoctoraskquestionName = null;
		target.tvEdoctoraskquestionTime = null;
		target.tvAskquestionEdoctordata = null;
		target.mycenterImage = null;
		target.rel_questionander_data = null;

		// Dropping the holder reference is what makes a repeat unbind fail the check above.
		this.target = null;
	}
}
