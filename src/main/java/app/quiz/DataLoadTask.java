/*
 * Plays question audio for a ReadingFragment off the UI thread, with the path fixed by the mode
 * given at construction. doInBackground casts its arguments to a String array and passes them to
 * load. Mode 0 hands the fourth entry of four static ReadingFragment lists to playNumberSequence,
 * and any other mode plays audio named "question_" plus the first allQuestions entry. Exceptions
 * are printed rather than rethrown, and onPostExecute does nothing with the empty result.
 */
package app.quiz;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.welvodor.epstopikreading.MyAudio;

import quiz.ReadingFragment;

public final class DataLoadTask extends AsyncTask {
	public final int mode;
	public final ReadingFragment fragment;

	public DataLoadTask(ReadingFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	public final void load(String... params) {
		switch (mode) {
		case 0: {
			try {
				MyAudio audio = (MyAudio) fragment.getActivity().getApplication();

				audio.playNumberSequence(fragment.getActivity(), (String) ReadingFragment.myanmarQuestion.get(3),
						(String) ReadingFragment.korianQuestion.get(3), (String) ReadingFragment.column4Texts.get(3),
						(String) ReadingFragment.temp5.get(3));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		default: {
			try {
				MyAudio audio = (MyAudio) fragment.getActivity().getApplication();

				// Only "1" in params[0] picks playQuestionAudio, and any other value picks
				// dialogue audio; an empty array throws into the catch below.
				if (TextUtils.equals(params[0], "1")) {
					audio.playQuestionAudio(fragment.getActivity(),
							"question_" + (String) ReadingFragment.allQuestions.get(0),
							ReadingFragment.readyFlag);
				} else {
					audio.playDialogueAudio(fragment.getActivity(),
							"question_" + (String) ReadingFragment.allQuestions.get(0),
							ReadingFragment.readyFlag, "main_q_4");
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		}
	}

	@Override
	public Object doInBackground(Object[] objects) {
		switch (mode) {
		case 0: {
			String[] params = (String[]) objects;
			load(params);
			return "";
		}
		default: {
			String[] params = (String[]) objects;
			load(params);
			return "";
		}
		}
	}

	@Override
	public void onPostExecute(Object obj) {
		switch (mode) {
		case 0: {
			String result = (String) obj;

			break;
		}
		default: {
			String result = (String) obj;

			break;
		}
		}
	}

	@Override
	public void onPreExecute() {
	}
}
