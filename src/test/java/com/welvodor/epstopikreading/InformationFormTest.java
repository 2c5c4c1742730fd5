/*
 * Exercises InformationForm by opening it fresh through Robolectric, clicking its views and
 * reading what it starts, shows or stores. State passes between steps through the
 * "InformationForm" shared preferences. Registration, login, download and rules values written
 * there change what a button does on the next click or the next open. Started intents are taken
 * one at a time from the shadow activity's queue, so each read consumes the next intent in click
 * order. The nested TreeProvider answers the document call made when the PDF is saved into a
 * picked folder, and its static switch makes that call fail.
 */
package com.welvodor.epstopikreading;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InformationFormTest {

    /** Plays the document picker's provider: creates the asked-for file, or refuses when told to. */
    public static class TreeProvider extends ContentProvider {
        static File created;
        static boolean refuse;

        /**
         * Answers every call the same way, whatever the method. With refuse off, it creates a file
         * in the cache directory named by the display-name extra and returns its file URI under
         * EXTRA_URI, the key DocumentsContract.createDocument reads the new document's URI from.
         * With refuse on, the bundle comes back empty, so no URI is returned.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            if (!refuse) {
                created = new File(getContext().getCacheDir(), extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
                out.putParcelable(DocumentsContract.EXTRA_URI, Uri.fromFile(created));
            }
            return out;
        }
        /**
         * Returning true marks the provider as created. The query and change methods answer with
         * nothing, since only call is exercised.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Each call builds a new activity through its full create and resume cycle, so it reads the
     * preferences as they stand at that moment.
     */
    private static InformationForm open() {
        return Robolectric.buildActivity(InformationForm.class).setup().get();
    }

    /**
     * Writes to the same "InformationForm" file the form reads. commit makes the value readable
     * before the next click or open.
     */
    private static void setPref(Context context, String key, String value) {
        context.getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns and gives null once the queue is empty,
     * so two calls in a row yield two different intents.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The short class name is relative to the package, for example ".EPSR_Pad".
     */
    private static String started(Activity activity) {
        return next(activity).getComponent().getShortClassName();
    }

    @Test
    public void infoPageShowsTheAppTextsAndTheLegalPartOnceRegistered() {
        InformationForm form = open();
        assertEquals(form.getString(R.string.uni_app_name_2), form.appNameText.getText().toString());
        assertEquals(form.getString(R.string.uni_app_price), form.priceText.getText().toString());
        assertEquals(form.getString(R.string.uni_intro_2), form.introText.getText().toString());
        assertEquals(View.VISIBLE, form.customerText.getVisibility());
        assertTrue(form.customerText.getText().toString().startsWith("Dear customer,"));
        // Before registration, the done section stays hidden.
        assertEquals(View.GONE, form.doneLayout.getVisibility());

        // "Done" under the package name plus "_reg" marks the user as registered. Only a newly
        // opened form picks it up, which is why open() is called again.
        setPref(form, form.getPackageName() + "_reg", "Done");
        assertEquals(View.VISIBLE, open().doneLayout.getVisibility());
    }

    @Test
    public void leftButtonRoutesToDownloadOrLogin() {
        InformationForm form = open();
        // With no "User" value stored, the left button asks for a login with IsLogin true.
        form.backButton.performClick();
        Intent login = next(form);
        assertEquals(".UserLoginForm", login.getComponent().getShortClassName());
        assertTrue(login.getBooleanExtra("IsLogin", false));

        setPref(form, "User", "YES");
        form.backButton.performClick();
        // The default of true means the assertion passes only if IsLogin is present and false, not
        // merely missing.
        assertFalse(next(form).getBooleanExtra("IsLogin", true));

        // With User still "YES", storing ForceDownload as "ON" sends the same button to EPSR_Pad
        // instead.
        setPref(form, "ForceDownload", "ON");
        form.backButton.performClick();
        assertEquals(".EPSR_Pad", started(form));
    }

    @Test
    public void buyAsksToReadTheRulesOnceThenOpensTheRegistrationForm() {
        InformationForm form = open();
        String rules = form.getPackageName() + "_rules";
        form.purchaseButton.performClick();
        // The dialog is shown through the main looper, so idling first makes it the latest alert
        // dialog.
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(form.getString(R.string.uni_read_rules),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Declining the rules question starts nothing.
        assertNull(next(form));

        // Agreeing starts two activities: the terms page as a view intent without a component, and
        // the registration form.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent terms = next(form);
        Intent register = next(form);
        // The test does not rely on the order of the two intents. The one carrying a component is
        // the registration form, so the pair is swapped when the first has one.
        if (terms.getComponent() != null) {
            Intent swap = terms;
            terms = register;
            register = swap;
        }
        assertEquals(".InternetRegistrationForm", register.getComponent().getShortClassName());
        assertEquals("Internet", register.getStringExtra("SMSorInternet"));
        assertEquals("https://terms.example/view/terms-and-conditions", terms.getDataString());
        assertEquals("Opening a website...", ShadowToast.getTextOfLatestToast());
        // The stored "YES" under the package name plus "_rules" is what lets the next purchase
        // click skip the dialog.
        assertEquals("YES", form.getSharedPreferences("InformationForm", Context.MODE_PRIVATE).getString(rules, ""));

        // The rules are now marked as read, so a second click opens registration directly and
        // starts exactly one activity.
        form.purchaseButton.performClick();
        assertEquals(".InternetRegistrationForm", started(form));
        assertNull(next(form));
    }

    @Test
    public void pdfIsSavedIntoTheChosenFolderOrTheFailureIsShown() throws Exception {
        // Registers TreeProvider under the authority used in the tree URI below, so calls made on
        // that tree reach it.
        Robolectric.buildContentProvider(TreeProvider.class).create("test.documents");
        InformationForm form = open();
        ShadowActivity shadow = shadowOf(form);
        form.findViewById(R.id.FaceBook).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.getAction());
        // The form must start the folder picker with request code 1323 for its result handling to
        // run on the reply.
        assertEquals(1323, pick.requestCode);

        Uri tree = DocumentsContract.buildTreeDocumentUri("test.documents", "primary:Download");
        // Returning the tree URI as the picker's result makes the form create the PDF through the
        // provider and copy the bundled asset into it, which the byte comparison then checks.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals("EPS_TOPIK_Reading.pdf", TreeProvider.created.getName());
        try (InputStream asset = form.getAssets().open("EPS_TOPIK_Reading.pdf")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(TreeProvider.created.toPath()));
        }
        assertEquals("File saved to Download", ShadowToast.getTextOfLatestToast());

        TreeProvider.refuse = true;
        // A second result with the same tree now gets no document URI back, so the form shows its
        // failure toast instead.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(tree));
        // The switch is reset at once because the static field would otherwise carry into any
        // later use of the provider.
        TreeProvider.refuse = false;
        assertEquals("Failed to save file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactDialogDialsAndCopiesTheNumber() {
        InformationForm form = open();
        // The contact button opens a five-item list. Item 0 dials, item 2 opens a chat link, and
        // item 4 copies a number to the clipboard and toasts.
        form.findViewById(R.id.btnRate).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(5, dialog.getListView().getAdapter().getCount());
        // clickOnItem sends the click straight to the dialog's item listener, so each choice is
        // judged by the intent or clipboard content it leaves.
        shadowOf(dialog).clickOnItem(0);
        Intent dial = next(form);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09000000001", dial.getDataString());

        shadowOf(dialog).clickOnItem(2);
        assertEquals("https://t.me/SampleContact", next(form).getDataString());
        shadowOf(dialog).clickOnItem(4);
        ClipboardManager clipboard = (ClipboardManager) form.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("+959000000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void miscLinksOpenTheirPagesAndFourTapsOpenTheDetailPanel() {
        InformationForm form = open();
        // Each of these three views starts one activity, taken from the queue in the same order as
        // the clicks.
        form.findViewById(R.id.eMail).performClick();
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", next(form).getDataString());
        form.findViewById(R.id.btnShare).performClick();
        assertEquals(".AboutUs", started(form));
        form.openButton.performClick();
        assertEquals("https://terms.example/view/terms-and-conditions", next(form).getDataString());

        // Three taps leave the hidden panel at height 0. The fourth sets it to -2, which is
        // ViewGroup.LayoutParams.WRAP_CONTENT, so the panel takes its content's height.
        for (int i = 0; i < 3; i++) {
            form.contactText.performClick();
        }
        assertEquals(0, form.hiddenPanel.getLayoutParams().height);
        form.contactText.performClick();
        assertEquals(-2, form.hiddenPanel.getLayoutParams().height);

        // The back button lives in the action bar's custom view, not in the activity's layout.
        form.getActionBar().getCustomView().findViewById(R.id.backBtn).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void longPressOnTheLogoLogsOutOnlyAfterFiveTaps() {
        InformationForm form = open();
        // Four taps are not enough to arm logout. The long press that follows must show no new
        // dialog, which is checked by identity against the one shown before.
        for (int i = 0; i < 4; i++) {
            form.logoImage.performClick();
        }
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        form.logoImage.performLongClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == before);

        // The fifth tap arms the long press. It then asks about logging out, and confirming stores
        // REFRESH as "YES" and finishes the form.
        form.logoImage.performClick();
        form.logoImage.performLongClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(form.getString(R.string.uni_log_out),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("YES", form.getSharedPreferences("InformationForm", Context.MODE_PRIVATE).getString("REFRESH", ""));
        assertTrue(form.isFinishing());
    }
}
