/*
 * Handles a tap on one answer row of a quiz page by comparing the shared
 * QuestionsLayoutFragment.status with entry 3 of the static list that mode selects, then giving
 * right-or-wrong feedback on that row. On a match it plays answer sound 1, turns the row green and
 * starts a PageLoadTask for the owning fragment with argument 7. Otherwise it hands the row to
 * QuizUtils.playClipAndSetBackground with clip 0 and the red box. The fragment's static lists and
 * status are shared state, so they must already hold the current page before any row is tapped.
 */
package app.quiz;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

/**
 * The mode picks which of the fragment's static lists supplies the correct answer, which is taken
 * from index 3. Modes 0 and 4 use AQuestionText, 1 and 5 AChoice_One, 2 and 6 AChoice_Two, and 3 and
 * any higher mode AChoice_Three.
 */
public final class AnswerClickListener2 implements View.OnClickListener {
    /**
     * Row whose background is recoloured green or red; the listener only writes to it.
     */
    public final LinearLayout layout;
    /**
     * Fragment handed to PageLoadTask when the answer is right; nothing else in this class reads
     * it.
     */
    public final QuestionsLayoutFragment owner;
    /**
     * Set once at construction and read on every click to pick the switch branch; the class
     * comment gives the list each value reads.
     */
    public final int mode;

    public AnswerClickListener2(QuestionsLayoutFragment owner, LinearLayout layout, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // The branches do the same right/wrong work and differ only in which list's entry 3 they
        // compare, so any change to the feedback must be repeated in all eight branches.
        switch (mode) {
            case 0: {
                // TextUtils.equals treats two nulls as equal, so a null entry 3 with a null status
                // counts as correct. Entry 3 must exist, or get(3) fails before any feedback is
                // given.
                if (TextUtils.equals(QuestionsLayoutFragment.AQuestionText.get(3), QuestionsLayoutFragment.status)) {

                    MyAudio.playAnswerSound(view.getContext(), 1);
                    layout.setBackgroundResource(R.drawable.box_green);
                    // Each correct click starts its own PageLoadTask, so repeated taps queue
                    // repeated loads.
                    new PageLoadTask(this.owner, view.getContext(), 7).execute(new String[0]);
                }
                else {
                    // A wrong answer only recolours the row and plays a clip and starts no page
                    // load, so the user can still tap another row on the same page.
                    QuizUtils.playClipAndSetBackground(view, 0, layout, R.drawable.box_red);
                }
                break;
            }
            case 1: {
                if (TextUtils.equals(QuestionsLayoutFragment.AChoice_One.get(3), QuestionsLayoutFragment.status)) {

                    MyAudio.playAnswerSound(view.getContext(), 1);
                    layout.setBackgroundResource(R.drawable.box_green);
                    new PageLoadTask(this.owner, view.getContext(), 7).execute(new String[0]);
                }
                else {
                    QuizUtils.playClipAndSetBackground(view, 0, layout, R.drawable.box_red);
                }
                break;
            }
            case 2: {
                if (TextUtils.equals(QuestionsLayoutFragment.AChoice_Two.get(3), QuestionsLayoutFragment.status)) {

                    MyAudio.playAnswerSound(view.getContext(), 1);
                    layout.setBackgroundResource(R.drawable.box_green);
                    new PageLoadTask(this.owner, view.getContext(), 7).execute(new String[0]);
                } else {
                    QuizUtils.playClipAndSetBackground(view, 0, layout, R.drawable.box_red);
                }
                break;
            }
            case 3: {
                if (TextUtils.equals(QuestionsLayoutFragment.AChoice_Three.get(3), QuestionsLayoutFragment.status)) {

                    MyAudio.playAnswerSound(view.getContext(), 1);
                    layout.setBackgroundResource(R.drawable.box_green);
                    new PageLoadTask(this.owner, view.getContext(), 7).execute(new String[0]);
                }
                else {
                    QuizUtils.playClipAndSetBackground(view, 0, layout, R.drawable.box_red);
                }
                break;
            }
            // Modes 4 to 6 reuse the lists of modes 0 to 2, so mode 4 compares the same
            // AQuestionText entry as mode 0.
            case 4: {
                if (TextUtils.equals(QuestionsLayoutFragment.AQuestionText.get(3), QuestionsLayoutFragment.status)) {

                    MyAudio.playAnswerSound(view.getContext(), 1);
                    layout.setBackgroundResource(R.drawable.box_green);
                    new PageLoadTask(this.owner, view.getContext(), 7).execute(new String[0]);
                }
                else {
                    QuizUtils.playClipAndSetBackground(view, 0, layout, R.drawable.box_red);
                }
                break;
            }
            case 5: {
                if (TextUtils.equals(QuestionsLayoutFragment.AChoice_One.get(3), QuestionsLayoutFragment.status)) {

                    MyAudio.playAnswerSound(view.getContext(), 1);
                    layout.setBackgroundResource(R.drawable.box_green);
                    new PageLoadTask(this.owner, view.getContext(), 7).execute(new String[0]);
                }
                else {
                    QuizUtils.playClipAndSetBackground(view, 0, layout, R.drawable.box_red);
                }
                break;
            }
            case 6: {
                if (TextUtils.equals(QuestionsLayoutFragment.AChoice_Two.get(3), QuestionsLayoutFragment.status)) {

                    MyAudio.playAnswerSound(view.getContext(), 1);
                    layout.setBackgroundResource(R.drawable.box_green);
                    new PageLoadTask(this.owner, view.getContext(), 7).execute(new String[0]);
                }
                else {
                    QuizUtils.playClipAndSetBackground(view, 0, layout, R.drawable.box_red);
                }
                break;
            }
            // Mode 3 has its own case, but mode 7, any higher mode and any negative mode also land
            // here and compare AChoice_Three.
            default: {
                if (TextUtils.equals(QuestionsLayoutFragment.AChoice_Three.get(3), QuestionsLayoutFragment.status)) {

                    MyAudio.playAnswerSound(view.getContext(), 1);
                    layout.setBackgroundResource(R.drawable.box_green);
                    new PageLoadTask(this.owner, view.getContext(), 7).execute(new String[0]);
                }
                else {
                    QuizUtils.playClipAndSetBackground(view, 0, layout, R.drawable.box_red);
                }
                break;
            }
        }
    }
}
