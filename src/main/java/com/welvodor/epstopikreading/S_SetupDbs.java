/*
 * Starts the download of setup archives when this screen opens and the device is online. onCreate
 * registers a low-importance notification channel and posts a notification if permission allows.
 * It then pairs seven remote zip names with local File targets under the next version folder and
 * hands both lists to a DownloadRunnable on a new thread; offline, it only sends message 4 to
 * uiHandler. mergeFiles joins part files into one, and finishSetup records completion in
 * preferences and moves two temporary SecurePrefs values to their final keys.
 */
package com.welvodor.epstopikreading;

import app.quiz.SecurePrefs;

import prefs.PrefsHelper;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import downloads.DownloadRunnable;
import androidx.core.content.ContextCompat;
import ui.messages.MessageHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class S_SetupDbs extends Activity {

    public ProgressBar progressBar;
    public NotificationManagerCompat notifier;
    public NotificationCompat.Builder notificationBuilder;
    public static final int DEFAULT_FLAG = 0;
    public final int notificationId = 103;
    /**
     * Set to true just before the download thread starts, and onBackPressed reads it to keep the
     * user on this screen; it is public, so other code can change it.
     */
    public boolean downloading = false;
    public TextView statusText;
    public TextView detailText;
    public SecurePrefs storage;
    public MessageHandler uiHandler;
    public final ExecutorService executor = Executors.newFixedThreadPool(1);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_db);

        storage = new SecurePrefs(this);

        statusText = findViewById(R.id.status_text);
        detailText = findViewById(R.id.detail_text);
        progressBar = findViewById(R.id.progressBar);

        // Created before the network check because the offline branch below sends its message
        // through it.
        uiHandler = new MessageHandler(this, Looper.getMainLooper(), 6);

        boolean b = PrefsHelper.isNetworkAvailable(S_SetupDbs.this);

        if (b) {

            downloading = true;
            notifier = NotificationManagerCompat.from(this);
            // The builder and the channel share the id "channel-04"; on Android 8 and later a
            // notification only posts to a channel that exists, so the channel is created before
            // notify is called.
            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "channel-04");

            String mChannelId = "channel-04";
            CharSequence name = "eps-topik-reading";
            String description = "EPS TOPIK Reading";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(mChannelId, name, importance);

            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Repeating this on every launch adds no second channel: creating one whose id already
            // exists keeps the existing channel.
            notificationManager.createNotificationChannel(channel);

            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentTitle("Downloading Setup Files ... ");
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setColor(-1);
            notificationBuilder.setChannelId(mChannelId);

            // 0 is PackageManager.PERMISSION_GRANTED; without the permission no notification is
            // shown, but the download below still starts.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) == 0) {
                notifier.notify(notificationId, notificationBuilder.build());
            }

            // Both lists are filled in the same order, so index i of the names matches index i of
            // the local files, and the 7 passed to DownloadRunnable equals both sizes.
            ArrayList<String> arrayList = new ArrayList<>();
            ArrayList<File> downloadedFilePath = new ArrayList<>();

            String filename_1 = "dbs_paid_1.zip";
            String filename_2 = "dbs_paid_2.zip";
            String filename_3 = "dbs_paid_3.zip";
            String filename_4 = "dbs_paid_4.zip";
            String filename_5 = "dbs_paid_5.zip";
            String filename_6 = "dbs_paid_6.zip";
            String filename_7 = "dbs_paid_7.zip";
            arrayList.add(filename_1);
            arrayList.add(filename_2);
            arrayList.add(filename_3);
            arrayList.add(filename_4);
            arrayList.add(filename_5);
            arrayList.add(filename_6);
            arrayList.add(filename_7);
            // Targets the next version, e.g. folderNum "3" gives "4". A non-numeric or null
            // folderNum throws NumberFormatException here.
            int updateVersion = Integer.parseInt(PrefsHelper.folderNum) + 1;
            String Version_1 = String.valueOf(updateVersion);

            // The filename is appended straight to the returned path, so getPath must return a
            // path that already ends in a separator.
            File zipfile1 = new File(PrefsHelper.getPath(this, Version_1) + filename_1);
            File zipfile2 = new File(PrefsHelper.getPath(this, Version_1) + filename_2);
            File zipfile3 = new File(PrefsHelper.getPath(this, Version_1) + filename_3);
            File zipfile4 = new File(PrefsHelper.getPath(this, Version_1) + filename_4);
            File zipfile5 = new File(PrefsHelper.getPath(this, Version_1) + filename_5);
            File zipfile6 = new File(PrefsHelper.getPath(this, Version_1) + filename_6);
            File zipfile7 = new File(PrefsHelper.getPath(this, Version_1) + filename_7);
            downloadedFilePath.add(zipfile1);
            downloadedFilePath.add(zipfile2);
            downloadedFilePath.add(zipfile3);
            downloadedFilePath.add(zipfile4);
            downloadedFilePath.add(zipfile5);
            downloadedFilePath.add(zipfile6);
            downloadedFilePath.add(zipfile7);
            Thread dbs = new Thread(new DownloadRunnable(this, arrayList, Version_1, downloadedFilePath, 7));
            dbs.start();

        } else {
            // Offline: downloading stays false, so back still works, and uiHandler gets message 4
            // with an empty string as its object.
            String errmessage = "";
            Message msg_alert = uiHandler.obtainMessage(4, errmessage);
            uiHandler.sendMessage(msg_alert);
        }

    }

    /**
     * Copies the parts byte for byte, in list order, into resultZipFile, which is truncated first;
     * parts of 1500 and 700 bytes are read as 1024, 476 and 700, giving 2200 bytes. An empty list
     * leaves an empty file, and a missing part throws IOException after earlier parts were
     * written; every stream is still closed.
     */
    public static void mergeFiles(ArrayList<File> allFiles, File resultZipFile) throws IOException {
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(resultZipFile))) {
            byte[] buffer = new byte[1024];
            int bytesRead;

            for (File partFile : allFiles) {
                try (InputStream in = new BufferedInputStream(new FileInputStream(partFile))) {
                    while ((bytesRead = in.read(buffer)) != -1) {
                        out.write(buffer, 0, bytesRead);
                    }
                }
            }
        }
    }

    /**
     * The bytes under "temp_pass" are stored again under the key named by the decrypted "key_5"
     * string, and "temp_pass_1" moves to "value_one"; each value is read before its temporary key
     * is removed, so swapping those calls would lose it.
     */
    public void finishSetup() {

        PrefsHelper.setPref(this, "REFRESH", "YES");
        PrefsHelper.setPref(this, "ForceDownload", "OFF");
        PrefsHelper.setPref(this, "Db_Status", "Done");

        byte[] tempPassFromDb = storage.getDecryptedBytes("temp_pass");
        SecurePrefs securePrefs = new SecurePrefs(this);
        String key5Value = securePrefs.getDecryptedString("key_5");
        securePrefs.putEncryptedBytes(key5Value, tempPassFromDb);
        securePrefs.remove("temp_pass");

        byte[] tempPassFromDb_1 = securePrefs.getDecryptedBytes("temp_pass_1");
        securePrefs.putEncryptedBytes("value_one", tempPassFromDb_1);
        securePrefs.remove("temp_pass_1");
        PrefsHelper.setPref(this, "REFRESH", "YES");


    }

    /**
     * While downloading is true, back only shows a toast and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (downloading) {
            Toast.makeText(this, "Please, wait!", Toast.LENGTH_LONG).show();
        } else {
            super.onBackPressed();
        }

    }

}
