/*
 * Feeds list rows to one of three screens (question list, search results, main menu) from a single
 * BaseAdapter, with the screen fixed by which constructor runs. getCount and getView cast the
 * stored activity to the matching type and read its public lists by row position, so those lists
 * act as parallel columns of one table. Each constructor reads the "TextSize" preference once, and
 * every bound text view gets that size. Row views are recycled: the first inflation stores a
 * holder in the view's tag, and later binds reuse it, resetting every property that differs
 * between rows.
 */
package app.quiz;

import android.graphics.Color;
import com.welvodor.epstopikreading.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvodor.epstopikreading.EPSR_QuestionListActivity;
import com.welvodor.epstopikreading.EPSR_SearchActivity;
import com.welvodor.epstopikreading.MenuMainActivity;
import com.welvodor.epstopikreading.MyAudio;

import prefs.PrefsHelper;

/**
 * Every switch on mode treats any value other than 0 and 1 as the menu screen, so only the three
 * constructors keep the casts in getCount and getView valid.
 */
public final class ActivityListAdapter extends BaseAdapter {
   /**
    * The concrete type here always matches mode, because each constructor takes only its own
    * activity class. The casts depend on this.
    */
   public final AppCompatActivity activity;
   /**
    * Passed to setTextSize(float), which Android reads as scaled pixels. It stays at 14 unless the
    * preference parses.
    */
   public int textSize;
   public final Context context;
   public final PrefsHelper settings;
   // 0 = question list, 1 = search results, 2 = main menu
   public final int mode;

   /**
    * Question-list mode. The text size comes from the stored preference, so "18" gives 18, while a
    * missing or non-numeric value makes parseInt throw and leaves 14.
    */
   public ActivityListAdapter(EPSR_QuestionListActivity activity, Context context) {
      this.mode = 0;
      this.activity = activity;
      this.textSize = 14;
      this.settings = new PrefsHelper();
      this.context = context;

      // Any exception from the preference lookup or parse is caught here, so a bad setting never
      // stops the adapter from being built.
      try {
         Integer.parseInt(PrefsHelper.getPref(this.context, "TextSize"));
         this.settings.getClass();
         this.textSize = Integer.parseInt(PrefsHelper.getPref(this.context, "TextSize"));
      } catch (Exception e) {
         this.textSize = 14;
      }
   }

   /**
    * Search-results mode. It uses the same text-size parsing and the same fallback to 14 as the
    * question-list constructor.
    */
   public ActivityListAdapter(EPSR_SearchActivity activity, Context context) {
      this.mode = 1;
      this.activity = activity;
      this.textSize = 14;
      this.settings = new PrefsHelper();
      this.context = context;

      try {
         Integer.parseInt(PrefsHelper.getPref(this.context, "TextSize"));
         this.settings.getClass();
         this.textSize = Integer.parseInt(PrefsHelper.getPref(this.context, "TextSize"));
      } catch (Exception e) {
         this.textSize = 14;
      }
   }

   /**
    * Main-menu mode. It reads the text size the same way as the other constructors.
    */
   public ActivityListAdapter(MenuMainActivity activity, Context context) {
      this.mode = 2;
      this.activity = activity;
      this.textSize = 14;
      this.settings = new PrefsHelper();
      this.context = context;

      try {
         Integer.parseInt(PrefsHelper.getPref(this.context, "TextSize"));
         this.settings.getClass();
         this.textSize = Integer.parseInt(PrefsHelper.getPref(this.context, "TextSize"));
      } catch (Exception e) {
         this.textSize = 14;
      }
   }

   @Override
   public final int getCount() {
      switch(this.mode) {
      case 0:
         return ((EPSR_QuestionListActivity)this.activity).questionTexts.size();
      case 1:
         return ((EPSR_SearchActivity)this.activity).summaries.size();
      default:
         return ((MenuMainActivity)this.activity).refNos.size();
      }
   }

   @Override
   public final Object getItem(int position) {
      switch(this.mode) {
      case 0:
         return position;
      case 1:
         return position;
      default:
         return position;
      }
   }

   @Override
   public final long getItemId(int position) {
      switch(this.mode) {
      case 0:
         return (long)position;
      case 1:
         return (long)position;
      default:
         return (long)position;
      }
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      SearchViewHolder searchHolder;
      View view;
      switch(this.mode) {
      case 0:
         QuestionViewHolder questionHolder;
         // A new row is inflated only when there is nothing to recycle. Its holder is then stored
         // with setTag, so later binds skip the findViewById lookups.
         if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
            view = inflater.inflate(R.layout.question_list_row, parent, false);
            questionHolder = new QuestionViewHolder();
            questionHolder.m_statusImage = (ImageView)view.findViewById(R.id.row_status_image);
            questionHolder.m_query = (TextView)view.findViewById(R.id.row_code_text);
            view.findViewById(R.id.row_count_box);
            view.findViewById(R.id.image_main);
            questionHolder.m_eng = (TextView)view.findViewById(R.id.row_sub_text);
            view.findViewById(R.id.row_value_text);
            questionHolder.m_kor = (TextView)view.findViewById(R.id.row_main_text);
            view.findViewById(R.id.row_count_done);
            view.findViewById(R.id.row_count_total);
            view.setTag(questionHolder);
         } else {
            questionHolder = (QuestionViewHolder)convertView.getTag();
            view = convertView;
         }

         // questionTexts, koreanValues, blockCodes and userValues are read at the same index, so
         // they must stay aligned row for row.
         questionHolder.m_kor.setText((CharSequence)((EPSR_QuestionListActivity)this.activity).questionTexts.get(position));
         questionHolder.m_kor.setTextColor(-12303292);
         questionHolder.m_kor.setTypeface(MyAudio.notoSerifTypeface);
         questionHolder.m_eng.setText((CharSequence)((EPSR_QuestionListActivity)this.activity).koreanValues.get(position));
         questionHolder.m_eng.setTextColor(Color.BLACK);
         questionHolder.m_eng.setTypeface(MyAudio.notoSerifTypeface);
         questionHolder.m_query.setText((CharSequence)((EPSR_QuestionListActivity)this.activity).blockCodes.get(position));
         // The size is set again on every bind, which keeps recycled rows at the current adapter
         // setting.
         questionHolder.m_kor.setTextSize((float)this.textSize);
         questionHolder.m_eng.setTextSize((float)this.textSize);
         questionHolder.m_query.setTextSize((float)this.textSize);
         // The cast unboxes the entry before comparing. A value of 1 shows the filled star, any
         // other number shows the empty one, and a null entry throws NullPointerException.
         if ((Integer)((EPSR_QuestionListActivity)this.activity).userValues.get(position) == 1) {
            questionHolder.m_statusImage.setImageResource(R.drawable.star_on);
         } else {
            questionHolder.m_statusImage.setImageResource(R.drawable.star_off);
         }
         break;
      case 1:
         // Search rows reuse the question-row layout and pick up the same view ids into their own
         // holder type.
         if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
            view = inflater.inflate(R.layout.question_list_row, parent, false);
            searchHolder = new SearchViewHolder();
            searchHolder.m_query = (TextView)view.findViewById(R.id.row_code_text);
            view.findViewById(R.id.row_count_box);
            view.findViewById(R.id.image_main);
            searchHolder.m_statusImage = (ImageView)view.findViewById(R.id.row_status_image);
            searchHolder.m_eng = (TextView)view.findViewById(R.id.row_sub_text);
            view.findViewById(R.id.row_value_text);
            searchHolder.m_kor = (TextView)view.findViewById(R.id.row_main_text);
            view.findViewById(R.id.row_count_done);
            view.findViewById(R.id.row_count_total);
            view.setTag(searchHolder);
         } else {
            searchHolder = (SearchViewHolder)convertView.getTag();
            view = convertView;
         }

         // summaries, menuKoreanWords and blockCodes are the parallel columns for search rows and
         // are read at the same index.
         searchHolder.m_kor.setText((CharSequence)((EPSR_SearchActivity)this.activity).summaries.get(position));
         searchHolder.m_kor.setTextColor(-12303292);
         searchHolder.m_kor.setTypeface(MyAudio.notoSerifTypeface);
         searchHolder.m_eng.setText((CharSequence)((EPSR_SearchActivity)this.activity).menuKoreanWords.get(position));
         searchHolder.m_eng.setTextColor(Color.BLACK);
         searchHolder.m_eng.setTypeface(MyAudio.notoSerifTypeface);
         searchHolder.m_query.setText((CharSequence)((EPSR_SearchActivity)this.activity).blockCodes.get(position));
         searchHolder.m_kor.setTextSize((float)this.textSize);
         searchHolder.m_eng.setTextSize((float)this.textSize);
         searchHolder.m_query.setTextSize((float)this.textSize);
         // INVISIBLE hides the status image but keeps its space, so text lines up with the
         // question rows.
         searchHolder.m_statusImage.setVisibility(View.INVISIBLE);
         break;
      default:
         MenuViewHolder menuHolder;
         // Menu rows inflate their own layout, which has help, range, count and "more" views that
         // the question layout's holder does not use.
         if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
            view = inflater.inflate(R.layout.menu_list_row, parent, false);
            menuHolder = new MenuViewHolder();
            menuHolder.m_layoutEngPlaceholder = (LinearLayout)view.findViewById(R.id.row_count_box);
            menuHolder.m_image = (ImageView)view.findViewById(R.id.image_main);
            menuHolder.m_imageMore = (ImageView)view.findViewById(R.id.menu_row_more);
            menuHolder.m_summary = (TextView)view.findViewById(R.id.row_sub_text);
            menuHolder.m_help = (TextView)view.findViewById(R.id.row_help_text);
            menuHolder.m_value = (TextView)view.findViewById(R.id.row_value_text);
            menuHolder.m_kor = (TextView)view.findViewById(R.id.row_main_text);
            menuHolder.m_english = (TextView)view.findViewById(R.id.row_count_done);
            menuHolder.m_korean = (TextView)view.findViewById(R.id.row_count_total);
            menuHolder.m_childTextView = (TextView)view.findViewById(R.id.row_separator);
            view.setTag(menuHolder);
         } else {
            menuHolder = (MenuViewHolder)convertView.getTag();
            view = convertView;
         }

         // The background alternates by position, so row 0 gets the even drawable and row 3 the
         // odd one. It is set on every bind because a recycled view may come from a row of the
         // other parity.
         if (position % 2 == 0) {
            view.setBackgroundResource(R.drawable.menu_row_bg_even);
         } else {
            view.setBackgroundResource(R.drawable.menu_row_bg_odd);
         }

         // myanmarWords, koreanWords, column4Values, refNos, questionRanges, questionCounts and
         // sizeValues all share this row index.
         menuHolder.m_kor.setText((CharSequence)((MenuMainActivity)this.activity).myanmarWords.get(position));
         menuHolder.m_kor.setTextColor(Color.BLACK);
         menuHolder.m_kor.setTypeface(MyAudio.fontTypeface);
         menuHolder.m_summary.setText((CharSequence)((MenuMainActivity)this.activity).koreanWords.get(position));
         menuHolder.m_summary.setTextColor(Color.BLACK);
         menuHolder.m_summary.setTypeface(MyAudio.notoSerifTypeface);
         menuHolder.m_kor.setTextSize((float)this.textSize);
         menuHolder.m_summary.setTextSize((float)this.textSize);
         menuHolder.m_help.setText((CharSequence)((MenuMainActivity)this.activity).column4Values.get(position));
         menuHolder.m_help.setTypeface(MyAudio.fontTypeface);
         // The help text is filled in but always hidden with GONE, so it takes no space in the
         // row.
         menuHolder.m_help.setVisibility(View.GONE);
         // TextUtils.equals accepts null, so a null refNo simply fails the match. The row whose
         // refNo is "6" gets 5 px top padding, red range text, the levels icon and a hidden count
         // box. Its count labels are not rewritten, but INVISIBLE keeps them from showing.
         if (TextUtils.equals((CharSequence)((MenuMainActivity)this.activity).refNos.get(position), "6")) {
            menuHolder.m_value.setPadding(0, 5, 0, 0);
            menuHolder.m_value.setText((CharSequence)((MenuMainActivity)this.activity).questionRanges.get(position));
            menuHolder.m_value.setTextColor(Color.RED);
            menuHolder.m_value.setTextSize((float)this.textSize);
            menuHolder.m_value.setTypeface(MyAudio.fontTypeface);
            menuHolder.m_image.setImageResource(R.drawable.menu_icon_levels);
            menuHolder.m_layoutEngPlaceholder.setVisibility(View.INVISIBLE);
         } else {
            // Resetting the padding to 0 matters because a view recycled from the "6" row would
            // otherwise keep its 5 px top offset.
            menuHolder.m_value.setPadding(0, 0, 0, 0);
            menuHolder.m_value.setText((CharSequence)((MenuMainActivity)this.activity).questionRanges.get(position));
            // Normal rows take the range colour from a resource instead of the red used for the
            // "6" row. This also undoes that red on a recycled view.
            menuHolder.m_value.setTextColor(this.activity.getResources().getColor(R.color.menu_row_range_text));
            menuHolder.m_value.setTextSize((float)this.textSize);
            menuHolder.m_value.setTypeface(MyAudio.fontTypeface);
            menuHolder.m_image.setImageResource(R.drawable.menu_icon_default);
            menuHolder.m_english.setText((CharSequence)((MenuMainActivity)this.activity).questionCounts.get(position));
            menuHolder.m_korean.setText((CharSequence)((MenuMainActivity)this.activity).sizeValues.get(position));
            menuHolder.m_korean.setTextColor(this.activity.getResources().getColorStateList(R.color.menu_row_total_text));
            menuHolder.m_layoutEngPlaceholder.setVisibility(View.VISIBLE);
            // When the solved count equals the total, including both null, the labels are cleared and the
            // "more" image is shown. Otherwise a "/" separates the two counts.
            if (TextUtils.equals((CharSequence)((MenuMainActivity)this.activity).questionCounts.get(position), (CharSequence)((MenuMainActivity)this.activity).sizeValues.get(position))) {
               menuHolder.m_korean.setText("");
               menuHolder.m_english.setText("");
               menuHolder.m_childTextView.setText("");
               menuHolder.m_childTextView.setTextColor(Color.BLUE);
               menuHolder.m_imageMore.setVisibility(View.VISIBLE);
            } else {
               // For example, questionCounts "3" and sizeValues "10" keep both labels, joined by a
               // black "/" separator, and hide the "more" image.
               menuHolder.m_childTextView.setText("/");
               menuHolder.m_childTextView.setTextColor(Color.BLACK);
               menuHolder.m_imageMore.setVisibility(View.GONE);
            }
         }
      }

      // The same view is returned whether it was inflated or recycled. It now holds the data for
      // this position.
      return view;
   }
}
