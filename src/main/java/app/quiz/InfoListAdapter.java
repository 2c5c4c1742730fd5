/*
 * Builds the rows of three menu-style lists, one per mode, and each row is keyed by the string at
 * its position in items. Mode 0 serves the AboutUs screen and mode 1 the InformationForm screen,
 * each row with an icon and one label. Other modes serve InternetRequiredScreen with a title and a
 * description line. Text comes either from fixed string resources or from resources looked up by
 * name with MyAudio.fontPrefix in front, so the prefix chooses which set of strings appears. The
 * activity passed in must be the class that its mode casts to.
 */
package app.quiz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvodor.epstopikreading.AboutUs;
import com.welvodor.epstopikreading.InformationForm;
import com.welvodor.epstopikreading.InternetRequiredScreen;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

public final class InfoListAdapter extends ArrayAdapter {

    /**
     * Row keys such as "1" or "10", not display text; getView maps each key to its strings and
     * icon.
     */
    public final String[] items;
    /**
     * Chooses both the row layout and the activity class that getView casts to: 0 AboutUs, 1
     * InformationForm, anything else InternetRequiredScreen.
     */
    public final int mode;
    /**
     * Used only to get the layout inflater; resources come from activity instead.
     */
    public final Context context;
    public final AppCompatActivity activity;

    public InfoListAdapter(AppCompatActivity activity, Context context, String[] items, int mode) {
        // getView below inflates its own layouts, so the base class's row resource is not used for
        // list rows.
        super(context, -1, items);
        this.mode = mode;
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    /**
     * Every call inflates a new row instead of reusing convertView, and the switch on mode picks
     * the layout and the activity cast.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        switch (mode) {
            case 0: {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.row_layout3, parent, false);
                TextView textView = rowView.findViewById(R.id.textView);
                ImageView imageView = rowView.findViewById(R.id.imageView2);

                // A key that matches no branch keeps the layout's default text and image, but the
                // typeface and size below are still applied.
                if (TextUtils.equals(items[position], "1")) {
                    // Keys "1" and "2" use fixed string ids, so they do not change with
                    // MyAudio.fontPrefix.
                    textView.setText(((AboutUs) InfoListAdapter.this.activity).getResources().getString(R.string.r_email));
                    imageView.setBackgroundResource(R.drawable.email);
                } else if (TextUtils.equals(items[position], "2")) {
                    textView.setText(((AboutUs) InfoListAdapter.this.activity).getResources().getString(R.string.r_call));
                    imageView.setBackgroundResource(R.drawable.email);
                } else if (TextUtils.equals(items[position], "3")) {
                    // The resource name is the prefix plus "share_info_3", so a prefix "x_" looks
                    // up "x_share_info_3". A missing resource gives id 0, and getString then
                    // throws.
                    textView.setText(((AboutUs) InfoListAdapter.this.activity).getResources().getString(((AboutUs) InfoListAdapter.this.activity).getResources().getIdentifier(MyAudio.fontPrefix + "share_info_3", "string", activity.getPackageName())));
                    imageView.setBackgroundResource(R.drawable.facebook_2);
                } else if (TextUtils.equals(items[position], "4")) {
                    textView.setText(((AboutUs) InfoListAdapter.this.activity).getResources().getString(((AboutUs) InfoListAdapter.this.activity).getResources().getIdentifier(MyAudio.fontPrefix + "share_info_4", "string", ((AboutUs) InfoListAdapter.this.activity).getPackageName())));
                    imageView.setBackgroundResource(R.drawable.telegram_1);
                }
                // Mode 0 uses the shared MyAudio.fontTypeface; when it is null the TextView falls
                // back to its default typeface.
                textView.setTypeface(MyAudio.fontTypeface);
                textView.setTextSize(16);

                break;
            }
            case 1: {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.row_layout3, parent, false);
                TextView textView = rowView.findViewById(R.id.textView);
                ImageView imageView = rowView.findViewById(R.id.imageView2);

                if (TextUtils.equals(items[position], "1")) {
                    // Every mode-1 label is looked up by name with the prefix; for example, key
                    // "5" reads the prefixed "vib_1" string.
                    textView.setText(((InformationForm) InfoListAdapter.this.activity).getResources().getString(((InformationForm) InfoListAdapter.this.activity).getResources().getIdentifier(MyAudio.fontPrefix + "call_1", "string", activity.getPackageName())));
                    // Unlike mode 0, the icon is set as the image source rather than the
                    // background, so it is drawn with the ImageView's scaling.
                    imageView.setImageResource(R.drawable.email);
                } else if (TextUtils.equals(items[position], "2")) {
                    textView.setText(((InformationForm) InfoListAdapter.this.activity).getResources().getString(((InformationForm) InfoListAdapter.this.activity).getResources().getIdentifier(MyAudio.fontPrefix + "call_2", "string", activity.getPackageName())));
                    imageView.setImageResource(R.drawable.email);
                } else if (TextUtils.equals(items[position], "3")) {
                    textView.setText(((InformationForm) InfoListAdapter.this.activity).getResources().getString(((InformationForm) InfoListAdapter.this.activity).getResources().getIdentifier(MyAudio.fontPrefix + "telegram", "string", activity.getPackageName())));
                    imageView.setImageResource(R.drawable.telegram_icon);
                } else if (TextUtils.equals(items[position], "4")) {
                    textView.setText(((InformationForm) InfoListAdapter.this.activity).getResources().getString(((InformationForm) InfoListAdapter.this.activity).getResources().getIdentifier(MyAudio.fontPrefix + "sms_2", "string", activity.getPackageName())));
                    imageView.setImageResource(R.drawable.telegram_icon);
                } else if (TextUtils.equals(items[position], "5")) {
                    textView.setText(((InformationForm) InfoListAdapter.this.activity).getResources().getString(((InformationForm) InfoListAdapter.this.activity).getResources().getIdentifier(MyAudio.fontPrefix + "vib_1", "string", activity.getPackageName())));
                    imageView.setImageResource(R.drawable.call);
                } else if (TextUtils.equals(items[position], "6")) {
                    textView.setText(((InformationForm) InfoListAdapter.this.activity).getResources().getString(((InformationForm) InfoListAdapter.this.activity).getResources().getIdentifier(MyAudio.fontPrefix + "vib_2", "string", activity.getPackageName())));
                    imageView.setImageResource(R.drawable.telegram_icon);
                }
                // Mode 1 takes its typeface from InformationForm's static field rather than from
                // MyAudio.
                textView.setTypeface(InformationForm.mtypeface);
                textView.setTextSize(16);

                break;
            }
            // Any mode other than 0 or 1 lands here and casts the activity to
            // InternetRequiredScreen.
            default:
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // row_layout4 has a second text view for the description, filled for each key from
                // a matching "to_do_" resource looked up with the prefix.
                rowView = inflater.inflate(R.layout.row_layout4, parent, false);
                TextView textView = rowView.findViewById(R.id.textView);
                TextView textView2 = rowView.findViewById(R.id.content);

                ImageView imageView = rowView.findViewById(R.id.imageView2);


                // Keys without a branch, such as "2" or "11", keep the layout's default title and
                // description.
                if (TextUtils.equals(items[position], "1")) {
                    textView.setText(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getString(R.string.r_money));
                    textView2.setText(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getString(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getIdentifier(MyAudio.fontPrefix + "to_do_m_1", "string", activity.getPackageName())));

                } else if (TextUtils.equals(items[position], "3")) {
                    textView.setText(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getString(R.string.r_faq));
                    textView2.setText(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getString(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getIdentifier(MyAudio.fontPrefix + "to_do_m_3", "string", activity.getPackageName())));

                } else if (TextUtils.equals(items[position], "4")) {
                    textView.setText(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getString(R.string.r_w_us));
                    textView2.setText(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getString(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getIdentifier(MyAudio.fontPrefix + "to_do_m_4", "string", activity.getPackageName())));

                } else if (TextUtils.equals(items[position], "5")) {
                    textView.setText(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getString(R.string.r_bug));
                    textView2.setText(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getString(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getIdentifier(MyAudio.fontPrefix + "to_do_m_5", "string", activity.getPackageName())));

                } else if (TextUtils.equals(items[position], "6")) {
                    textView.setText(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getString(R.string.r_word_sk));
                    textView2.setText(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getString(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getIdentifier(MyAudio.fontPrefix + "to_do_m_6", "string", activity.getPackageName())));

                } else if (TextUtils.equals(items[position], "7")) {
                    textView.setText(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getString(R.string.r_rate));
                    textView2.setText(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getString(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getIdentifier(MyAudio.fontPrefix + "to_do_m_7", "string", activity.getPackageName())));

                } else if (TextUtils.equals(items[position], "8")) {
                    textView.setText(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getString(R.string.r_abt_a));
                    textView2.setText(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getString(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getIdentifier(MyAudio.fontPrefix + "to_do_m_8", "string", activity.getPackageName())));

                } else if (TextUtils.equals(items[position], "9")) {
                    textView.setText(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getString(R.string.r_s_k));
                    textView2.setText(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getString(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getIdentifier(MyAudio.fontPrefix + "to_do_m_9", "string", activity.getPackageName())));

                } else if (TextUtils.equals(items[position], "10")) {
                    // Key "10" reads its description from the prefixed "to_do_a11" resource, not
                    // from a "to_do_m_" one.
                    textView.setText(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getString(R.string.r_abt_c));
                    textView2.setText(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getString(((InternetRequiredScreen) InfoListAdapter.this.activity).getResources().getIdentifier(MyAudio.fontPrefix + "to_do_a11", "string", activity.getPackageName())));

                }
                else if (TextUtils.equals(items[position], "15")) {
                    // Keys "15" and "16" use fixed English text, so they ignore both the prefix
                    // and the resources.
                    textView.setText("Convert from Zawgyi");
                    textView2.setText("to Unicode");

                } else if (TextUtils.equals(items[position], "16")) {
                    textView.setText("Vocabulary");
                    textView2.setText("Generating");

                }
                // Only the description gets MyAudio.fontTypeface; the title keeps the layout's
                // typeface.
                textView.setTextSize(16);
                textView2.setTypeface(MyAudio.fontTypeface);
                textView2.setTextSize(14);

                // setPadding takes pixels, so this spacing varies with screen density. The image
                // itself is not set in this branch; only its left padding changes.
                imageView.setPadding(20, 0, 0, 0);

                textView.setPadding(0, 10, 0, 0);
                textView2.setPadding(0, 0, 0, 10);
                break;
        }
        return rowView;
    }
}
