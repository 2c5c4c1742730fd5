/*
 * Holds a question row's views so reused rows skip repeated lookups.
 */
package app.quiz;

import android.widget.ImageView;
import android.widget.TextView;

public final class QuestionViewHolder {
   public TextView m_kor;
   public TextView m_query;
   public ImageView m_statusImage;
   public TextView m_eng;
}
