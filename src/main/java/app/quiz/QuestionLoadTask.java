/*
 * Plays question audio for a ReadingFragment on an AsyncTask worker thread. Index 0 plays a
 * sequence built from slot 3 of four static ReadingFragment lists. Any other index plays the clip
 * named question_ plus the first asnweText entry, paired with randomMeaning, through question or
 * dialogue playback chosen by params[0].
 */
package app.quiz;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.welvodor.epstopikreading.MyAudio;

public final class QuestionLoadTask extends AsyncTask {
    public final int index;
    public final ReadingFragment quiz;

    public QuestionLoadTask(ReadingFragment quiz, int index) {
        this.index = index;
        this.quiz = quiz;
    }

    @Override
    public final void onPreExecute() {
    }

    public final void runTask(String... params) {
        switch (this.index) {
            case 0:
                // A task cancelled before the worker starts returns here without touching audio.
                if (this.isCancelled()) {
                    this.cancel(true);
                    return;
                }
                // All four lists must already hold a slot 3; any failure, including a detached
                // fragment, is caught and printed.
                try {
                    ((MyAudio) this.quiz.getActivity().getApplication()).playNumberSequence(this.quiz.getActivity(), (String) ReadingFragment.myanmarWord.get(3), (String) ReadingFragment.englishWord.get(3), (String) ReadingFragment.pronunciation.get(3), (String) ReadingFragment.sentence.get(3));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            default:
                if (this.isCancelled()) {
                    this.cancel(true);
                    return;
                }
                try {
                    MyAudio myAudio = (MyAudio) this.quiz.getActivity().getApplication();
                    // "1" selects playQuestionAudio, and any other string uses playDialogueAudio
                    // with main_q_1. For example, asnweText starting with "7" names question_7.
                    if (TextUtils.equals(params[0], "1")) {
                        myAudio.playQuestionAudio(this.quiz.getActivity(), "question_" + ((String) ReadingFragment.asnweText.get(0)), ReadingFragment.randomMeaning);
                    } else {
                        myAudio.playDialogueAudio(this.quiz.getActivity(), "question_" + ((String) ReadingFragment.asnweText.get(0)), ReadingFragment.randomMeaning, "main_q_1");
                    }
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.index) {
            case 0:
                runTask((String[]) params);
                return "";
            default:
                runTask((String[]) params);
                return "";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        String str = (String) result;
        switch (this.index) {
            case 0:
                return;
            default:
                return;
        }
    }
}
