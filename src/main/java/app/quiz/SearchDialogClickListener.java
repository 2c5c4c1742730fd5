/*
 * Runs two search dialogs against a SQLCipher database and opens the matching screen on the
 * activity held in owner.tar. Case 0 looks for the entered text in twelve columns of tbl_Main
 * joined to tbl_Menu and fills that activity's extraList with the matching block codes. It then
 * opens EPSR_SearchActivity with the count, the codes joined by ", " and the search word. Any
 * other index reads the text as a block number from 1 to 960, loads that block's row, and opens
 * Unit_1 with its code, words, question range and template name. Both paths show "Nothing Found!"
 * when nothing matches.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.widget.EditText;
import android.widget.Toast;

import com.welvodor.epstopikreading.EPSR_SearchActivity;
import com.welvodor.epstopikreading.MenuMainActivity;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.Unit_1;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public final class SearchDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The dialog's text field, read for the query and, in case 0, again for the FindWord extra.
     */
    public final EditText input;
    /**
     * Its tar field is the activity that every branch casts to MenuMainActivity.
     */
    public final MenuClickListener2 owner;
    public final int caseIndex;

    public SearchDialogClickListener(MenuClickListener2 owner, EditText input, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch(caseIndex){
            case 0:
                ((MenuMainActivity)owner.tar).extraList = new ArrayList<>();
                // extraList was just replaced, so no results carry over from an earlier search.
                // recordCount stays 0 if the query fails with a non-SQL exception, which leads to
                // the "Nothing Found!" toast.
                int recordCount = 0;
                DatabaseHelper databaseHelper3 = new DatabaseHelper((MenuMainActivity)owner.tar);
                SQLiteDatabase dbEFL3 = databaseHelper3.openDatabase();
                try {
                    // The search text is bound as a parameter of every LIKE clause
                    String pattern = "%" + input.getText().toString() + "%";
                    // There are twelve copies, one per ? in the query. The text is not escaped, so
                    // a % or _ in it acts as a LIKE wildcard.
                    String[] patternArgs = new String[] {pattern, pattern, pattern, pattern, pattern, pattern, pattern, pattern, pattern, pattern, pattern, pattern};
                    Cursor datasEFL = dbEFL3.rawQuery("SELECT tbl_Main.BlockCode FROM tbl_Main Join tbl_Menu On tbl_Main.RefNo = tbl_Menu.SerialNo Where tbl_Main.Column1 LIKE ? OR tbl_Main.Column2 LIKE ? OR tbl_Main.Column3 LIKE ? OR tbl_Main.Column4 LIKE ? OR tbl_Main.Column5 LIKE ? OR tbl_Main.Column6 LIKE ? OR tbl_Main.Column7 LIKE ? OR tbl_Main.Column8 LIKE ? OR tbl_Main.Column9 LIKE ? OR tbl_Main.Column10 LIKE ? OR tbl_Main.Column11 LIKE ? OR tbl_Main.Column12 LIKE ?", patternArgs);
                    while (datasEFL.moveToNext()) {
                        ((MenuMainActivity)owner.tar).extraList.add(datasEFL.getString(0));
                    }
                    // getCount() is the number of matching rows and also the size of extraList;
                    // three matches give tQuestion "3".
                    if (datasEFL.getCount() != 0) {
                        recordCount = datasEFL.getCount();
                    }
                    datasEFL.close();
                    databaseHelper3.close();
                    dbEFL3.close();
                } catch (SQLException e) {
                    // SQLException is rethrown and leaves onClick, while any other exception is
                    // only printed.
                    throw e;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (recordCount == 0) {
                    Toast.makeText(((MenuMainActivity)owner.tar).getApplicationContext(), "Nothing Found!", Toast.LENGTH_SHORT).show();
                } else {
                    // Codes are joined with ", ", so ["12","40"] becomes "12, 40", sent as
                    // bCodeString.
                    String blocksAsCSV = String.join(", ", ((MenuMainActivity)owner.tar).extraList);
                    MyAudio.flagF = false;
                    Intent intent = new Intent();
                    intent.setClass(((MenuMainActivity)owner.tar).getApplicationContext(), EPSR_SearchActivity.class);
                    intent.putExtra("tQuestion", String.valueOf(recordCount));
                    intent.putExtra("bCodeString", blocksAsCSV);
                    intent.putExtra("FindWord", input.getText().toString());
                    ((MenuMainActivity)owner.tar).startActivity(intent);
                }
                break;
            default:
                try {
                    // Non-numeric text throws NumberFormatException, and the outer catch turns it
                    // into "Nothing Found!".
                    int parentBlockCode = Integer.parseInt(input.getText().toString());
                    // Accepted block numbers run from 1 to 960 inclusive; 0 or 961 stop here
                    // without opening the database.
                    if (parentBlockCode < 1 || parentBlockCode > 960) {
                        Toast.makeText(((MenuMainActivity)owner.tar).getApplicationContext(), "Nothing Found!", Toast.LENGTH_SHORT).show();
                    } else {
                        ArrayList<String> blockCodes = new ArrayList<>();
                        ArrayList<String> referenceNumbers = new ArrayList<>();
                        ArrayList<String> questionRanges = new ArrayList<>();
                        ArrayList<String> koreanWords = new ArrayList<>();
                        ArrayList<String> myanmarWords = new ArrayList<>();
                        DatabaseHelper dbHelper = new DatabaseHelper((MenuMainActivity)owner.tar);
                        SQLiteDatabase database = dbHelper.openDatabase();
                        try {
                            // parentBlockCode is an int, so only digits are concatenated into the
                            // SQL. Only rows whose Column20 is '1' are read.
                            Cursor cursor = database.rawQuery("SELECT tbl_Main.BlockCode,tbl_Main.RefNo,tbl_Menu.QuestionRange, tbl_Menu.Korean,tbl_Menu.Myanmar FROM tbl_Main Join tbl_Menu On tbl_Main.RefNo = tbl_Menu.SerialNo Where tbl_Main.BlockCode = " + parentBlockCode + " And tbl_Main.Column20 = '1'", null);
                            while (cursor.moveToNext()) {
                                blockCodes.add(cursor.getString(0));
                                referenceNumbers.add(cursor.getString(1));
                                questionRanges.add(cursor.getString(2));
                                koreanWords.add(cursor.getString(3));
                                myanmarWords.add(cursor.getString(4));
                            }
                            cursor.close();
                            dbHelper.close();
                            database.close();
                        } catch (SQLException e) {
                            throw e;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MyAudio.flagF = false;
                        Intent intent = new Intent();
                        // Only the first row is used. If no row matched, get(0) throws
                        // IndexOutOfBoundsException, and the outer catch shows "Nothing Found!"; a
                        // SQLException rethrown above also ends there.
                        intent.putExtra("block_code", blockCodes.get(0));
                        intent.putExtra("korean_word", koreanWords.get(0));
                        intent.putExtra("myanmar_word", myanmarWords.get(0));
                        // Square brackets are stripped from the range, so "[3,7]" is sent as
                        // "3,7".
                        intent.putExtra("question_range", questionRanges.get(0).replace("[", "").replace("]", ""));
                        intent.putExtra("REF_NO", referenceNumbers.get(0));
                        // The template name is built from the reference number, so REF_NO "4"
                        // gives "Template_4".
                        intent.putExtra("template_name", "Template_" + referenceNumbers.get(0));
                        intent.setClass((MenuMainActivity)owner.tar, Unit_1.class);
                        ((MenuMainActivity)owner.tar).startActivity(intent);
                    }
                }catch (Exception e){
                    Toast.makeText(((MenuMainActivity)owner.tar).getApplicationContext(), "Nothing Found!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
