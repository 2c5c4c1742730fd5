/*
 * Builds one list row per subject for the subject list, reading each row's name, description,
 * number and explanation flag at the same position from MainActivity's static lists. At
 * construction it writes the context and the TextSize preference into the owning
 * SubjectListFragment. getView later reads those values back from the fragment for every row.
 */
package app.quiz;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvodor.epstopikreading.MainActivity;
import com.welvodor.epstopikreading.R;

import java.util.ArrayList;

import prefs.PrefsHelper;

public final class SubjectAdapter extends ArrayAdapter {
	
	public final SubjectListFragment owner;

	public SubjectAdapter(SubjectListFragment subjectListFragment, Activity context, ArrayList list) {
		super(context, R.id.subject_row, android.R.layout.simple_list_item_1, list);
		owner = subjectListFragment;
		// getView gets its inflater through this field, so the fragment's context is state shared
		// with the adapter.
		owner.context = context;
		PrefsHelper prefs = owner.prefs;
		Integer.parseInt(prefs.get(context, "TextSize"));
		// Integer.parseInt throws NumberFormatException if the stored value is not a whole number.
		// When parsing succeeds, the value replaces the fragment's default of 14.
		owner.textSize = Integer.parseInt(prefs.get(context, "TextSize"));
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubjectListFragment o = this.owner;
		LayoutInflater inflater = (LayoutInflater) o.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, so convertView is never reused and no row keeps
		// state between calls.
		View rowView = inflater.inflate(R.layout.rowlayout_without_checkbox, parent, false);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);
		
		TextView subjectName = (TextView) rowView.findViewById(R.id.sub_name);
		// The position indexes MainActivity's lists directly. questions, displayTexts, templates
		// and explanations must all be at least as long as the list and kept in the same order.
		subjectName.setText((String) MainActivity.questions.get(position));
		subjectName.setTextColor(Color.BLACK);
		subjectName.setTextSize(o.textSize);
		
		TextView templateName = (TextView) rowView.findViewById(R.id.sub_desc);
		templateName.setText((String) MainActivity.displayTexts.get(position));
		templateName.setTextColor(Color.BLACK);
		templateName.setTextSize(o.textSize);
		
		TextView subNo = (TextView) rowView.findViewById(R.id.sub_no);
		subNo.setText((String) MainActivity.templates.get(position));
		subNo.setTextSize(o.textSize);

        // A non-empty template number gives the unit wrapper the cbox_wrapper_02 background.
        if(!TextUtils.equals(MainActivity.templates.get(position),"")){
            LinearLayout ll = (LinearLayout) rowView.findViewById(R.id.unit_wrap);
            ll.setBackgroundResource(R.drawable.cbox_wrapper_02);
        }
		
		/**
		 * If explanation is not empty, there is an explanation for this section.
		 * So display that icon just below that section.
		 */
		if (!TextUtils.equals(MainActivity.explanations.get(position), "")) {
			ImageView explanationIcon = new ImageView(o.getActivity().getApplicationContext());
			LinearLayout.LayoutParams explainParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			// The top margin is in pixels. Centre gravity places the speaker icon in the middle of
			// the full-width row.
			explainParams.topMargin = 10;
			explainParams.gravity = Gravity.CENTER;

			explanationIcon.setLayoutParams(explainParams);
			explanationIcon.setImageResource(R.drawable.speaker);
			
			LinearLayout iconLayout = new LinearLayout(o.getActivity());
			LinearLayout.LayoutParams layoutParams = QuizUtils.configureLinearLayout(iconLayout, 
					LinearLayout.VERTICAL, 
					LinearLayout.LayoutParams.MATCH_PARENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER;
			iconLayout.setLayoutParams(layoutParams);

			iconLayout.addView(explanationIcon);

			
            LinearLayout unitName = (LinearLayout) rowView.findViewById(R.id.unit_name);

			unitName.addView(iconLayout);

		}
		
		/*
		In chapter 60, hide the subject number blocks
		*/
		if(TextUtils.equals(MainActivity.chapNo, "60")){
			// INVISIBLE keeps the space these views take up, so row heights match those in other
			// chapters.
			subNo.setVisibility(View.INVISIBLE);
			LinearLayout wrap = (LinearLayout) rowView.findViewById(R.id.unit_wrap);
			wrap.setVisibility(View.INVISIBLE);
		}
		
		// Every row gets vbg_2 here, which also resets any hlight icon set by a click once the row
		// is redrawn.
		imageView.setImageResource(R.drawable.vbg_2);
		return rowView;
	}
}
