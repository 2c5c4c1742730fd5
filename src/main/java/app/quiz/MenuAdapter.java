/*
 * Builds the rows of MenuMainActivity's main menu from string codes "1" to "6", each with an icon
 * and a label. Labels come from QuizUtils.getMenuResourceString under a resource name made of
 * MyAudio.fontPrefix and a fixed key. The favorite and unfavorite rows append a count taken from
 * the favorites list. Each row is inflated fresh and, after its code's branch, styled the same way
 * as every other row.
 */
package app.quiz;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvodor.epstopikreading.MenuMainActivity;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

import java.util.ArrayList;

public final class MenuAdapter extends ArrayAdapter {
	public final MenuMainActivity activity;
	public final Context context;
	/**
	 * Counts shown in brackets: entry 0 belongs to the code "5" row and entry 1 to the code "6"
	 * row, so the list needs two entries once either row is drawn.
	 */
	public final ArrayList<String> favorites;
	public final String[] items;

	public MenuAdapter(MenuMainActivity menuMainActivity, Context context, String[] exerciseArray,
			ArrayList<String> myItems) {
		super(context, -1, exerciseArray);
		this.activity = menuMainActivity;
		this.context = context;
		this.items = exerciseArray;
		this.favorites = myItems;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call inflates a new menu_item row.
		View rowView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.menu_item,
				parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.textView1);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView);
		// Codes are compared with TextUtils.equals, so a code outside 1 to 6 leaves the icon and
		// text as menu_item defines them.
		if (TextUtils.equals(this.items[position], "1")) {
			Resources res = this.activity.getResources();
			String label = QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
					MyAudio.fontPrefix + "normal_exercise", "string", res);
			textView.setText(label);
			imageView.setImageResource(R.drawable.document1);
		} else if (TextUtils.equals(this.items[position], "2")) {
			imageView.setImageResource(R.drawable.qn);
			Resources res = this.activity.getResources();
			String label = QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
					MyAudio.fontPrefix + "select_question", "string",
					res);
			textView.setText(label);
		} else if (TextUtils.equals(this.items[position], "3")) {
			imageView.setImageResource(R.drawable.number_menu);
			Resources res = this.activity.getResources();
			String label = QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
					MyAudio.fontPrefix + "how_to_find_1", "string",
					res);
			textView.setText(label);
		} else if (TextUtils.equals(this.items[position], "4")) {
			imageView.setImageResource(R.drawable.number_menu);
			Resources res = this.activity.getResources();
			String label = QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
					MyAudio.fontPrefix + "how_to_find_2", "string",
					res);
			textView.setText(label);
		} else if (TextUtils.equals(this.items[position], "5")) {
			imageView.setImageResource(R.drawable.favorite);
			Resources res = this.activity.getResources();
			String label = QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
					MyAudio.fontPrefix + "fav", "string",
					res) + " (" + this.favorites.get(0) + ")";
			textView.setText(label);
		} else if (TextUtils.equals(this.items[position], "6")) {
			imageView.setImageResource(R.drawable.unfavorite);
			Resources res = this.activity.getResources();
			String label = QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
					MyAudio.fontPrefix + "unfav", "string",
					res) + " (" + this.favorites.get(1) + ")";
			textView.setText(label);
		}
		// Every branch ends here, so all rows get the shared typeface, size 16 and 30 units of
		// vertical padding on the label.
		imageView.setPadding(10, 0, 0, 0);
		textView.setTypeface(MyAudio.fontTypeface);
		textView.setTextSize(16.0f);
		textView.setPadding(0, 30, 0, 30);
		return rowView;
	}
}
