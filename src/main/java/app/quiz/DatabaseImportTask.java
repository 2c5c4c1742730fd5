/*
 * Copies word entries from the reading database into the user database on a worker thread, while a
 * progress dialog is shown on the menu activity. doInBackground first reads blocks 1 to 200 and
 * splits each concatenated column into three parallel lists: krList, engList and mmList. It then
 * inserts each triple as one row of the user database's tbl_Main. onPreExecute shows
 * activity.convertingDialog, onProgressUpdate writes the current row index into it, and
 * onPostExecute cancels it, so that dialog must exist before execute is called.
 */
package app.quiz;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;

import com.welvodor.epstopikreading.MenuMainActivity;

import java.util.ArrayList;

public final class DatabaseImportTask extends AsyncTask {
    /**
     * activity supplies convertingDialog to the three UI callbacks, which run on the main thread.
     * context is only used in doInBackground, where it opens both database helpers.
     */
    public final MenuMainActivity activity;
    /**
     * Always "NOTOK": the field is final, set once in the constructor and returned unchanged by
     * doInBackground.
     */
    public final String result;
    public final Context context;

    public DatabaseImportTask(MenuMainActivity activity, MenuMainActivity context) {
        this.activity = activity;
        result = "NOTOK";
        this.context = context;
    }

    @Override
    public final Object doInBackground(Object[] args) {
        String[] strings;
        strings = (String[]) args;

        SQLiteDatabase sourceDatabase;
        Cursor cur;

        // These three lists are filled in step. Every non-empty column adds exactly one entry to
        // each list, either a parsed piece or the fallback text, so index x in all three belongs
        // to the same word. The insert loop relies on this and sizes itself on krList alone.
        ArrayList<String> krList = new ArrayList<>();
        ArrayList<String> engList = new ArrayList<>();
        ArrayList<String> mmList = new ArrayList<>();
        ArrayList<String> krList1 = new ArrayList<>();
        ArrayList<String> engList1 = new ArrayList<>();
        ArrayList<String> mmList1 = new ArrayList<>();
        ArrayList<String> krList2 = new ArrayList<>();
        ArrayList<String> engList2 = new ArrayList<>();
        ArrayList<String> mmList2 = new ArrayList<>();
        ArrayList<String> krList3 = new ArrayList<>();
        ArrayList<String> engList3 = new ArrayList<>();
        ArrayList<String> mmList3 = new ArrayList<>();
        ArrayList<String> krList4 = new ArrayList<>();
        ArrayList<String> engList4 = new ArrayList<>();
        ArrayList<String> mmList4 = new ArrayList<>();
        ArrayList<String> krList5 = new ArrayList<>();
        ArrayList<String> engList5 = new ArrayList<>();
        ArrayList<String> mmList5 = new ArrayList<>();
        // Each block's columns are concatenated and split back into Korean, English and Myanmar words
        for(int block=0;block<200;block++){
            // A new helper and database are opened for every block number, so the loop makes 200
            // open and close cycles.
            ReadingDatabaseHelper readingDatabase1 = new ReadingDatabaseHelper(context);
            sourceDatabase = readingDatabase1.openReadingDatabase();
            // Select positions 0 to 16 are Column1 to Column17, and position 17 is Column19;
            // Column18 is not read. Position 17 is used only as fallback text. SQLite's
            // group_concat skips NULL values, so a NULL cell moves the later pieces of that column
            // forward one place.
            cur = sourceDatabase.rawQuery("SELECT group_concat(Column1,'-div-'),group_concat(Column2,'-div-'),group_concat(Column3,'-div-'),group_concat(Column4,'-div-'),group_concat(Column5,'-div-'),group_concat(Column6,'-div-'),group_concat(Column7,'-div-'),group_concat(Column8,'-div-'),group_concat(Column9,'-div-'),group_concat(Column10,'-div-'),group_concat(Column11,'-div-'),group_concat(Column12,'-div-'),group_concat(Column13,'-div-'),group_concat(Column14,'-div-'),group_concat(Column15,'-div-'),group_concat(Column16,'-div-'),group_concat(Column17,'-div-'), group_concat(Column19,'-div-') FROM tbl_Main Where BlockCode = " + (block+1) + " And RefNo = 1", null);
            // An aggregate query without GROUP BY returns exactly one row even when no row
            // matches, so this loop runs once per block. With no match, every column is NULL and
            // all seventeen are skipped.
            while (cur.moveToNext()){
                // isNull is checked before getString, so a NULL column yields an empty array and
                // adds nothing. Piece 0 is kept whole; pieces 1 and 2 keep only the text after
                // their first ") ". Example: "word-div-1) go-div-2) ir" gives "word", "go" and
                // "ir", while a piece "1) a) b" gives only "a".
                String[] stringArray = cur.isNull(0) ? new String[0] : cur.getString(0).split("-div-");
                if(stringArray.length != 0){
                    try{  krList.add(stringArray[0]);   } catch (Exception e){
                        krList.add(cur.getString(17));
                    }
                    // If piece 1 is missing or has no ") ", indexing [1] throws
                    // ArrayIndexOutOfBoundsException and Column19's text is added instead, which
                    // keeps the lists aligned. That text is null when Column19 was NULL in every
                    // row of the block.
                    try{    engList.add(stringArray[1].split("\\) ")[1]);   } catch (Exception e){
                        engList.add(cur.getString(17));
                    }
                    try{  mmList.add(stringArray[2].split("\\) ")[1]);    } catch (Exception e){
                        mmList.add(cur.getString(17));
                    }
                }
                // Columns at positions 1 to 16 repeat the same parsing and fallback; only the
                // column index changes.
                String[] stringArray1 = cur.isNull(1) ? new String[0] : cur.getString(1).split("-div-");
                if(stringArray1.length != 0){
                    try{  krList.add(stringArray1[0]);   } catch (Exception e){
                        krList.add(cur.getString(17));
                    }
                    try{    engList.add(stringArray1[1].split("\\) ")[1]);   } catch (Exception e){
                        engList.add(cur.getString(17));
                    }
                    try{  mmList.add(stringArray1[2].split("\\) ")[1]);    } catch (Exception e){
                        mmList.add(cur.getString(17));
                    }
                }
                String[] stringArray2 = cur.isNull(2) ? new String[0] : cur.getString(2).split("-div-");
                if(stringArray2.length != 0){
                    try{  krList.add(stringArray2[0]);   } catch (Exception e){
                        krList.add(cur.getString(17));
                    }
                    try{    engList.add(stringArray2[1].split("\\) ")[1]);   } catch (Exception e){
                        engList.add(cur.getString(17));
                    }
                    try{  mmList.add(stringArray2[2].split("\\) ")[1]);    } catch (Exception e){
                        mmList.add(cur.getString(17));
                    }
                }
                String[] stringArray3 = cur.isNull(3) ? new String[0] : cur.getString(3).split("-div-");
                if(stringArray3.length != 0){
                    try{  krList.add(stringArray3[0]);   } catch (Exception e){
                        krList.add(cur.getString(17));
                    }
                    try{    engList.add(stringArray3[1].split("\\) ")[1]);   } catch (Exception e){
                        engList.add(cur.getString(17));
                    }
                    try{  mmList.add(stringArray3[2].split("\\) ")[1]);    } catch (Exception e){
                        mmList.add(cur.getString(17));
                    }
                }
                String[] stringArray4 = cur.isNull(4) ? new String[0] : cur.getString(4).split("-div-");
                if(stringArray4.length != 0){
                    try{  krList.add(stringArray4[0]);   } catch (Exception e){
                        krList.add(cur.getString(17));
                    }
                    try{    engList.add(stringArray4[1].split("\\) ")[1]);   } catch (Exception e){
                        engList.add(cur.getString(17));
                    }
                    try{  mmList.add(stringArray4[2].split("\\) ")[1]);    } catch (Exception e){
                        mmList.add(cur.getString(17));
                    }
                }
                String[] stringArray5 = cur.isNull(5) ? new String[0] : cur.getString(5).split("-div-");
                if(stringArray5.length != 0){
                    try{  krList.add(stringArray5[0]);   } catch (Exception e){
                        krList.add(cur.getString(17));
                    }
                    try{    engList.add(stringArray5[1].split("\\) ")[1]);   } catch (Exception e){
                        engList.add(cur.getString(17));
                    }
                    try{  mmList.add(stringArray5[2].split("\\) ")[1]);    } catch (Exception e){
                        mmList.add(cur.getString(17));
                    }
                }
                String[] stringArray6 = cur.isNull(6) ? new String[0] : cur.getString(6).split("-div-");
                if(stringArray6.length != 0){
                    try{  krList.add(stringArray6[0]);   } catch (Exception e){
                        krList.add(cur.getString(17));
                    }
                    try{    engList.add(stringArray6[1].split("\\) ")[1]);   } catch (Exception e){
                        engList.add(cur.getString(17));
                    }
                    try{  mmList.add(stringArray6[2].split("\\) ")[1]);    } catch (Exception e){
                        mmList.add(cur.getString(17));
                    }
                }
                String[] stringArray7 = cur.isNull(7) ? new String[0] : cur.getString(7).split("-div-");
                if(stringArray7.length != 0){
                    try{  krList.add(stringArray7[0]);   } catch (Exception e){
                        krList.add(cur.getString(17));
                    }
                    try{    engList.add(stringArray7[1].split("\\) ")[1]);   } catch (Exception e){
                        engList.add(cur.getString(17));
                    }
                    try{  mmList.add(stringArray7[2].split("\\) ")[1]);    } catch (Exception e){
                        mmList.add(cur.getString(17));
                    }
                }
                String[] stringArray8 = cur.isNull(8) ? new String[0] : cur.getString(8).split("-div-");
                if(stringArray8.length != 0){
                    try{  krList.add(stringArray8[0]);   } catch (Exception e){
                        krList.add(cur.getString(17));
                    }
                    try{    engList.add(stringArray8[1].split("\\) ")[1]);   } catch (Exception e){
                        engList.add(cur.getString(17));
                    }
                    try{  mmList.add(stringArray8[2].split("\\) ")[1]);    } catch (Exception e){
                        mmList.add(cur.getString(17));
                    }
                }
                String[] stringArray9 = cur.isNull(9) ? new String[0] : cur.getString(9).split("-div-");
                if(stringArray9.length != 0){
                    try{  krList.add(stringArray9[0]);   } catch (Exception e){
                        krList.add(cur.getString(17));
                    }
                    try{    engList.add(stringArray9[1].split("\\) ")[1]);   } catch (Exception e){
                        engList.add(cur.getString(17));
                    }
                    try{  mmList.add(stringArray9[2].split("\\) ")[1]);    } catch (Exception e){
                        mmList.add(cur.getString(17));
                    }
                }
                String[] stringArray10 = cur.isNull(10) ? new String[0] : cur.getString(10).split("-div-");
                if(stringArray10.length != 0){
                    try{  krList.add(stringArray10[0]);   } catch (Exception e){
                        krList.add(cur.getString(17));
                    }
                    try{    engList.add(stringArray10[1].split("\\) ")[1]);   } catch (Exception e){
                        engList.add(cur.getString(17));
                    }
                    try{  mmList.add(stringArray10[2].split("\\) ")[1]);    } catch (Exception e){
                        mmList.add(cur.getString(17));
                    }
                }
                String[] stringArray11 = cur.isNull(11) ? new String[0] : cur.getString(11).split("-div-");
                if(stringArray11.length != 0){
                    try{  krList.add(stringArray11[0]);   } catch (Exception e){
                        krList.add(cur.getString(17));
                    }
                    try{    engList.add(stringArray11[1].split("\\) ")[1]);   } catch (Exception e){
                        engList.add(cur.getString(17));
                    }
                    try{  mmList.add(stringArray11[2].split("\\) ")[1]);    } catch (Exception e){
                        mmList.add(cur.getString(17));
                    }
                }
                String[] stringArray12 = cur.isNull(12) ? new String[0] : cur.getString(12).split("-div-");
                if(stringArray12.length != 0){
                    try{  krList.add(stringArray12[0]);   } catch (Exception e){
                        krList.add(cur.getString(17));
                    }
                    try{    engList.add(stringArray12[1].split("\\) ")[1]);   } catch (Exception e){
                        engList.add(cur.getString(17));
                    }
                    try{  mmList.add(stringArray12[2].split("\\) ")[1]);    } catch (Exception e){
                        mmList.add(cur.getString(17));
                    }
                }
                String[] stringArray13 = cur.isNull(13) ? new String[0] : cur.getString(13).split("-div-");
                if(stringArray13.length != 0){
                    try{  krList.add(stringArray13[0]);   } catch (Exception e){
                        krList.add(cur.getString(17));
                    }
                    try{    engList.add(stringArray13[1].split("\\) ")[1]);   } catch (Exception e){
                        engList.add(cur.getString(17));
                    }
                    try{  mmList.add(stringArray13[2].split("\\) ")[1]);    } catch (Exception e){
                        mmList.add(cur.getString(17));
                    }
                }
                String[] stringArray14 = cur.isNull(14) ? new String[0] : cur.getString(14).split("-div-");
                if(stringArray14.length != 0){
                    try{  krList.add(stringArray14[0]);   } catch (Exception e){
                        krList.add(cur.getString(17));
                    }
                    try{    engList.add(stringArray14[1].split("\\) ")[1]);   } catch (Exception e){
                        engList.add(cur.getString(17));
                    }
                    try{  mmList.add(stringArray14[2].split("\\) ")[1]);    } catch (Exception e){
                        mmList.add(cur.getString(17));
                    }
                }
                String[] stringArray15 = cur.isNull(15) ? new String[0] : cur.getString(15).split("-div-");
                if(stringArray15.length != 0){
                    try{  krList.add(stringArray15[0]);   } catch (Exception e){
                        krList.add(cur.getString(17));
                    }
                    try{    engList.add(stringArray15[1].split("\\) ")[1]);   } catch (Exception e){
                        engList.add(cur.getString(17));
                    }
                    try{  mmList.add(stringArray15[2].split("\\) ")[1]);    } catch (Exception e){
                        mmList.add(cur.getString(17));
                    }
                }
                // Column17, at position 16, is the last column parsed. Its fallback, like every
                // other column's, is position 17.
                String[] stringArray16 = cur.isNull(16) ? new String[0] : cur.getString(16).split("-div-");
                if(stringArray16.length != 0){
                    try{  krList.add(stringArray16[0]);   } catch (Exception e){
                        krList.add(cur.getString(17));
                    }
                    try{    engList.add(stringArray16[1].split("\\) ")[1]);   } catch (Exception e){
                        engList.add(cur.getString(17));
                    }
                    try{  mmList.add(stringArray16[2].split("\\) ")[1]);    } catch (Exception e){
                        mmList.add(cur.getString(17));
                    }
                }
            }
            // Everything opened for this block is released before the next block number is
            // queried.
            cur.close();
            sourceDatabase.close();
            readingDatabase1.close();
        }

        // The row count comes from krList only; engList and mmList have the same length because of
        // the in-step adds above.
        for(int x = 0; x < krList.size(); ++x){
            // Progress is posted before the insert, with the 0-based index, so the dialog reads
            // "Row Num: 0" while the first row is written.
            this.publishProgress(new Integer[]{x});
            // Each row opens its own helper and transaction, so a failing row rolls back alone and
            // the others are kept. Opening happens before the try, so a failure to open ends the
            // whole task with that exception.
            UserDatabaseHelper myQuestionBank = new UserDatabaseHelper(context);
            SQLiteDatabase myWritableQuestionBank = myQuestionBank.openUserDatabase();
            String sqlStatement = "INSERT INTO tbl_Main (KrWord,EngWord,MmWord) VALUES(?,?,?)";
            SQLiteStatement statement;

            try{
                myWritableQuestionBank.beginTransaction();
                statement = myWritableQuestionBank.compileStatement(sqlStatement);
                statement.clearBindings();
                // A null entry from the Column19 fallback makes toString() throw
                // NullPointerException. The catch drops that row, and because
                // setTransactionSuccessful was not reached, endTransaction rolls it back.
                statement.bindString(1,krList.get(x).toString());
                statement.bindString(2,engList.get(x).toString());
                statement.bindString(3,mmList.get(x).toString());

                statement.executeInsert();
                myWritableQuestionBank.setTransactionSuccessful();
            } catch (Exception ignored){

            } finally {
                // Runs on both paths and commits only if setTransactionSuccessful was reached; the
                // helper is then closed before the next row opens a new one.
                myWritableQuestionBank.endTransaction();
                myQuestionBank.close();
            }
        }

        return this.result;
    }

    @Override
    public final void onPostExecute(Object result) {
        String result1;
        result1 = (String) result;
        // Runs on the main thread after every row has been attempted; closing the dialog is its
        // only visible effect.
        this.activity.convertingDialog.cancel();
    }

    @Override
    public final void onPreExecute() {
        // Runs on the main thread before doInBackground starts, so convertingDialog must already
        // be built.
        this.activity.convertingDialog.show();
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        Integer[] values2;
        values2 = (Integer[]) values;
        // Called on the main thread for each publishProgress; for example, the 51st row shows "Row
        // Num: 50".
        this.activity.convertingDialog.setMessage("Converting ...! Row Num: " + values2[0]);
        super.onProgressUpdate(values2);
    }
}
