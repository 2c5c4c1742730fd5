/*
 * Routes Android Message objects posted from background work onto a Looper thread and turns each
 * one into UI changes for one of several screens. The constructor fixes a mode, and handleMessage
 * uses it to pick a per-screen method. Inside that method, msg.what selects the action and msg.obj
 * carries a String or listener payload. Most branches toggle progress widgets, write preference
 * flags through PrefsHelper or the screen's encrypted store, pop an AlertDialog whose text is
 * looked up by a prefixed resource name, or start the next activity. Every branch casts the shared
 * target field without checking, so it must hold the type the mode expects; onDialogButton and
 * finishHostActivity let dialog listeners close the host screen for the same mode.
 */
package ui.messages;

import com.welvodor.epstopikreading.R;
import app.quiz.DialogButtonListener2;
import app.quiz.RegistrationClickListener;
import app.quiz.DialogCancelListener;
import app.quiz.ExitDialogListener3;
import app.quiz.DialogCancelListener2;
import app.quiz.DialogClickListener;
import app.quiz.EmptyDialogClickListener2;
import app.quiz.DialogButtonListener3;
import app.quiz.FinishOnCancelListener;

import setup.SetupRepository;
import prefs.PrefsHelper;
import tasks.RepositoryRunnable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;


import com.welvodor.epstopikreading.EPSR_Pad;
import com.welvodor.epstopikreading.InformationForm;
import com.welvodor.epstopikreading.InternetRegistrationForm;
import com.welvodor.epstopikreading.InternetRequiredScreen;
import com.welvodor.epstopikreading.MenuMainActivity;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.PhoneChangeScreen;
import com.welvodor.epstopikreading.PhoneExpireScreen;
import com.welvodor.epstopikreading.ReviewerLoginForm;
import com.welvodor.epstopikreading.S_SetupDbs;
import com.welvodor.epstopikreading.Setting;
import com.welvodor.epstopikreading.UserLoginForm;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.util.Random;
import java.util.concurrent.Executor;

public final class MessageHandler extends Handler {

    public static final int NONE = 0;

    public final int mode; // 0=dialog, 1=EPSR_Pad, 2=InformationForm, 3=InternetRegistrationForm, 4=InternetRequiredScreen, 5=ReviewerLoginForm, 6=S_SetupDbs, 7=Setting, other=UserLoginForm
    /**
     * Holds a WeakReference to the dialog in mode 0 and the Activity itself in every other mode,
     * so code reading it must know the mode before casting.
     */
    public final Object target;

    /**
     * Dialog-mode constructor. It uses Handler's no-argument constructor, so the handler binds to
     * the Looper of the thread that creates it. It keeps only a weak reference, so a queued
     * message does not keep a closed dialog reachable.
     */
    public MessageHandler(DialogInterface dialog) {
        this.target = new WeakReference<>(dialog);
        this.mode = 0;
    }

    /**
     * Screen-mode constructor: messages run on the given looper, and the mode chooses which handle
     * method reads them. For example mode 6 routes to the S_SetupDbs handler, and mode 9 falls
     * through to the UserLoginForm handler.
     */
    public MessageHandler(Activity activity, Looper looper, int mode) {
        super(looper);
        this.target = activity;
        this.mode = mode;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Dispatches purely on mode, never on msg.what. A mode that does not match the type held
        // in target fails with a ClassCastException at the first cast inside the chosen method.
        switch (mode) {
            case 0:
                handleDialogMessage(msg);
                break;
            case 1:
                handleActivityMessage(msg);
                break;
            case 2:
                handleInformationMessage(msg);
                break;
            case 3:
                handleInternetRegistrationFormMessage(msg);
                break;
            case 4:
                handleInternetValidationMessage(msg);
                break;
            case 5:
                handleReviewerLoginFormMessage(msg);
                break;
            case 6:
                handlePhoneExpireMessage(msg);
                break;
            case 7:
                handleSettingMessage(msg);
                break;
            default:
                handleUserLoginFormMessage(msg);
                break;
        }
    }

    /**
     * Handles mode 0. For the three standard button codes (positive -1, negative -2, neutral -3),
     * msg.obj must be a DialogInterface.OnClickListener, which is called with the weakly held
     * dialog and the code. Other codes apart from 1 are ignored.
     */
    private void handleDialogMessage(Message msg) {
        var dialogTarget = (WeakReference<?>) target;
        // The referent is null once the dialog has been collected, and it is passed to the
        // listener as is.
        var dialog = (DialogInterface) dialogTarget.get();
        switch (msg.what) {
            case DialogInterface.BUTTON_NEGATIVE:
            case DialogInterface.BUTTON_NEUTRAL:
            case DialogInterface.BUTTON_POSITIVE:
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
                break;
            // Code 1 dismisses the dialog carried in msg.obj, not the weakly held one.
            case 1:
                ((DialogInterface) msg.obj).dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Handles mode 1 for EPSR_Pad. Codes 1 and 400 both put msg.obj, a String, into statusText,
     * codes 3 and 300 first queue a repository task, and code 4 moves to the main menu. Any code
     * not listed, including 2, shows an Unknown Error toast and finishes the activity, so senders
     * must post only the listed codes.
     */
    private void handleActivityMessage(Message msg) {
        // Handler's own handleMessage does nothing, so this call does not change the outcome; the
        // same holds in the other screen handlers.
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                String snNo = (String) msg.obj;
                var epsrActivity = (EPSR_Pad) target;
                epsrActivity.statusText.setText(snNo);
                break;
            case 3:
                // updateManager is cast to SetupRepository. Its executorProvider supplies the
                // Executor that runs a RepositoryRunnable for my_files with the arguments 22 and
                // 0, and the new TaskCompletionSource is handed to that runnable.
                SetupRepository setupRepository = (SetupRepository) ((EPSR_Pad) target).updateManager;
                TaskCompletionSource completionSource = new TaskCompletionSource<>();
                ((Executor) setupRepository.executorProvider.get()).execute(new RepositoryRunnable(setupRepository, "my_files", completionSource, 22, 0));
                completionSource.getTask();
                // Reviewer is set to YES by ReviewerLoginForm's success branch (mode 5, code 1)
                // and cleared by InformationForm's code 1. So this test decides between the fixed
                // reviewer notice and the localized success message.
                boolean isRequestLogin = TextUtils.equals(PrefsHelper.getPref(((EPSR_Pad) target).getApplicationContext(), "Reviewer"), "YES");
                if (isRequestLogin) {
                    DialogClickListener reviewListener = new DialogClickListener(this, 0);
                    // The placeholder message makes the AlertDialog create its message TextView,
                    // which findViewById can reach only after show() has built the view. The text
                    // is replaced just below, and the negative button with an empty label still
                    // gets the listener.
                    Dialog reviewDialog = new AlertDialog.Builder((EPSR_Pad) target).setTitle("Info!").setIcon(R.drawable.ic_dialog_info).setMessage("Hello world").setNegativeButton("", reviewListener).show();
                    TextView reviewTextView = reviewDialog.findViewById(android.R.id.message);
                    reviewTextView.setText("Now, the rest of the chapters are available for your review. Thank you.");
                    reviewTextView.setTextSize(16);
                    // Cancelling by back press or an outside touch is routed to
                    // ReviewDialogCancelListener with index 1, separately from the button
                    // listener.
                    reviewDialog.setOnCancelListener(new ReviewDialogCancelListener(this, 1));
                    reviewDialog.show();
                } else {
                    EPSR_Pad epsrPad = (EPSR_Pad) target;
                    // The resource name is built at run time from MyAudio.fontPrefix, so each
                    // prefix needs its own entry; with a prefix of en_ the name looked up is
                    // en_success_msg. getIdentifier returns 0 when no such string exists, and
                    // getString then throws.
                    String successMsg = MyAudio.fontPrefix.concat("success_msg");
                    String successMsg1 = epsrPad.getResources().getString(((EPSR_Pad) target).getResources().getIdentifier(successMsg, "string", ((EPSR_Pad) target).getPackageName()));
                    // Any exception while building or showing the success dialog is caught and
                    // dropped, so the handler then returns without showing a dialog.
                    try {
                        ExitDialogListener3 exitListener = new ExitDialogListener3(epsrPad, 1);
                        Dialog successDialog = new AlertDialog.Builder(epsrPad).setTitle("Info!").setIcon(R.drawable.ic_dialog_info).setMessage("Hello world").setNegativeButton("", exitListener).show();
                        TextView successTextView = successDialog.findViewById(android.R.id.message);
                        successTextView.setText(successMsg1);
                        successTextView.setTextSize(15);
                        successTextView.setTypeface(MyAudio.fontTypeface);
                        successDialog.setOnCancelListener(new DialogCancelListener2(epsrPad, 0));
                        successDialog.show();
                    } catch (Exception e1) {
                    }
                }
                break;
            case 4:
                // Code 4 opens MenuMainActivity and finishes EPSR_Pad, so back navigation from the
                // menu does not return to this screen.
                Intent logIntent = new Intent(((EPSR_Pad) target).getBaseContext(), MenuMainActivity.class);
                ((EPSR_Pad) target).startActivity(logIntent);
                ((EPSR_Pad) target).finish();
                break;
            // Code 300 starts the same my_files repository task as code 3. Instead of showing a
            // dialog, it hands over to S_SetupDbs and finishes this screen.
            case 300:
                SetupRepository downloadRepo = (SetupRepository) ((EPSR_Pad) target).updateManager;
                TaskCompletionSource downloadCompletion = new TaskCompletionSource<>();
                ((Executor) downloadRepo.executorProvider.get()).execute(new RepositoryRunnable(downloadRepo, "my_files", downloadCompletion, 22, 0));
                downloadCompletion.getTask();
                Intent intent1 = new Intent(((EPSR_Pad) target).getBaseContext(), S_SetupDbs.class);
                ((EPSR_Pad) target).startActivity(intent1);
                ((EPSR_Pad) target).finish();
                break;
            case 400:
                // Code 400 behaves like code 1: msg.obj must be a String and replaces statusText.
                String inquiryMessage = (String) msg.obj;
                ((EPSR_Pad) target).statusText.setText(inquiryMessage);
                break;
            default:
                Toast.makeText(((EPSR_Pad) target), "Unknown Error!", Toast.LENGTH_LONG).show();
                ((EPSR_Pad) target).finish();
                break;
        }
    }

    /**
     * Handles mode 2 for InformationForm. Every listed code shows backButton and hides
     * progressBar, which ends the busy state. Code 1 enters EPSR_Pad, 2 explains a missing
     * purchase, 3 opens the store listing, 307 sets the PrefsHelper flag and 500 goes to
     * PhoneExpireScreen. Unlisted codes leave the busy state on.
     */
    private void handleInformationMessage(Message msg) {
        var informationForm = (InformationForm) target;
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                Intent laIntent = new Intent();
                laIntent.setClass(informationForm, EPSR_Pad.class);
                informationForm.startActivity(laIntent);
                ((InformationForm) target).backButton.setVisibility(View.VISIBLE);
                ((InformationForm) target).progressBar.setVisibility(View.GONE);
                boolean isRequestLogin = MyAudio.spellingEnabled;
                // Clearing Reviewer here means EPSR_Pad's code 3 shows the normal success dialog,
                // not the reviewer notice. ForceDownload is cleared too, and force_inter is stored
                // as false in the form's encrypted prefs.
                PrefsHelper.setPref(((InformationForm) target).getApplicationContext(), "Reviewer", "");
                PrefsHelper.setPref((InformationForm) target, "ForceDownload", "");
                ((InformationForm) target).prefs.putEncryptedEmptyValue("force_inter", false);
                break;
            case 2:
                String notBoughtMsg = (String) msg.obj;
                ((InformationForm) target).backButton.setVisibility(View.VISIBLE);
                ((InformationForm) target).progressBar.setVisibility(View.GONE);
                SharedPreferences forceDownloadPrefs = ((InformationForm) target).getApplicationContext().getSharedPreferences("InformationForm", 0);
                SharedPreferences.Editor forceDownloadEditor = forceDownloadPrefs.edit();
                forceDownloadEditor.putString(String.valueOf(new char[0]), "");
                forceDownloadEditor.apply();
                // The not_bought text is found by prefixed resource name, shown with
                // InformationForm's shared typeface, and its single button is wired to
                // EmptyDialogClickListener2.
                String notBoughtString = MyAudio.fontPrefix.concat("not_bought");
                String dialogText = ((InformationForm) target).getResources().getString(((InformationForm) target).getResources().getIdentifier(notBoughtString, "string", ((InformationForm) target).getPackageName()));
                EmptyDialogClickListener2 dialogClickListener2 = new EmptyDialogClickListener2();
                Dialog notBoughtDialog = new AlertDialog.Builder(informationForm).setTitle("Info!").setIcon(R.drawable.ic_dialog_info).setMessage("Hello world").setNegativeButton("", dialogClickListener2).show();
                TextView msgTextView2 = notBoughtDialog.findViewById(android.R.id.message);
                msgTextView2.setText(dialogText);
                msgTextView2.setTextSize(15);
                msgTextView2.setTypeface(InformationForm.mtypeface);
                notBoughtDialog.show();
                break;
            case 3:
                ((InformationForm) target).backButton.setVisibility(View.VISIBLE);
                ((InformationForm) target).progressBar.setVisibility(View.GONE);
                // Code 3 first toasts the String from msg.obj. It then opens an ACTION_VIEW intent
                // whose address is the store details page with getPackageName() appended as the id
                // parameter.
                String errorMsg = (String) msg.obj;
                Toast.makeText(((InformationForm) target).getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                Intent updateIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + ((InformationForm) target).getPackageName()));
                ((InformationForm) target).startActivity(updateIntent);
                break;
            case 300:
                // Code 300 reads msg.obj but only restores the back button and hides the progress
                // bar.
                String errorMsg1 = (String) msg.obj;
                ((InformationForm) target).backButton.setVisibility(View.VISIBLE);
                ((InformationForm) target).progressBar.setVisibility(View.GONE);
                break;
            case 307:
                ((InformationForm) informationForm).backButton.setVisibility(View.VISIBLE);
                ((InformationForm) target).progressBar.setVisibility(View.GONE);
                // Code 307 sets the PrefsHelper flag to true, as InternetRegistrationForm's code
                // 307 does, while Setting's codes 307 and 3307 set it to false.
                PrefsHelper.setFlag((InformationForm) target, true);
                break;
            case 500:
                ((InformationForm) target).backButton.setVisibility(View.VISIBLE);
                ((InformationForm) target).progressBar.setVisibility(View.GONE);
                // Code 500 opens PhoneExpireScreen and resets PhoneExpire to an empty value.
                // UserLoginForm's code 500 does the same and also clears stored credentials and
                // finishes.
                Intent intent23 = new Intent();
                intent23.setClass((InformationForm) target, PhoneExpireScreen.class);
                ((InformationForm) target).startActivity(intent23);
                boolean setupFinish23 = MyAudio.spellingEnabled;
                PrefsHelper.setPref((InformationForm) target, "PhoneExpire", "");
                break;
            default:
                break;
        }
    }

    /**
     * Handles mode 3 for InternetRegistrationForm. Codes 101 to 104 first store Done under the
     * package name plus _reg, so a package p gives the key p_reg, and then show a completion
     * dialog whose text resource and listener index differ per code. Whatever the code, including
     * unknown ones, the method ends by showing submitButton and hiding progressBar.
     */
    private void handleInternetRegistrationFormMessage(Message msg) {
        var registrationForm = (InternetRegistrationForm) target;
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                String successMsg = (String) msg.obj;
                Toast.makeText(((InternetRegistrationForm) target).getApplicationContext(), successMsg, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                // Code 2 carries no payload and shows a fixed connection error toast.
                Toast.makeText(((InternetRegistrationForm) target).getApplicationContext(), "Connection Error! or Server Down! Please, try again.", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                String errorMsg = (String) msg.obj;
                Toast.makeText(((InternetRegistrationForm) target).getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                // Like InformationForm's code 3, this opens the app's store listing built from
                // getPackageName() after toasting msg.obj.
                Intent updateIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + ((InternetRegistrationForm) target).getPackageName()));
                ((InternetRegistrationForm) target).startActivity(updateIntent);
                break;
            case 101:
                registrationForm.prefs.setPref(registrationForm, ((InternetRegistrationForm) target).getPackageName() + "_reg", "Done");
                // Dialog building is wrapped so that a failure only prints a stack trace. The Done
                // flag has already been saved by then.
                try {
                    // Codes 101, 102, 103 and 104 pass the indices 0, 1, 2 and 3, together with
                    // this handler, to DialogButtonListener3.
                    DialogButtonListener3 dialogButtonListener3 = new DialogButtonListener3(this, 0);
                    Dialog dialog2 = new AlertDialog.Builder((InternetRegistrationForm) target).setTitle("Info!").setIcon(R.drawable.marker_selected).setMessage("Hello world").setNegativeButton("", dialogButtonListener3).show();
                    TextView msgTextView2 = dialog2.findViewById(android.R.id.message);
                    String regDone1 = MyAudio.fontPrefix.concat("reg_done_msg_1");
                    String dialogText = ((InternetRegistrationForm) target).getResources().getString(((InternetRegistrationForm) target).getResources().getIdentifier(regDone1, "string", ((InternetRegistrationForm) target).getPackageName()));
                    msgTextView2.setText(dialogText);
                    msgTextView2.setTextSize(15);
                    // Cancelling this dialog goes to DialogCancelListener2 with index 1, whereas
                    // codes 102 to 104 use FinishOnCancelListener with indices 0 to 2.
                    dialog2.setOnCancelListener(new DialogCancelListener2(this, 1));
                    msgTextView2.setTypeface(InternetRegistrationForm.typeface);
                    dialog2.show();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            case 102:
                registrationForm.prefs.setPref(registrationForm, ((InternetRegistrationForm) target).getPackageName() + "_reg", "Done");
                try {
                    DialogButtonListener3 dialogButtonListener6 = new DialogButtonListener3(this, 1);
                    Dialog dialog4 = new AlertDialog.Builder((InternetRegistrationForm) target).setTitle("Info!").setIcon(R.drawable.marker_selected).setMessage("Hello world").setNegativeButton("", dialogButtonListener6).show();
                    TextView msgTextView4 = dialog4.findViewById(android.R.id.message);
                    String regDone2 = MyAudio.fontPrefix.concat("reg_done_msg_2");
                    String dialogText2 = ((InternetRegistrationForm) target).getResources().getString(((InternetRegistrationForm) target).getResources().getIdentifier(regDone2, "string", ((InternetRegistrationForm) target).getPackageName()));
                    msgTextView4.setText(dialogText2);
                    msgTextView4.setTextSize(15);
                    dialog4.setOnCancelListener(new FinishOnCancelListener(this, 0));
                    msgTextView4.setTypeface(InternetRegistrationForm.typeface);
                    dialog4.show();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                break;
            case 103:
                registrationForm.prefs.setPref(registrationForm, ((InternetRegistrationForm) target).getPackageName() + "_reg", "Done");
                try {
                    DialogButtonListener3 dialogButtonListener9 = new DialogButtonListener3(this, 2);
                    Dialog dialog6 = new AlertDialog.Builder((InternetRegistrationForm) target).setTitle("Info!").setIcon(R.drawable.marker_selected).setMessage("Hello world").setNegativeButton("", dialogButtonListener9).show();
                    TextView msgTextView6 = dialog6.findViewById(android.R.id.message);
                    // The full_found and need_contact texts for codes 103 and 104 are looked up by
                    // prefix in the same way as reg_done_msg_1 and reg_done_msg_2.
                    String fullFound = MyAudio.fontPrefix.concat("full_found");
                    String dialogText3 = ((InternetRegistrationForm) target).getResources().getString(((InternetRegistrationForm) target).getResources().getIdentifier(fullFound, "string", ((InternetRegistrationForm) target).getPackageName()));
                    msgTextView6.setText(dialogText3);
                    msgTextView6.setTextSize(15);
                    dialog6.setOnCancelListener(new FinishOnCancelListener(this, 1));
                    msgTextView6.setTypeface(InternetRegistrationForm.typeface);
                    dialog6.show();
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                break;
            case 104:
                registrationForm.prefs.setPref(registrationForm, ((InternetRegistrationForm) target).getPackageName() + "_reg", "Done");
                try {
                    DialogButtonListener3 dialogButtonListener11 = new DialogButtonListener3(this, 3);
                    Dialog dialog7 = new AlertDialog.Builder((InternetRegistrationForm) target).setTitle("Info!").setIcon(R.drawable.marker_selected).setMessage("Hello world").setNegativeButton("", dialogButtonListener11).show();
                    TextView msgTextView3 = dialog7.findViewById(android.R.id.message);
                    String needContact = MyAudio.fontPrefix.concat("need_contact");
                    String dialogText4 = ((InternetRegistrationForm) target).getResources().getString(((InternetRegistrationForm) target).getResources().getIdentifier(needContact, "string", ((InternetRegistrationForm) target).getPackageName()));
                    msgTextView3.setText(dialogText4);
                    msgTextView3.setTextSize(15);
                    dialog7.setOnCancelListener(new FinishOnCancelListener(this, 2));
                    msgTextView3.setTypeface(InternetRegistrationForm.typeface);
                    dialog7.show();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
            case 307:
                // Code 307 sets only the flag; the button and progress reset after the switch
                // still runs.
                PrefsHelper.setFlag((InternetRegistrationForm) target, true);
                break;
            default:
                break;
        }
        ((InternetRegistrationForm) target).submitButton.setVisibility(View.VISIBLE);
        ((InternetRegistrationForm) target).progressBar.setVisibility(View.GONE);
    }

    /**
     * Handles mode 4 for InternetRequiredScreen. Code 1 means verification passed, and any other
     * code falls to the retry state with the localized need_verify text.
     */
    private void handleInternetValidationMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                var valSecurePrefs = ((InternetRequiredScreen) target).deviceInfo;
                // Order matters here: temp_pass is read and copied under the key named by the
                // decrypted value of key_5 before temp_pass is removed. Removing it first would
                // lose the bytes.
                byte[] valEncryptedPass = valSecurePrefs.getDecryptedBytes("temp_pass");
                valSecurePrefs.putEncryptedBytes(valSecurePrefs.getDecryptedString("key_5"), valEncryptedPass);
                ((InternetRequiredScreen) target).deviceInfo.remove("temp_pass");
                ((InternetRequiredScreen) target).deviceInfo.putEncryptedEmptyValue("force_inter", false);
                Intent valIntent = new Intent();
                valIntent.setClass((InternetRequiredScreen) target, MenuMainActivity.class);
                ((InternetRequiredScreen) target).startActivity(valIntent);
                boolean valSetupFinish = MyAudio.spellingEnabled;
                // ForceInternet is reset and the screen finishes after MenuMainActivity starts, so
                // back navigation does not return here.
                PrefsHelper.setPref((InternetRequiredScreen) target, "ForceInternet", "");
                ((InternetRequiredScreen) target).finish();
                break;
            default:
                ((InternetRequiredScreen) target).progressBar.setVisibility(View.GONE);
                ((InternetRequiredScreen) target).retry_btn.setVisibility(View.VISIBLE);
                // progressBar is hidden and retry_btn shown again so the user can make another
                // attempt.
                String valNeedVerify = MyAudio.fontPrefix.concat("need_verify");
                String valResourceId = ((InternetRequiredScreen) target).getResources().getString(((InternetRequiredScreen) target).getResources().getIdentifier(valNeedVerify, "string", ((InternetRequiredScreen) target).getPackageName()));
                ((InternetRequiredScreen) target).messageView.setText(valResourceId);
                break;
        }
    }

    /**
     * Handles mode 5 for ReviewerLoginForm. Code 100 starts the form's submission, code 1 is
     * success, and code 2 is failure with an error String in msg.obj.
     */
    private void handleReviewerLoginFormMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                Intent revIntent = new Intent();
                revIntent.setClass(((ReviewerLoginForm) target).getApplicationContext(), EPSR_Pad.class);
                ((ReviewerLoginForm) target).startActivity(revIntent);
                ((ReviewerLoginForm) target).loginButton.setVisibility(View.VISIBLE);
                ((ReviewerLoginForm) target).progressBar.setVisibility(View.GONE);
                boolean revSetupFinish = MyAudio.spellingEnabled;
                // Reviewer YES is the value EPSR_Pad and S_SetupDbs test on code 3 to choose the
                // reviewer notice. ForceDownload is cleared at the same time.
                PrefsHelper.setPref(((ReviewerLoginForm) target).getApplicationContext(), "Reviewer", "YES");
                PrefsHelper.setPref(((ReviewerLoginForm) target).getApplicationContext(), "ForceDownload", "");
                break;
            case 2:
                // On failure the login button comes back, the progress bar hides, and msg.obj is
                // toasted.
                String revErrorMsg = (String) msg.obj;
                ((ReviewerLoginForm) target).loginButton.setVisibility(View.VISIBLE);
                ((ReviewerLoginForm) target).progressBar.setVisibility(View.GONE);
                Toast.makeText(((ReviewerLoginForm) target).getApplicationContext(), revErrorMsg, Toast.LENGTH_SHORT).show();
                break;
            case 100:
                Random revRandom = ReviewerLoginForm.RANDOM;
                ((ReviewerLoginForm) target).startSubmission();
                break;
            default:
                break;
        }
    }

    /**
     * Handles mode 6 for S_SetupDbs downloads. Code 1 reports percent progress, code 3 reports
     * completion, and codes 2, 4 and 10 report errors with different amounts of UI reset.
     */
    private void handlePhoneExpireMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // msg.obj must be a whole-number String because it is parsed with
                // Integer.parseInt. For 42, the status reads Downloading Setup Files ... 42 % and
                // the notification bar shows 42 of 100, not indeterminate. A non-numeric value
                // throws NumberFormatException after statusText has already changed.
                String sNo = (String) msg.obj;
                ((S_SetupDbs) target).statusText.setText("Downloading Setup Files ... " + sNo + " %");
                NotificationCompat.Builder phoneBuilder = ((S_SetupDbs) target).notificationBuilder;
                String phoneText = "Downloading Setup Files ... " + sNo + " %";
                // The builder fields are written directly, and limitCharSequenceLength applies the
                // same length cap that setContentText uses.
                phoneBuilder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(phoneText);
                int progress = Integer.parseInt(sNo);
                phoneBuilder.mProgressMax = 100;
                phoneBuilder.mProgress = progress;
                phoneBuilder.mProgressIndeterminate = false;
                // A result of 0 is PackageManager.PERMISSION_GRANTED. Without the notification
                // permission, the update is skipped and only the on-screen text changes.
                if (ContextCompat.checkSelfPermission((S_SetupDbs) target, "android.permission.POST_NOTIFICATIONS") == 0) {
                    S_SetupDbs phoneActivity = (S_SetupDbs) target;
                    phoneActivity.notifier.notify(phoneActivity.notificationId, phoneActivity.notificationBuilder.build());
                }
                break;
            case 2:
                ((S_SetupDbs) target).statusText.setText("Download Error!");
                break;
            case 3:
                String message = (String) msg.obj;
                ((S_SetupDbs) target).statusText.setText(message);
                // This is the same Reviewer test as EPSR_Pad's code 3, using DialogClickListener
                // and ReviewDialogCancelListener with index 2 for this screen.
                if (TextUtils.equals(PrefsHelper.getPref(((S_SetupDbs) target).getApplicationContext(), "Reviewer"), "YES")) {
                    DialogClickListener reviewListener = new DialogClickListener(this, 2);
                    Dialog reviewDialog = new AlertDialog.Builder((S_SetupDbs) target).setTitle("Info!").setIcon(R.drawable.ic_dialog_info).setMessage("Hello world").setNegativeButton("", reviewListener).show();
                    TextView reviewTextView = reviewDialog.findViewById(android.R.id.message);
                    reviewTextView.setText("Now, the rest of the chapters are available for your review. Thank you.");
                    reviewTextView.setTextSize(16);
                    reviewDialog.setOnCancelListener(new ReviewDialogCancelListener(this, 2));
                    reviewDialog.show();
                } else {
                    S_SetupDbs phoneActivity2 = (S_SetupDbs) target;
                    String prefixMessage = phoneActivity2.getResources().getString(((S_SetupDbs) target).getResources().getIdentifier(MyAudio.fontPrefix.concat("success_msg"), "string", ((S_SetupDbs) target).getPackageName()));
                    // For other users the localized success_msg dialog uses DialogButtonListener2
                    // index 0 and DialogCancelListener2 index 2, bound to the activity rather than
                    // this handler.
                    DialogButtonListener2 successListener = new DialogButtonListener2(phoneActivity2, 0);
                    Dialog successDialog = new AlertDialog.Builder(phoneActivity2).setTitle("Info!").setIcon(R.drawable.ic_dialog_info).setMessage("Hello world").setNegativeButton("", successListener).show();
                    TextView successTextView = successDialog.findViewById(android.R.id.message);
                    successTextView.setText(prefixMessage);
                    successTextView.setTextSize(15);
                    successTextView.setTypeface(MyAudio.fontTypeface);
                    successDialog.setOnCancelListener(new DialogCancelListener2(phoneActivity2, 2));
                    successDialog.show();
                }
                // On completion the progress notification is cancelled by notificationId with a
                // null tag, again only when the permission is held.
                if (ContextCompat.checkSelfPermission((S_SetupDbs) target, "android.permission.POST_NOTIFICATIONS") == 0) {
                    S_SetupDbs phoneActivity3 = (S_SetupDbs) target;
                    phoneActivity3.notifier.cancel(null, phoneActivity3.notificationId);
                }
                break;
            // Code 4 hides progress, shows fixed error texts and sets downloading to false. It
            // then offers the server_error dialog, whose Info and Cancel buttons share
            // DialogButtonListener2 index 1 and are told apart by the which code.
            case 4:
                ((S_SetupDbs) target).progressBar.setVisibility(View.GONE);
                ((S_SetupDbs) target).detailText.setText("Download Error!");
                ((S_SetupDbs) target).statusText.setText("Please, check your network connection.");
                ((S_SetupDbs) target).downloading = false;
                String prefixMessage3 = ((S_SetupDbs) target).getResources().getString(((S_SetupDbs) target).getResources().getIdentifier(MyAudio.fontPrefix.concat("server_error"), "string", ((S_SetupDbs) target).getPackageName()));
                try {
                    DialogButtonListener2 dialogButtonListener1 = new DialogButtonListener2((S_SetupDbs) target, 1);
                    Dialog dialog1 = new AlertDialog.Builder((S_SetupDbs) target).setTitle("Info!").setIcon(R.drawable.ic_dialog_info).setMessage("Hello world").setPositiveButton("Info", dialogButtonListener1).setNegativeButton("Cancel", dialogButtonListener1).show();
                    TextView msgTextView1 = dialog1.findViewById(android.R.id.message);
                    msgTextView1.setText(prefixMessage3);
                    msgTextView1.setTextSize(15);
                    msgTextView1.setTypeface(MyAudio.fontTypeface);
                    dialog1.show();
                } catch (Exception e1) {
                }
                break;
            // Code 10 resets the screen like code 4 but shows msg.obj in statusText and opens no
            // dialog.
            case 10:
                ((S_SetupDbs) target).progressBar.setVisibility(View.GONE);
                ((S_SetupDbs) target).detailText.setText("Download Error!");
                String phoneError = (String) msg.obj;
                ((S_SetupDbs) target).statusText.setText(phoneError);
                ((S_SetupDbs) target).downloading = false;
                break;
            default:
                break;
        }
    }

    /**
     * Handles mode 7 for Setting. The screen has two busy pairs: backButton with progressBar for
     * codes 2, 3, 4 and 307, and button3 with progressBar1 for codes 33, 301 and 3307. Each code
     * restores only its own pair.
     */
    private void handleSettingMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                String refreshMsg1 = (String) msg.obj;
                // Code 1 copies a value from securePrefs into the InformationForm preferences file
                // and blanks the encrypted entry named by key_5's decrypted value. It then sets
                // REFRESH to YES and opens PhoneChangeScreen with msg.obj as the
                // device_change_status extra.
                SharedPreferences forceDownloadSettings = ((Setting) target).getApplicationContext().getSharedPreferences("InformationForm", 0);
                SharedPreferences.Editor forceDownloadEditor = forceDownloadSettings.edit();
                forceDownloadEditor.putString(String.valueOf(new char[0]), ((Setting) target).securePrefs.getDecryptedString(""));
                forceDownloadEditor.apply();
                ((Setting) target).securePrefs.putEncryptedString(((Setting) target).securePrefs.getDecryptedString("key_5"), "");
                boolean refreshApp = MyAudio.spellingEnabled;
                PrefsHelper.setPref((Setting) target, "REFRESH", "YES");
                Intent refreshIntent = new Intent();
                refreshIntent.putExtra("device_change_status", refreshMsg1);
                refreshIntent.setClass((Setting) target, PhoneChangeScreen.class);
                ((Setting) target).startActivity(refreshIntent);
                break;
            case 2:
                ((Setting) target).backButton.setVisibility(View.VISIBLE);
                ((Setting) target).progressBar.setVisibility(View.GONE);
                // Code 2 has no payload and uses a long toast, unlike the short ones that show
                // msg.obj.
                Toast.makeText(((Setting) target).getApplicationContext(), "Network Connection Problem! Try Again.", Toast.LENGTH_LONG).show();
                break;
            case 3:
                String updateMsg = (String) msg.obj;
                Toast.makeText(((Setting) target).getApplicationContext(), updateMsg, Toast.LENGTH_SHORT).show();
                // Code 3 opens the store listing before restoring the back button. Code 33 does
                // the same for the button3 pair.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + ((Setting) target).getPackageName()));
                ((Setting) target).startActivity(intent);
                ((Setting) target).backButton.setVisibility(View.VISIBLE);
                ((Setting) target).progressBar.setVisibility(View.GONE);
                break;
            case 4:
                String webMsg = (String) msg.obj;
                Toast.makeText(((Setting) target).getApplicationContext(), webMsg, Toast.LENGTH_SHORT).show();
                ((Setting) target).backButton.setVisibility(View.VISIBLE);
                ((Setting) target).progressBar.setVisibility(View.GONE);
                break;
            case 33:
                String freeTrialMsg = (String) msg.obj;
                Toast.makeText(((Setting) target).getApplicationContext(), freeTrialMsg, Toast.LENGTH_SHORT).show();
                Intent trialIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + ((Setting) target).getPackageName()));
                ((Setting) target).startActivity(trialIntent);
                ((Setting) target).button3.setVisibility(View.VISIBLE);
                ((Setting) target).progressBar1.setVisibility(View.GONE);
                break;
            case 300:
                // Codes 300 and 404 show info dialogs with the quota_msg and code_used_msg texts.
                // They use RegistrationClickListener index 0 or 1 and DialogCancelListener index 0
                // or 1, and they leave both busy pairs unchanged.
                RegistrationClickListener quotaListener = new RegistrationClickListener(this, 0);
                Dialog infoDialog = new AlertDialog.Builder((Setting) target).setTitle("Info!").setIcon(R.drawable.marker_selected).setMessage("Hello world").setNegativeButton("", quotaListener).show();
                TextView msgTextView29 = infoDialog.findViewById(android.R.id.message);
                String quotaMsg = ((Setting) target).getResources().getString(((Setting) target).getResources().getIdentifier(MyAudio.fontPrefix.concat("quota_msg"), "string", ((Setting) target).getPackageName()));
                msgTextView29.setText(quotaMsg);
                msgTextView29.setTextSize(15);
                infoDialog.setOnCancelListener(new DialogCancelListener(this, 0));
                msgTextView29.setTypeface(Setting.mTypeface);
                infoDialog.show();
                break;
            case 301:
                Intent intent29 = new Intent();
                // Code 301 opens EPSR_Pad and clears ForceDownload, as successful logins in other
                // modes do.
                intent29.setClass((Setting) target, EPSR_Pad.class);
                ((Setting) target).startActivity(intent29);
                ((Setting) target).button3.setVisibility(View.VISIBLE);
                ((Setting) target).progressBar1.setVisibility(View.GONE);
                boolean ins023 = MyAudio.spellingEnabled;
                PrefsHelper.setPref((Setting) target, "ForceDownload", "");
                break;
            case 404:
                RegistrationClickListener usedListener = new RegistrationClickListener(this, 1);
                Dialog usedDialog = new AlertDialog.Builder((Setting) target).setTitle("Info!").setIcon(R.drawable.marker_selected).setMessage("Hello world").setNegativeButton("", usedListener).show();
                TextView usedTextView = usedDialog.findViewById(android.R.id.message);
                String usedMsg = ((Setting) target).getResources().getString(((Setting) target).getResources().getIdentifier(MyAudio.fontPrefix.concat("code_used_msg"), "string", ((Setting) target).getPackageName()));
                usedTextView.setText(usedMsg);
                usedTextView.setTextSize(15);
                usedDialog.setOnCancelListener(new DialogCancelListener(this, 1));
                usedTextView.setTypeface(Setting.mTypeface);
                usedDialog.show();
                break;
            case 307:
                ((Setting) target).backButton.setVisibility(View.VISIBLE);
                ((Setting) target).progressBar.setVisibility(View.GONE);
                // Codes 307 and 3307 both write false to the PrefsHelper flag, the opposite of
                // code 307 in InformationForm and InternetRegistrationForm.
                PrefsHelper.setFlag((Setting) target, false);
                break;
            case 3307:
                ((Setting) target).button3.setVisibility(View.VISIBLE);
                ((Setting) target).progressBar1.setVisibility(View.GONE);
                PrefsHelper.setFlag((Setting) target, false);
                break;
            default:
                break;
        }
    }

    /**
     * Handles every mode outside 0 to 7 for UserLoginForm. Code 1 is a successful login, 2 shows
     * an error String in txt_status, 301 warns about a second device, 500 hands over to
     * PhoneExpireScreen, and 1000 confirms and closes.
     */
    private void handleUserLoginFormMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                ((UserLoginForm) target).pref.putEncryptedString("user_name", ((UserLoginForm) target).edt_txt_username.getText().toString().trim().replace(" ", ""));
                ((UserLoginForm) target).pref.putEncryptedString("user_password", ((UserLoginForm) target).edt_txt_password.getText().toString().trim().replace(" ", ""));
                // The busy state stays on (progress visible, button gone) because control passes
                // to EPSR_Pad rather than back to the form.
                int visible = View.GONE;
                ((UserLoginForm) target).loginProgress.setVisibility(View.VISIBLE);
                ((UserLoginForm) target).btn_login.setVisibility(visible);
                boolean userSetupFinish = MyAudio.spellingEnabled;
                // User YES, an empty ForceDownload and PhoneExpire OFF are all written before
                // EPSR_Pad is started.
                PrefsHelper.setPref(((UserLoginForm) target).getApplicationContext(), "User", "YES");
                PrefsHelper.setPref(((UserLoginForm) target).getApplicationContext(), "ForceDownload", "");
                PrefsHelper.setPref(((UserLoginForm) target).getApplicationContext(), "PhoneExpire", "OFF");
                Intent validationIntent = new Intent();
                validationIntent.setClass(((UserLoginForm) target).getApplicationContext(), EPSR_Pad.class);
                ((UserLoginForm) target).startActivity(validationIntent);
                break;
            case 2:
                String userErrorMsg = (String) msg.obj;
                ((UserLoginForm) target).loginProgress.setVisibility(View.GONE);
                ((UserLoginForm) target).btn_login.setVisibility(View.VISIBLE);
                ((UserLoginForm) target).txt_status.setText(userErrorMsg);
                break;
            case 301:
                ((UserLoginForm) target).loginProgress.setVisibility(View.VISIBLE);
                ((UserLoginForm) target).btn_login.setVisibility(View.GONE);
                // The only_one_device dialog uses DialogClickListener index 4 and
                // DialogCancelListener2 index 3, and the busy state stays on while it is up.
                DialogClickListener deviceListener = new DialogClickListener(this, 4);
                Dialog deviceDialog = new AlertDialog.Builder((UserLoginForm) target).setTitle("Info!").setIcon(R.drawable.ic_dialog_info).setMessage("Hello world").setNegativeButton("", deviceListener).show();
                TextView deviceTextView = deviceDialog.findViewById(android.R.id.message);
                deviceTextView.setText(((UserLoginForm) target).getResources().getString(((UserLoginForm) target).getResources().getIdentifier(MyAudio.fontPrefix.concat("only_one_device"), "string", ((UserLoginForm) target).getPackageName())));
                deviceTextView.setTextSize(15);
                deviceTextView.setTypeface(MyAudio.fontTypeface);
                deviceDialog.setOnCancelListener(new DialogCancelListener2(this, 3));
                deviceDialog.show();
                break;
            case 500:
                ((UserLoginForm) target).loginProgress.setVisibility(View.VISIBLE);
                ((UserLoginForm) target).btn_login.setVisibility(View.GONE);
                Intent phoneIntent = new Intent();
                // The mode extra set to Login is passed to PhoneExpireScreen with this intent.
                phoneIntent.putExtra("mode", "Login");
                phoneIntent.setClass((UserLoginForm) target, PhoneExpireScreen.class);
                ((UserLoginForm) target).startActivity(phoneIntent);
                ((UserLoginForm) target).pref.remove("key_5");
                ((UserLoginForm) target).pref.remove("value_one");
                ((UserLoginForm) target).pref.remove("user_name");
                ((UserLoginForm) target).pref.remove("user_password");
                boolean userSetupFinish500 = MyAudio.spellingEnabled;
                PrefsHelper.setPref((UserLoginForm) target, "PhoneExpire", "");
                ((UserLoginForm) target).finish();
                break;
            case 1000:
                // Code 1000 toasts a fixed confirmation and closes the form.
                Toast.makeText(((UserLoginForm) target).getApplicationContext(), "Done Successfully!", Toast.LENGTH_SHORT).show();
                ((UserLoginForm) target).finish();
                break;
            default:
                break;
        }
    }

    // Helper for dialog button callbacks
    public final void onDialogButton(int which) {
        // Only BUTTON_NEGATIVE (-2) acts. Modes 1, 3, 6 and 7 finish their own activity type, and
        // every other mode goes through finishHostActivity.
        switch (mode) {
            default:
                if (which == DialogInterface.BUTTON_NEGATIVE) finishHostActivity();
                break;
            case 1:
                if (which == DialogInterface.BUTTON_NEGATIVE) ((EPSR_Pad) target).finish();
                break;
            case 3:
                if (which == DialogInterface.BUTTON_NEGATIVE) ((InternetRegistrationForm) target).finish();
                break;
            case 6:
                if (which == DialogInterface.BUTTON_NEGATIVE) ((S_SetupDbs) target).finish();
                break;
            case 7:
                if (which == DialogInterface.BUTTON_NEGATIVE) ((Setting) target).finish();
                break;
        }
    }

    // Finishes the host activity for the current mode
    public final void finishHostActivity() {
        // Only modes 3 and 7 have their own case. Every other mode finishes target as a
        // UserLoginForm, which matches the default branch of handleMessage.
        switch (mode) {
            case 3:
                ((InternetRegistrationForm) target).finish();
                break;
            case 7:
                ((Setting) target).finish();
                break;
            default:
                ((UserLoginForm) target).finish();
                break;
        }
    }
}
