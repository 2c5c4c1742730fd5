/*
 * Plays quiz audio off the UI thread through the application's MyAudio instance, reading the
 * static lists of QuestionsLayoutFragment. doInBackground passes its parameters to runTask. In
 * mode 0, runTask plays entry 3 of the four answer lists as one sequence. In any other mode it
 * plays the current question's audio, and the first parameter chooses the question form or the
 * dialogue form. Any exception is printed, and the task still returns an empty string.
 */
package app.quiz;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.welvodor.epstopikreading.MyAudio;

public final class BackgroundTask extends AsyncTask {
    public final QuestionsLayoutFragment fragment;
    /**
     * 0 selects the answer-number sequence; every other value takes the question/dialogue path.
     */
    public final int mode;

    public BackgroundTask(QuestionsLayoutFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void runTask(String... strings) {
        switch (mode) {
            case 0: {
                try {
                    // The cast requires the application object to be a MyAudio. A detached
                    // fragment has a null activity, and the resulting exception ends up in the
                    // catch below.
                    MyAudio pronounceAudio = (MyAudio) this.fragment.getActivity().getApplication();
                    pronounceAudio.playNumberSequence(this.fragment.getActivity(), QuestionsLayoutFragment.AQuestionText.get(3), QuestionsLayoutFragment.AChoice_One.get(3), QuestionsLayoutFragment.AChoice_Two.get(3), QuestionsLayoutFragment.AChoice_Three.get(3));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    MyAudio pronounceAudio = (MyAudio) this.fragment.getActivity().getApplication();
                    // The parameter "1" picks playQuestionAudio, and any other first value picks
                    // the dialogue form with "main_q_6". Calling execute with no parameters makes
                    // strings[0] throw, which is caught and printed before anything plays.
                    if (TextUtils.equals(strings[0], "1")) {
                        // The audio key is built from the first question id, so id 12 gives
                        // "question_12".
                        pronounceAudio.playQuestionAudio(this.fragment.getActivity(), "question_" + QuestionsLayoutFragment.AQuestion_Ids.get(0), QuestionsLayoutFragment.status);
                    } else {
                        pronounceAudio.playDialogueAudio(this.fragment.getActivity(), "question_" + QuestionsLayoutFragment.AQuestion_Ids.get(0), QuestionsLayoutFragment.status, "main_q_6");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] strings) {
        switch (mode) {
            case 0: {
                runTask((String[]) strings);
                break;
            }
            default: {
                runTask((String[]) strings);
            }
        }
        return "";
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (mode) {
            case 0: {
                String result = (String) obj;
                break;
            }
            default: {
                String result = (String) obj;
            }
        }
    }
}
