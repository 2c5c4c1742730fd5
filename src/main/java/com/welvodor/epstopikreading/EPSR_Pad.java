/*
 * Checks whether the "my_files" pack is available through the Play Core pack manager. If it is
 * missing, the screen registers installListener and requests the download; if it is present, it
 * starts a background thread instead. onCreate first reads the stored FailedCount and, once it
 * reaches three, sends the user to S_SetupDbs instead. While downloadInProgress is true, the back
 * key opens a cancel dialog; its "Yes" path (handleCancelChoice) counts a failure, unregisters the
 * listener and leaves. onDestroy and the plain back path also unregister the same listener
 * instance.
 */
package com.welvodor.epstopikreading;

import app.quiz.ExitDialogListener3;
import app.quiz.PackStatusMapper;
import app.quiz.PadDownloadListener;
import app.quiz.SecurePrefs;

import J0.m_2;

import prefs.PrefsHelper;

import U1.A0_2;
import U1.A_2;
import U1.B_2;
import U1.D0_2;
import U1.H_2;
import U1.V_2;
import U1.a_2;
import U1.m0_2;
import U1.w_2;
import U1.z0_2;

import V1.b_2;
import V1.r_2;

import W0.j_2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.text.s_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import ui.messages.PackConfirmationListener;
import ui.messages.Q_2;
import ui.messages.MessageHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.apache.commons.io.FilenameUtils;

public class EPSR_Pad extends AppCompatActivity {

    public static final int NO_CODE = 0;

    public MessageHandler handler;
    public a_2 updateManager;
    public ProgressBar progressBar;
    public TextView statusText, messageText;
    public ImageButton cancelButton;
    /**
     * Guard for requestUserConfirmation; once true, the confirmation dialog is never launched
     * again by this activity instance.
     */
    public boolean confirmationShown = false;
    /**
     * Set in onCreate right after the install request; while true, back opens the cancel dialog
     * instead of leaving.
     */
    public boolean downloadInProgress = false;

    /**
     * One shared instance, so the object registered in requestModuleInstall is the same one passed
     * to the manager's a(...) call in onBackPressed, handleCancelChoice and onDestroy.
     */
    public final PadDownloadListener installListener = new PadDownloadListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // requestFeature must run before setContentView. If any step here throws (for example
            // getActionBar returning null under AppCompat), the catch still hides the support
            // action bar.
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
            Objects.requireNonNull(getActionBar()).hide();
            Objects.requireNonNull(getSupportActionBar()).hide();
        } catch (Exception e) {
            Objects.requireNonNull(getSupportActionBar()).hide();
        }
        setContentView(R.layout.activity_pad);

        handler = new MessageHandler(this, Looper.getMainLooper(), 1);

        boolean spellingEnabled = MyAudio.spellingEnabled;
        // Too many failed downloads: fall back to the database setup screen
        String failedCount = PrefsHelper.getValue(this, "FailedCount");
        // An empty value means no failure has been recorded. A stored "3" gives 3 >= 3 and
        // redirects; the return stops the rest of onCreate from running on a finishing activity.
        if (!TextUtils.equals(failedCount, "") && Integer.parseInt(failedCount) >= 3) {
            startActivity(new Intent(getBaseContext(), S_SetupDbs.class));
            finish();
            return;
        }

        a_2 manager;
        // The manager is fetched under a class lock, and every later method casts this field to
        // A0_2.
        synchronized (U1.b_2.class) {
            manager = (a_2) V_2.b(this).a.a();
        }
        updateManager = manager;
        progressBar = findViewById(R.id.progress_bar);
        statusText = findViewById(R.id.autoReplyTV);
        messageText = findViewById(R.id.messageTV);
        // The string is resolved by name as fontPrefix + "wait_moment", so the prefix picks the
        // variant. getIdentifier returns 0 for a missing name, and getString(0) then throws
        // Resources.NotFoundException.
        statusText.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix + "wait_moment", "string", getPackageName())));
        statusText.setTextColor(Color.BLACK);
        cancelButton = findViewById(R.id.btnCancel);
        cancelButton.setVisibility(View.GONE);

        // The request runs before downloadInProgress is set. The flag becomes true even when the
        // pack is already present and only the background thread starts.
        requestModuleInstall();
        downloadInProgress = true;
        progressBar.setVisibility(View.VISIBLE);
        messageText.setText("Please, wait a moment .... ");

    }


    public final void requestModuleInstall() {
        // Start the "my_files" pack download when it is not available yet
        if (resolveFilesPath() == null) {
            A0_2 manager = (A0_2) updateManager;
            PadDownloadListener listener = installListener;
            synchronized (manager) {
                r_2 registry = manager.b;
                boolean wasRegistered;
                synchronized (registry) {
                    // The registry state is read before the listener is added. This way only the
                    // first registration submits m0_2(manager, 0) to the manager's executor; later
                    // calls just add the listener.
                    wasRegistered = registry.e != null;
                }
                synchronized (registry) {
                    registry.a.f("registerListener");
                    // A null listener fails here with a NullPointerException, before anything is
                    // added to the listener set.
                    if (listener == null) {
                        throw new NullPointerException("Registered Play Core listener should not be null.");
                    }
                    registry.d.add(listener);
                    registry.a();
                }
                if (!wasRegistered) {
                    ((Executor) manager.j.a()).execute(new m0_2(manager, 0));
                }
            }

            // Only one pack name is requested. The storage map from p() is passed along with the
            // names to the D0_2 call in the else branch.
            ArrayList<String> modules = new ArrayList<>();
            modules.add("my_files");

            A0_2 packManager = (A0_2) updateManager;
            HashMap map = packManager.a.p();
            ArrayList<String> requested = new ArrayList<>(modules);
            if (requested.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putInt("session_id", 0);
                bundle.putInt("error_code", 0);
                for (String packName : modules) {
                    bundle.putInt(m_2.a("status", packName), 4);
                    bundle.putInt(m_2.a("error_code", packName), 0);
                    bundle.putLong(m_2.a("total_bytes_to_download", packName), 0L);
                    bundle.putLong(m_2.a("bytes_downloaded", packName), 0L);
                }
                bundle.putStringArrayList("pack_names", new ArrayList<>(modules));
                bundle.putLong("total_bytes_to_download", 0L);
                bundle.putLong("bytes_downloaded", 0L);
                Tasks.forResult(B_2.a(bundle, packManager.d, packManager.f, new PackStatusMapper(12)));
            } else {
                ((D0_2) packManager.i.a()).b(requested, map);
            }
        } else {

            // When resolveFilesPath finds the pack, no download is requested and the work
            // continues on a new thread.
            new Thread(new d_2(this, 17)).start();

        }
    }

    // Returns the location of the "my_files" pack, or null when it is not available
    public final String resolveFilesPath() {
        A0_2 manager = (A0_2) updateManager;
        // The flag h makes m0_2(manager, 1) run at most once per manager, however often this
        // method is called.
        if (!manager.h) {
            ((Executor) manager.j.a()).execute(new m0_2(manager, 1));
            manager.h = true;
        }
        w_2 storage = manager.a;
        boolean installed;
        try {
            // A pack is treated as installed when storage.n returns non-null. An IOException
            // counts as not installed, so the method then checks the APK splits instead.
            installed = storage.n("my_files") != null;
        } catch (IOException e) {
            installed = false;
        }
        String path = null;
        A_2 location;
        if (installed) {
            try {
                // An IOException while reading the stored location yields null, so the method
                // returns null.
                location = storage.j("my_files");
            } catch (IOException e) {
                location = null;
            }
        } else {
            // When the pack is not in storage, the method checks whether "my_files" ships inside
            // the app itself. It collects the comma-separated
            // "com.android.dynamic.apk.fused.modules" meta-data value and PackageInfo.splitNames
            // into one set.
            b_2 splitInfo = manager.c;
            s_2 logger = b_2.c;
            PackageInfo packageInfo;
            try {
                packageInfo = splitInfo.a.getPackageManager().getPackageInfo(splitInfo.b, PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                logger.d("App is not found in PackageManager");
                packageInfo = null;
            }
            HashSet<String> installedModules;
            if (packageInfo != null && packageInfo.applicationInfo != null) {
                installedModules = new HashSet<>();
                Bundle metaData = packageInfo.applicationInfo.metaData;
                HashSet<String> splits = new HashSet<>();
                if (metaData != null) {
                    String fusedModules = metaData.getString("com.android.dynamic.apk.fused.modules");
                    if (fusedModules != null && !fusedModules.isEmpty()) {
                        // The limit -1 keeps trailing empty entries. For example "a,,base," gives
                        // "a", "", "base", "", and the two removals then leave only "a".
                        Collections.addAll(splits, fusedModules.split(",", -1));
                        splits.remove("");
                        splits.remove("base");
                    } else {
                        logger.c("App has no fused modules.");
                    }
                }
                String[] splitNames = packageInfo.splitNames;
                if (splitNames != null) {
                    logger.c("Adding splits from package manager: %s", Arrays.toString(splitNames));
                    Collections.addAll(splits, splitNames);
                } else {
                    logger.c("No splits are found or app cannot be found in package manager.");
                }
                Q_2.s(V1.a_2.a.get());
                for (String split : splits) {
                    // Configuration splits are dropped. "config.en" and "my_files.config.xxhdpi"
                    // are skipped, while "my_files" is kept.
                    if (!split.startsWith("config.") && !split.contains(".config.")) {
                        installedModules.add(split);
                    }
                }
            } else {
                installedModules = new HashSet<>();
            }
            if (installedModules.contains("my_files")) {
                location = A_2.d;
            } else {
                location = null;
            }
        }
        if (location == null) {
            return null;
        }
        // getPrefixLength("") returns 0, so the branch that builds the path from location.c is the
        // one that runs.
        int prefixLength = FilenameUtils.getPrefixLength("");
        if (prefixLength >= 0) {
            if (prefixLength > 0) {
                path = FilenameUtils.normalize("");
            } else {
                // A null base leaves path null. An empty base gives normalize(""). A base already
                // ending in a separator is normalized as is, and any other base gets "/" appended
                // first; for example "/data/p/my_files" becomes "/data/p/my_files/".
                String basePath = location.c;
                if (basePath != null) {
                    int length = basePath.length();
                    path = length == 0 ? FilenameUtils.normalize("")
                            : FilenameUtils.indexOfLastSeparator(basePath) == length - 1 ? FilenameUtils.normalize(basePath.concat("")) : FilenameUtils.normalize(basePath.concat("/"));
                }
            }
        }
        return path;
    }

    public final void requestUserConfirmation() {
        if (!confirmationShown) {
            A0_2 manager = (A0_2) updateManager;
            H_2 confirmation = manager.e;
            Task task;
            // With no confirmation intent, the task fails with j_2(-12), so the success listener
            // never fires. confirmationShown still becomes true, so there is no retry.
            if (confirmation.a == null) {
                task = Tasks.forException(new j_2(-12));
            } else {
                Intent intent = new Intent(this, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", confirmation.a);
                TaskCompletionSource source = new TaskCompletionSource<>();
                Handler callbackHandler = manager.g;
                // z0_2 receives the source and the manager's handler, which gives the wrapper
                // activity a way to report its result back to this task.
                intent.putExtra("result_receiver", new z0_2(manager, callbackHandler, source));
                startActivity(intent);
                task = source.getTask();
            }
            task.addOnSuccessListener(new PackConfirmationListener(this, 27));
            confirmationShown = true;
        }
    }


    /**
     * Sets the refresh, force-download and database status flags. It then moves two encrypted
     * values out of temporary keys. The bytes under "temp_pass" are stored under the key name held
     * in "key_5", and "temp_pass_1" moves to "value_one". Each value is read before its temporary
     * key is removed.
     */
    public final void resetPreferences() {
        SecurePrefs securePrefs = new SecurePrefs(this);
        boolean spellingEnabled = MyAudio.spellingEnabled;

        PrefsHelper.putValue(EPSR_Pad.this, "REFRESH", "YES");
        PrefsHelper.putValue(EPSR_Pad.this, "ForceDownload", "OFF");
        PrefsHelper.putValue(EPSR_Pad.this, "Db_Status", "Done");
        byte[] tempPass = securePrefs.getDecryptedBytes("temp_pass");
        SecurePrefs newPrefs = new SecurePrefs(EPSR_Pad.this);
        // The destination key name is itself read, decrypted, from "key_5".
        newPrefs.putEncryptedBytes(newPrefs.getDecryptedString("key_5"), tempPass);
        newPrefs.remove("temp_pass");
        newPrefs.putEncryptedBytes("value_one", newPrefs.getDecryptedBytes("temp_pass_1"));
        newPrefs.remove("temp_pass_1");
        PrefsHelper.putValue(EPSR_Pad.this, "REFRESH", "YES");
    }


    @Override
    public final void onBackPressed() {
        if (downloadInProgress) {
            ExitDialogListener3 dialogButtonClickListener = new ExitDialogListener3(this, 0);

            AlertDialog.Builder builder = new AlertDialog.Builder(EPSR_Pad.this);
            builder.setTitle("Info!");
            builder.setIcon(R.drawable.questionmarkhelpfaqdialog);
            builder.setMessage("Hello world");
            builder.setPositiveButton("Yes",dialogButtonClickListener);
            builder.setNegativeButton("No",dialogButtonClickListener);

            Dialog dialog1;
            dialog1 = builder.show();

            // Customize the message part
            TextView message1 = (TextView)dialog1.findViewById(android.R.id.message);
            String idName = MyAudio.fontPrefix + "cancel_down_1";

            message1.setText(getResources().getString(getResources().getIdentifier(idName, "string", getPackageName())));
            message1.setTextSize(15);
            message1.setTypeface(MyAudio.fontTypeface);

            dialog1.show();
        }else {
            // With no download running, back behaves normally and the install listener is
            // unregistered.
            super.onBackPressed();
            ((A0_2) updateManager).a(installListener);
        }
    }

    // On choice -1 the failed download is counted and the screen is left
    public static void handleCancelChoice(EPSR_Pad pad, int choice) {
        // -1 is DialogInterface.BUTTON_POSITIVE ("Yes"); "No" (-2) does nothing here. The counter
        // goes "" → "1" and "2" → "3", and at 3 the next onCreate redirects to S_SetupDbs.
        if (choice == -1) {
            String failedCount = PrefsHelper.getValue(pad, "FailedCount");
            if (TextUtils.equals(failedCount, "")) {
                PrefsHelper.putValue(pad, "FailedCount", "1");
            } else {
                PrefsHelper.putValue(pad, "FailedCount", String.valueOf(Integer.parseInt(failedCount) + 1));
            }
            ((A0_2) pad.updateManager).a(pad.installListener);
            // A static method cannot call super directly, so it goes through this helper. This
            // skips the overridden onBackPressed and its dialog.
            pad.callSuperOnBackPressed();
        }
    }

    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // updateManager is still null when onCreate returned early on the failure-count path, so
        // this check keeps onDestroy from failing in that case.
        if (updateManager != null) {
            ((A0_2) updateManager).a(installListener);
        }
        super.onDestroy();
    }

}
