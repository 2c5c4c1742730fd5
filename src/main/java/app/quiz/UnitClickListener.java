/*
 * One click handler for most of a QuestionFragment's views, with the behaviour picked by an action
 * code fixed at construction. The codes cover checking an answer against loadedFlag, starting and
 * stopping audio, recording a finished block in the Q1 preference, toggling three question
 * markers, speaking option or word text, and filling the question screen. Each click reads the
 * fragment's option_N_txt, words_N and block_no lists as they are at that moment, so they must be
 * filled before these views can be clicked.
 */
package app.quiz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;
import com.welvodor.epstopikreading.Unit_1;

import prefs.PrefsHelper;

public final class UnitClickListener implements View.OnClickListener {
     public final int action;
    
     public final QuestionFragment fragment;


    public UnitClickListener(QuestionFragment fragment, int action){
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        QuestionFragment fragment = this.fragment;
                switch (action){
                    case 0: 
                        // Actions 0, 1, 18 and the default all call chk_ans on container_1. They
                        // differ only in which list supplies element 3: words_3, words_4, words_1
                        // and words_2 respectively.
                        fragment.chk_ans(v.getContext(), fragment.container_1, fragment.words_3.get(3), fragment.loadedFlag);
                        break;
                        case 1:
                            fragment.chk_ans(v.getContext(), fragment.container_1, fragment.words_4.get(3), fragment.loadedFlag);
                            break;
                            case 2:
        (QuestionFragment.cachedTask = new AudioPlayTask(fragment, 0)).execute(new String[0]);
                            break;
                            case 3:
        // All four steps share one try, so an exception in any step skips the steps after it. A
        // task field that is still null, for instance, throws NullPointerException, which the
        // general catch prints and swallows.
        try {
            ((MyAudio)fragment.getActivity().getApplication()).releasePlayer();
            fragment.loadTask.cancel(true);
            ((MyAudio)fragment.getActivity().getApplication()).stopAudio();
            fragment.cachedTask.cancel(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        break;
        case 4:
            // Q1 holds a comma-separated list of entries, each a block number plus an underscore.
            // An empty Q1 starts the list; otherwise the entry is appended only if it is absent.
            if(QuizUtils.isPreferenceEqual(v, "Q1", "")){
                PrefsHelper.putPref(v.getContext(), "Q1", (String)fragment.block_no.get(0)+"_");
            } else if(!("," + PrefsHelper.getPref(v.getContext(), "Q1")).contains("," + (String)fragment.block_no.get(0)+"_")){
                PrefsHelper.putPref(v.getContext(), "Q1", PrefsHelper.getPref(v.getContext(), "Q1")+","+ (String)fragment.block_no.get(0)+"_");
            }
            PrefsHelper.putPref(v.getContext(), "REFRESH", "YES");
            // With the view disabled, a second tap cannot replay the sound or start another
            // PageLoadTask for the same answer.
            v.setEnabled(false);

            MyAudio.playAnswerSound(fragment.getActivity(), 1);
        // Change container background
        fragment.container_1.setBackgroundResource(R.drawable.answer_correct_bg);
        new PageLoadTask(fragment, v.getContext(), 0).execute(new String[0]);
        // The dialog is skipped once its HIDE! button has stored NOASK as "1" through
        // DialogClickListener2 action 2.
        if(!QuizUtils.isPreferenceEqual(v, "NOASK", "1")) {

            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            DialogInterface.OnClickListener dialogClickListener =
                    new  DialogClickListener2(fragment, 2);

                  // Both buttons share one DialogClickListener2 with action 2: OK only dismisses,
                  // and HIDE! stores NOASK.
                  Dialog dialogBox = builder.setTitle("Info!!")
                          .setIcon(R.drawable.ic_dialog_info)
                            .setMessage("Hello world")
                            .setPositiveButton("OK",
                                    dialogClickListener)
                            .setNegativeButton("HIDE!",
                                    dialogClickListener)
                            .show();
                    // Get the message TextView from the dialog
                    TextView messageTextView = (TextView) dialogBox.findViewById(android.R.id.message);

                    // The message TextView exists only after show() has built the dialog, which is
                    // why the builder shows it before this lookup. The text is the string resource
                    // named MyAudio.fontPrefix plus que_text_11. If no such resource exists,
                    // getIdentifier returns 0 and getString throws Resources.NotFoundException.
                    int resId = fragment.getResources().getIdentifier(MyAudio.fontPrefix.concat("que_text_11"),
                            "string",
                            fragment.getActivity().getPackageName());
                    String msg = fragment.getActivity().getResources().getString(resId);
                    messageTextView.setText(msg);
                    // Optional: increase text size
                    messageTextView.setTextSize(15);
                    messageTextView.setTypeface(fragment.typeface);

            dialogBox.show();
                        }
            break;
            case 5:
                // Clears Q1 and sets RF_STATE to Refresh just as DialogClickListener2's negative
                // button does, but leaves the activity open and disables the clicked view.
                SharedPreferences prefs7 = v.getContext().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor7 = prefs7.edit();
                editor7.putString("Q1", "");
                editor7.apply();

                    SharedPreferences prefs3 = v.getContext().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor3 = prefs3.edit();
                    editor3.putString("RF_STATE", "Refresh");
                    editor3.apply();
                    v.setEnabled(false);
                break;
                case 6:

        // Ids 31, 32 and 33 select question blocks 1, 2 and 3, and a view with any other id does
        // nothing. When AnswerToggle reports state R on the view, audio stops and the block gets
        // the selected marker with state 1; otherwise the marker is cleared with state 0.
        if (v.getId() == 31) {

        if (AnswerToggle.hasState(v, "R") == true) {
            // A failure to stop the audio is only printed, so the marker still updates.
            try {
            ((MyAudio)fragment.getActivity().getApplication()).stopAudio();
            } catch (IllegalStateException e) {
            e.printStackTrace();
            } catch (Exception e) {
            e.printStackTrace();
            }
            // The marker drawable goes on the block layout found in the activity, while the state
            // is recorded against the clicked view v.
            LinearLayout button = (LinearLayout)fragment.getActivity().findViewById(com.welvodor.epstopikreading.R.id.layoutQuesBlock1);
            AnswerToggle.setState(button, R.drawable.marker_selected, v, 1);
        } else {
            LinearLayout button = (LinearLayout)fragment.getActivity().findViewById(com.welvodor.epstopikreading.R.id.layoutQuesBlock1);
            AnswerToggle.setState(button, R.drawable.marker_unselected, v, 0);
        }
        } else if (v.getId() == 32) {

         if (AnswerToggle.hasState(v, "R") == true) {
            try {
            ((MyAudio)fragment.getActivity().getApplication()).stopAudio();
            } catch (IllegalStateException e) {
            e.printStackTrace();
            } catch (Exception e) {
            e.printStackTrace();
            }
            LinearLayout button = (LinearLayout)fragment.getActivity().findViewById(com.welvodor.epstopikreading.R.id.layoutQuesBlock2);
            AnswerToggle.setState(button, R.drawable.marker_selected, v, 1);

        } else {
            LinearLayout button =(LinearLayout) fragment.getActivity().findViewById(com.welvodor.epstopikreading.R.id.layoutQuesBlock2);
            AnswerToggle.setState(button, R.drawable.marker_unselected, v, 0);
        }

        } else if (v.getId() == 33) {

            if (AnswerToggle.hasState(v, "R") == true) {
            try {
            ((MyAudio)fragment.getActivity().getApplication()).stopAudio();
            } catch (IllegalStateException e) {
              e.printStackTrace();
            } catch (Exception e) {
              e.printStackTrace();
            }
            LinearLayout button = (LinearLayout) fragment.getActivity().findViewById(com.welvodor.epstopikreading.R.id.layoutQuesBlock3);
            AnswerToggle.setState(button, R.drawable.marker_selected, v, 1);
        } else {
            LinearLayout button = (LinearLayout) fragment.getActivity().findViewById(com.welvodor.epstopikreading.R.id.layoutQuesBlock3);
            AnswerToggle.setState(button, R.drawable.marker_unselected, v, 0);
        }

        }


                    break;
                    case 7:
                        // Actions 7 to 15 each speak element 0 of one list: 7–10 use option_1_txt
                        // to option_4_txt, 11 uses words_1, 12 uses option_5_txt, and 13–15 use
                        // words_2 to words_4.
                        MyAudio.speak(fragment.getActivity(), fragment.option_1_txt.get(0));
                        break;
                        case 8:
                            MyAudio.speak(fragment.getActivity(), fragment.option_2_txt.get(0));
                            break;
                            case 9:
                                MyAudio.speak(fragment.getActivity(), fragment.option_3_txt.get(0));
                                break;
                                case 10:
                                    MyAudio.speak(fragment.getActivity(), fragment.option_4_txt.get(0));
                                    break;
                                    case 11:
        MyAudio.speak(fragment.getActivity(), fragment.words_1.get(0));
                                    break;
                                    case 12:
        MyAudio.speak(fragment.getActivity(), fragment.option_5_txt.get(0));
        break;
        case 13:
            MyAudio.speak(fragment.getActivity(), fragment.words_2.get(0));
                                    break;

        case 14:
            MyAudio.speak(fragment.getActivity(), fragment.words_3.get(0));
                                        break;
                                        case 15:
        MyAudio.speak(fragment.getActivity(), fragment.words_4.get(0));
                                        break;
                                        case 16:
        // Fills the question screen in order: block number in red, the question, the four words
        // centred, the four retry lines, then the hidden option texts.
        Unit_1.scrollToTop();

                    // *** Code number ***

        TextView blockNumberTextView = (TextView)fragment.getActivity().findViewById(com.welvodor.epstopikreading.R.id.quesFromDB_Block_Number);
        blockNumberTextView.setTextSize(fragment.textSize);
        blockNumberTextView.setTextColor(android.graphics.Color.RED);
        // This is block_no element 0, the same value action 4 records in Q1.
        blockNumberTextView.setText((String)fragment.block_no.get(0));


        TextView textView = (TextView)fragment.getActivity().findViewById(com.welvodor.epstopikreading.R.id.quesFromDB);
        textView.setTextSize(fragment.textSize);
        textView.setTextColor(android.graphics.Color.BLACK);
        // The question is element 2 of option_1_txt up to its first closing parenthesis, with
        // every opening one removed. "(abc) more" splits into "(abc" and " more" and shows "abc";
        // text with no closing parenthesis is shown whole, minus any opening ones.
        textView.setText(((String)fragment.option_1_txt.get(2)).split("\\)")[0].replace("(", ""));
        textView.setPadding(0, 0, 5, 10);
        textView.setTypeface(fragment.typeface);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // width
                LinearLayout.LayoutParams.WRAP_CONTENT  // height
        );
        TextView aView1 = (TextView) fragment.getActivity().findViewById(R.id.quesFromDBeA);
        aView1.setTextSize(fragment.textSize);
        aView1.setTextColor(android.graphics.Color.BLACK);
        // These four views show element 0 of each words list, the same text that actions 11 and
        // 13–15 speak.
        aView1.setText(fragment.words_1.get(0));
        aView1.setPadding(0, 0, 5, 10);
        aView1.setGravity(Gravity.CENTER);

        TextView bView2 = (TextView) fragment.getActivity().findViewById(R.id.quesFromDBeB);
        bView2.setTextSize(fragment.textSize);
        bView2.setTextColor(android.graphics.Color.BLACK);
        bView2.setText(fragment.words_2.get(0));
        bView2.setPadding(0, 0, 5, 10);
        bView2.setGravity(Gravity.CENTER);

        TextView cView3 = (TextView) fragment.getActivity().findViewById(R.id.quesFromDBeC);
        cView3.setTextSize(fragment.textSize);
        cView3.setTextColor(android.graphics.Color.BLACK);
        cView3.setText(fragment.words_3.get(0));
        cView3.setPadding(0, 0, 5, 10);
        cView3.setGravity(Gravity.CENTER);

        TextView dView4 = (TextView) fragment.getActivity().findViewById(R.id.quesFromDBeD);
        dView4.setTextSize(fragment.textSize);
        dView4.setTextColor(android.graphics.Color.BLACK);
        dView4.setText(fragment.words_4.get(0));
        dView4.setPadding(0, 0, 5, 10);
        dView4.setGravity(Gravity.CENTER);


        TextView retry1 = (TextView) fragment.getActivity().findViewById(R.id.retry1);

        retry1.setTextSize(fragment.textSize);
        retry1.setTextColor(android.graphics.Color.BLUE);
        // Each retry line shows element 2 of its words list, passed through formatSentence and
        // rendered as HTML in blue.
        retry1.setText(Html.fromHtml(fragment.formatSentence(fragment.words_1.get(2))));
        retry1.setGravity(Gravity.CENTER);
        retry1.setPadding(0, 5, 0, 0);
        retry1.setTypeface(fragment.typeface);

        TextView retry2 = (TextView) fragment.getActivity().findViewById(R.id.retry2);
        retry2.setTextSize(fragment.textSize);
        retry2.setTextColor(android.graphics.Color.BLUE);
        retry2.setText(Html.fromHtml(fragment.formatSentence(fragment.words_2.get(2))));
        retry2.setGravity(Gravity.CENTER);
        retry2.setPadding(0, 5, 0, 0);
        retry2.setTypeface(fragment.typeface);

        TextView retry3 = (TextView) fragment.getActivity().findViewById(R.id.retry3);
        retry3.setTextSize(fragment.textSize);
        retry3.setTextColor(android.graphics.Color.BLUE);
        retry3.setText(Html.fromHtml(fragment.formatSentence(fragment.words_3.get(2))));
        retry3.setGravity(Gravity.CENTER);
        retry3.setPadding(0, 5, 0, 0);
        retry3.setTypeface(fragment.typeface);

        TextView retry4 = (TextView) fragment.getActivity().findViewById(R.id.retry4);
        retry4.setTextSize(fragment.textSize);
        retry4.setTextColor(android.graphics.Color.BLUE);
        retry4.setText(Html.fromHtml(fragment.formatSentence(fragment.words_4.get(2))));
        retry4.setGravity(Gravity.CENTER);
        retry4.setPadding(0, 5, 0, 0);
        retry4.setTypeface(fragment.typeface);


        // An empty element 2 hides the option. TextUtils.equals treats null as unequal to "", so
        // null takes the showing branch. Option 1 hides its whole row_1, while options 2 to 5 hide
        // only their hidden text view.
        if (TextUtils.equals(fragment.option_1_txt.get(2), "")) {
            fragment.row_1.setVisibility(View.GONE);
        } else {
            fragment.row_1.setVisibility(View.VISIBLE);

            fragment.option_1_text_hidden.setTextSize(fragment.textSize);
            fragment.option_1_text_hidden.setText(Html.fromHtml(fragment.formatSentence(fragment.option_1_txt.get(2))));
            fragment.option_1_text_hidden.setVisibility(View.VISIBLE);
            fragment.option_1_text_hidden.setTextColor(android.graphics.Color.BLUE);

        }

        if (TextUtils.equals(fragment.option_2_txt.get(2), "")) {
            fragment.option_2_text_hidden.setVisibility(View.GONE);
        } else {
            fragment.option_2_text_hidden.setTextSize(fragment.textSize);
            fragment.option_2_text_hidden.setText(Html.fromHtml(fragment.formatSentence(fragment.option_2_txt.get(2))));
            fragment.option_2_text_hidden.setVisibility(View.VISIBLE);
            fragment.option_2_text_hidden.setTextColor(android.graphics.Color.BLUE);
        }
        if (TextUtils.equals(fragment.option_3_txt.get(2), "")) {
            fragment.option_3_text_hidden.setVisibility(View.GONE);
        } else {
            fragment.option_3_text_hidden.setTextSize(fragment.textSize);
            fragment.option_3_text_hidden.setText(Html.fromHtml(fragment.formatSentence(fragment.option_3_txt.get(2))));
            fragment.option_3_text_hidden.setVisibility(View.VISIBLE);
            fragment.option_3_text_hidden.setTextColor(android.graphics.Color.BLUE);
        }
        if (TextUtils.equals(fragment.option_4_txt.get(2), "")) {
            fragment.option_4_text_hidden.setVisibility(View.GONE);
        } else {
            fragment.option_4_text_hidden.setTextSize(fragment.textSize);
            fragment.option_4_text_hidden.setText(Html.fromHtml(fragment.formatSentence(fragment.option_4_txt.get(2))));
            fragment.option_4_text_hidden.setVisibility(View.VISIBLE);
            fragment.option_4_text_hidden.setTextColor(android.graphics.Color.BLUE);
        }
        if (TextUtils.equals(fragment.option_5_txt.get(2), "")) {
            fragment.option_5_text_hidden.setVisibility(View.GONE);
        } else {
            fragment.option_5_text_hidden.setTextSize(fragment.textSize);
            fragment.option_5_text_hidden.setText(Html.fromHtml(fragment.formatSentence(fragment.option_5_txt.get(2))));
            fragment.option_5_text_hidden.setVisibility(View.VISIBLE);
            fragment.option_5_text_hidden.setTextColor(android.graphics.Color.BLUE);
        }
                                        break;
        case 17:
            // The first of words_1 to words_4 whose element 3 equals loadedFlag sets button state
            // 1 to 4; if none match, the state is left unchanged.
            if(TextUtils.equals(fragment.words_1.get(3), fragment.loadedFlag)){
                    fragment.setButtonState(1);
            }
            else if(TextUtils.equals(fragment.words_2.get(3), fragment.loadedFlag)){
                fragment.setButtonState(2);
            }
            else if(TextUtils.equals(fragment.words_3.get(3), fragment.loadedFlag)){
                fragment.setButtonState(3);
            }
            else if(TextUtils.equals(fragment.words_4.get(3), fragment.loadedFlag)){
                fragment.setButtonState(4);
            }
            break;
            case 18:
                fragment.chk_ans(v.getContext(), fragment.container_1, fragment.words_1.get(3), fragment.loadedFlag);
                break;
                default:
                 fragment.chk_ans(v.getContext(), fragment.container_1, fragment.words_2.get(3), fragment.loadedFlag);


        }

        }
    }
