/*
 * Handles a tap on a row of a ReadingFragment question by checking that row's list entry against
 * ReadingFragment.readyFlag. The row index picks which static list's fourth entry is compared, as
 * the switch comments describe. On a match, the tapped layout is marked, a sound plays and a
 * PageLoadTask in mode 4 is started for the owner fragment. Otherwise, QuizUtils plays clip 0 and
 * applies selection_background3 to the layout. The listener holds no state beyond its three final
 * fields, so one instance serves its row for every tap.
 */
package app.quiz;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

import quiz.ReadingFragment;

public final class SectionClickListener implements View.OnClickListener {
    /**
     * The row whose background changes. It can differ from the tapped view passed to onClick,
     * whose context is used for the sound and the task.
     */
    public final LinearLayout layout;
    /**
     * Passed to each PageLoadTask so the follow-up load works on this fragment.
     */
    public final ReadingFragment owner;
    /**
     * Set per row at construction. Values above 6 and negative values fall into the default branch
     * and use temp5.
     */
    public final int index;

    public SectionClickListener(final ReadingFragment owner, final LinearLayout source, final int index) {
        this.index = index;
        this.owner = owner;
        this.layout = source;
    }

    @Override
    public void onClick(View view) {
        // The index maps cyclically onto four lists: 0 and 4 use myanmarQuestion, 1 and 5
        // korianQuestion, 2 and 6 column4Texts, and 3 and every other value temp5. Each list
        // needs at least four entries or get(3) throws.
        switch (index) {
            case 0:
                // TextUtils.equals is null-safe, so a null entry matches only a null readyFlag.
                if (TextUtils.equals((CharSequence) ReadingFragment.myanmarQuestion.get(3), ReadingFragment.readyFlag)) {
                    // On a match, sound 1 and selection_background2 are applied first, so the
                    // feedback shows before the follow-up PageLoadTask in mode 4 starts.
                    MyAudio.playAnswerSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(R.drawable.selection_background2);

                    // A new task is built for each match because an AsyncTask instance can be
                    // executed only once; the empty String array passes no parameters.
                    new PageLoadTask(this.owner, view.getContext(), 4).execute(new String[0]);
                } else {
                    // On a mismatch no task starts, and QuizUtils handles both the sound and the
                    // background with clip 0 and selection_background3.
                    QuizUtils.playClipAndSetBackground(view, 0, this.layout, R.drawable.selection_background3);
                }
                break;
            case 1:
                if (TextUtils.equals((CharSequence) ReadingFragment.korianQuestion.get(3), ReadingFragment.readyFlag)) {
                    MyAudio.playAnswerSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(R.drawable.selection_background2);

                    new PageLoadTask(this.owner, view.getContext(), 4).execute(new String[0]);
                } else {
                    QuizUtils.playClipAndSetBackground(view, 0, this.layout, R.drawable.selection_background3);

                }
                break;
            case 2:
                if (TextUtils.equals((CharSequence) ReadingFragment.column4Texts.get(3), ReadingFragment.readyFlag)) {
                    MyAudio.playAnswerSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(R.drawable.selection_background2);

                    new PageLoadTask(this.owner, view.getContext(), 4).execute(new String[0]);
                } else {
                    QuizUtils.playClipAndSetBackground(view, 0, this.layout, R.drawable.selection_background3);

                }
                // return here ends onClick just as break does, because no code follows the switch.
                return;

            case 3:
                if (TextUtils.equals((CharSequence) ReadingFragment.temp5.get(3), ReadingFragment.readyFlag)) {
                    MyAudio.playAnswerSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(R.drawable.selection_background2);

                    new PageLoadTask(this.owner, view.getContext(), 4).execute(new String[0]);
                } else {
                    QuizUtils.playClipAndSetBackground(view, 0, this.layout, R.drawable.selection_background3);

                }
                return;

            case 4:
                // Index 4 repeats index 0's check against myanmarQuestion exactly.
                if (TextUtils.equals((CharSequence) ReadingFragment.myanmarQuestion.get(3), ReadingFragment.readyFlag)) {
                    MyAudio.playAnswerSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(R.drawable.selection_background2);

                    new PageLoadTask(this.owner, view.getContext(), 4).execute(new String[0]);
                } else {
                    QuizUtils.playClipAndSetBackground(view, 0, this.layout, R.drawable.selection_background3);

                }
                break;
            case 5:
                if (TextUtils.equals((CharSequence) ReadingFragment.korianQuestion.get(3), ReadingFragment.readyFlag)) {
                    MyAudio.playAnswerSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(R.drawable.selection_background2);

                    new PageLoadTask(this.owner, view.getContext(), 4).execute(new String[0]);
                } else {
                    QuizUtils.playClipAndSetBackground(view, 0, this.layout, R.drawable.selection_background3);

                }
                break;
            case 6:
                if (TextUtils.equals((CharSequence) ReadingFragment.column4Texts.get(3), ReadingFragment.readyFlag)) {
                    MyAudio.playAnswerSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(R.drawable.selection_background2);

                    new PageLoadTask(this.owner, view.getContext(), 4).execute(new String[0]);
                } else {
                    QuizUtils.playClipAndSetBackground(view, 0, this.layout, R.drawable.selection_background3);

                }
                break;
            default:
            	// Index 3's check is repeated here for every unlisted index, including 7 and
            	// negative values.
            	if (TextUtils.equals((CharSequence) ReadingFragment.temp5.get(3), ReadingFragment.readyFlag)) {
                    MyAudio.playAnswerSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(R.drawable.selection_background2);

                    new PageLoadTask(this.owner, view.getContext(), 4).execute(new String[0]);
                } else {
                    QuizUtils.playClipAndSetBackground(view, 0, this.layout, R.drawable.selection_background3);

                }
                break;
        }
    }
}
