/*
 * Builds one reading-quiz page. It picks a set of distinct random block codes, then loads every
 * matching question row from the SQLCipher main database into parallel static lists. It reads the
 * saved flags for those rows from a separate user database, then fills and shapes the inflated
 * layout from that data. Both databases are opened and closed inside onCreateView, so all later
 * work reads only the lists and fields filled there. The first loaded question ID chooses which
 * layout sections collapse, what pickedText and trueFlag hold, and whether an AnswerSaveTask
 * starts. Two methods restyle, disable or enable the top and bottom rows of four answer buttons by
 * a numeric code.
 */
package app.quiz;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import app.favorites.FavoriteClickListener;

import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import net.sqlcipher.database.SQLiteDatabase;

import prefs.PrefsHelper;

import ui.messages.ClickHandler;

/**
 * Most state is public fields, and many lists are static, so their contents belong to the class
 * rather than to one instance. Each onCreateView call replaces those lists with fresh ones before
 * filling them.
 */
public final class ReadingQuestionFragment extends Fragment {
	/**
	 * Raw "question_range" argument, such as "3~5". It is shown unchanged in the title, while its
	 * part before the first "~" is parsed as the number of blocks to pick.
	 */
	public String questionRange;
	/**
	 * Main database handle. It is opened and then closed inside onCreateView, so once that method
	 * returns the field still holds the handle but the database is already closed.
	 */
	public SQLiteDatabase database;
	public boolean loading = false;
	public boolean finished = false;
	/**
	 * Font created from the assets in onCreateView. If creation throws, the field keeps its
	 * earlier value, which is null on the first call, and the title, score, mark and status views
	 * receive that value.
	 */
	public Typeface typeface = null;
    /**
     * BlockCode values returned by the second query for the picked blocks, one entry per distinct
     * code.
     */
    public ArrayList<String> chapterCodes = new ArrayList();
    /**
     * Row IDs of the loaded questions, taken from column 0 of tbl_Main. Index i here matches index
     * i in every line list, in blockCodes and in serialNos, because all are appended in the same
     * cursor loop.
     */
    public static ArrayList<String> questionIds = new ArrayList();
    /**
     * First holds column 0 of one row per distinct BlockCode, used only to size the random pick.
     * It is then replaced and refilled with column 13 of each loaded question row.
     */
    public static ArrayList<String> blockCodes = new ArrayList();
    /**
     * lineOne to lineEleven hold columns 2 to 12 of each loaded row, in that order. Several are
     * read at fixed indexes 0, 3 and 4, and a read at index 4 needs at least five loaded rows.
     */
    public static ArrayList<String> lineOne = new ArrayList();
    public static ArrayList<String> lineTwo = new ArrayList();
    public static ArrayList<String> lineThree = new ArrayList();
    public static ArrayList<String> lineFour = new ArrayList();
    public static ArrayList<String> lineFive = new ArrayList();
    public static ArrayList<String> lineSix = new ArrayList();
    public static ArrayList<String> lineSeven = new ArrayList();
    public static ArrayList<String> lineEight = new ArrayList();
    public static ArrayList<String> lineNine = new ArrayList();
    public static ArrayList<String> lineTen = new ArrayList();
    public static ArrayList<String> lineEleven = new ArrayList();
    /**
     * Integer values from column 2 of the user-table rows that match the loaded serial numbers.
     * Only the first entry is read, to choose between the flag icon and the box icon.
     */
    public ArrayList userFlags = new ArrayList();
    /**
     * Column 20 of each loaded question row. These values are joined into the IN list of the
     * user-table query.
     */
    public ArrayList<String> serialNos = new ArrayList();
    /**
     * Latest AnswerSaveTask started by onCreateView. Because the field is static, building a newer
     * page replaces the reference to an older task.
     */
    public static AnswerSaveTask loadTask;
    /**
     * Set to "TRUE" only by the branches for first IDs from 121 to 960. Below 121, and from 961
     * up, it keeps the empty string assigned at the start of onCreateView.
     */
    public static String trueFlag;
    /**
     * The "question_range" argument split on "~". Only part 0 is read, as the number of distinct
     * blocks to pick.
     */
    public static String[] questionRangeParts;
    public final PrefsHelper prefsHelper = new PrefsHelper();
    /**
     * The "MenuMainActivity" preference file, fetched again in each onCreateView. Its
     * "LANG_MYAN_ENG" entry decides whether the status text uses the loaded font.
     */
    public static SharedPreferences prefs;
	public TextView questionView;
	public TextView hintView;
    public TextView statusView;
    /**
     * Emptied at the start of onCreateView. For first IDs below 121 it becomes the index-3 entry
     * of one of lineOne to lineFour, chosen at random; for IDs 121 through 960 it becomes "TRUE".
     */
    public static String pickedText;
    /**
     * Reset to zero at the start of each onCreateView.
     */
    public static Integer count = 0;
    public ImageView imageView;
    /**
     * titleSize and textSize both default to 14 but are overwritten from the "TextSize" setting.
     * titleSize is that setting plus 3, so a setting of "14" gives a title size of 17.
     */
    public int titleSize = 14;
    public int textSize = 14;
    /**
     * True unless lineOne's first entry is exactly the empty string. It selects between text
     * options with drawn number buttons, and picture options whose images are named after the
     * first question ID.
     */
    public boolean hasImages = true;
	public Integer pageIndex = Integer.valueOf(0);
    /**
     * Total mark argument, shown in the mark label followed by " %".
     */
    public String totalMark;

    /**
     * Builds the whole page synchronously: it reads settings and arguments, loads questions and
     * flags from two databases, then configures the inflated layout and returns it. Each of these
     * ends in an exception: a null "question_range", a non-numeric "TextSize", no BlockCode rows,
     * too few question rows for the fixed indexes, or no user row for the loaded serial numbers.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // These three static values are reset before anything else, so a previous page's answer
        // state does not carry into this one.
        pickedText = "";
        trueFlag = "";
        count = Integer.valueOf(0);
        ArrayList voiceNumbers = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        
        // The same setting is parsed three times. parseInt throws NumberFormatException if the
        // setting is missing or is not a plain integer.
        titleSize = Integer.parseInt(prefsHelper.getSetting(getActivity(), "TextSize"))+3;
        int paramTextSize = Integer.parseInt(prefsHelper.getSetting(getActivity(), "TextSize"));
        textSize = Integer.parseInt(prefsHelper.getSetting(getActivity(), "TextSize"));

        // The helper is created here, but the asset copy and the open happen further down, after
        // all the argument reads.
        DatabaseHelper databaseHelper = new DatabaseHelper(getActivity());
        String blockCode = getArguments().getString("block_code");
        // Example: "3~5" splits into ["3", "5"], and only "3" is used later, as the count of
        // blocks to pick.
        questionRangeParts = getArguments().getString("question_range").split("~");
        String paramChapNo =  getArguments().getString("chap_no");

        String paramMainText =  getArguments().getString("myanmar_word");
        String paramKorText =  getArguments().getString("korean_word");
        questionRange = getArguments().getString("question_range");
        totalMark = getArguments().getString("total_mark");
       
 		// Every list is replaced rather than cleared, so any object still holding a reference to
 		// an older list keeps the older contents.
 		chapterCodes = new ArrayList();
        questionIds = new ArrayList(); 
        blockCodes = new ArrayList();
        
        lineOne = new ArrayList<String>();
        lineTwo = new ArrayList<String>();
        lineThree = new ArrayList<String>();
        lineFour = new ArrayList<String>();
        lineFive = new ArrayList<String>();
        lineSix = new ArrayList<String>();
        lineSeven = new ArrayList<String>();
        lineEight = new ArrayList<String>();
        lineNine = new ArrayList<String>();
        lineTen = new ArrayList<String>();
        lineEleven = new ArrayList<String>();
        userFlags = new ArrayList();
        serialNos = new ArrayList<String>();
        // MODE_PRIVATE restricts the preference file to this app.
        prefs = getActivity().getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE);
        // The database file must exist before openDatabase is called. An IOException here is
        // rethrown as an Error, which ordinary catch(Exception) blocks do not catch.
        try
        {
            databaseHelper.copyAssetsIfMissing();
        }
        catch(IOException ex)
        {
            throw new Error("Unable to create database");
        }
        database = databaseHelper.openDatabase();
            // Returns one row per distinct non-empty BlockCode. Column 0 of each such row is
            // collected; the code below treats the first value as a number and uses the row count
            // as the top of the random range.
            String blockQuery = "select * from tbl_Main Where BlockCode <> \"\" Group by BlockCode";
        	Cursor blockCursor = database.rawQuery(blockQuery, null);

        	while(blockCursor.moveToNext()) {
        		 blockCodes.add(blockCursor.getString(0));
            }
        	blockCursor.close();
        	
        	// Example: if the first collected value is "1" and 40 rows came back, codes are drawn
        	// from 1 to 40. get(0) fails when no block rows were found, and parseInt fails if that
        	// first value is not an integer.
        	int blockMinVal = Integer.parseInt((String)blockCodes.get(0));
        	// The top of the range is the number of rows, not the largest code, so it only covers
        	// every code when codes run without gaps from blockMinVal.
        	int blockMaxVal = blockCodes.size();
        	ArrayList<String> blocks = new ArrayList<String>();
        	blockQuery = "";
        	// pick distinct random block codes and join them with commas
         	do  {
        		// nextInt(n) returns 0 to n-1, so adding blockMinVal gives a value from
        		// blockMinVal to blockMaxVal inclusive. With a minimum of 5 and a maximum of 3, n
        		// would be -1 and nextInt throws IllegalArgumentException.
        		String blockVal = String.valueOf(new Random().nextInt(blockMaxVal - blockMinVal + 1) + blockMinVal);
        		// the leading comma makes the check match whole values only
        		if(!("," + blockQuery).contains("," + blockVal + ",")) {
        			// The last needed value is appended without a trailing comma so the string
        			// fits inside IN (...). With a target of 3: 7 gives "7,", 12 gives "7,12,", a
        			// repeated 7 is skipped because ",7,12," contains ",7,", and 3 gives "7,12,3".
        			// The loop only exits once the target count is reached, so the target must not
        			// exceed the number of values in the range.
        			if ((blocks.size()+1) == Integer.parseInt(questionRangeParts[0])) {
	        			blockQuery = blockQuery.concat(blockVal);
	        			blocks.add(blockVal);
        			} else {
        				blockQuery = blockQuery.concat(blockVal).concat(",");
	        			blocks.add(blockVal);
        			}
        		}
       	
        	}
         	while(blocks.size() != Integer.parseInt(questionRangeParts[0]));
         	
            // Cleared before the question loop refills it with column 13 of each question row,
            // which keeps it parallel to questionIds.
            blockCodes = new ArrayList();
        	// The picked codes are joined straight into the SQL text; they come only from the
        	// random integers built above.
        	String blockQueryStr = "select BlockCode from tbl_Main Where BlockCode IN ("+blockQuery+") Group By BlockCode";
        	Cursor blockCodeCursor = database.rawQuery(blockQueryStr, null);
	        while(blockCodeCursor.moveToNext()) {
	        	chapterCodes.add(blockCodeCursor.getString(0));
	        	}
	        blockCodeCursor.close();

        	// Rows come back in whatever order the database returns them, since no ORDER BY is
        	// given. Index 0 of each list is the first row returned, and it drives the range
        	// branch, the image names and the flag icon below.
        	String questionQuery = "select * from tbl_Main Where BlockCode IN ("+blockQuery+")";
        	Cursor queCursor = database.rawQuery(questionQuery, null);
        	// Each row appends to all fourteen lists in the same step, which keeps them the same
        	// length. Columns 1 and 14 to 19 are not read.
        	while(queCursor.moveToNext()) {

        			questionIds.add(queCursor.getString(0));
        			lineOne.add(queCursor.getString(2));
        			lineTwo.add(queCursor.getString(3));
        			lineThree.add(queCursor.getString(4));
        			lineFour.add(queCursor.getString(5));
        			lineFive.add(queCursor.getString(6));
        			lineSix.add(queCursor.getString(7));
        			lineSeven.add(queCursor.getString(8));
        			lineEight.add(queCursor.getString(9));
        			lineNine.add(queCursor.getString(10));
        			lineTen.add(queCursor.getString(11));
        			lineEleven.add(queCursor.getString(12));
    				blockCodes.add(queCursor.getString(13));
    				serialNos.add(queCursor.getString(20));

         	}
        	queCursor.close();
            // Both main database objects are closed here, and everything below works only from the
            // filled lists.
            database.close();
            databaseHelper.close();

            // The user database is opened through a static method on UserDatabaseHelper. The
            // instance created here is used only to be closed once reading is done.
            UserDatabaseHelper userDatabaseHelper = new UserDatabaseHelper(getActivity());
            android.database.sqlite.SQLiteDatabase userDatabase = UserDatabaseHelper.openUserDatabase();
            // PrefsHelper.joinValues builds the IN list from serialNos. Matching rows return in
            // the user table's order, which need not follow the serialNos order.
            Cursor flagCursor = userDatabase.rawQuery("Select * from tbl_User Where SerialNo IN ("+PrefsHelper.joinValues(serialNos)+")", null);
            while(flagCursor.moveToNext()) {
                // Column 2 is read as an int. Only userFlags.get(0) is used later, so only the
                // first returned row matters.
                userFlags.add(flagCursor.getInt(2));
         	}
        	flagCursor.close();
            
        	userDatabase.close();
            userDatabaseHelper.close();
            
                        
        // Inflated with a null parent, so the root's layout attributes from the XML are not
        // resolved against any container.
        View newView =  inflater.inflate(R.layout.horizontal_btn_reading, null);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Screen width in pixels from the default display. Each of the four button rows below gets
        // half of it, for example 540 on a 1080-pixel screen.
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        layoutParams.width = width/2;

        // ll_btn_1 to ll_btn_4 all receive the same LayoutParams object, so a change to it would
        // affect all four.
        LinearLayout linearLayoutOne = (LinearLayout) newView.findViewById(R.id.ll_btn_1);
        LinearLayout linearLayoutTwo = (LinearLayout) newView.findViewById(R.id.ll_btn_2);
        LinearLayout linearLayoutThree = (LinearLayout) newView.findViewById(R.id.ll_btn_3);
        LinearLayout linearLayoutFour= (LinearLayout) newView.findViewById(R.id.ll_btn_4);

        linearLayoutOne.setLayoutParams(layoutParams);
        linearLayoutTwo.setLayoutParams(layoutParams);
        linearLayoutThree.setLayoutParams(layoutParams);
        linearLayoutFour.setLayoutParams(layoutParams);
        
        // A failure to load the font is only printed; the typeface field then keeps its previous
        // value.
        try {
	        typeface = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
        } catch(Exception exce)
        {
            exce.printStackTrace();
        }
        // This label is styled here, but its text, params, gravity and size are replaced again
        // near the end of the method.
        TextView normalQuestionRange = (TextView) newView.findViewById(R.id.que_range_normal);
        QuizUtils.styleText(normalQuestionRange,textSize, -65536, "1");
		  // The first question ID selects one of seven ranges: below 121, 121–160, 161–360,
		  // 361–480, 481–680, 681–920 and 921–960. An ID of 961 or more matches no branch, so no
		  // AnswerSaveTask starts and pickedText and trueFlag stay empty. Branches hide sections
		  // by giving them LayoutParams with height 0.
		  if(Integer.parseInt((String) questionIds.get(0)) < 121) {
	            // Picks one of lineOne to lineFour at random and takes its index-3 entry, which
	            // comes from the fourth loaded row. Fewer than four rows throws
	            // IndexOutOfBoundsException here.
	            Random r = new Random();
	            int voiceNo = r.nextInt(4);
            	if (voiceNo == 0) {pickedText = (String) lineOne.get(3);
            	} else if (voiceNo ==  1) {pickedText = (String) lineTwo.get(3);
            	} else if (voiceNo ==  2) {pickedText = (String) lineThree.get(3);
            	} else if (voiceNo ==  3) {pickedText = (String) lineFour.get(3);
            	}
	        	 // Each matching branch creates the task with this fragment and 3, and starts it
	        	 // with an empty argument array before shaping the layout. The static loadTask
	        	 // then refers to this newest task.
	        	 loadTask = new AnswerSaveTask(ReadingQuestionFragment.this, 3);
	        	 loadTask.execute(new String[0]);
	        	LinearLayout.LayoutParams layoutParametsers = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        	// One params object with height 0 is applied to all five sections, collapsing
	        	// them. Because they share the object, changing it later would affect each of
	        	// them.
	        	layoutParametsers.height = 0;
	        	LinearLayout layout = (LinearLayout)newView.findViewById(R.id.return_type_one);
	        	layout.setLayoutParams(layoutParametsers);
	        	layout = (LinearLayout)newView.findViewById(R.id.return_type_two);
	        	layout.setLayoutParams(layoutParametsers);
	        	layout = (LinearLayout)newView.findViewById(R.id.choose_two_line);
	        	layout.setLayoutParams(layoutParametsers);
	        	layout = (LinearLayout)newView.findViewById(R.id.choose_one);
	        	layout.setLayoutParams(layoutParametsers);
	        	layout = (LinearLayout)newView.findViewById(R.id.choose_two);
	        	layout.setLayoutParams(layoutParametsers);
	        	// The main question area gets its own wrap-content params and the plain
	        	// background.
	        	LinearLayout.LayoutParams layoutParmse = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        		LinearLayout mainLayout = (LinearLayout)newView.findViewById(R.id.mainQuestionLayout);
        		mainLayout.setBackgroundResource(R.drawable.question_bg);
        		mainLayout.setLayoutParams(layoutParmse);

        }
        else if(Integer.parseInt((String) questionIds.get(0)) < 161)
        {
    	 // Unlike the first range, this range sets both pickedText and trueFlag to the fixed
    	 // "TRUE".
    	 pickedText = "TRUE";
         trueFlag = "TRUE";
    	 loadTask = new AnswerSaveTask(ReadingQuestionFragment.this, 3);
    	 loadTask.execute(new String[0]);
     	LinearLayout.LayoutParams layoutParametsers = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
     	layoutParametsers.height = 0;
     	LinearLayout layout = (LinearLayout)newView.findViewById(R.id.return_type_one);
     	layout.setLayoutParams(layoutParametsers);
     	layout = (LinearLayout)newView.findViewById(R.id.return_type_two);
     	layout.setLayoutParams(layoutParametsers);
     	layout = (LinearLayout)newView.findViewById(R.id.choose_two_line);
     	layout.setLayoutParams(layoutParametsers);
     	layout = (LinearLayout)newView.findViewById(R.id.choose_two);
     	layout.setLayoutParams(layoutParametsers);
     	layout = (LinearLayout)newView.findViewById(R.id.choose_one);
     	layout.setLayoutParams(layoutParametsers);
    	LinearLayout.LayoutParams layoutParmse = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		LinearLayout mainLayout = (LinearLayout)newView.findViewById(R.id.mainQuestionLayout);
		mainLayout.setBackgroundResource(R.drawable.question_bg);
		mainLayout.setLayoutParams(layoutParmse);
        } else if(Integer.parseInt((String) questionIds.get(0)) < 361) {
        	pickedText = "TRUE";
        	trueFlag = "TRUE";
       	 	loadTask = new AnswerSaveTask(ReadingQuestionFragment.this, 3);
       	 	loadTask.execute(new String[0]);
        	LinearLayout.LayoutParams layoutParametsers = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        	layoutParametsers.height = 0;
        	LinearLayout layout = (LinearLayout)newView.findViewById(R.id.return_type_one);
        	layout.setLayoutParams(layoutParametsers);
        	layout = (LinearLayout)newView.findViewById(R.id.return_type_two);
        	layout.setLayoutParams(layoutParametsers);
        	layout = (LinearLayout)newView.findViewById(R.id.choose_two_line);
        	layout.setLayoutParams(layoutParametsers);
        	layout = (LinearLayout)newView.findViewById(R.id.choose_two);
        	layout.setLayoutParams(layoutParametsers);
        	
        	LinearLayout.LayoutParams layoutParmset = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        	LinearLayout layout1 = (LinearLayout)newView.findViewById(R.id.choose_one);
        	// setMargins takes left, top, right and bottom in that order, so only the bottom
        	// margin becomes 20.
        	layoutParmset.setMargins(0,0,0,20);
        	layout1.setLayoutParams(layoutParmset);
        	
        	LinearLayout.LayoutParams layoutParmse = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        	LinearLayout mainLayout = (LinearLayout)newView.findViewById(R.id.mainQuestionLayout);
    		mainLayout.setBackgroundResource(R.drawable.question_bg);
    		mainLayout.setLayoutParams(layoutParmse);
        } else if(Integer.parseInt((String) questionIds.get(0)) < 481) {

			        	pickedText = "TRUE";
				        trueFlag = "TRUE";
				   	 	loadTask = new AnswerSaveTask(ReadingQuestionFragment.this, 3);
				   	 	loadTask.execute(new String[0]);
				        	LinearLayout.LayoutParams layoutParametsers = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				        	layoutParametsers.height = 0;
				        	LinearLayout layout = (LinearLayout)newView.findViewById(R.id.return_type_one);
				        	layout.setLayoutParams(layoutParametsers);
				        	layout = (LinearLayout)newView.findViewById(R.id.return_type_two);
				        	layout.setLayoutParams(layoutParametsers);
				        	layout = (LinearLayout)newView.findViewById(R.id.choose_two_line);
				        	layout.setLayoutParams(layoutParametsers);
				        	layout = (LinearLayout)newView.findViewById(R.id.choose_two);
				        	layout.setLayoutParams(layoutParametsers);
				        	layout = (LinearLayout)newView.findViewById(R.id.choose_one);
				        	layout.setLayoutParams(layoutParametsers);
				        	LinearLayout.LayoutParams layoutParmse = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				    		LinearLayout mainLayout = (LinearLayout)newView.findViewById(R.id.mainQuestionLayout);
				    		mainLayout.setBackgroundResource(R.drawable.question_bg_selected);
				    		mainLayout.setLayoutParams(layoutParmse);
			        } else if(Integer.parseInt((String) questionIds.get(0)) < 681) {

			        	pickedText = "TRUE";
				        trueFlag = "TRUE";
				   	 	loadTask = new AnswerSaveTask(ReadingQuestionFragment.this, 3);
				   	 	loadTask.execute(new String[0]);
				        	LinearLayout.LayoutParams layoutParametsers = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				        	layoutParametsers.height = 0;
				        	LinearLayout layout = (LinearLayout)newView.findViewById(R.id.return_type_one);
				        	layout.setLayoutParams(layoutParametsers);
				        	layout = (LinearLayout)newView.findViewById(R.id.return_type_two);
				        	layout.setLayoutParams(layoutParametsers);
				        	layout = (LinearLayout)newView.findViewById(R.id.choose_two_line);
				        	layout.setLayoutParams(layoutParametsers);
				        	layout = (LinearLayout)newView.findViewById(R.id.choose_two);
				        	layout.setLayoutParams(layoutParametsers);
				        	layout = (LinearLayout)newView.findViewById(R.id.choose_one);
				        	layout.setLayoutParams(layoutParametsers);
				        	LinearLayout.LayoutParams layoutParmse = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				    		LinearLayout mainLayout = (LinearLayout)newView.findViewById(R.id.mainQuestionLayout);
				    		mainLayout.setBackgroundResource(R.drawable.question_bg);
				    		mainLayout.setLayoutParams(layoutParmse);
			        } else if(Integer.parseInt((String) questionIds.get(0)) < 921) {

			        	pickedText = "TRUE";
				        trueFlag = "TRUE";
				   	 	loadTask = new AnswerSaveTask(ReadingQuestionFragment.this, 3);
				   	 	loadTask.execute(new String[0]);
				        	LinearLayout.LayoutParams layoutParametsers = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				        	layoutParametsers.height = 0;
				        	LinearLayout layout = (LinearLayout)newView.findViewById(R.id.return_type_one);
				        	layout.setLayoutParams(layoutParametsers);
				        	layout = (LinearLayout)newView.findViewById(R.id.return_type_two);
				        	layout.setLayoutParams(layoutParametsers);
				        	layout = (LinearLayout)newView.findViewById(R.id.choose_two_line);
				        	layout.setLayoutParams(layoutParametsers);
				        	layout = (LinearLayout)newView.findViewById(R.id.choose_two);
				        	layout.setLayoutParams(layoutParametsers);
				        	// choose_one gets fresh wrap-content params, so it stays visible while
				        	// the four sections above are collapsed.
				        	LinearLayout.LayoutParams layoutParutsers = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				        	layout = (LinearLayout)newView.findViewById(R.id.choose_one);
				        	layout.setLayoutParams(layoutParutsers);
				        	LinearLayout.LayoutParams layoutParmse = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				    		LinearLayout mainLayout = (LinearLayout)newView.findViewById(R.id.mainQuestionLayout);
				    		mainLayout.setBackgroundResource(R.drawable.question_bg);
				    		mainLayout.setLayoutParams(layoutParmse);

			        } else if(Integer.parseInt((String) questionIds.get(0)) < 961) {

			        	pickedText = "TRUE";
				        trueFlag = "TRUE";
				   	 	loadTask = new AnswerSaveTask(ReadingQuestionFragment.this, 3);
				   	 	loadTask.execute(new String[0]);
				        	// No zero height is set on these params, so return_type_one,
				        	// return_type_two and choose_two_line keep their wrap-content height.
				        	LinearLayout.LayoutParams layoutParametsers = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				        	LinearLayout layout = (LinearLayout)newView.findViewById(R.id.return_type_one);
				        	layout.setLayoutParams(layoutParametsers);
				        	layout = (LinearLayout)newView.findViewById(R.id.return_type_two);
				        	layout.setLayoutParams(layoutParametsers);
				        	LinearLayout.LayoutParams layoutParutsers = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				        	// the shared params object is changed after it was already applied above
				        	layoutParametsers.topMargin = 20;
				        	layout = (LinearLayout)newView.findViewById(R.id.choose_one);
				        	layout.setLayoutParams(layoutParutsers);
				        	layout = (LinearLayout)newView.findViewById(R.id.choose_two_line);
				        	layout.setLayoutParams(layoutParametsers);
				        	// choose_two is given the same params object as choose_one, so both
				        	// keep wrap-content size and a change to that object reaches both.
				        	layout = (LinearLayout)newView.findViewById(R.id.choose_two);
				        	layoutParametsers.topMargin = 20;
				        	layout.setLayoutParams(layoutParutsers);
				        	
				        	LinearLayout.LayoutParams layoutParmse = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				    		LinearLayout mainLayout = (LinearLayout)newView.findViewById(R.id.mainQuestionLayout);
				    		mainLayout.setBackgroundResource(R.drawable.question_bg);
				    		mainLayout.setLayoutParams(layoutParmse);
				    		// The index-4 entries of lineOne to lineFour, from the fifth loaded
				    		// row, go into the even-numbered text views. When hasImages is true,
				    		// these same views are set again below with the same values.
				    		TextView questionTwo = (TextView)newView.findViewById(R.id.txt_question2);
				    		questionTwo.setTextSize(textSize);
				    		questionTwo.setTextColor(Color.BLACK);
				    		questionTwo.setText((String) lineOne.get(4));
				    		questionTwo.setPadding(0,0, 5, 10);
				    		questionTwo = (TextView)newView.findViewById(R.id.txt_question4);
				    		questionTwo.setTextSize(textSize);
				    		questionTwo.setTextColor(Color.BLACK);
				    		questionTwo.setText((String) lineTwo.get(4));
				    		questionTwo.setPadding(0,0, 5, 10);
				    		questionTwo = (TextView)newView.findViewById(R.id.txt_question6);
				    		questionTwo.setTextSize(textSize);
				    		questionTwo.setTextColor(Color.BLACK);
				    		questionTwo.setText((String) lineThree.get(4));
				    		questionTwo.setPadding(0,0, 5, 10);
				    		questionTwo = (TextView)newView.findViewById(R.id.txt_question8);
				    		questionTwo.setTextSize(textSize);
				    		questionTwo.setTextColor(Color.BLACK);
				    		questionTwo.setText((String) lineFour.get(4));
				    		questionTwo.setPadding(0,0, 5, 10);
				    		// question_line_2 shows lineFive's index-4 entry with 30 pixels of top
				    		// padding. The lineFive checks further down may overwrite this view or
				    		// collapse its section.
				    		questionTwo = (TextView)newView.findViewById(R.id.question_line_2);
				    		questionTwo.setTextSize(textSize);
				    		questionTwo.setTextColor(Color.BLACK);
				    		
				    		questionTwo.setText((String) lineFive.get(4));
				    		
				    		questionTwo.setPadding(0,30, 5, 10);
				    		// This colour state list is set after Color.BLACK, so it is the colour
				    		// that stays.
				    		questionTwo.setTextColor(getResources().getColorStateList(R.color.horizontal_que));
			    		
			        }

		  // TextUtils.equals returns false for a null entry, so a null column counts as content
		  // and sets hasImages to true.
		  if(TextUtils.equals((CharSequence) lineOne.get(0), "")) {
			  hasImages = false;
		  } else { hasImages = true; }

		  // When lineFive's first entry is empty, choose_one collapses to height 0, overriding
		  // whatever the range branch gave it. Otherwise question_line_1 shows that entry.
		  if(TextUtils.equals((CharSequence) lineFive.get(0), "")) {
			    LinearLayout.LayoutParams layoutParametsers = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        	layoutParametsers.height = 0;
		        LinearLayout layout = (LinearLayout)newView.findViewById(R.id.choose_one);
	        	layout.setLayoutParams(layoutParametsers);
		  } else {
				 TextView questionOne = (TextView)newView.findViewById(R.id.question_line_1);
				 questionOne.setTextSize(textSize);
				 questionOne.setTextColor(Color.BLACK);
				 questionOne.setText((String) lineFive.get(0));
				 questionOne.setPadding(0,0, 5, 10);
				 questionOne.setTextColor(getResources().getColorStateList(R.color.horizontal_que));
		  }
		  
		  // Shows lineFive's index-4 entry in question_line_2 unless the first lineFive entry is
		  // empty or the literal "template_name", in which case choose_two collapses. This runs
		  // after the range branches, so it decides choose_two's final size.
		  if(!TextUtils.equals((CharSequence) lineFive.get(0), "") && !TextUtils.equals((CharSequence) lineFive.get(0), "template_name")) {
				 TextView questionOne = (TextView)newView.findViewById(R.id.question_line_2);
				 questionOne.setTextSize(textSize);
				 questionOne.setTextColor(Color.BLACK);
				 
				 questionOne.setText((String) lineFive.get(4));
				 
				 questionOne.setPadding(0,0, 5, 10);
				 questionOne.setTextColor(getResources().getColorStateList(R.color.horizontal_que));
		  } else {
			    LinearLayout.LayoutParams layoutParametsers = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        	layoutParametsers.height = 0;
		        LinearLayout layout = (LinearLayout)newView.findViewById(R.id.choose_two);
	        	layout.setLayoutParams(layoutParametsers);
		  }
		  // Text path: the odd-numbered views get the first row's entries from lineOne to
		  // lineFour, and the even-numbered views get the fifth row's entries, so index 4 must
		  // exist here.
		  if(hasImages) {
			  
			 TextView questionOne = (TextView)newView.findViewById(R.id.txt_question1);
			 questionOne.setTextSize(textSize);
			 questionOne.setTextColor(Color.BLACK);
			 questionOne.setText((String) lineOne.get(0));
			 questionOne.setPadding(0,0, 5, 10);
			 questionOne = (TextView)newView.findViewById(R.id.txt_question3);
			 questionOne.setTextSize(textSize);
			 questionOne.setTextColor(Color.BLACK);
			 questionOne.setText((String) lineTwo.get(0));
			 questionOne.setPadding(0,0, 5, 10);
			 questionOne = (TextView)newView.findViewById(R.id.txt_question5);
			 questionOne.setTextSize(textSize);
			 questionOne.setTextColor(Color.BLACK);
			 questionOne.setText((String) lineThree.get(0));
			 questionOne.setPadding(0,0, 5, 10);
			 questionOne = (TextView)newView.findViewById(R.id.txt_question7);
			 questionOne.setTextSize(textSize);
			 questionOne.setTextColor(Color.BLACK);
			 questionOne.setText((String) lineFour.get(0));
			 questionOne.setPadding(0,0, 5, 10); 

			 questionOne = (TextView)newView.findViewById(R.id.txt_question2);
			 questionOne.setTextSize(textSize);
			 questionOne.setTextColor(Color.BLACK);
			 questionOne.setText((String) lineOne.get(4));
			 questionOne.setPadding(0,0, 5, 10);
			 questionOne = (TextView)newView.findViewById(R.id.txt_question4);
			 questionOne.setTextSize(textSize);
			 questionOne.setTextColor(Color.BLACK);
			 questionOne.setText((String) lineTwo.get(4));
			 questionOne.setPadding(0,0, 5, 10);
			 questionOne = (TextView)newView.findViewById(R.id.txt_question6);
			 questionOne.setTextSize(textSize);
			 questionOne.setTextColor(Color.BLACK);
			 questionOne.setText((String) lineThree.get(4));
			 questionOne.setPadding(0,0, 5, 10);
			 questionOne = (TextView)newView.findViewById(R.id.txt_question8);
			 questionOne.setTextSize(textSize);
			 questionOne.setTextColor(Color.BLACK);
			 questionOne.setText((String) lineFour.get(4));
			 questionOne.setPadding(0,0, 5, 10);
		  } else {
			 TextView questionOne = (TextView)newView.findViewById(R.id.txt_question1);
			 QuizUtils.styleText(questionOne, textSize, Color.BLACK, "1");
			 questionOne.setPadding(0,0, 5, 10);
			 questionOne = (TextView)newView.findViewById(R.id.txt_question3);
			 QuizUtils.styleText(questionOne, textSize, Color.BLACK, "2");
			 questionOne.setPadding(0,0, 5, 10);
			 questionOne = (TextView)newView.findViewById(R.id.txt_question5);
			 QuizUtils.styleText(questionOne, textSize, Color.BLACK, "3");
			 questionOne.setPadding(0,0, 5, 10);
			 questionOne = (TextView)newView.findViewById(R.id.txt_question7);
			 QuizUtils.styleText(questionOne, textSize, Color.BLACK, "4");
			 questionOne.setPadding(0,0, 5, 10);
		  }
		 
			// Example: a first question ID of "130" gives the name "pic_130", which is looked up
			// as a drawable resource by name.
			String updateStr =  "pic_"+(String) questionIds.get(0);
			final int resourceId = QuizUtils.findIdFromPractice(this, QuizUtils.getResourcesFromPractice(this), updateStr, "drawable");
			
			ImageView imageOne = (ImageView) newView.findViewById(R.id.img_question1);
 			imageOne.setBackgroundResource(resourceId);
 			ImageButton questionButtonDynamicOne;
 			ImageButton questionButtonDynamicTwo;
 			ImageButton questionButtonDynamicThree;
 			ImageButton questionButtonDynamicFour;
 			// shared by all answer buttons below
 			LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
 			
			// linShowOne and linShowTwo go to each top-row listener. linShowThree, found further
			// down, goes to the bottom-row listeners.
			LinearLayout linShowTwo = (LinearLayout) newView.findViewById(R.id.return_type_two);
			LinearLayout linShowOne = (LinearLayout) newView.findViewById(R.id.answer_options_box);
 			questionButtonDynamicOne = (ImageButton)newView.findViewById(R.id.btn_ans_1);
 			

 			// The two paths size the top-row buttons differently. The text path keeps wrap-content
 			// size with side margins of 25 and a bottom margin of 75, while the picture path uses
 			// a fixed 250 by 250.
 			if(hasImages) {
				LinearLayout.LayoutParams layoutParmse = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				LinearLayout mainLayout = (LinearLayout)newView.findViewById(R.id.mainQuestionLayout);
	    		mainLayout.setBackgroundResource(R.drawable.question_bg);
	    		mainLayout.setLayoutParams(layoutParmse);

		 			// Text path: button one's image is cleared, and its background is the
		 			// "red_btn_pressed_1" drawable found by name.
		 			final int updateDynamicResourceOne = QuizUtils.findIdFromPractice(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_1", "drawable");
		 			int imagePadding = 25;

		 			int imagePaddingTop = 75;
		 		    // params is one object shared by every answer button below, so these margins
		 		    // also land on each later button set from it.
		 		    params.leftMargin = imagePadding;
		 		    params.rightMargin = imagePadding;
		 		    params.bottomMargin= imagePaddingTop;
		 			questionButtonDynamicOne.setImageResource(0);
		 			
		 			questionButtonDynamicOne.setBackgroundResource(updateDynamicResourceOne);
		 		    questionButtonDynamicOne.setLayoutParams(params);
 			} else {
				// Picture path: option images are named "pic_<first ID>_<n>", for example
				// "pic_130_1" for the first button.
				String PageImageName =  "pic_"+questionIds.get(0)+ "_1";
				final int PageResourceId = QuizUtils.findIdFromPractice(this, QuizUtils.getResourcesFromPractice(this), PageImageName, "drawable");

				LinearLayout.LayoutParams layoutParmse = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				LinearLayout mainLayout = (LinearLayout)newView.findViewById(R.id.mainQuestionLayout);
	    		mainLayout.setBackgroundResource(R.drawable.question_bg_selected);
	    		mainLayout.setLayoutParams(layoutParmse);
	    		
				// Button one alone gets its own 250 by 250 params. Buttons two to four and the
				// bottom row all take the shared params object.
				LinearLayout.LayoutParams layoutParmsee = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    		layoutParmsee.height = 250;
	    		layoutParmsee.width = 250;
 		 		QuizUtils.setButtonBackgroundAndImage(questionButtonDynamicOne, layoutParmsee, 0, PageResourceId);
 			}
 			// Top-row buttons one to four pass codes 4 to 7 to QuizOptionClickListener, together
 			// with both option boxes.
 			questionButtonDynamicOne.setOnClickListener(new QuizOptionClickListener(ReadingQuestionFragment.this,linShowOne,linShowTwo, 4));
 			questionButtonDynamicTwo = (ImageButton)newView.findViewById(R.id.btn_ans_2);
 			
 			if(hasImages) {
 		 			final int updateDynamicResourceOne = QuizUtils.findIdFromPractice(this, QuizUtils.getResourcesFromPractice(this), "red_btn_pressed_2", "drawable");
		 			int imagePadding = 25;
		 			int imagePaddingTop = 75;
		 		    params.leftMargin = imagePadding;
		 		    params.rightMargin = imagePadding;
		 		    params.bottomMargin= imagePaddingTop;
		 			questionButtonDynamicTwo.setImageResource(0);

		 			questionButtonDynamicTwo.setBackgroundResource(updateDynamicResourceOne);
		 		    questionButtonDynamicTwo.setLayoutParams(params);
 		 			
 			} else {
				String PageImageName =  "pic_"+questionIds.get(0)+ "_2";
				final int PageResourceId = QuizUtils.findIdFromPractice(this, QuizUtils.getResourcesFromPractice(this), PageImageName, "drawable");

		 		    // These width and height values stay on the shared params object, so every
		 		    // later button set from it is also 250 by 250.
		 		    params.height = 250;
		 		    params.width = 250;

 		 			QuizUtils.setButtonBackgroundAndImage(questionButtonDynamicTwo, params, 0, PageResourceId);
 			}
 			questionButtonDynamicTwo.setOnClickListener(new QuizOptionClickListener(ReadingQuestionFragment.this,linShowOne,linShowTwo,5));
			questionButtonDynamicThree =  (ImageButton)newView.findViewById(R.id.btn_ans_3);
			if(hasImages) {
		 			final int updateDynamicResourceOne = QuizUtils.findIdFromPractice(this, QuizUtils.getResourcesFromPractice(this), "red_btn_pressed_3", "drawable");
		 			int imagePadding = 25;
		 			int imagePaddingTop = 75;
		 		    params.leftMargin = imagePadding;
		 		    params.rightMargin = imagePadding;
		 		    params.bottomMargin= imagePaddingTop;
		 			// Button three is set through QuizUtils.setButtonStyle, while buttons one, two
		 			// and four set their background and params directly.
		 			QuizUtils.setButtonStyle(questionButtonDynamicThree, params, 0, updateDynamicResourceOne);
 			}else {
				String PageImageName =  "pic_"+questionIds.get(0)+ "_3";
				final int PageResourceId = QuizUtils.findIdFromPractice(this, QuizUtils.getResourcesFromPractice(this), PageImageName, "drawable");
 		 		    params.height = 250;
 		 		    params.width = 250;
 		 			QuizUtils.setButtonBackgroundAndImage(questionButtonDynamicThree, params, 0, PageResourceId);
 			}
 			
			questionButtonDynamicThree.setOnClickListener(new QuizOptionClickListener(ReadingQuestionFragment.this,linShowOne,linShowTwo,6));
			questionButtonDynamicFour = (ImageButton)newView.findViewById(R.id.btn_ans_4);
			if(hasImages) {
		 			final int updateDynamicResourceFour = QuizUtils.findIdFromPractice(this, QuizUtils.getResourcesFromPractice(this), "red_btn_pressed_4", "drawable");
		 			int imagePadding = 25;
		 			int imagePaddingTop = 75;
		 		    params.leftMargin = imagePadding;
		 		    params.rightMargin = imagePadding;
		 		    params.bottomMargin= imagePaddingTop;
		 		    questionButtonDynamicFour.setLayoutParams(params);
		 			questionButtonDynamicFour.setBackgroundResource(updateDynamicResourceFour);
 			}else {
				String PageImageName =  "pic_"+questionIds.get(0)+ "_4";
				final int PageResourceId = QuizUtils.findIdFromPractice(this, QuizUtils.getResourcesFromPractice(this), PageImageName, "drawable");
	 		    params.height = 250;
	 		    params.width = 250;
	 			QuizUtils.setButtonBackgroundAndImage(questionButtonDynamicFour, params, 0, PageResourceId);
 			}
			questionButtonDynamicFour.setOnClickListener(new QuizOptionClickListener(ReadingQuestionFragment.this,linShowOne,linShowTwo,7));
			// linShowThree is the return_type_one section, and the bottom-row listeners receive
			// it.
			LinearLayout linShowThree = (LinearLayout) newView.findViewById(R.id.return_type_one);
			ImageButton buttonOne = (ImageButton)newView.findViewById(R.id.btn_ans_1_1);
			
			// On the text path, the shared params object still carries the 25 and 75 margins set
			// for the top row, and the bottom buttons reuse it unchanged.
			if(hasImages) {
				LinearLayout.LayoutParams layoutParmse = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				LinearLayout mainLayout = (LinearLayout)newView.findViewById(R.id.mainQuestionLayout);
	    		mainLayout.setBackgroundResource(R.drawable.question_bg);
	    		mainLayout.setLayoutParams(layoutParmse);
	
				final int updateResourceOne = QuizUtils.findIdFromPractice(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_1", "drawable");
				
				QuizUtils.setButtonStyle(buttonOne, params, 0, updateResourceOne);
			} else {
		 		String imageNameStr = "pic_"+questionIds.get(0)+"_1";
				final int imageResId = QuizUtils.findIdFromPractice(this, QuizUtils.getResourcesFromPractice(this), imageNameStr, "drawable");
				LinearLayout.LayoutParams layoutParmse = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				LinearLayout mainLayout = (LinearLayout)newView.findViewById(R.id.mainQuestionLayout);
	    		mainLayout.setBackgroundResource(R.drawable.question_bg_selected);
	    		mainLayout.setLayoutParams(layoutParmse);
	 		    params.height = 250;
	 		    params.width = 250;
	 			QuizUtils.setButtonBackgroundAndImage(buttonOne, params, 0, imageResId);				
			}
			
			// Bottom-row buttons one to four pass codes 4 to 7 to AnswerClickListener3, together
			// with linShowThree.
			buttonOne.setOnClickListener(new AnswerClickListener3(ReadingQuestionFragment.this,linShowThree,4));
			
			ImageButton buttonTwo = (ImageButton)newView.findViewById(R.id.btn_ans_1_2);
			
			if(hasImages) {
				final int updateResourceTwo = QuizUtils.findIdFromPractice(this, QuizUtils.getResourcesFromPractice(this), "red_btn_pressed_2", "drawable");
	
				QuizUtils.setButtonStyle(buttonTwo, params, 0, updateResourceTwo);
			} else {
		 		String imageNameStr = "pic_"+questionIds.get(0)+"_2";
				final int imagesResId = QuizUtils.findIdFromPractice(this, QuizUtils.getResourcesFromPractice(this), imageNameStr, "drawable");
				
	 		    params.height = 250;
	 		    params.width = 250;
	 			QuizUtils.setButtonBackgroundAndImage(buttonTwo, params, 0, imagesResId);							
			}			
			buttonTwo.setOnClickListener(new AnswerClickListener3(ReadingQuestionFragment.this,linShowThree,5));
			
			
			ImageButton buttonThree = (ImageButton)newView.findViewById(R.id.btn_ans_1_3);
			
			if(hasImages) {			
				final int updateResourceThree = QuizUtils.findIdFromPractice(this, QuizUtils.getResourcesFromPractice(this), "red_btn_pressed_3", "drawable");

				QuizUtils.setButtonStyle(buttonThree, params, 0, updateResourceThree);
			} else {
		 		String imageNameStr = "pic_"+questionIds.get(0)+"_3";
				final int imageResId = QuizUtils.findIdFromPractice(this, QuizUtils.getResourcesFromPractice(this), imageNameStr, "drawable");
				
	 		    params.height = 250;
	 		    params.width = 250;
	 			QuizUtils.setButtonBackgroundAndImage(buttonThree, params, 0, imageResId);							
			}			
			buttonThree.setOnClickListener(new AnswerClickListener3(ReadingQuestionFragment.this,linShowThree,6));
			
			ImageButton buttonFour = (ImageButton)newView.findViewById(R.id.btn_ans_1_4);
			if(hasImages) {
				final int updateResourceFour = QuizUtils.findIdFromPractice(this, QuizUtils.getResourcesFromPractice(this), "red_btn_pressed_4", "drawable");
				QuizUtils.setButtonStyle(buttonFour, params, 0, updateResourceFour);
			} else {
		 		String imageNameStr = "pic_"+questionIds.get(0)+"_4";
				final int imageResId = QuizUtils.findIdFromPractice(this, QuizUtils.getResourcesFromPractice(this), imageNameStr, "drawable");
				
	 		    params.height = 250;
	 		    params.width = 250;
	 			QuizUtils.setButtonBackgroundAndImage(buttonFour, params, 0, imageResId);							
			}
			buttonFour.setOnClickListener(new AnswerClickListener3(ReadingQuestionFragment.this,linShowThree,7));
			
          // The title area receives, in order, the question title, the flag icon, and a row
          // holding the score, a dash separator and the mark.
          LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
          LinearLayout titleLayout = (LinearLayout) newView.findViewById(R.id.mainTitleAreaLayout);
          titleLayout.setGravity(Gravity.CENTER);
          questionView =  new TextView(getActivity());
          // The title is que_text_1, a space, the raw range, a space and que_text_2, with each
          // resource name prefixed by MyAudio.fontPrefix. A range of "3~5" appears between the two
          // strings unchanged.
          questionView.setText(QuizUtils.getStringResourceByName(this,getResources(), MyAudio.fontPrefix.concat("que_text_1"), "string", getResources())+" "+questionRange+" "+QuizUtils.getStringResourceByName(this,getResources(), MyAudio.fontPrefix.concat("que_text_2"), "string", getResources()));
          questionView.setLayoutParams(titleLayoutParams);
          questionView.setTextSize(titleSize);
          questionView.setPadding(0, 35, 0, 20);
          questionView.setTypeface(typeface);
          questionView.setTextColor(getResources().getColorStateList(R.color.horizontal_que));
          questionView.setGravity(Gravity.CENTER);
          LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

          TextView scoreView =  new TextView(getActivity());
          // The score label is que_text_4 followed by a space and 0 when the page is built.
          scoreView.setText(QuizUtils.getStringResourceByName(this,getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", getResources())+" "+0);
          // Views created in code get fixed numeric IDs: this one, 7000000, 234235 and 31.
          scoreView.setId(1000000);
          scoreView.setLayoutParams(imageViewParams);
        		scoreView.setPadding(25, 10, 5, 20);
         		scoreView.setTypeface(typeface);
         		scoreView.setTextColor(getResources().getColorStateList(R.color.horizontal_que));
          
          TextView markTxt =  new TextView(getActivity());
          // The mark label is que_text_3, a space, totalMark and " %". A missing total_mark
          // argument shows as "null %".
          markTxt.setText(QuizUtils.getStringResourceByName(this,getResources(), MyAudio.fontPrefix.concat("que_text_3"), "string", getResources())+" "+totalMark+" %");
        		markTxt.setPadding(25, 10, 5, 20);
        		markTxt.setTypeface(typeface);
            	// A value that is empty or "0" makes the status text use the loaded font below;
            	// any other value keeps the default font.
            	String langKH = prefs.getString("LANG_MYAN_ENG", "");
        	TextView markSpace =  new TextView(getActivity());
        	markSpace.setText("-------");
        	markSpace.setTextSize(19);
        	markSpace.setPadding(25, 10, 5, 20);
        	markSpace.setTypeface(typeface);
	        markSpace.setTextColor(getResources().getColorStateList(R.color.horizontal_que));
          	titleLayout.addView(questionView);
           LinearLayout linearLayout = new LinearLayout(getActivity());
           // Orientation 0 is LinearLayout.HORIZONTAL, so the score, separator and mark sit side
           // by side.
           LayoutParams subLayoutParams = QuizUtils.configureLinearLayout(linearLayout, 0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		   subLayoutParams.setMargins(0,0,0,0);
		   linearLayout.setBackgroundResource(R.drawable.top);
		   linearLayout.setLayoutParams(subLayoutParams);
		   linearLayout.setGravity(Gravity.CENTER);

           ImageView imageViewDynamic = new ImageView(getActivity().getApplicationContext());
           LayoutParams marginLayout = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);

           imageViewDynamic.setId(7000000);
           int imageRes = 0;
           // The first flag is cast to Integer and unboxed for the comparison. A value of 1 shows
           // the flag drawable and any other value shows the box. An empty userFlags throws
           // IndexOutOfBoundsException here.
           if((Integer)userFlags.get(0) == 1) {
                   imageRes = R.drawable.flag;
          } else {
        	  imageRes = R.drawable.box;
          }
          imageViewDynamic.setImageResource(imageRes);
          imageViewDynamic.setPadding(35, 10, 35, 30);
          // FavoriteClickListener receives this fragment, 13 and the icon it is attached to.
          imageViewDynamic.setOnClickListener(new FavoriteClickListener(ReadingQuestionFragment.this,13,imageViewDynamic));
          linearLayout.addView(scoreView);
          
          linearLayout.addView(markSpace);
          linearLayout.addView(markTxt);
        	titleLayout.addView(imageViewDynamic);
          titleLayout.addView(linearLayout);

           LinearLayout mainLayout = new LinearLayout(getActivity());
           LayoutParams layoutParams1 = QuizUtils.configureLinearLayout(mainLayout, LinearLayout.VERTICAL, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
           // A width of 250 replaces the MATCH_PARENT passed to configureLinearLayout, and the
           // margins are 10, 30, 10 and 30.
           layoutParams1.width = 250;
		   layoutParams1.setMargins(10,30,10,30);
           layoutParams1.gravity = Gravity.CENTER;
           mainLayout.setLayoutParams(layoutParams1);
           mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);

           LinearLayout subMainLayout = new LinearLayout(getActivity());
           LayoutParams subLayoutParams1 = QuizUtils.configureLinearLayout(subMainLayout, LinearLayout.VERTICAL, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
           subLayoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
           subMainLayout.setLayoutParams(subLayoutParams1);
           subMainLayout.setGravity(Gravity.CENTER_HORIZONTAL);

           LinearLayout mainLayoutTwo = new LinearLayout(getActivity());
           subLayoutParams = QuizUtils.configureLinearLayout(mainLayoutTwo, LinearLayout.VERTICAL, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
           subLayoutParams.gravity = Gravity.CENTER;
           mainLayoutTwo.setLayoutParams(subLayoutParams);
           LinearLayout subMainLayoutTwo = new LinearLayout(getActivity());
           subLayoutParams = QuizUtils.configureLinearLayout(subMainLayoutTwo, LinearLayout.VERTICAL, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
           subLayoutParams.gravity = Gravity.CENTER;
           subMainLayoutTwo.setLayoutParams(subLayoutParams);

           // hintView and statusView are kept in fields, and statusView also gets a fixed ID.
           hintView = new TextView(getActivity());
           subLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
           subLayoutParams.gravity = Gravity.CENTER;
           hintView.setLayoutParams(subLayoutParams);
           hintView.setTextSize(textSize);
           hintView.setGravity(Gravity.CENTER_HORIZONTAL);

           statusView = new TextView(getActivity());
           statusView.setId(234235);
           subLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
           subLayoutParams.gravity = Gravity.CENTER;
           statusView.setLayoutParams(subLayoutParams);
           statusView.setGravity(Gravity.CENTER_HORIZONTAL);
           // Both branches set the same text size; only the typeface differs.
           if(TextUtils.equals(langKH, "") || TextUtils.equals(langKH, "0")) {
        	   statusView.setTextSize(textSize);
        	   statusView.setTypeface(typeface);
           } else {
        	   statusView.setTextSize(textSize);
           }
           
           
           // This is the same view styled before the range branches; these settings replace its
           // text, params, gravity and size.
           TextView textViewOne = (TextView) newView.findViewById(R.id.que_range_normal);
           textViewOne.setText("1");
           subLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
           subLayoutParams.gravity = Gravity.CENTER;
           textViewOne.setLayoutParams(subLayoutParams);
           textViewOne.setGravity(Gravity.CENTER_HORIZONTAL);
           textViewOne.setTextSize(18);
           
           
           // These drawables are found by name through the application context's resources.
           final int updateDynamicResourceOne = QuizUtils.findIdFromPractice(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_1", "drawable");
           ImageView imageViewOne = new ImageView(getActivity().getApplicationContext());
           subLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
           subLayoutParams.topMargin = 10;
           subLayoutParams.bottomMargin = 15;
           subLayoutParams.gravity = Gravity.CENTER;
           imageViewOne.setLayoutParams(subLayoutParams);

           imageViewOne.setImageResource(updateDynamicResourceOne);
           
           ImageView imageViewTwo = new ImageView(getActivity().getApplicationContext());
           final int updateDynamicResourceTwo = QuizUtils.findIdFromPractice(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable");
           
           subLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
           subLayoutParams.topMargin = 10;
           subLayoutParams.bottomMargin = 15;
           subLayoutParams.gravity = Gravity.CENTER;
           imageViewTwo.setLayoutParams(subLayoutParams);

           imageViewTwo.setImageResource(updateDynamicResourceTwo);
           
           ImageView imageViewThree = new ImageView(getActivity().getApplicationContext());
           final int updateDynamicResourceThree = QuizUtils.findIdFromPractice(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable");
           
           subLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
           subLayoutParams.topMargin = 10;
           subLayoutParams.bottomMargin = 15;
           subLayoutParams.gravity = Gravity.CENTER;
           imageViewThree.setLayoutParams(subLayoutParams);

           imageViewThree.setImageResource(updateDynamicResourceThree);
           
           ImageView imageViewFour = new ImageView(getActivity().getApplicationContext());
           final int updateDynamicResourceFour = QuizUtils.findIdFromPractice(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable");
           
           subLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
           subLayoutParams.topMargin = 10;
           subLayoutParams.bottomMargin = 15;
           subLayoutParams.gravity = Gravity.CENTER;
           imageViewFour.setLayoutParams(subLayoutParams);

           imageViewFour.setImageResource(updateDynamicResourceFour);

           // imageView is kept in a field with ID 31, no image, and a ClickHandler built with code
           // 6.
           imageView = new ImageView(getActivity().getApplicationContext());
           subLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
           subLayoutParams.topMargin = 10;
           subLayoutParams.gravity = Gravity.CENTER;
           imageView.setLayoutParams(subLayoutParams);
           imageView.setId(31);
           imageView.setImageResource(0);
           
           imageView.setOnClickListener(new ClickHandler(ReadingQuestionFragment.this, 6));
        // The returned view is the inflated layout, and all title-area changes above were made
        // inside it.
        return newView;
    }
    
		/**
		 * Changes the top row, btn_ans_1 to btn_ans_4, by code. Codes 1 to 4 give that one button
		 * its selected background, -1 restores all four backgrounds, -2 disables all four and -3
		 * enables them; any other code does nothing. Buttons are found through the activity, so on
		 * a detached fragment getActivity() is null and the call throws.
		 */
		public final void setTopButtonState(Integer configStringId) {

				ImageButton buttonOne = (ImageButton) getActivity().findViewById(R.id.btn_ans_1);
				ImageButton buttonTwo = (ImageButton) getActivity().findViewById(R.id.btn_ans_2);
				ImageButton buttonThree = (ImageButton) getActivity().findViewById(R.id.btn_ans_3);
				ImageButton buttonFour = (ImageButton) getActivity().findViewById(R.id.btn_ans_4);		
				// The Integer argument is unboxed for each comparison, so a null argument throws
				// NullPointerException. Selecting one button leaves the other three as they are,
				// so showing a single selection takes a -1 call first.
				if(configStringId == 1) {
					buttonOne.setBackgroundResource(R.drawable.red_selected);
				} else if(configStringId == 2) {
					buttonTwo.setBackgroundResource(R.drawable.red_selected_2);
				} else if(configStringId == 3) {
					buttonThree.setBackgroundResource(R.drawable.red_selected_3);
				} else if(configStringId == 4) {
					buttonFour.setBackgroundResource(R.drawable.red_selected_4);
				} else if(configStringId == -1) {
					buttonOne.setBackgroundResource(R.drawable.red_pressed_1);	
					buttonTwo.setBackgroundResource(R.drawable.red_pressed_2);	
					buttonThree.setBackgroundResource(R.drawable.red_pressed_3);
					buttonFour.setBackgroundResource(R.drawable.red_press_state);
				} else if(configStringId == -2) {
					buttonOne.setEnabled(false);
					buttonTwo.setEnabled(false);
					buttonThree.setEnabled(false);
					buttonFour.setEnabled(false);
				} else if(configStringId == -3) {
					buttonOne.setEnabled(true);
					buttonTwo.setEnabled(true);
					buttonThree.setEnabled(true);
					buttonFour.setEnabled(true);
				}
		 			
			}

		/**
		 * Uses the same codes and behaviour as setTopButtonState, applied to the bottom row,
		 * btn_ans_1_1 to btn_ans_1_4. It has the same need for an attached activity and a non-null
		 * code.
		 */
		public final void setBottomButtonState(Integer configStringId) {

				ImageButton buttonOne = (ImageButton) getActivity().findViewById(R.id.btn_ans_1_1);
				ImageButton buttonTwo = (ImageButton) getActivity().findViewById(R.id.btn_ans_1_2);
				ImageButton buttonThree = (ImageButton) getActivity().findViewById(R.id.btn_ans_1_3);
				ImageButton buttonFour = (ImageButton) getActivity().findViewById(R.id.btn_ans_1_4);		
				if(configStringId == 1) {
					buttonOne.setBackgroundResource(R.drawable.red_selected);
				} else if(configStringId == 2) {
					buttonTwo.setBackgroundResource(R.drawable.red_selected_2);
				} else if(configStringId == 3) {
					buttonThree.setBackgroundResource(R.drawable.red_selected_3);
				} else if(configStringId == 4) {
					buttonFour.setBackgroundResource(R.drawable.red_selected_4);
				} else if(configStringId == -1) {
					buttonOne.setBackgroundResource(R.drawable.red_pressed_1);	
					buttonTwo.setBackgroundResource(R.drawable.red_pressed_2);	
					buttonThree.setBackgroundResource(R.drawable.red_pressed_3);
					buttonFour.setBackgroundResource(R.drawable.red_press_state);
				} else if(configStringId == -2) {
					buttonOne.setEnabled(false);
					buttonTwo.setEnabled(false);
					buttonThree.setEnabled(false);
					buttonFour.setEnabled(false);
				} else if(configStringId == -3) {
					buttonOne.setEnabled(true);
					buttonTwo.setEnabled(true);
					buttonThree.setEnabled(true);
					buttonFour.setEnabled(true);
				}
		 			
			}
}
