/*
 * Handles clicks on a result screen in one of three ways chosen at construction: restarting the
 * exercise set in the same container, closing the activity, or loading a unit from the database
 * and opening it. The restart path works on static state in EPSR_Exercises and MyAudio. It clears
 * the answers, rewinds currentIndex, swaps in the fragment for the current entry, then advances
 * the index. The open path queries the joined tables for the block code held in the clicked view's
 * tag. It passes the first row's fields to Unit_1 as intent extras.
 */
package app.quiz;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.welvodor.epstopikreading.EPSR_Exercises;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.Unit_1;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * =====================================================================================
 * 
 * 
 * 
 * This class implements the `View.OnClickListener` interface. The behavior is
 * controlled by an `action` integer passed to the constructor.
 * 
 * 
 * The constructor takes two parameters: - **ResultFragment** owner: The owner
 * fragment which initiates the click action. - **int action**: A flag that
 * specifies the behavior of the click action.
 * 
 * 
 * Method: onClick(View view)
 * --------------------------
 * 
 * 1. **Action 0 (Restart Exercises)**: - Marks every answered exercise as
 * `false`. - Resets the current exercise index and sets the
 * exercise mode flag. - Replaces the layout with the fragment for the template
 * of the current exercise ("Template_1" to "Template_5"), or with a new
 * `ResultFragment` when the result page index is reached. - Then the current
 * exercise index is incremented.
 * 
 * 2. **Action 1 (Finish Activity)**: - Finishes the host activity.
 * 
 * 3. **Any other action (Open Unit)**: - Loads the unit whose block code is the
 * clicked view's tag from the database and opens it in `Unit_1`.
 * 
 */


public final class ExerciseClickListener
        implements View.OnClickListener {
    /**
     * Fragment whose fragment manager and activity the branches use to swap screens, finish the
     * activity or start Unit_1.
     */
    public final ResultFragment owner;
    public final int action;

    public ExerciseClickListener(ResultFragment target, int act) {
        action = act;
        owner = target;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            // Length is read once before the loop; set only overwrites, so answered keeps its
            // size, and an empty list simply skips the loop.
            int l = EPSR_Exercises.answered.size();
            // Every entry is cleared, so a Retry scores each block afresh.
            for (int i2 = 0; i2 < l; ++i2) {
                EPSR_Exercises.answered.set(i2, false);
            }
            // Rewinding to 0 makes the lookup below use the first entry of blockCodes, refNos,
            // questionRanges and koreanWords.
            EPSR_Exercises.currentIndex = 0;
            MyAudio.flagD = true;
            // The ternary below evaluates only one side, so refNos.get(i) is read only when
            // counterI is not 0; with counterI 0, an empty refNos is never touched.
            int i = EPSR_Exercises.currentIndex;
            // When counterI is 0 the result page is shown. Otherwise the refNo picks
            // Template_1 to Template_5; any other refNo matches no branch, so nothing is replaced,
            // yet the index still advances.
            String template =
                    ((MyAudio.counterI == i) ? "Template_6" : ("Template_" + (String)EPSR_Exercises.refNos.get(i)));
            // For example, counterI 5 and refNos.get(0) "4" give "Template_4", so the
            // ReadingBlockFragment2 branch runs; branches 1 to 5 differ only in the fragment class
            // they create.
            if (TextUtils.equals(template, "Template_1")) {
                FragmentTransaction transaction = owner.getFragmentManager().beginTransaction();

                QuestionFragment readingBlockFragment3 = new QuestionFragment();

                Bundle bundle = new Bundle();
                // All four arguments come from index i of the parallel static lists, and chap_no
                // is the fixed value "Temp" in every template branch.
                bundle.putString("block_code", (String)EPSR_Exercises.blockCodes.get(i));
                bundle.putString("question_range", (String)EPSR_Exercises.questionRanges.get(i));
                bundle.putString("chap_no", "Temp");
                bundle.putString("korean_word", (String)EPSR_Exercises.koreanWords.get(i));

                readingBlockFragment3.setArguments(bundle);
                // The container id is looked up by name at run time; getIdentifier returns 0 when
                // no id named my_layout_id_1 exists in the app package.
                int resId = owner.getActivity().getResources().getIdentifier(
                        "my_layout_id_1",
                        "id", owner.getActivity().getPackageName());
                // replace removes every fragment currently added to that container and adds the
                // new one in their place.
                transaction.replace(resId, readingBlockFragment3);

                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                // commit schedules the transaction on the main thread instead of running it at
                // once, so the index increment below has already happened when the new fragment is
                // created.
                transaction.commit();
            } else if (TextUtils.equals(template, "Template_2")) {

                FragmentTransaction transaction =
                        owner.getFragmentManager().beginTransaction();

                QuestionPageFragment blockFragment = new QuestionPageFragment();

                Bundle bundle = new Bundle();
                bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                bundle.putString("chap_no", "Temp");
                bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));

                blockFragment.setArguments(bundle);
                int resId =
                        owner.getActivity().getResources().getIdentifier(
                                "my_layout_id_1",
                                "id", owner.getActivity().getPackageName());
                transaction.replace(resId, blockFragment);

                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                transaction.commit();
            } else if (TextUtils.equals(template, "Template_3")) {

                FragmentTransaction transaction =
                        owner.getFragmentManager().beginTransaction();

                ReadingBlockFragment readingBlockFragment = new ReadingBlockFragment();

                Bundle bundle = new Bundle();
                bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                bundle.putString("chap_no", "Temp");
                bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));

                readingBlockFragment.setArguments(bundle);
                int resId = owner.getActivity().getResources()
                        .getIdentifier("my_layout_id_1", "id",
                                owner.getActivity().getPackageName());
                transaction.replace(resId, readingBlockFragment);

                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                transaction.commit();

            } else if (TextUtils.equals(template, "Template_4")) {

                FragmentTransaction transaction =
                        owner.getFragmentManager().beginTransaction();

                ReadingBlockFragment2 readingBlockFragment2 = new ReadingBlockFragment2();

                Bundle bundle = new Bundle();
                bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                bundle.putString("chap_no", "Temp");
                bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));

                readingBlockFragment2.setArguments(bundle);
                int resId = owner.getActivity().getResources()
                        .getIdentifier("my_layout_id_1", "id",
                                owner.getActivity().getPackageName());
                transaction.replace(resId, readingBlockFragment2);

                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                transaction.commit();
            } else if (TextUtils.equals(template, "Template_5")) {

                FragmentTransaction transaction =
                        owner.getFragmentManager().beginTransaction();

                ReadingExerciseFragment exerciseFragment = new ReadingExerciseFragment();

                Bundle bundle = new Bundle();
                bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                bundle.putString("chap_no", "Temp");
                bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));

                exerciseFragment.setArguments(bundle);
                int resId = owner.getActivity().getResources()
                        .getIdentifier("my_layout_id_1", "id",
                                owner.getActivity().getPackageName());
                transaction.replace(resId, exerciseFragment);

                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                transaction.commit();
            } else if (TextUtils.equals(template, "Template_6")) {

                FragmentTransaction transaction =
                        owner.getFragmentManager().beginTransaction();

                // The result page is created with constructor argument 0 and an empty argument
                // bundle, unlike the template fragments, which receive block data.
                ResultFragment resultFragment = new ResultFragment(0);

                Bundle bundle = new Bundle();
                resultFragment.setArguments(bundle);
                int resId = owner.getActivity().getResources()
                        .getIdentifier("my_layout_id_1", "id",
                                owner.getActivity().getPackageName());
                transaction.replace(resId, resultFragment);

                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                transaction.commit();
            }

            // Runs after every branch, including when no template matched, so after a restart
            // click currentIndex is always 1.
            ++EPSR_Exercises.currentIndex;
            EPSR_Exercises.scrollToTop();
        } else if (action == 1) {
            // Action 1 only closes the hosting activity; no static exercise state is reset.
            owner.getActivity().finish();
        } else {
            MyAudio.flagF = true;
            // The clicked view must carry a tag; its string form is the block code bound into the
            // query, so a null tag throws NullPointerException here.
            String chapNo = view.getTag().toString();
            // Five parallel lists; each cursor row adds one value to each, so index k in every
            // list describes the same row.
            ArrayList<String> blockCodes = new ArrayList<String>();
            ArrayList<String> refNos = new ArrayList<String>();
            ArrayList<String> questionRanges = new ArrayList<String>();
            ArrayList<String> koreanWords = new ArrayList<String>();
            ArrayList<String> myanmarWords = new ArrayList<String>();

            DatabaseHelper myDatabaseHelper = new DatabaseHelper(owner.getActivity());

            SQLiteDatabase database = myDatabaseHelper.openDatabase();

            try {
                // Joins each tbl_Main row to the tbl_Menu row whose SerialNo equals its RefNo and
                // keeps rows for this block code with Column20 equal to '1'. The block code is
                // bound through the ? placeholder.
                Cursor cursor =
                        database.rawQuery("SELECT tbl_Main.BlockCode," + "tbl_Main.RefNo," +
                                "tbl_Menu.QuestionRange, " + "tbl_Menu.Korean," + "tbl_Menu.Myanmar" + " FROM tbl_Main" + " Join tbl_Menu On tbl_Main.RefNo = tbl_Menu.SerialNo" + " Where tbl_Main.BlockCode = ?" + " And tbl_Main.Column20 = '1'", new String[] { chapNo });

                while (cursor.moveToNext()) {
                    blockCodes.add(cursor.getString(0));
                    refNos.add(cursor.getString(1));
                    questionRanges.add(cursor.getString(2));
                    koreanWords.add(cursor.getString(3));
                    myanmarWords.add(cursor.getString(4));
                }
                cursor.close();
                myDatabaseHelper.close();
                database.close();
            } catch (SQLException ex) {
                // SQLException is rethrown to the caller of onClick, while any other exception is
                // only printed, and the method carries on with whatever rows were read before it.
                throw ex;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Intent intent = new Intent();
            // Only the first row is used; with no rows, get(0) throws IndexOutOfBoundsException.
            intent.putExtra("block_code", blockCodes.get(0));
            intent.putExtra("korean_word", koreanWords.get(0));
            intent.putExtra("myanmar_word", myanmarWords.get(0));
            // Square brackets are stripped, so a stored range like "[1-5]" is passed on as "1-5".
            intent.putExtra("question_range", questionRanges.get(0).replace("[", "").replace("]", ""));
            intent.putExtra("REF_NO", refNos.get(0));
            // The template name is derived from refNo the same way as in the restart path, e.g.
            // refNo "2" gives "Template_2".
            intent.putExtra("template_name", "Template_" + refNos.get(0));
            intent.setClass(owner.getActivity(), Unit_1.class);
            // Started through the owning fragment; the current activity is not finished, so Unit_1
            // opens on top of it.
            owner.startActivity(intent);
        }
    }
}
