/*
 * Builds the rows of a menu list in MenuMainActivity from an array of string codes, in one of two
 * layouts chosen by viewType. View type 0 uses single_list_item1 and gives each known code a title
 * from a fixed string resource and a subtitle fetched through QuizUtils.getMenuResourceString
 * under a name built from MyAudio.fontPrefix. Any other view type uses single_list_item2 for five
 * test categories and shows a description and a solved/total line. Every row is inflated fresh and
 * then given the shared MyAudio.fontTypeface and fixed sizes and padding.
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

/**
 * The ArrayAdapter base holds the same array, which sets how many rows getView is asked for.
 */
public final class ListItemAdapter extends ArrayAdapter {
	/**
	 * 0 selects single_list_item1 rows, and any other value selects single_list_item2 rows.
	 */
	public final int viewType;
	public final MenuMainActivity activity;
	public final Context context;
	/**
	 * Row codes such as "1" or "15". Each position is matched by string equality, so a code with
	 * no branch still yields a row, but with the layout's default texts.
	 */
	public final String[] values;

	public ListItemAdapter(MenuMainActivity menuMainActivity, Context context, String[] values, int viewType) {
		// The base class never inflates the -1 resource id, because getView is overridden and does
		// its own inflation.
		super(context, -1, values);
		this.viewType = viewType;
		this.activity = menuMainActivity;
		this.context = context;
		this.values = values;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		switch (viewType) {
		case 0: {
			// convertView is not reused, so every call inflates a new row; "layout_inflater" is
			// the service name held by Context.LAYOUT_INFLATER_SERVICE.
			View rowView = ((LayoutInflater) this.context.getSystemService("layout_inflater"))
					.inflate(R.layout.single_list_item1, parent, false);
			TextView textRow1 = (TextView) rowView.findViewById(R.id.textView1);
			TextView textRow2 = (TextView) rowView.findViewById(R.id.text2);
			ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView);

			// Codes 1 and 3 to 10 pair a fixed title resource with a subtitle whose resource name
			// is fontPrefix plus a key, mostly to_do_m_N. Code 2 and codes 11 to 14 have no
			// branch.
			if (TextUtils.equals(this.values[position], "1")) {
				textRow1.setText(this.activity.getResources().getString(R.string.Home));

				Resources res = this.activity.getResources();
				// The name passed is the prefix joined to the key, so a prefix p gives
				// "pto_do_m_1", with "string" given as the resource type.
				textRow2.setText(QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
						MyAudio.fontPrefix.concat("to_do_m_1"), "string", res));
			} else if (TextUtils.equals(this.values[position], "3")) {
				textRow1.setText(this.activity.getResources().getString(R.string.preference));

				Resources res = this.activity.getResources();
				textRow2.setText(QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
						MyAudio.fontPrefix.concat("to_do_m_3"), "string", res));
			} else if (TextUtils.equals(this.values[position], "4")) {
				textRow1.setText(this.activity.getResources().getString(R.string.toReadFile));

				Resources res = this.activity.getResources();
				textRow2.setText(QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
						MyAudio.fontPrefix.concat("to_do_m_4"), "string", res));
			} else if (TextUtils.equals(this.values[position], "5")) {
				textRow1.setText(this.activity.getResources().getString(R.string.toReadSpeed));

				Resources res = this.activity.getResources();
				textRow2.setText(QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
						MyAudio.fontPrefix.concat("to_do_m_5"), "string", res));
			} else if (TextUtils.equals(this.values[position], "6")) {
				textRow1.setText(this.activity.getResources().getString(R.string.toAddToDic));

				Resources res = this.activity.getResources();
				textRow2.setText(QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
						MyAudio.fontPrefix.concat("to_do_m_6"), "string", res));
			} else if (TextUtils.equals(this.values[position], "7")) {
				textRow1.setText(this.activity.getResources().getString(R.string.writeJavaCode));

				Resources res = this.activity.getResources();
				textRow2.setText(QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
						MyAudio.fontPrefix.concat("to_do_m_7"), "string", res));
			} else if (TextUtils.equals(this.values[position], "8")) {
				textRow1.setText(this.activity.getResources().getString(R.string.manifestFile));

				Resources res = this.activity.getResources();
				textRow2.setText(QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
						MyAudio.fontPrefix.concat("to_do_m_8"), "string", res));
			} else if (TextUtils.equals(this.values[position], "9")) {
				textRow1.setText(this.activity.getResources().getString(R.string.toShowPDF));

				Resources res = this.activity.getResources();
				textRow2.setText(QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
						MyAudio.fontPrefix.concat("to_do_m_9"), "string", res));
			} else if (TextUtils.equals(this.values[position], "10")) {
				// Code "10" breaks the to_do_m_N pattern and uses the key to_do_a11.
				textRow1.setText(this.activity.getResources().getString(R.string.extractSubDir));

				Resources res = this.activity.getResources();
				textRow2.setText(QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
						MyAudio.fontPrefix.concat("to_do_a11"), "string", res));
			} else if (TextUtils.equals(this.values[position], "15")) {
				// Codes 15 and 16 use literal English text rather than resources, so their text
				// does not vary with fontPrefix.
				textRow1.setText("Convert from Zawgyi");
				textRow2.setText("to Unicode");
			} else if (TextUtils.equals(this.values[position], "16")) {
				textRow1.setText("Vocabulary");
				textRow2.setText("Generating");
			}

			// This styling runs after the branches, so it applies to unmatched codes too; only the
			// subtitle gets the shared typeface.
			textRow1.setTextSize(16.0f);
			textRow2.setTypeface(MyAudio.fontTypeface);
			textRow2.setTextSize(14.0f);
			// The left padding of 20 indents the icon; no image is set here, so it shows whatever
			// the layout declares.
			imageView.setPadding(20, 0, 0, 0);
			textRow1.setPadding(0, 10, 0, 0);
			textRow2.setPadding(0, 0, 0, 10);
			return rowView;
		}
		// Rows for codes 1 to 5 each name a test category and share one three-part description,
		// differing only in which count resource is shown.
		default: {
			View rowView = ((LayoutInflater) this.context.getSystemService("layout_inflater"))
					.inflate(R.layout.single_list_item2, parent, false);
			TextView mainText = (TextView) rowView.findViewById(R.id.text1);
			TextView subText1 = (TextView) rowView.findViewById(R.id.text2);
			TextView subText2 = (TextView) rowView.findViewById(R.id.text3);

			if (TextUtils.equals(this.values[position], "1")) {
				mainText.setText(this.activity.getResources().getString(R.string.toMandatoryTest));

				Resources res = this.activity.getResources();
				// The description is que_text_1, a space, the category's question count, a space,
				// then que_text_2; with parts "A", "50" and "B" it reads "A 50 B".
				String text = QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
						MyAudio.fontPrefix.concat("que_text_1"), "string", res) + " "
						+ this.activity.getResources().getString(R.string.numOfReadingMandatory) + " "
						+ QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
								MyAudio.fontPrefix.concat("que_text_2"), "string",
								this.activity.getResources());
				subText1.setText(text);
				// The second line joins a solved-count string resource and the total with a slash,
				// so "12" and "50" give "12/50".
				subText2.setText(this.activity.getResources().getString(R.string.userSolvedNumber) + "/"
						+ this.activity.getResources().getString(R.string.numOfReadingMandatory));
			} else if (TextUtils.equals(this.values[position], "2")) {
				mainText.setText(this.activity.getResources().getString(R.string.toCorrectionTest));

				Resources res = this.activity.getResources();
				String text = QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
						MyAudio.fontPrefix.concat("que_text_1"), "string", res) + " "
						+ this.activity.getResources().getString(R.string.numOfReadingCorrection) + " "
						+ QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
								MyAudio.fontPrefix.concat("que_text_2"), "string",
								this.activity.getResources());
				subText1.setText(text);
				subText2.setText(this.activity.getResources().getString(R.string.userSolvedNumber2) + "/"
						+ this.activity.getResources().getString(R.string.numOfReadingCorrection));
			} else if (TextUtils.equals(this.values[position], "3")) {
				mainText.setText(this.activity.getResources().getString(R.string.toAdvanceTest));

				Resources res = this.activity.getResources();
				String text = QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
						MyAudio.fontPrefix.concat("que_text_1"), "string", res) + " "
						+ this.activity.getResources().getString(R.string.numOfReadingAdvance) + " "
						+ QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
								MyAudio.fontPrefix.concat("que_text_2"), "string",
								this.activity.getResources());
				subText1.setText(text);
				subText2.setText(this.activity.getResources().getString(R.string.userSolvedNumber3) + "/"
						+ this.activity.getResources().getString(R.string.numOfReadingAdvance));
			} else if (TextUtils.equals(this.values[position], "4")) {
				mainText.setText(this.activity.getResources().getString(R.string.toExamTest));

				Resources res = this.activity.getResources();
				String text = QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
						MyAudio.fontPrefix.concat("que_text_1"), "string", res) + " "
						+ this.activity.getResources().getString(R.string.numOfReadingExam) + " "
						+ QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
								MyAudio.fontPrefix.concat("que_text_2"), "string",
								this.activity.getResources());
				subText1.setText(text);
				subText2.setText(this.activity.getResources().getString(R.string.userSolvedNumber4) + "/"
						+ this.activity.getResources().getString(R.string.numOfReadingExam));
			} else if (TextUtils.equals(this.values[position], "5")) {
				mainText.setText(this.activity.getResources().getString(R.string.toMockTest));

				Resources res = this.activity.getResources();
				String text = QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
						MyAudio.fontPrefix.concat("que_text_1"), "string", res) + " "
						+ this.activity.getResources().getString(R.string.numOfReadingMock) + " "
						+ QuizUtils.getMenuResourceString(this.activity, this.activity.getResources(),
								MyAudio.fontPrefix.concat("que_text_2"), "string",
								this.activity.getResources());
				subText1.setText(text);
				subText2.setText(this.activity.getResources().getString(R.string.userSolvedNumber5) + "/"
						+ this.activity.getResources().getString(R.string.numOfReadingMock));
			}
			// Both subtitle lines get the shared typeface at size 15, while the title keeps the
			// layout's typeface at size 16.
			mainText.setTextSize(16.0f);
			subText1.setTypeface(MyAudio.fontTypeface);
			subText1.setTextSize(15.0f);
			subText2.setTypeface(MyAudio.fontTypeface);
			subText2.setTextSize(15.0f);
			return rowView;
		}
		}
	}
}
