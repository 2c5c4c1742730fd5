/*
 * Runs MyAudio playback off the UI thread for QuizFragment, reading its static row lists.
 * doInBackground always delegates to playAudio and returns "", and the pre and post hooks do
 * nothing. Mode 0 passes row 3 of questions, meanings, examples and translations to
 * playNumberSequence; other modes play audio named "question_" plus row 0's id.
 */
package app.quiz;

import android.app.Fragment;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.welvodor.epstopikreading.MyAudio;

@SuppressWarnings("rawtypes")
public final class QuizLoadTask extends AsyncTask {
	static final int TRANSITION = 0;
	public final int mode;
	public final QuizFragment fragment;

	public QuizLoadTask(QuizFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final Object doInBackground(Object[] params) {
		switch (mode) {
			case TRANSITION:
				playAudio((String[]) params);
				return "";
			default:
				playAudio((String[]) params);
				return "";
		}
	}

	@Override
	public final void onPostExecute(Object param) {
		switch (mode) {
			case TRANSITION:
				break;
			default:
				break;
		}
	}

	@Override
	public final void onPreExecute() {
	}

	public final void playAudio(String... params) {
		MyAudio audio;
		switch (mode) {
			case TRANSITION:
				try {
					audio = (MyAudio) fragment.getActivity().getApplication();
					audio.playNumberSequence(fragment.getActivity(), (String) QuizFragment.questions.get(3), (String) QuizFragment.meanings.get(3), (String) QuizFragment.examples.get(3), (String) QuizFragment.translations.get(3));
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				try {
					audio = (MyAudio) fragment.getActivity().getApplication();
					// Only the first parameter matters: "1" selects question audio, and anything
					// else, including the "0" QuizFragment passes, selects dialogue audio with
					// "main_q_5". playFlag is read when the task runs, and any exception,
					// including one from too few rows, is only printed.
					if (TextUtils.equals((params[0]), "1")) {
						audio.playQuestionAudio(fragment.getActivity(), "question_" + (String) QuizFragment.questionIds.get(0), QuizFragment.playFlag);
					} else {
						audio.playDialogueAudio(fragment.getActivity(), "question_" + (String) QuizFragment.questionIds.get(0), QuizFragment.playFlag, "main_q_5");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
	}

}
