/*
 * Plays audio for a QuestionFragment on the AsyncTask background thread, through the application
 * object cast to MyAudio. The mode set at construction picks the sound. Mode 0 plays a number
 * sequence built from index 3 of the fragment's four word lists. Any other mode plays question or
 * dialogue audio for the fragment's block number, chosen by the first execute argument.
 * doInBackground hands its arguments to playAudio and returns "", and onPostExecute does nothing
 * with it.
 */
package app.quiz;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.welvodor.epstopikreading.MyAudio;

public final class AudioPlayTask extends AsyncTask {
    public final QuestionFragment fragment;
    public final int mode;

    public AudioPlayTask(QuestionFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onPreExecute() {
    }

    public final void playAudio(String... progress) {
        final int mode = this.mode;
        final QuestionFragment f = this.fragment;
        switch (mode) {
            case 0: try { ((MyAudio) f.getActivity().getApplication()).playNumberSequence(f.getActivity(), (String) f.words_1.get(3), (String) f.words_2.get(3), (String) f.words_3.get(3), (String) f.words_4.get(3)); } catch (Exception e){ e.printStackTrace(); }

                return;
            default: try {
                    final MyAudio audioPlayer = (MyAudio) f.getActivity().getApplication();
                    // A first argument of "1" plays the question audio; any other value plays the
                    // dialogue audio with the extra name "main_q_3". With block_no.get(0) equal to
                    // "12", both use the name "question_12". Calling with no arguments throws
                    // inside the try, so the error is only printed.
                    if(TextUtils.equals(progress[0], "1")) {
                        audioPlayer.playQuestionAudio(f.getActivity(), "question_" + (String) f.block_no.get(0), QuestionFragment.loadedFlag);
                    }else {
                        audioPlayer.playDialogueAudio(f.getActivity(), "question_" + (String) f.block_no.get(0), QuestionFragment.loadedFlag, "main_q_3");
                    }
                }catch(Exception e) {
                    e.printStackTrace();
                }

                return;
        }
    }

    @Override
    public final Object doInBackground(Object... progress) {
        final int mode = this.mode;
        switch (mode) {

            case 0: this.playAudio((String[]) progress);
                return "";

            default: this.playAudio((String[]) progress);
                return "";
        }
    }

    @Override
    public final void onPostExecute(Object param) {
        final int mode = this.mode;
        switch (mode) {
            case 0: {
            String result = (String)param;
            }
                break;
            default: {
            String result = (String)param;
            }
                break;
        }
    }
}
