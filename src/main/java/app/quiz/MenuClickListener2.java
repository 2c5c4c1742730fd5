/*
 * Handles clicks from many dialogs in one class, choosing the behavior by the action code given at
 * construction. The tar field holds the screen, fragment or listener that opened the dialog, and
 * each branch casts it to the type that action expects. For list dialogs, dat holds the same
 * CharSequence array the dialog shows, so the tapped position which picks a label that is then
 * matched by text. Action 6 opens a font size dialog served by a new instance with action 5, and
 * action 7 opens search dialogs whose OK button goes to SearchDialogClickListener.
 */
package app.quiz;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvodor.epstopikreading.AboutUs;
import com.welvodor.epstopikreading.ExtraInfo;
import com.welvodor.epstopikreading.InformationForm;
import com.welvodor.epstopikreading.InternetRequiredScreen;
import com.welvodor.epstopikreading.MenuMainActivity;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;
import com.welvodor.epstopikreading.Setting;

import java.util.Date;

import prefs.PrefsHelper;

public final class MenuClickListener2 implements DialogInterface.OnClickListener {
    /**
     * action fixes the branch taken in onClick, and tar and dat must suit it: each branch casts
     * them without checks, so a wrong pairing fails with ClassCastException when the dialog is
     * clicked, not when the listener is built.
     */
    public final int action; public final Object tar; public final Object dat;
    public MenuClickListener2(Object tar, int action, Object dat) { this.action = action; this.tar = tar; this.dat = dat; }
    /**
     * For list dialogs which is the position of the tapped row and indexes dat, so dat must hold
     * the labels in the order shown. For the button dialog of action 2, which is one of the
     * DialogInterface.BUTTON_ constants instead.
     */
    @Override public final void onClick(DialogInterface dialog, int which) {
        switch(action) {
            // Contact menu of AboutUs, with labels compared by content through TextUtils.equals.
            // The two dial entries read their tel URI from string resources and open the dialer
            // with ACTION_DIAL, which places no call by itself. Email copies the address to the
            // clipboard and confirms with a toast, and every other label opens the website.
            case 0: if (TextUtils.equals("Telenor", ((CharSequence[])dat)[which])) { ((AboutUs) tar).startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(((AboutUs) tar).getResources().getString(R.string.telenor))));}
                else if (TextUtils.equals("Ooredoo", ((CharSequence[])dat)[which])) { ((AboutUs) tar).startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(((AboutUs) tar).getResources().getString(R.string.ooredoo))));}
                else if (TextUtils.equals("Email", ((CharSequence[])dat)[which])) { Context con = (AboutUs) tar; ClipboardManager clipboard = (ClipboardManager) con.getSystemService(Context.CLIPBOARD_SERVICE); ClipData clip = ClipData.newPlainText("", "info@sample.example"); clipboard.setPrimaryClip(clip); Toast.makeText(con, "Email Copied!", Toast.LENGTH_LONG).show();}
                else { ((AboutUs) tar).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.sample.example")));}
                break;
            // Contact menu of ExtraInfo: Email us builds an ACTION_SENDTO intent whose mailto data
            // names the recipient, with an empty subject and body, and starts it in a new task;
            // any other label opens the website.
            case 1: if (TextUtils.equals("Email us", ((CharSequence[])dat)[which])) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    emailIntent.setData(Uri.parse("mailto:contact@sample.example"));
                    emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ((ExtraInfo) tar).startActivity(emailIntent);
                }
                else { ((ExtraInfo) tar).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.sample.example")));}
                break;
            // Button dialog of a ReadingQuestionFragment: both buttons first release the player
            // held by the application object, which must be a MyAudio for the cast to succeed, and
            // the negative button then closes the activity.
            case 2: MyAudio mydata4 = (MyAudio) ((ReadingQuestionFragment) tar).getActivity().getApplication(); switch (which) { case DialogInterface.BUTTON_NEGATIVE: mydata4.releasePlayer(); ((ReadingQuestionFragment) tar).getActivity().finish(); break;
                // Restarts the reading at page 0, with the static count set to -1. The view with
                // id 1000000 must exist in the activity, or setText throws NullPointerException.
                // Its text is the string named by fontPrefix plus "que_text_4", then a space and
                // the page index, for example "<text> 0". dat must be a Context for PageLoadTask.
                case DialogInterface.BUTTON_POSITIVE: mydata4.releasePlayer(); ReadingQuestionFragment.count = -1; ((ReadingQuestionFragment) tar).pageIndex = 0; TextView textview = (TextView) ((ReadingQuestionFragment) this.tar).getActivity().findViewById(1000000); textview.setText(QuizUtils.getStringResourceByName(((ReadingQuestionFragment) this.tar), ((ReadingQuestionFragment) this.tar).getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", ((ReadingQuestionFragment) this.tar).getResources()) + " " + ((ReadingQuestionFragment) this.tar).pageIndex); new PageLoadTask(((ReadingQuestionFragment) this.tar), (Context) this.dat, 8).execute(new String[] { });
                // Any other button does nothing; the positive branch also ends here because it has
                // no break of its own.
                default: break;}break;
            // Contact menu of an InfoButtonListener, whose activity starts every intent. The two
            // call labels open the dialer, Telegram and Viber open their links with ACTION_VIEW,
            // SMS_2 opens a message with an empty body, and any other label copies the number to
            // the clipboard. Only the SMS start is inside try, so a failure there shows a short
            // Error! toast instead of propagating.
            case 3: if (TextUtils.equals("Call_1", ((CharSequence[])dat)[which])) { Intent callIntent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:09000000001")); ((InfoButtonListener) tar).activity.startActivity(callIntent1);}
                else if (TextUtils.equals("Call_2", ((CharSequence[])dat)[which])) { Intent callIntent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:09000000002")); ((InfoButtonListener) tar).activity.startActivity(callIntent2);}
                else if (TextUtils.equals("Telegram", ((CharSequence[])dat)[which])) {Intent appTel = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/SampleContact")); ((InfoButtonListener) tar).activity.startActivity(appTel);}
                else if (TextUtils.equals("SMS_2", ((CharSequence[])dat)[which])) { try { Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:+959000000002")); smsIntent.putExtra("sms_body", ""); ((InfoButtonListener) tar).activity.startActivity(smsIntent); } catch (Exception e) { Toast.makeText(((InfoButtonListener) tar).activity, "Error!", Toast.LENGTH_SHORT).show(); } }
                else if (TextUtils.equals("Viber", ((CharSequence[])dat)[which])) {  Uri uri3 = Uri.parse("viber://contact?number=%2B959000000002"); Intent appVi = new Intent(Intent.ACTION_VIEW); appVi.setData(uri3); ((InfoButtonListener) tar).activity.startActivity(appVi); }
                else { ClipboardManager clipboard = (ClipboardManager)((InfoButtonListener) tar).activity.getSystemService(Context.CLIPBOARD_SERVICE); ClipData clip = ClipData.newPlainText("Viber/Telegram No.", "+959000000002"); clipboard.setPrimaryClip(clip); Toast.makeText(((InfoButtonListener) tar).activity.getApplicationContext(), "Copied!", Toast.LENGTH_LONG).show();}
                break;
            // Menu of InternetRequiredScreen: Info, Setting and Aboutus start those activities by
            // explicit class, and Privacy opens the policy page. ShareThisApp sends the store
            // link, built as the details URL ending in id= followed by getPackageName(), through a
            // chooser titled Share. A label matching none of these has no else branch and does
            // nothing.
            case 4: if (TextUtils.equals("Info", ((CharSequence[])dat)[which])) { Intent in36 = new Intent();in36.setClass(((InternetRequiredScreen) tar),InformationForm.class); ((InternetRequiredScreen) tar).startActivity(in36);}
                else if (TextUtils.equals("Setting", ((CharSequence[])dat)[which])) { Intent in40 = new Intent();in40.setClass(((InternetRequiredScreen) tar),Setting.class); ((InternetRequiredScreen) tar).startActivity(in40);}
                else if (TextUtils.equals("Privacy", ((CharSequence[])dat)[which])) { ((InternetRequiredScreen) tar).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/privacy-policy-sample")));}
                else if (TextUtils.equals("ShareThisApp", ((CharSequence[])dat)[which])) { Intent sharingIntent = new Intent(); sharingIntent.setAction(Intent.ACTION_SEND); sharingIntent.setType("text/plain"); sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + ((InternetRequiredScreen) tar).getPackageName()); ((InternetRequiredScreen) tar).startActivity(Intent.createChooser(sharingIntent, "Share")); }
                else if (TextUtils.equals("Aboutus", ((CharSequence[])dat)[which])) { Intent in34 = new Intent();in34.setClass(((InternetRequiredScreen) tar),AboutUs.class); ((InternetRequiredScreen) tar).startActivity(in34);}
                break;
            // here the owner is the listener that opened the font size dialog
            case 5: if (TextUtils.equals("Text Size 14", ((CharSequence[])dat)[which])) { SharedPreferences.Editor prefs = ((MenuClickListener)((MenuClickListener2)tar).tar).activity.getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit(); prefs.putString("TextSize", "14"); prefs.apply(); dialog.cancel(); ((MenuClickListener)((MenuClickListener2)tar).tar).activity.listView = ((MenuClickListener)((MenuClickListener2)tar).tar).activity.findViewById(R.id.list_where1); ((MenuClickListener)((MenuClickListener2)tar).tar).activity.listView.setVerticalFadingEdgeEnabled(true); ActivityListAdapter adpt1 = new ActivityListAdapter(((MenuClickListener)((MenuClickListener2)tar).tar).activity, ((MenuClickListener)((MenuClickListener2)tar).tar).activity); ((MenuClickListener)((MenuClickListener2)tar).tar).activity.listView.setAdapter(adpt1);}
                else if (TextUtils.equals("Text Size 18", ((CharSequence[])dat)[which])) { SharedPreferences.Editor prefs = ((MenuClickListener)((MenuClickListener2)tar).tar).activity.getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit(); prefs.putString("TextSize", "18"); prefs.apply(); dialog.cancel(); ((MenuClickListener)((MenuClickListener2)tar).tar).activity.listView = ((MenuClickListener)((MenuClickListener2)tar).tar).activity.findViewById(R.id.list_where1); ((MenuClickListener)((MenuClickListener2)tar).tar).activity.listView.setVerticalFadingEdgeEnabled(true); ActivityListAdapter adpt2 = new ActivityListAdapter(((MenuClickListener)((MenuClickListener2)tar).tar).activity, ((MenuClickListener)((MenuClickListener2)tar).tar).activity); ((MenuClickListener)((MenuClickListener2)tar).tar).activity.listView.setAdapter(adpt2);}
                else if (TextUtils.equals("Text Size 22", ((CharSequence[])dat)[which])) { SharedPreferences.Editor prefs = ((MenuClickListener)((MenuClickListener2)tar).tar).activity.getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit(); prefs.putString("TextSize", "22"); prefs.apply(); dialog.cancel(); ((MenuClickListener)((MenuClickListener2)tar).tar).activity.listView = ((MenuClickListener)((MenuClickListener2)tar).tar).activity.findViewById(R.id.list_where1); ((MenuClickListener)((MenuClickListener2)tar).tar).activity.listView.setVerticalFadingEdgeEnabled(true); ActivityListAdapter adpt3 = new ActivityListAdapter(((MenuClickListener)((MenuClickListener2)tar).tar).activity, ((MenuClickListener)((MenuClickListener2)tar).tar).activity); ((MenuClickListener)((MenuClickListener2)tar).tar).activity.listView.setAdapter(adpt3);}
                // Each size branch above stores the size as a string under TextSize in the
                // InformationForm preferences and cancels the dialog. It then sets a fresh
                // ActivityListAdapter on list_where1, so the rows are rebuilt with the new size.
                // tar.tar reaches the activity because tar is the action 6 listener, and a label
                // outside the three does nothing.
                break;
            // Main menu of a MenuClickListener's activity: the matching label picks one branch,
            // and unmatched labels reach break with no effect.
            case 6: if (TextUtils.equals("DownloadAudio", ((CharSequence[])dat)[which])) { }
                else if (TextUtils.equals("Zawgyi", ((CharSequence[])dat)[which])) { ((MenuClickListener)tar).activity.applyZawgyi(); }
                else if (TextUtils.equals("ChangeFont", ((CharSequence[])dat)[which])) {
                    // font becomes dat of the size listener while fonts backs the adapter, so both
                    // must list the sizes in the same order, because the tapped row position
                    // indexes font to find the label.
                    final CharSequence[] font = new CharSequence[]{"Text Size 14", "Text Size 18", "Text Size 22"};
                    final CharSequence fonts[] = new CharSequence[]{"Text Size 14", "Text Size 18", "Text Size 22"};
                    // simple_list_item_single_choice draws each row with a radio button, and
                    // setSingleChoiceItems checks the one at position aa.
                    ArrayAdapter<CharSequence> arrayAdapter = new ArrayAdapter<CharSequence>(((MenuClickListener)tar).activity, android.R.layout.simple_list_item_single_choice, fonts);
                    AlertDialog.Builder text = new AlertDialog.Builder(((MenuClickListener)tar).activity);
                    // A TextView built in code replaces the plain dialog title, giving it a dark
                    // background and white centered text at size 20.
                    TextView tv = new TextView(((MenuClickListener)tar).activity);
                    tv.setText("Font Size");
                    tv.setBackgroundColor(Color.DKGRAY);
                    tv.setPadding(10, 10, 10, 10);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextColor(Color.WHITE);
                    tv.setTextSize(20);
                    // checked item: 14 -> 0, 18 or unset -> 1, 22 -> 2, any other size is used as the position itself
                    int aa = 2;
                    // For example, a stored 16 sets aa to 16, beyond the three rows. A stored
                    // value that is not a number makes Integer.valueOf throw
                    // NumberFormatException, so the dialog is never shown.
                    if (!TextUtils.equals(PrefsHelper.getString(((MenuClickListener)tar).activity,"TextSize"),"")) { int size = Integer.valueOf(PrefsHelper.getString(((MenuClickListener)tar).activity,"TextSize")); if (size == 14) { aa = 0; } else if (size == 18) { aa = 1; } else if (size != 22) { aa = size; } } else { aa = 1; }
                    text.setCustomTitle(tv);
                    // Passing this as tar lets the action 5 branch reach the activity as tar.tar;
                    // that listener runs on every row tap, since the dialog has no separate OK
                    // button.
                    text.setSingleChoiceItems(arrayAdapter, aa, new MenuClickListener2(this, 5, font));
                    AlertDialog alert = text.create();
                    alert.show();
                }
                else if (TextUtils.equals("Info", ((CharSequence[])dat)[which])){ Intent in20 = new Intent(); in20.setClass(((MenuClickListener)tar).activity,InformationForm.class); ((MenuClickListener)tar).activity.startActivity(in20);}
                else if (TextUtils.equals("Setting", ((CharSequence[])dat)[which])) { Intent in23 = new Intent(); in23.setClass(((MenuClickListener)tar).activity,Setting.class); ((MenuClickListener)tar).activity.startActivity(in23); }
                else if (TextUtils.equals("Privacy", ((CharSequence[])dat)[which])) { ((MenuClickListener)tar).activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/privacy-policy-sample"))); }
                else if (TextUtils.equals("ShareThisApp", ((CharSequence[])dat)[which])) {  Intent sharingIntent = new Intent(); sharingIntent.setAction(Intent.ACTION_SEND); sharingIntent.setType("text/plain"); sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + ((MenuClickListener)tar).activity.getPackageName()); ((MenuClickListener)tar).activity.startActivity(Intent.createChooser(sharingIntent, "Share")); }
                else if (TextUtils.equals("Aboutus", ((CharSequence[])dat)[which])) { Intent in22 = new Intent(); in22.setClass(((MenuClickListener)tar).activity,AboutUs.class); ((MenuClickListener)tar).activity.startActivity(in22);}
                else if (TextUtils.equals("ConvertUnicode", ((CharSequence[])dat)[which])) { }
                else if (TextUtils.equals("Voc", ((CharSequence[])dat)[which])) { new DatabaseImportTask(((MenuClickListener)tar).activity,((MenuClickListener)tar).activity).execute(new String[] { }); }
                // Info, Setting and Aboutus start those screens by explicit class, and
                // ShareThisApp shares the store link through a chooser as in action 4. Voc starts
                // a DatabaseImportTask with the activity passed as both arguments.
                break;
            // the data is the code field of the setting screen
            default: if (!TextUtils.equals(((EditText) dat).getText().toString(), "")) { ((Setting) tar).progressBar1.setVisibility(View.VISIBLE); ((Setting) tar).button3.setVisibility(View.GONE); try { String data = CodeParser.decryptWithKey(((EditText) dat).getText().toString(), ((Setting) tar).securePrefs.getDecryptedBytes("qr_for")); Date current = new Date(); String reqDate = MyAudio.dateFormat.format(current); String phone = ((Setting) tar).securePrefs.getDecryptedString("phone_type") + "=>" + reqDate; String value = ((Setting) tar).securePrefs.getDecryptedString("android_id") + "|" + ((Setting) tar).getResources().getString(R.string.red_brindg) + "|" + phone + "|" + ((Setting) tar).securePrefs.getDecryptedString("uu_id") + "|" + ((Setting) tar).securePrefs.getDecryptedString("phone_type") + "|" + data + "TOKEN" + System.currentTimeMillis(); Setting.startDownload((Setting) tar, value); } catch (Exception e) { ((Setting) tar).progressBar1.setVisibility(View.GONE); ((Setting) tar).button3.setVisibility(View.VISIBLE); Toast.makeText(((Setting) tar), "Error!", Toast.LENGTH_LONG).show(); } }
                // Code entry of the Setting screen, with dat as the EditText. A non-empty code
                // swaps button3 for the progress bar and is decrypted with the bytes stored as
                // qr_for. It is then joined with values read from securePrefs in the form
                // android_id|red_brindg text|phone_type=>date|uu_id|phone_type|decrypted code,
                // followed by TOKEN and the current milliseconds, and passed to
                // Setting.startDownload. Any exception hides the bar, restores button3 and shows
                // Error!, and an empty field does nothing.
                break;
            // Search menu of MenuMainActivity: equals is called on the tapped element, so only an
            // element equal to ByWord opens the word search, and every other label opens the
            // number search.
            case 7: if (((CharSequence[])dat)[which].equals("ByWord")) {
                    MenuMainActivity myContext = ((MenuMainActivity)tar);
                    LayoutInflater inflater77=(LayoutInflater)myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflating with a null parent leaves the root's layout params unset; the
                    // field then gets explicit WRAP_CONTENT params.
                    View layout = inflater77.inflate(R.layout.share_app,null);
                    LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The description is a string resource looked up by name, MyAudio.fontPrefix
                    // followed by find_word_desc, and is drawn in black in the shared
                    // MyAudio.fontTypeface at size 15.
                    TextView tv = layout.findViewById(R.id.textView1); tv.setText( QuizUtils.getMenuResourceString(((MenuMainActivity)tar), ((MenuMainActivity)tar).getResources(), MyAudio.fontPrefix.concat("find_word_desc"), "string", ((MenuMainActivity)tar).getResources())); ((TextView)layout.findViewById(R.id.textView1)).setTypeface(MyAudio.fontTypeface); ((TextView)layout.findViewById(R.id.textView1)).setTextColor(Color.BLACK); ((TextView)layout.findViewById(R.id.textView1)).setTextSize(15);
                    final EditText et = (EditText) layout.findViewById(R.id.ean);
                    et.setLayoutParams(params);et.setHint("Type the word here.");
                    // The OK listener gets this, the field and mode 0, so the typed text can be
                    // read from et when OK is pressed; Cancel uses EmptyDialogClickListener.
                    new AlertDialog.Builder(((MenuMainActivity)tar))
                        .setTitle("Find by words").setIcon(R.drawable.ic_database_search_white_18dp).setView(layout)
                        .setPositiveButton("OK",new SearchDialogClickListener(this, et, 0)).setNegativeButton("Cancel", new EmptyDialogClickListener()).show();
                } else {
                    MenuMainActivity myContext = ((MenuMainActivity)tar);
                    LayoutInflater inflater77=(LayoutInflater)myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Same dialog as the word search, but with share_app1, the find_3 string, a
                    // number hint and mode 1 for the OK listener.
                    View layout = inflater77.inflate(R.layout.share_app1,null);
                    LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView tv = layout.findViewById(R.id.textView1); tv.setText( QuizUtils.getMenuResourceString(((MenuMainActivity)tar), ((MenuMainActivity)tar).getResources(), MyAudio.fontPrefix.concat("find_3"), "string", ((MenuMainActivity)tar).getResources())); ((TextView)layout.findViewById(R.id.textView1)).setTypeface(MyAudio.fontTypeface); ((TextView)layout.findViewById(R.id.textView1)).setTextColor(Color.BLACK); ((TextView)layout.findViewById(R.id.textView1)).setTextSize(15);
                    final EditText et = (EditText) layout.findViewById(R.id.ean);
                    et.setLayoutParams(params);et.setHint("Type question number here.");
                    new AlertDialog.Builder(((MenuMainActivity)tar))
                        .setTitle("Find by number").setIcon(R.drawable.ic_database_search_white_18dp).setView(layout)
                        .setPositiveButton("OK",new SearchDialogClickListener(this, et, 1)).setNegativeButton("Cancel", new EmptyDialogClickListener()).show(); }
                break;
        }
    }
    }
