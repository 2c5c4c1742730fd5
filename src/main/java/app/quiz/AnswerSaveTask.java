/*
 * Runs answer audio playback on an AsyncTask worker thread for one of four fragment types chosen
 * by index. doInBackground passes its arguments to saveAnswer and returns an empty string.
 * saveAnswer reaches the MyAudio application object through the fragment's activity and picks clip
 * names from the fragment's question list or from static ReadingQuestionFragment state. Every
 * playback branch is wrapped so that any exception is printed and the task still finishes
 * normally.
 */
package app.quiz;

import android.app.Fragment;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.welvodor.epstopikreading.MyAudio;

/**
 * Background task that plays answer audio for the fragment that started it. Index fixes the
 * fragment type: 0 is QuestionPageFragment, 1 is ReadingBlockFragment, 2 is ReadingBlockFragment2,
 * and any other index is ReadingQuestionFragment.
 */
public final class AnswerSaveTask extends AsyncTask {
    /**
     * Must match the fragment's real class, since each branch casts to it; a mismatch throws
     * ClassCastException, which is caught and printed.
     */
    public final int index;
    public final Fragment fragment;

    public AnswerSaveTask(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onPreExecute() {
    }

    /**
     * Cases 0 to 2 read params[0]: the string "1" plays through playQuestionAudio, and anything
     * else goes through playDialogueAudio with the extra argument main_q_2. Empty params throw
     * inside the try and are only printed.
     */
    public final void saveAnswer(String... params) {
        switch (this.index) {
            case 0:
                try {
                    // getActivity() must still return an activity here; a detached fragment makes
                    // this line throw, and the catch swallows the exception, so no sound plays.
                    MyAudio myAudio = (MyAudio) ((QuestionPageFragment) this.fragment).getActivity().getApplication();
                    if (TextUtils.equals(params[0], "1")) {
                        // For example, questionNos starting with "12" gives the name q_answer_12,
                        // which is passed with the static loadState.
                        String str3 = "q_answer_" + (String) ((QuestionPageFragment) this.fragment).questionNos.get(0);
                        myAudio.playQuestionAudio(((QuestionPageFragment) this.fragment).getActivity(), str3, QuestionPageFragment.loadState);
                    } else {
                        String str3 = "q_answer_" + (String) ((QuestionPageFragment) this.fragment).questionNos.get(0);
                        myAudio.playDialogueAudio(((QuestionPageFragment) this.fragment).getActivity(), str3, QuestionPageFragment.loadState, "main_q_2");
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case 1:
                try {
                    // Same flow as case 0, using QA_question_range and the static QA_Loaded.
                    MyAudio myAudio = (MyAudio) ((ReadingBlockFragment) this.fragment).getActivity().getApplication();
                    if (TextUtils.equals(params[0], "1")) {
                        String res = "q_answer_" + (String) ((ReadingBlockFragment) this.fragment).QA_question_range.get(0);
                        myAudio.playQuestionAudio(((ReadingBlockFragment) this.fragment).getActivity(), res, ReadingBlockFragment.QA_Loaded);
                    } else {
                        String res = "q_answer_" + (String) ((ReadingBlockFragment) this.fragment).QA_question_range.get(0);
                        myAudio.playDialogueAudio(((ReadingBlockFragment) this.fragment).getActivity(), res, ReadingBlockFragment.QA_Loaded, "main_q_2");
                    }
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }
                return;
            case 2:
                try {
                    // Same flow again, using questionCodes and the static resultFlag.
                    MyAudio myAudio = (MyAudio) ((ReadingBlockFragment2) this.fragment).getActivity().getApplication();
                    if (TextUtils.equals(params[0], "1")) {
                        String res = "q_answer_" + (String) ((ReadingBlockFragment2) this.fragment).questionCodes.get(0);
                        myAudio.playQuestionAudio(((ReadingBlockFragment2) this.fragment).getActivity(), res, ReadingBlockFragment2.resultFlag);
                    } else {
                        String res = "q_answer_" + (String) ((ReadingBlockFragment2) this.fragment).questionCodes.get(0);
                        myAudio.playDialogueAudio(((ReadingBlockFragment2) this.fragment).getActivity(), res, ReadingBlockFragment2.resultFlag, "main_q_2");
                    }
                } catch (Exception exception3) {
                    exception3.printStackTrace();
                }
                return;
            default:
                try {
                    // The default case ignores params entirely and works only from static
                    // ReadingQuestionFragment fields.
                    MyAudio myAudio = (MyAudio) ((ReadingQuestionFragment) this.fragment).getActivity().getApplication();
                    // releasePlayer runs first, so a question number of 961 or more stops playback and
                    // starts nothing.
                    myAudio.releasePlayer();
                    // The question number decides which audio folder is used.
                    if (Integer.parseInt((String) ReadingQuestionFragment.questionIds.get(0)) < 121) {
                        // Below 121, the second name is pickedText and the extra argument is
                        // main_q_1, using plain playDialogueAudio.
                        String str = ReadingQuestionFragment.pickedText;
                        // The first name is one past the static count, so a count of 0 gives
                        // question_1.
                        myAudio.playDialogueAudio(((ReadingQuestionFragment) this.fragment).getActivity(), "question_" + String.valueOf(ReadingQuestionFragment.count.intValue() + 1), str, "main_q_1");
                    } else if (Integer.parseInt((String) ReadingQuestionFragment.questionIds.get(0)) < 161) {
                        String str = "q_answer_" + (String) ReadingQuestionFragment.questionIds.get(0);
                        myAudio.playDialogueAudioSeek(((ReadingQuestionFragment) this.fragment).getActivity(), "question_" + String.valueOf(ReadingQuestionFragment.count.intValue() + 1), str, "main_q_2");
                    } else if (Integer.parseInt((String) ReadingQuestionFragment.questionIds.get(0)) < 361) {
                        // For example, id "200" with count 4 fails the first two tests and calls
                        // playDialogueAudioSeek with question_5, question_200 and main_q_3.
                        String str = "question_" + (String) ReadingQuestionFragment.questionIds.get(0);
                        myAudio.playDialogueAudioSeek(((ReadingQuestionFragment) this.fragment).getActivity(), "question_" + String.valueOf(ReadingQuestionFragment.count.intValue() + 1), str, "main_q_3");
                    } else if (Integer.parseInt((String) ReadingQuestionFragment.questionIds.get(0)) < 481) {
                        String str = "question_" + (String) ReadingQuestionFragment.questionIds.get(0);
                        myAudio.playDialogueAudioSeek(((ReadingQuestionFragment) this.fragment).getActivity(), "question_" + String.valueOf(ReadingQuestionFragment.count.intValue() + 1), str, "main_q_4");
                    } else if (Integer.parseInt((String) ReadingQuestionFragment.questionIds.get(0)) < 681) {
                        String str = "question_" + (String) ReadingQuestionFragment.questionIds.get(0);
                        myAudio.playDialogueAudioSeek(((ReadingQuestionFragment) this.fragment).getActivity(), "question_" + String.valueOf(ReadingQuestionFragment.count.intValue() + 1), str, "main_q_5");
                    } else if (Integer.parseInt((String) ReadingQuestionFragment.questionIds.get(0)) < 921) {
                        String str = "question_" + (String) ReadingQuestionFragment.questionIds.get(0);
                        myAudio.playDialogueAudioSeek(((ReadingQuestionFragment) this.fragment).getActivity(), "question_" + String.valueOf(ReadingQuestionFragment.count.intValue() + 1), str, "main_q_6");
                    } else if (Integer.parseInt((String) ReadingQuestionFragment.questionIds.get(0)) < 961) {
                        String str = "question_" + (String) ReadingQuestionFragment.questionIds.get(0);
                        myAudio.playDialogueAudioSeek(((ReadingQuestionFragment) this.fragment).getActivity(), "question_" + String.valueOf(ReadingQuestionFragment.count.intValue() + 1), str, "main_q_7");
                    }
                } catch (Exception exception4) {
                    exception4.printStackTrace();
                }
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.index) {
            case 0:
                saveAnswer((String[]) params);
                return "";
            case 1:
                saveAnswer((String[]) params);
                return "";
            case 2:
                saveAnswer((String[]) params);
                return "";
            default:
                saveAnswer((String[]) params);
                return "";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // The result is always the empty string from doInBackground, and no branch acts on it.
        String str = (String) result;
        switch (this.index) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
        }
    }
}
