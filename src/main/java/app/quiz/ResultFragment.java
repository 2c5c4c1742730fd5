/*
 * Builds the quiz result screen from static state: EPSR_Exercises.answered holds one
 * correct-or-not flag per question, and EPSR_Exercises.blockCodes holds the matching block codes.
 * MyAudio.counterI, counterK and counterJ supply the displayed total, the pass mark and the level
 * number. onCreateView counts correct answers and chooses congratulation or retry text and a star
 * image from that count. It then styles every text with the stored text size and
 * MyAudio.fontTypeface. Finally it lays out one button per wrong answer, three to a row, inside
 * columnLayout appended to listContainer.
 */
package app.quiz;

import android.view.Gravity;
import android.graphics.Color;
import android.content.Context;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvodor.epstopikreading.EPSR_Exercises;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

import java.util.ArrayList;

public final class ResultFragment extends Fragment {
    /**
     * columnLayout stacks the rows vertically; rowLayout is the row being filled and is replaced
     * once it holds three buttons.
     */
    public LinearLayout columnLayout;
    public LinearLayout listContainer;
    public LinearLayout rowLayout;

    /**
     * Android recreates fragments through a public no-argument constructor, so this constructor
     * must remain.
     */
    public ResultFragment() {}

    @Override // android.app.Fragment
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        getActivity().getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE);
        final View root = layoutInflater.inflate(R.layout.result, (ViewGroup) null);
        new LinearLayout.LayoutParams(-1, -2);
        // The wrong-answer grid is appended to this container at the end of onCreateView.
        this.listContainer = (LinearLayout) root.findViewById(R.id.resultPg);
        final TextView headerText = (TextView) root.findViewById(R.id.result_header);
        final TextView resultText = (TextView) root.findViewById(R.id.txtResult);
        final TextView descText = (TextView) root.findViewById(R.id.txtDesc);
        final TextView congratsText = (TextView) root.findViewById(R.id.congra);
        final TextView tryAgainText = (TextView) root.findViewById(R.id.try_again);
        final TextView totalText = (TextView) root.findViewById(R.id.txtTotalQ);
        final TextView passText = (TextView) root.findViewById(R.id.txtPassForLevel);
        final TextView scoreText = (TextView) root.findViewById(R.id.txtYourScore);
        final Button button = (Button) root.findViewById(R.id.goto_view_exercises);
        final TextView nextTopicsText = (TextView) root.findViewById(R.id.txtGoToNextTopics);
        // ExerciseClickListener is created with id 0 for this button, 1 for goto_templates and 2
        // for each wrong-answer button.
        button.setOnClickListener(new ExerciseClickListener(this, 0));
        // Labels are string resources looked up by name, MyAudio.fontPrefix plus a suffix such as
        // "result_btn_1". A missing name makes getIdentifier return 0 and getString throw
        // Resources.NotFoundException.
        button.setText(getActivity().getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix + "result_btn_1", "string", getActivity().getPackageName())));
        nextTopicsText.setText(getActivity().getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix + "result_btn_2", "string", getActivity().getPackageName())));
        ((Button) root.findViewById(R.id.goto_templates)).setOnClickListener(new ExerciseClickListener(this, 1));
        final ImageView imageView = (ImageView) root.findViewById(R.id.imgStar);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("TextSize", "");
        if (TextUtils.equals(string, "") || TextUtils.equals(string, null)) {
            string = "";
        }
        // The first test is always true, so a missing or empty "TextSize" gives the default 18 and
        // any other stored value is used as it stands. A non-numeric value makes parseInt throw
        // NumberFormatException.
        int textSize = Integer.parseInt(TextUtils.equals("TextSize", "TextSize") && (TextUtils.equals(string, "") || TextUtils.equals(string, null)) ? "18" : string);
        int correct = 0;
        // Counts the true flags, so answered = [true, false, true] gives 2.
        for (int index = 0; index < EPSR_Exercises.answered.size(); index++) {
            if (EPSR_Exercises.answered.get(index).booleanValue()) {
                correct++;
            }
        }
        headerText.setText(getActivity().getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix + "result_txt_1", "string", getActivity().getPackageName())));
        resultText.setText(getActivity().getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix + "result_txt_2", "string", getActivity().getPackageName())));
        descText.setText(getActivity().getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix + "result_txt_3", "string", getActivity().getPackageName())));
        // The three number fields show counterI as the total, counterK as the pass mark and the
        // counted score.
        totalText.setText(String.valueOf(MyAudio.counterI));
        passText.setText(String.valueOf(MyAudio.counterK));
        scoreText.setText(String.valueOf(correct));
        // A score of at least counterK passes. Level 5 ends with the "best_wishes" string instead
        // of "result_txt_5", so passing at level 2 reads "Level 2 <result_txt_4> Level 3
        // <result_txt_5>".
        if (correct >= MyAudio.counterK) {
            if (MyAudio.counterJ == 5) {
                congratsText.setText("Level " + MyAudio.counterJ + " " + getActivity().getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix + "result_txt_4", "string", getActivity().getPackageName())) + " Level " + (MyAudio.counterJ + 1) + " " + getActivity().getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix + "best_wishes", "string", getActivity().getPackageName())));
            } else {
                congratsText.setText("Level " + MyAudio.counterJ + " " + getActivity().getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix + "result_txt_4", "string", getActivity().getPackageName())) + " Level " + (MyAudio.counterJ + 1) + " " + getActivity().getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix + "result_txt_5", "string", getActivity().getPackageName())));
            }
        } else {
            // Only the failing branch sets tryAgainText, so on a pass it keeps the text from the
            // layout.
            tryAgainText.setText("Try Again. Fighting!");
            congratsText.setText("Level " + MyAudio.counterJ + " " + getActivity().getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix + "result_txt_6", "string", getActivity().getPackageName())));
        }
        // Order matters: a full score is tested before the pass mark, and the pass mark before the
        // low band. With 10 questions and a pass mark of 6, a score of 10 gives star_full, 7 gives
        // star_3_5, 2 gives star_0_2 and 4 gives star_2_5. INVISIBLE hides the next-topics text
        // but keeps its space; VISIBLE shows it.
        if (correct == MyAudio.counterI) {
            nextTopicsText.setVisibility(View.INVISIBLE);
            imageView.setImageResource(R.drawable.star_full);
        } else if (correct >= MyAudio.counterK) {
            nextTopicsText.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.star_3_5);
        } else if (correct <= 2) {
            nextTopicsText.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.star_0_2);
        } else {
            nextTopicsText.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.star_2_5);
        }
        // The size is converted to float once and used in sp for all nine texts and for every
        // wrong-answer button.
        float size = textSize;
        headerText.setTextSize(size);
        resultText.setTextSize(size);
        descText.setTextSize(size);
        congratsText.setTextSize(size);
        tryAgainText.setTextSize(size);
        nextTopicsText.setTextSize(size);
        totalText.setTextSize(size);
        passText.setTextSize(size);
        scoreText.setTextSize(size);
        // Only the six descriptive texts get the custom typeface; the three number fields keep the
        // layout's typeface.
        headerText.setTypeface(MyAudio.fontTypeface);
        resultText.setTypeface(MyAudio.fontTypeface);
        descText.setTypeface(MyAudio.fontTypeface);
        congratsText.setTypeface(MyAudio.fontTypeface);
        tryAgainText.setTypeface(MyAudio.fontTypeface);
        nextTopicsText.setTypeface(MyAudio.fontTypeface);
        headerText.setTextColor(Color.BLUE);
        resultText.setTextColor(Color.BLUE);
        descText.setTextColor(Color.BLACK);
        congratsText.setTextColor(Color.BLACK);
        tryAgainText.setTextColor(Color.RED);
        nextTopicsText.setTextColor(Color.RED);
        totalText.setTextColor(Color.BLUE);
        passText.setTextColor(Color.BLACK);
        scoreText.setTextColor(Color.RED);
        // WRAP_CONTENT both ways with gravity 17, which is Gravity.CENTER. This one params object
        // is shared by the column and every row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        this.columnLayout = new LinearLayout(getActivity());
        this.columnLayout.setId(11000);
        // Orientation 1 is vertical for the column, and rows below use 0, which is horizontal.
        this.columnLayout.setOrientation(1);
        this.columnLayout.setLayoutParams(layoutParams);
        this.columnLayout.setGravity(Gravity.CENTER);
        this.rowLayout = new LinearLayout(getActivity());
        this.rowLayout.setOrientation(0);
        this.rowLayout.setGravity(Gravity.CENTER);
        this.rowLayout.setLayoutParams(layoutParams);
        this.rowLayout.setBackgroundResource(R.drawable.bg_fill_blue);
        // one button per wrongly answered question, three buttons per row
        int column = 1;
        // column is the 1-based slot the next button takes in the current row. rowPending marks a
        // row that holds buttons but is not yet in columnLayout.
        boolean rowPending = false;
        for (int index = 0; index < EPSR_Exercises.answered.size(); index++) {
            if (!EPSR_Exercises.answered.get(index).booleanValue()) {
                Button wrongButton = new Button(getActivity());
                wrongButton.setGravity(Gravity.CENTER);
                wrongButton.setTextColor(Color.RED);
                wrongButton.setTextSize(size);
                // Tag and label both carry the block code stored at the same index as the failing
                // flag.
                wrongButton.setTag(String.valueOf(EPSR_Exercises.blockCodes.get(index)));
                wrongButton.setOnClickListener(new ExerciseClickListener(this, 2));
                wrongButton.setText(String.valueOf(EPSR_Exercises.blockCodes.get(index)));
                // The third button closes the row: the row joins the column, and a fresh row with
                // the same styling starts at slot 1. With five wrong answers, the first three fill
                // a row added here, and the last two stay pending until after the loop.
                if (column == 3) {
                    this.rowLayout.addView(wrongButton);
                    this.columnLayout.addView(this.rowLayout);
                    this.rowLayout = new LinearLayout(getActivity());
                    this.rowLayout.setOrientation(0);
                    this.rowLayout.setGravity(Gravity.CENTER);
                    this.rowLayout.setLayoutParams(layoutParams);
                    this.rowLayout.setBackgroundResource(R.drawable.bg_fill_blue);
                    column = 1;
                    rowPending = false;
                } else {
                    this.rowLayout.addView(wrongButton);
                    column++;
                    rowPending = true;
                }
            }
        }
        // Adds the last partial row. When the number of wrong answers is a multiple of three,
        // including zero, rowPending is false and no empty row is added.
        if (rowPending) {
            this.columnLayout.addView(this.rowLayout);
        }
        // When every answer is correct, columnLayout has no rows but is still added.
        this.listContainer.addView(this.columnLayout);
        return root;
    }

    public ResultFragment(int i) {}
}
