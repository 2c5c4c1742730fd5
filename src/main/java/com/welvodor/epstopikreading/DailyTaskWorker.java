/*
 * Throttles a background job through the MyPrefs_Com_Welvodor_Reading preferences: while task_done
 * is set and task_timestamp is under 45 minutes old the worker returns at once; otherwise it
 * clears task_done and, when PrefsHelper reports a connection, starts the job on a new thread.
 * Every path returns the same default result.
 */
package com.welvodor.epstopikreading;

import prefs.PrefsHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.activity.d_2;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import work.WorkData;
import work.WorkResult;

public class DailyTaskWorker extends Worker
{
    public static final Random random = new Random();
    
    public DailyTaskWorker(final Context context, final WorkerParameters params) {
        super(context, params);
    }
    
    @Override
    public final WorkResult f() {
        final Context context = this.appContext;
        final SharedPreferences prefs = context.getSharedPreferences("MyPrefs_Com_Welvodor_Reading", 0);
        if (prefs.getBoolean("task_done", false)) {
            // A missing timestamp reads as 0, so the age check passes and the flag is cleared.
            final long lastRunTime = prefs.getLong("task_timestamp", 0L);
            final long currentTime = System.currentTimeMillis();
            // Skip while the last completed run is less than 45 minutes old
            if (currentTime - lastRunTime < TimeUnit.MINUTES.toMillis(45L)) {
                return new WorkResult(WorkData.DEFAULT);
            }
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("task_done", false);
            editor.apply();
        }
        if (PrefsHelper.isConnected(context)) {
            // f returns without waiting, so its result never reflects how the job ends.
            new Thread(new d_2(this, 16)).start();
        }
        else {
            Log.d("DailyTaskWorker", "No Internet Connection! Task will not run.");
        }
        return new WorkResult(WorkData.DEFAULT);
    }
}
