/*
 * Dispatches one click to an action chosen by the kind code fixed at construction, casting owner
 * and payload to suit that kind. Kind 0 calls a() on the payload, kind 1 forwards the payload to
 * the owner's k, and the even kinds 2 to 10 read the payload string aloud through MyAudio.speak
 * with the owner fragment's activity. Kinds 3, 5, 7, 9, 11, 12 and every other value toggle a
 * favorite star. Each toggle reads the flag at index 0 of a list on the owning fragment and swaps
 * the star image on the payload ImageView. It then writes the new value to tbl_User.FavoriteNo
 * inside a transaction, stores it back in the list and raises MyAudio.favoritesChanged; exceptions
 * thrown during the database work are caught inside onClick.
 */
package app.favorites;

import com.welvodor.epstopikreading.R;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.view.View;
import android.widget.ImageView;

import com.welvodor.epstopikreading.MyAudio;

import app.quiz.QuestionPageFragment;
import app.quiz.QuestionsLayoutFragment;
import app.quiz.ReadingBlockFragment;
import app.quiz.ReadingBlockFragment2;
import app.quiz.QuestionFragment;
import app.quiz.ReadingExerciseFragment;
import app.quiz.ReadingQuestionFragment;
import app.quiz.UserDatabaseHelper;

import app.favorites.i1_2;

/**
 * One instance serves one view; the three final fields are set once by a constructor and read on
 * every click.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 12 have their own cases, and any other value falls
     * through to the ReadingQuestionFragment toggle.
     */
    public final int kind;
    /**
     * Cast per kind to the object whose state the click reads or updates; if it does not match the
     * kind, the cast throws ClassCastException at click time.
     */
    public final Object owner;
    /**
     * An ImageView for the toggle kinds, the text to speak for the speak kinds, and for kinds 0
     * and 1 the object that is called or forwarded.
     */
    public final Object payload;

    // --- View.OnClickListener Methods ---

    @Override
    public final void onClick(View v) {
        // Reused in every toggle branch, first as the index 0 into the flag list and then as the
        // new favorite value, 0 or 1, that is bound to FavoriteNo.
        int sourceIndex;
        switch (this.kind) {
            case 0:
                ((h.c_2) this.payload).a();
                return;
            case 1:
                i1_2 sourceFilter = (i1_2) this.owner;
                // Forwards only when the owner's k is set and its l is true; otherwise the click
                // does nothing.
                if (sourceFilter.k != null && sourceFilter.l) {
                    sourceFilter.k.onMenuItemSelected(0, (i.a_2) this.payload);
                    return;
                }
                return;
            case 2:
                // The owner's activity is passed as the context for speaking the payload text.
                MyAudio.speak(((QuestionFragment) this.owner).getActivity(), (String) this.payload);
                return;
            case 3:
                sourceIndex = 0;
                // Only a stored flag of exactly 1 counts as favorited, so the click turns it off
                // and the new value stays 0; any other flag, such as 0 or 2, turns it on and the
                // new value becomes 1. Example: flag 1 gives star_off and FavoriteNo "0".
                if (((Integer) ((QuestionFragment) this.owner).user_chk.get(sourceIndex)).intValue() == 1) {
                    ((ImageView) this.payload).setImageResource(R.drawable.star_off);
                } else {
                    ((ImageView) this.payload).setImageResource(R.drawable.star_on);
                    sourceIndex = 1;
                }

                // The helper is built with the fragment's activity and is closed by
                // try-with-resources after the inner finally has ended the transaction.
                try (UserDatabaseHelper dbHelper3 = new UserDatabaseHelper(((QuestionFragment) this.owner).getActivity())) {
                    SQLiteDatabase db3 = UserDatabaseHelper.openUserDatabase();

                    try {
                        // endTransaction in the finally commits only if setTransactionSuccessful
                        // has run; a throw before that point rolls the update back.
                        db3.beginTransaction();
                        SQLiteStatement updateStmt = db3.compileStatement("UPDATE tbl_User SET FavoriteNo = ?  Where SerialNo = ?");
                        updateStmt.clearBindings();
                        // Both parameters are bound as strings, so FavoriteNo receives "0" or "1".
                        updateStmt.bindString(1, String.valueOf(sourceIndex));
                        // Only the row for serial number 0 is written, so smsl_rb must not
                        // be empty.
                        updateStmt.bindString(2, (String) ((QuestionFragment) this.owner).smsl_rb.get(0));
                        updateStmt.executeUpdateDelete();
                        db3.setTransactionSuccessful();
                        ((QuestionFragment) this.owner).user_chk.set(0, sourceIndex);
                        // Static flag raised after each successful toggle; nothing in this class
                        // resets it.
                        MyAudio.favoritesChanged = true;
                    } catch (SQLException e) {
                        // The rethrown exception still passes through the finally, and the outer
                        // catch then absorbs it along with any other exception raised while
                        // opening, compiling or binding.
                        throw e;
                    } finally {
                        db3.endTransaction();
                    }
                } catch (Exception e) {
                }
                return;
            case 4:
                MyAudio.speak(((QuestionPageFragment) this.owner).getActivity(), (String) this.payload);
                return;
            case 5:
                sourceIndex = 0;
                // Same toggle as kind 3, using favoriteFlags and serialNos on a
                // QuestionPageFragment; serialNos must not be empty.
                if (((Integer) ((QuestionPageFragment) this.owner).favoriteFlags.get(sourceIndex)).intValue() == 1) {
                    ((ImageView) this.payload).setImageResource(R.drawable.star_off);
                } else {
                    ((ImageView) this.payload).setImageResource(R.drawable.star_on);
                    sourceIndex = 1;
                }

                try (UserDatabaseHelper dbHelper2 = new UserDatabaseHelper(((QuestionPageFragment) this.owner).getActivity())) {
                    SQLiteDatabase db2 = UserDatabaseHelper.openUserDatabase();

                    try {
                        db2.beginTransaction();
                        SQLiteStatement updateStmt = db2.compileStatement("UPDATE tbl_User SET FavoriteNo = ?  Where SerialNo = ?");
                        updateStmt.clearBindings();
                        updateStmt.bindString(1, String.valueOf(sourceIndex));
                        updateStmt.bindString(2, (String) ((QuestionPageFragment) this.owner).serialNos.get(0));
                        updateStmt.executeUpdateDelete();
                        db2.setTransactionSuccessful();
                        ((QuestionPageFragment) this.owner).favoriteFlags.set(0, sourceIndex);
                        MyAudio.favoritesChanged = true;
                    } catch (SQLException e) {
                        throw e;
                    } finally {
                        db2.endTransaction();
                    }
                } catch (Exception e) {
                }
                return;
            case 6:
                MyAudio.speak(((ReadingBlockFragment) this.owner).getActivity(), (String) this.payload);
                return;
            case 7:
                sourceIndex = 0;
                // Same toggle using QA_flag and QA_Ser on a ReadingBlockFragment; QA_Ser must hold
                // at least one serial.
                if (((Integer) ((ReadingBlockFragment) this.owner).QA_flag.get(sourceIndex)).intValue() == 1) {
                    ((ImageView) this.payload).setImageResource(R.drawable.star_off);
                } else {
                    ((ImageView) this.payload).setImageResource(R.drawable.star_on);
                    sourceIndex = 1;
                }

                try (UserDatabaseHelper dbHelper = new UserDatabaseHelper(((ReadingBlockFragment) this.owner).getActivity())) {
                    SQLiteDatabase db = UserDatabaseHelper.openUserDatabase();

                    try {
                        db.beginTransaction();
                        SQLiteStatement updateStmt = db.compileStatement("UPDATE tbl_User SET FavoriteNo = ?  Where SerialNo = ?");
                        updateStmt.clearBindings();
                        updateStmt.bindString(1, String.valueOf(sourceIndex));
                        updateStmt.bindString(2, (String) ((ReadingBlockFragment) this.owner).QA_Ser.get(0));
                        updateStmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        ((ReadingBlockFragment) this.owner).QA_flag.set(0, sourceIndex);
                        MyAudio.favoritesChanged = true;
                    } catch (SQLException e) {
                        throw e;
                    } finally {
                        db.endTransaction();
                    }
                } catch (Exception e) {
                }
                return;
            case 8:
                MyAudio.speak(((ReadingBlockFragment2) this.owner).getActivity(), (String) this.payload);
                return;
            case 9:
                sourceIndex = 0;
                // Same toggle using answerStates and serialNumbers on a ReadingBlockFragment2.
                if (((Integer) ((ReadingBlockFragment2) this.owner).answerStates.get(sourceIndex)).intValue() == 1) {
                    ((ImageView) this.payload).setImageResource(R.drawable.star_off);
                } else {
                    ((ImageView) this.payload).setImageResource(R.drawable.star_on);
                    sourceIndex = 1;
                }

                try (UserDatabaseHelper dbHelper = new UserDatabaseHelper(((ReadingBlockFragment2) this.owner).getActivity())) {
                    SQLiteDatabase db = UserDatabaseHelper.openUserDatabase();

                    try {
                        db.beginTransaction();
                        SQLiteStatement updateStmt = db.compileStatement("UPDATE tbl_User SET FavoriteNo = ?  Where SerialNo = ?");
                        updateStmt.clearBindings();
                        updateStmt.bindString(1, String.valueOf(sourceIndex));
                        updateStmt.bindString(2, (String) ((ReadingBlockFragment2) this.owner).serialNumbers.get(0));
                        updateStmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        ((ReadingBlockFragment2) this.owner).answerStates.set(0, sourceIndex);
                        MyAudio.favoritesChanged = true;
                    } catch (SQLException e) {
                        throw e;
                    } finally {
                        db.endTransaction();
                    }
                } catch (Exception e) {
                }
                return;
            case 10:
                MyAudio.speak(((ReadingExerciseFragment) this.owner).getActivity(), (String) this.payload);
                return;
            case 11:
                sourceIndex = 0;
                // Same toggle using userStatuses and serialNos on a ReadingExerciseFragment,
                // except that it writes two rows.
                if (((Integer) ((ReadingExerciseFragment) this.owner).userStatuses.get(sourceIndex)).intValue() == 1) {
                    ((ImageView) this.payload).setImageResource(R.drawable.star_off);
                } else {
                    ((ImageView) this.payload).setImageResource(R.drawable.star_on);
                    sourceIndex = 1;
                }

                // First update, for the entry at index 0
                try (UserDatabaseHelper dbHelper = new UserDatabaseHelper(((ReadingExerciseFragment) this.owner).getActivity())) {
                    SQLiteDatabase db = UserDatabaseHelper.openUserDatabase();

                    try {
                        db.beginTransaction();
                        SQLiteStatement updateStmt = db.compileStatement("UPDATE tbl_User SET FavoriteNo = ?  Where SerialNo = ?");
                        updateStmt.clearBindings();
                        updateStmt.bindString(1, String.valueOf(sourceIndex));
                        updateStmt.bindString(2, (String) ((ReadingExerciseFragment) this.owner).serialNos.get(0));
                        updateStmt.executeUpdateDelete();
                        // This first transaction does not raise favoritesChanged; only the second
                        // write does.
                        db.setTransactionSuccessful();
                        ((ReadingExerciseFragment) this.owner).userStatuses.set(0, sourceIndex);
                    } catch (SQLException e) {
                        throw e;
                    } finally {
                        db.endTransaction();
                    }
                } catch (Exception e) {
                }

                // Second update, for the entry at index 4
                try (UserDatabaseHelper dbHelper = new UserDatabaseHelper(((ReadingExerciseFragment) this.owner).getActivity())) {
                    // Runs even when the first write failed, because each write has its own catch.
                    // serialNos needs at least five entries, or get(4) throws; that throw rolls
                    // back the second write and is absorbed.
                    SQLiteDatabase db = UserDatabaseHelper.openUserDatabase();

                    try {
                        db.beginTransaction();
                        SQLiteStatement updateStmt = db.compileStatement("UPDATE tbl_User SET FavoriteNo = ?  Where SerialNo = ?");
                        updateStmt.clearBindings();
                        updateStmt.bindString(1, String.valueOf(sourceIndex));
                        updateStmt.bindString(2, (String) ((ReadingExerciseFragment) this.owner).serialNos.get(4));
                        updateStmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        ((ReadingExerciseFragment) this.owner).userStatuses.set(0, sourceIndex);
                        MyAudio.favoritesChanged = true;
                    } catch (SQLException e) {
                        throw e;
                    } finally {
                        db.endTransaction();
                    }
                } catch (Exception e) {
                }
                return;
            case 12:
                // Kind 12 toggles on a QuestionsLayoutFragment and has no matching speak kind.
                sourceIndex = 0;
                // Reads AUser_State and writes the row named by ASerial_No at index 0.
                if (((Integer) ((QuestionsLayoutFragment) this.owner).AUser_State.get(sourceIndex)).intValue() == 1) {
                    ((ImageView) this.payload).setImageResource(R.drawable.star_off);
                } else {
                    ((ImageView) this.payload).setImageResource(R.drawable.star_on);
                    sourceIndex = 1;
                }

                try (UserDatabaseHelper dbHelper = new UserDatabaseHelper(((QuestionsLayoutFragment) this.owner).getActivity())) {
                    SQLiteDatabase db = UserDatabaseHelper.openUserDatabase();

                    try {
                        db.beginTransaction();
                        SQLiteStatement updateStmt = db.compileStatement("UPDATE tbl_User SET FavoriteNo = ?  Where SerialNo = ?");
                        updateStmt.clearBindings();
                        updateStmt.bindString(1, String.valueOf(sourceIndex));
                        updateStmt.bindString(2, (String) ((QuestionsLayoutFragment) this.owner).ASerial_No.get(0));
                        updateStmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        ((QuestionsLayoutFragment) this.owner).AUser_State.set(0, sourceIndex);
                        MyAudio.favoritesChanged = true;
                    } catch (SQLException e) {
                        throw e;
                    } finally {
                        db.endTransaction();
                    }
                } catch (Exception e) {
                }

                return;
            // Reached for kind 13 and for any value outside 0 to 12; the owner must be a
            // ReadingQuestionFragment holding userFlags and serialNos.
            default:
                sourceIndex = 0;
                if (((Integer) ((ReadingQuestionFragment) this.owner).userFlags.get(sourceIndex)).intValue() == 1) {
                    ((ImageView) this.payload).setImageResource(R.drawable.star_off);
                } else {
                    ((ImageView) this.payload).setImageResource(R.drawable.star_on);
                    sourceIndex = 1;
                }

                try (UserDatabaseHelper dbHelper = new UserDatabaseHelper(((ReadingQuestionFragment) this.owner).getActivity())) {
                    SQLiteDatabase db1 = UserDatabaseHelper.openUserDatabase();

                    try {
                        db1.beginTransaction();
                        SQLiteStatement updateStmt = db1.compileStatement("UPDATE tbl_User SET FavoriteNo = ?  Where SerialNo = ?");
                        updateStmt.clearBindings();
                        updateStmt.bindString(1, String.valueOf(sourceIndex));
                        updateStmt.bindString(2, (String) ((ReadingQuestionFragment) this.owner).serialNos.get(0));
                        updateStmt.executeUpdateDelete();
                        db1.setTransactionSuccessful();
                        ((ReadingQuestionFragment) this.owner).userFlags.set(0, sourceIndex);
                        MyAudio.favoritesChanged = true;
                    } catch (SQLException e) {
                        throw e;
                    } finally {
                        db1.endTransaction();
                    }
                } catch (Exception e) {
                }
        }
    }

    /**
     * The arguments come in the order owner, kind, payload and are not checked here, so a mismatch
     * shows up only when the view is clicked.
     */
    public FavoriteClickListener(Object sourceFilter, int sourceIndex, Object actionItem) {
        this.kind = sourceIndex;
        this.owner = sourceFilter;
        this.payload = actionItem;
    }

    /**
     * Fixes kind 1 and builds the payload once from sourceFilter.a's context and sourceFilter.h,
     * so every click forwards that same i.a_2 instance; sourceFilter.a must be non-null at
     * construction.
     */
    public FavoriteClickListener(i1_2 sourceFilter) {
        this.kind = 1;
        this.owner = sourceFilter;
        this.payload = new i.a_2(sourceFilter.a.getContext(), sourceFilter.h);
    }
}
