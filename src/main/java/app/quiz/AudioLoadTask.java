/*
 * Plays quiz audio on a worker thread for a ReadingExerciseFragment, with mode choosing which
 * clips are played. doInBackground casts its arguments to String[] and passes them to loadAudio.
 * loadAudio reads the fragment's lists and calls the MyAudio application object. Nothing is
 * returned to the caller: the result is always the empty string, and onPostExecute only casts it.
 */
package app.quiz;

import android.app.Application;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.welvodor.epstopikreading.MyAudio;

// 오디오 재생을 위한 작업
public final class AudioLoadTask extends AsyncTask {
    /**
     * Mode 0 ignores the arguments and plays a sequence from element 3 of headers, subTexts,
     * optionTwos and optionThrees. Any other value plays the clip named after questionIds[0], with
     * the first argument choosing how it is played.
     */
    public final int mode;
    public final ReadingExerciseFragment fragment;

    public AudioLoadTask(ReadingExerciseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void loadAudio(String... params){
        int mode = this.mode;
        ReadingExerciseFragment fragment = this.fragment;
        switch (mode) {
            case 0:

                // Any failure is printed and swallowed, so nothing plays and the task still
                // completes normally. A detached fragment whose getActivity() is null fails here,
                // and so does a list with fewer than four elements.
                try {
                    Application application = fragment.getActivity().getApplication();

                    ((MyAudio)application).playNumberSequence(fragment.getActivity(), (String)fragment.headers.get(3), (String)fragment.subTexts.get(3), (String)fragment.optionTwos.get(3), (String)fragment.optionThrees.get(3));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            default:

                try {
                    MyAudio application = (MyAudio) fragment.getActivity().getApplication();
                    // If params[0] equals "1", the question clip plays; any other value plays the
                    // dialogue clip with the extra "main_q_7" name. An empty params array throws
                    // inside the try, so it is only logged.
                    if (TextUtils.equals((String)params[0], "1")) {
                        String audioName = "question_" + (String)fragment.questionIds.get(0);
                        application.playQuestionAudio(fragment.getActivity(), audioName, ReadingExerciseFragment.stateA);
                    } else {
                        String audioName = "question_" + (String)fragment.questionIds.get(0);
                        application.playDialogueAudio(fragment.getActivity(), audioName, ReadingExerciseFragment.stateA, "main_q_7");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }


    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0:
                String[] strings;
                // This cast holds only when execute was given a String[], as in execute(new
                // String[0]); an Object[] would throw ClassCastException here.
                strings = (String[]) params;
                loadAudio(strings);
                return "";
            default:
                strings = (String[]) params;
                loadAudio(strings);
                return "";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0:
                String result1;
                result1 = (String) result;
                return;
            default:
                String result2;
                result2 = (String) result;
        }
    }

    @Override
    public final void onPreExecute() {
    }
}
