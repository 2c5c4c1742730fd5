/*
 * Holds no logic; whoever inflates a row fills these fields and reads them back when the row is
 * reused, so every field is null until it has been set.
 */
package app.quiz;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the row views for ActivityListAdapter's menu rows, so reused rows skip lookups.
 */
public final class MenuViewHolder {
   public LinearLayout m_layoutEngPlaceholder;
   public ImageView m_image;
   public ImageView m_imageMore;
   public TextView m_summary;
   public TextView m_help;
   public TextView m_value;
   public TextView m_kor;
   public TextView m_english;
   public TextView m_korean;
   public TextView m_childTextView;
}
