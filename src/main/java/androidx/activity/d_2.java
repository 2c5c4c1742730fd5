/*
 * Runs one of many deferred tasks chosen by an integer kind, against a single target object held
 * alongside it. run() casts the target to the type that kind expects, so each constructor call
 * must pair a target with a matching kind, or a ClassCastException follows. The tasks cover UI
 * upkeep (menu invalidation, soft keyboard, layout and popup state, side sheet settling),
 * lifecycle event dispatch, WorkManager worker delegation and job cancellation, and app network
 * calls. The network calls build a device-bound payload, encrypt it in layers and send it as one
 * query parameter, then report back through the owner's Handler messages. Instances keep no
 * mutable state of their own; state lives in the targets, in secure preferences and in static
 * fields such as PrefsHelper.folderNum.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.H_2;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import assets.DownloadClient;
import assets.SetupRepository;
import assets.SetupRequestCallback;
import assets.SetupSource;

import binders.ViewHolderBinder;

import checks.Preconditions;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.welvodor.epstopikreading.DailyTaskWorker;
import com.welvodor.epstopikreading.EPSR_Pad;
import com.welvodor.epstopikreading.InternetRequiredScreen;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.ReviewerLoginForm;
import com.welvodor.epstopikreading.Setting;
import com.welvodor.epstopikreading.UserLoginForm;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import app.favorites.HandlerTask;

import compat.ActivityLifecycleCallbacks;
import compat.ActivityRecreateReflection;
import compat.ExecutorTask;

import constraints.ConstraintTracker;

import controllers.ConstraintsController;

import coroutines.CoroutineDispatcherTask;
import invalidation.SyncController;
import app.quiz.PackRequestListener;
import app.quiz.RequestKeyGenerator;
import coroutines.TaskDispatcher;

import data.WorkSpecDao;
import data.WorkSpecRecord;

import db.DatabaseVerifier;

import drag.SideSheetState;

import executors.SerialExecutor;

import futures.CancellationMarker;
import futures.ListenableFutureHolder;
import futures.SettableFuture;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;

import app.singleton.KeyLoader;

import ui.messages.FailureListener;
import ui.messages.SuccessListener;

import popup.PopupController;
import popup.PopupSpinnerView;

import prefs.PrefsHelper;

import requests.PeriodicWorkRequest;

import scheduler.SchedulerClient;

import app.quiz.CodeParser;
import app.quiz.LockedKeyResponseHandler;
import app.quiz.LoginResponseCallback;
import app.quiz.LoginResponseHandler;
import app.quiz.SecurePrefs;

import tags.WorkLogTags;

import trackers.WorkTrackers;

import workers.DelegateWorker;
import workers.WorkFailureResult;
import workers.WorkLogger;
import workers.WorkRetryResult;
import workers.WorkerFactoryHelper;

import workmanager.WorkManagerHolder;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

public final class d_2 implements Runnable {

    /**
     * Selects the task in run(). Kinds with no case of their own (3, 24 and anything above 28 or
     * below 0) fall to the default branch, which treats the target as a ViewHolderBinder.
     */
    public final int b;
    /**
     * Target of the task; its runtime type must be the one the chosen kind casts to, since no
     * check is made before the cast.
     */
    public final Object c;

    /**
     * Arguments come as target first, then kind, as in new d_2(job, 10) inside i().
     */
    public d_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    /**
     * Kind 0: asks the ComponentActivity target to rebuild its options menu.
     */
    private void a() {
        ((ComponentActivity) this.c).invalidateMenu();
    }

    private void b() {
        // Kind 1: runs the runnable held in o_2.c at most once per assignment.
        o_2 holder = (o_2) this.c;
        Runnable runnable = holder.c;
        if (runnable != null) {
            runnable.run();
            // Cleared only after run() returns; if the runnable throws, the field stays set and a
            // later run of this task would call it again.
            holder.c = null;
        }
    }

    /**
     * Kind 2: hands the target to the static p_2.a.
     */
    private void c() {
        p_2.a((p_2) this.c);
    }

    // Falls back to a plain recreate whenever the reflective relaunch is unavailable or fails.
    private void d() {
        Object obj = this.c;
        Activity activity = (Activity) obj;
        // A finishing activity is left alone; no recreate of any kind is attempted.
        if (!activity.isFinishing()) {
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 28 the platform recreate is used directly and none of the reflective fields
            // are touched.
            if (sdkInt >= 28) {
                ((Activity) obj).recreate();
                return;
            }
            Method method = ActivityRecreateReflection.relaunchMethod;
            // API 26 and 27 need the reflected relaunch method; if it was not resolved, control
            // skips straight to the plain recreate at the end.
            boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
            if (!needsRelaunch || method != null) {
                // At least one of the two reflected stop methods must have been resolved, or the
                // reflective path is skipped.
                if (ActivityRecreateReflection.performStopMethod != null || ActivityRecreateReflection.performStopLegacyMethod != null) {
                    try {
                        // Token and main thread are read reflectively from the activity; if either
                        // is null, the plain recreate at the end runs instead.
                        Object token = ActivityRecreateReflection.tokenField.get(activity);
                        if (token != null) {
                            Object mainThread = ActivityRecreateReflection.mainThreadField.get(activity);
                            if (mainThread != null) {
                                Application application = activity.getApplication();
                                ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks(activity);
                                // The callbacks are registered before the relaunch so they can
                                // observe the activity's lifecycle events during it.
                                application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
                                Handler handler = ActivityRecreateReflection.mainHandler;
                                // HandlerTask kind 2 is posted to the main handler with the
                                // callbacks and the token before the relaunch starts, so it runs
                                // on a later main-loop pass.
                                handler.post(new HandlerTask(activityLifecycleCallbacks, token, 2));
                                try {
                                    if (sdkInt == 26 || sdkInt == 27) {
                                        // The nine arguments are positional and must match the
                                        // parameter list of the method held in relaunchMethod; a
                                        // mismatch throws, is caught below and ends in the plain
                                        // recreate.
                                        method.invoke(mainThread, new Object[]{
                                                token,
                                                null,
                                                null,
                                                0,
                                                Boolean.FALSE,
                                                null,
                                                null,
                                                Boolean.FALSE,
                                                Boolean.FALSE});
                                    } else {
                                        // Reached only below API 26, where the ordinary recreate
                                        // runs while the callbacks are registered.
                                        activity.recreate();
                                    }
                                } finally {
                                    // Posted in finally so the cleanup task (kind 3, with the
                                    // application and the callbacks) is queued even when invoke
                                    // throws.
                                    handler.post(new HandlerTask(application, activityLifecycleCallbacks, 3));
                                }
                                // Success returns here, so the fallback recreate below runs only
                                // when the reflective path was skipped or threw.
                                return;
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
            // Shared fallback for every case the reflective branch did not finish, including any
            // Throwable from reflection.
            activity.recreate();
        }
    }

    private void e() {
        // Kind 5: shows the soft keyboard for the target view; "input_method" is the value of
        // Context.INPUT_METHOD_SERVICE, and flag 0 requests no special behaviour.
        View view = (View) this.c;
        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
    }

    private void f() {
        // Kind 6 reads owner.c, owner.b and owner.d and dispatches through registry owner.h; the
        // local instance read from H_2.k is not used.
        H_2 owner = (H_2) this.c;
        H_2 instance = H_2.k;
        Preconditions.checkParameterNotNull(owner, "");
        int resumedCount = owner.c;
        androidx.lifecycle.v_2 registry = owner.h;
        // When owner.c is 0, flag d is set and ON_PAUSE is sent to the registry.
        if (resumedCount == 0) {
            owner.d = true;
            registry.e(androidx.lifecycle.m_2.ON_PAUSE);
        }
        // ON_STOP follows only when owner.b is also 0 and d is set, either just now or earlier; it
        // then sets owner.f. With c = 0 and b = 0, both events go out in that order.
        if (owner.b == 0 && owner.d) {
            registry.e(androidx.lifecycle.m_2.ON_STOP);
            owner.f = true;
        }
    }

    private void g() {
        // Kind 7: marks the SyncController as needing a full sync.
        SyncControllerAccess.run((SyncController) this.c);
    }

    private static final class SyncControllerAccess {
        static void run(SyncController controller) {
            // The controller lock is held while the bitset lock is taken, so this path always
            // takes the two in that order.
            synchronized (controller.lock) {
                // Clearing syncPending and wiping every flag happen under the controller lock, so
                // a caller also holding it never sees the two half-updated.
                controller.syncPending = false;
                sync.ChangeBitset bitset = controller.changes;
                synchronized (bitset) {
                    // Every change flag is cleared and needsSync is set instead, so the next sync
                    // treats the whole state as changed rather than replaying individual flags.
                    Arrays.fill(bitset.flags, false);
                    bitset.needsSync = true;
                }
            }
        }
    }

    private void h() {
        // Kind 8: if future h already holds a CancellationMarker, job g is cancelled with no
        // cause; otherwise nothing happens.
        CoroutineWorker coroutineWorker = (CoroutineWorker) this.c;
        Preconditions.checkParameterNotNull(coroutineWorker, "");
        if (coroutineWorker.h.value instanceof CancellationMarker) {
            coroutineWorker.g.cancel(null);
        }
    }

    private void i() {
        DelegateWorker delegateWorker;
        String name;
        // Kind 9: sets up and starts the delegate worker for a ConstraintTrackingWorker,
        // completing future j with failure or retry when it cannot.
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.c;
        Preconditions.checkParameterNotNull(constraintTrackingWorker, "");
        // Work proceeds only if future j has not already been cancelled; a cancelled worker does
        // nothing here.
        if (!(constraintTrackingWorker.j.value instanceof CancellationMarker)) {
            // The delegate's class name comes from the input data; a missing key or a value that
            // is not a String both become null.
            Object obj = constraintTrackingWorker.workerParams.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
            String str = obj instanceof String ? (String) obj : null;
            WorkLogger workLogger = WorkLogger.get();
            Preconditions.checkExpressionNotNull(workLogger, "get()");
            // Null or empty class name fails the work at once without creating anything.
            if (str == null || str.length() == 0) {
                name = WorkLogTags.TAG;
                workLogger.error(name, "No worker to delegate to.");
                SettableFuture future = constraintTrackingWorker.j;
                Preconditions.checkExpressionNotNull(future, "future");
                future.set(new WorkFailureResult());
                return;
            }
            WorkerFactoryHelper workerFactoryHelper = constraintTrackingWorker.workerParams.e;
            Context context = constraintTrackingWorker.appContext;
            WorkerParameters workerParameters = constraintTrackingWorker.g;
            workerFactoryHelper.getClass();
            // The factory result is stored in k before the null check, so k stays null when
            // creation fails.
            constraintTrackingWorker.k = WorkerFactoryHelper.createWorker(context, str, workerParameters);
            delegateWorker = constraintTrackingWorker.k;
            if (delegateWorker == null) {
                workLogger.debug(WorkLogTags.TAG, "No worker to delegate to.");
                SettableFuture future = constraintTrackingWorker.j;
                Preconditions.checkExpressionNotNull(future, "future");
                future.set(new WorkFailureResult());
                return;
            }
            WorkManagerHolder workManager = WorkManagerHolder.getInstance(constraintTrackingWorker.appContext);
            WorkSpecDao workSpecDao = workManager.database.workSpecDao();
            String workId = constraintTrackingWorker.workerParams.a.toString();
            Preconditions.checkExpressionNotNull(workId, "id.toString()");
            // WorkSpec is looked up by the worker's id string; a missing spec fails the work
            // without logging.
            WorkSpecRecord workSpec = workSpecDao.getWorkSpec(workId);
            if (workSpec == null) {
                SettableFuture future = constraintTrackingWorker.j;
                Preconditions.checkExpressionNotNull(future, "future");
                name = WorkLogTags.TAG;
                future.set(new WorkFailureResult());
                return;
            }
            WorkTrackers workTrackers = workManager.trackers;
            Preconditions.checkExpressionNotNull(workTrackers, "workManagerImpl.trackers");
            ConstraintTracker constraintTracker = new ConstraintTracker(workTrackers);
            TaskDispatcher taskDispatcher = workManager.taskExecutor.taskCoroutineDispatcher;
            Preconditions.checkExpressionNotNull(taskDispatcher, "workManagerImpl.workTask\u2026r.taskCoroutineDispatcher");
            // Starts watching this spec's constraints on the task coroutine dispatcher; the
            // returned job keeps running until cancelled.
            CoroutineDispatcherTask job = ConstraintsController.listen(constraintTracker, workSpec, taskDispatcher, constraintTrackingWorker);
            // Kind 10 cancels that job once future j completes with any result, so constraint
            // tracking stops with the worker; FailureListener(1) is passed as the executor.
            constraintTrackingWorker.j.addListener(new d_2(job, 10), new FailureListener(1));
            // Constraints are checked once up front; unmet constraints request a retry rather than
            // failure, and the delegate is never started.
            if (!constraintTracker.areConstraintsMet(workSpec)) {
                workLogger.debug(WorkLogTags.TAG, "Constraints not met for delegate " + str + ". Requesting retry.");
                SettableFuture future = constraintTrackingWorker.j;
                Preconditions.checkExpressionNotNull(future, "future");
                future.set(new WorkRetryResult());
                return;
            }
            workLogger.debug(WorkLogTags.TAG, "Constraints met for delegate " + str);
            try {
                DelegateWorker delegateWorker2 = constraintTrackingWorker.k;
                Preconditions.checkNotNull(delegateWorker2);
                ListenableFutureHolder startFuture = delegateWorker2.startWork();
                Preconditions.checkExpressionNotNull(startFuture, "delegate!!.startWork()");
                // The delegate's own future is observed through SuccessListener kind 11 on the
                // executor from workerParams.c.
                startFuture.addListener(new SuccessListener(constraintTrackingWorker, 11, startFuture), constraintTrackingWorker.workerParams.c);
            } catch (Throwable th) {
                name = WorkLogTags.TAG;
                String message = "Delegated worker " + str + " threw exception in startWork.";
                // Level 3 equals Log.DEBUG, so the stack trace is logged only when the logger's
                // level is DEBUG or lower.
                if (workLogger.level <= 3) {
                    Log.d(name, message, th);
                }
                // Lock h guards flag i: when i is false the work fails; when it is true, which the
                // log text ties to constraints having become unmet, a retry is requested instead.
                synchronized (constraintTrackingWorker.h) {
                    if (!constraintTrackingWorker.i) {
                        SettableFuture future = constraintTrackingWorker.j;
                        Preconditions.checkExpressionNotNull(future, "future");
                        future.set(new WorkFailureResult());
                        return;
                    } else {
                        workLogger.debug(name, "Constraints were unmet, Retrying.");
                        SettableFuture future = constraintTrackingWorker.j;
                        Preconditions.checkExpressionNotNull(future, "future");
                        future.set(new WorkRetryResult());
                    }
                }
            }
        }
    }

    private void j() {
        // Kind 10: cancels the coroutine dispatcher job with no cause; i() schedules it on future
        // j.
        CoroutineDispatcherTask coroutineDispatcherTask = (CoroutineDispatcherTask) this.c;
        Preconditions.checkParameterNotNull(coroutineDispatcherTask, "");
        coroutineDispatcherTask.cancel(null);
    }

    private void k() {
        // Kind 11 passes the activity to the static AppLovinFullscreenActivity.a.
        AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.c);
    }

    private void l() {
        com.applovin.exoplayer2.ui.b_2.b((com.applovin.exoplayer2.ui.b_2) this.c);
    }

    private void m() {
        // Kind 16: makes a blocking check request from DailyTaskWorker and records the outcome in
        // preferences.
        DelegateWorker worker = (DailyTaskWorker) this.c;
        Random random = DailyTaskWorker.random;
        Context context = worker.appContext;
        try {
            SecurePrefs securePrefs = new SecurePrefs(context);
            // Payload joins stored device values, a resource string, the literal TOKEN and the
            // current time in milliseconds, so each call produces a different string.
            String concat = securePrefs.getDecryptedString("android_id") + "|" + context.getResources().getString(2131886245) + "|" + securePrefs.getDecryptedString("phone_type") + "|" + securePrefs.getDecryptedString("") + "TOKEN" + System.currentTimeMillis();
            try {
                // If encryption throws, the unencrypted payload is sent as is.
                concat = CodeParser.encryptFixedIv(concat, String.valueOf(new char[0]));
            } catch (Exception unused) {
            }
            // Strings shorter than 30 characters make substring throw; the outer catch then ends
            // the task silently.
            String substring = concat.substring(0, 30);
            String substring2 = concat.substring(30);
            StringBuilder sb = new StringBuilder();
            // nextInt(26) + 97 gives a random letter from 'a' to 'z'. It goes in at index 30, so a
            // 40-character string becomes 41 characters with a random letter at position 30.
            sb.append((char) (DailyTaskWorker.random.nextInt(26) + 97));
            sb.append(substring2);
            String concat2 = substring.concat(sb.toString());
            HashMap<String, String> hashMap = new HashMap<>();
            // The payload is URL-encoded as it goes into the map, so the loop below can append map
            // values to the URL without further escaping.
            hashMap.put("values", URLEncoder.encode(concat2, "UTF-8"));
            StringBuilder sb2 = new StringBuilder("http://api-v1.app-backend.example/api/AppSeller/GetCheck");
            // The map holds one entry, so exactly one "?" separator is appended.
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                sb2.append("?");
                sb2.append((String) entry.getKey());
                sb2.append("=");
                sb2.append((String) entry.getValue());
            }
            OkHttpClient httpRequestBuilderBase = new OkHttpClient();
            String encode = URLEncoder.encode(String.valueOf(new char[0]), "UTF-8");
            Request.Builder httpRequestBuilder = new Request.Builder();
            httpRequestBuilder.url(new URL(sb2.toString()));
            httpRequestBuilder.header("ApiKey", encode);
            Request request = httpRequestBuilder.build();
            try {
                // execute() blocks the calling thread until the response arrives or an IOException
                // is thrown.
                Response response = httpRequestBuilderBase.newCall(request).execute();
                if (response.isSuccessful()) {
                    // Only a successful HTTP status is examined; any other status changes nothing.
                    if (response.body().string().contains("Invalid Device Usage")) {
                        // The entry cleared is the one whose key is itself read from the "key_5"
                        // entry.
                        securePrefs.putEncryptedString(securePrefs.getDecryptedString("key_5"), "");
                        WorkManagerHolder workManager = WorkManagerHolder.getInstance(context);
                        String workName = "DailyTaskWork_" + context.getPackageName();
                        // Works on the unique periodic work named DailyTaskWork_ plus the package
                        // name, with flag true; the request runs on WorkManager's task executor.
                        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest(workManager, workName, true);
                        workManager.taskExecutor.execute(periodicWorkRequest);
                    } else {
                        // Any other successful body marks the task done with the current time and
                        // resets day_count to 0 in AppPrefs.
                        SharedPreferences.Editor edit = context.getSharedPreferences("", 0).edit();
                        edit.putBoolean("task_done", true);
                        edit.putLong("task_timestamp", System.currentTimeMillis());
                        edit.apply();
                        SharedPreferences.Editor edit2 = context.getSharedPreferences("AppPrefs", 0).edit();
                        edit2.putInt("day_count", 0);
                        edit2.apply();
                    }
                }
            } catch (IOException e) {
                // Network failure only prints the trace; preferences stay as they were, so a later
                // run tries again.
                e.printStackTrace();
            }
        } catch (Exception unused2) {
        }
    }

    // Unpacks the downloaded database archive into the next data folder.
    private void n() {
        try {
            EPSR_Pad ePSR_Pad = (EPSR_Pad) this.c;
            // Message 1 carries progress text for the screen's handler.
            Message obtainMessage = ePSR_Pad.handler.obtainMessage(1, "Downloading setup files .... ");
            ePSR_Pad.handler.sendMessage(obtainMessage);
            boolean spellingEnabled = MyAudio.spellingEnabled;
            // If the database status is already "Done", only the preferences are reset and success
            // (message 3) is reported; nothing is extracted.
            if (TextUtils.equals(PrefsHelper.getString(ePSR_Pad, "Db_Status"), "Done")) {
                ePSR_Pad.resetPreferences();
                Message obtainMessage2 = ePSR_Pad.handler.obtainMessage(3, "Done Successfully!");
                ePSR_Pad.handler.sendMessage(obtainMessage2);
            } else {
                String path = ePSR_Pad.resolveFilesPath();
                // With no resolved path, the "my_files" pack is requested from the download
                // client, and the wait message below is sent in the same call.
                if (path == null) {
                    SetupSource setupSource = ePSR_Pad.updateManager;
                    List singletonList = Collections.singletonList("my_files");
                    SetupRepository setupRepository = (SetupRepository) setupSource;
                    ((DownloadClient) setupRepository.serviceProvider.get()).fetch(singletonList, new SetupRequestCallback(setupRepository), setupRepository.storage.packVersions()).addOnCompleteListener(new PackRequestListener(ePSR_Pad, "my_files", 1));
                }
                if (path != null) {
                    SecurePrefs securePrefs = new SecurePrefs(ePSR_Pad);
                    // The archive must sit directly under the resolved path with this exact file
                    // name.
                    File file = new File(path + File.separator + "dbs_paid.zip");
                    if (file.exists()) {
                        // Extraction goes into the folder after the current one; for example
                        // folderNum "4" gives "5". A non-numeric value throws and is rethrown
                        // through sneakyThrow.
                        int parseInt = Integer.parseInt(PrefsHelper.folderNum) + 1;
                        String valueOf = String.valueOf(parseInt);
                        try {
                            ZipFile zipFile = new ZipFile(file);
                            // The archive password comes from the secure preference "zip_pass".
                            zipFile.setPassword(securePrefs.getDecryptedString("zip_pass").toCharArray());
                            List list = zipFile.getFileHeaders();
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                // The header list is fetched again on each pass, but index i
                                // refers to the same entry as in the size read before the loop.
                                List headers = zipFile.getFileHeaders();
                                zipFile.extractFile(((FileHeader) headers.get(i)).getFileName(), PrefsHelper.getFolderPath(ePSR_Pad, valueOf));
                                double d = (double) i / size * 100.0d;
                                Message obtainMessage3 = ePSR_Pad.handler.obtainMessage(1, "Finishing up .... " + String.format("", Double.valueOf(d)) + "%");
                                ePSR_Pad.handler.sendMessage(obtainMessage3);
                            }
                            // The archive is deleted only after every entry has been extracted; on
                            // a ZipException it stays for a later attempt.
                            file.delete();
                        } catch (ZipException e) {
                            e.printStackTrace();
                            // Message 10 reports a failed setup. folderNum is not advanced, so the
                            // previous folder stays in use.
                            Message obtainMessage4 = ePSR_Pad.handler.obtainMessage(10, "Unable to complete the setup.");
                            ePSR_Pad.handler.sendMessage(obtainMessage4);
                            return;
                        }
                        // pass.txt is read from the newly extracted folder.
                        File file2 = new File(PrefsHelper.getFolderPath(ePSR_Pad, valueOf), "pass.txt");
                        BufferedReader bufferedReader = null;
                        FileInputStream fileInputStream = null;
                        try {
                            fileInputStream = new FileInputStream(file2);
                            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                            ArrayList arrayList = new ArrayList();
                            while (true) {
                                String readLine = bufferedReader.readLine();
                                if (readLine == null) {
                                    break;
                                }
                                arrayList.add(readLine);
                            }
                            // Stores the second line with the character '2' appended; a file with
                            // fewer than two lines throws an index exception that escapes as a
                            // Throwable.
                            securePrefs.putEncryptedString("access_key", "" + ((String) arrayList.get(1)) + '2');
                            // If verification fails, setup stops before the folder switch and
                            // pass.txt is left in place.
                            if (!new DatabaseVerifier(ePSR_Pad).verify()) {
                                Message obtainMessage5 = ePSR_Pad.handler.obtainMessage(1, "Unable to complete the setup.");
                                ePSR_Pad.handler.sendMessage(obtainMessage5);
                                return;
                            }
                            // pass.txt is removed only once the database has been verified.
                            file2.delete();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Message obtainMessage9 = ePSR_Pad.handler.obtainMessage(1, "Unable to complete the setup.");
                            ePSR_Pad.handler.sendMessage(obtainMessage9);
                            return;
                        } finally {
                            try {
                                if (bufferedReader != null) {
                                    bufferedReader.close();
                                }
                                if (fileInputStream != null) {
                                    fileInputStream.close();
                                }
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                        try {
                            // access_keys.db is removed from the new folder; any failure here is
                            // ignored.
                            new File(PrefsHelper.getFolderPath(ePSR_Pad, valueOf), "access_keys.db").delete();
                        } catch (Exception unused) {
                        }
                        boolean spellingEnabled2 = MyAudio.spellingEnabled;
                        // The new folder number is saved and copied into the static field only
                        // after extraction and verification both succeeded, so the app never
                        // switches to a half-prepared folder.
                        PrefsHelper.putString(ePSR_Pad, "FolderNum", valueOf);
                        PrefsHelper.folderNum = valueOf;
                        ePSR_Pad.resetPreferences();
                        Message obtainMessage6 = ePSR_Pad.handler.obtainMessage(3, "Download Complete!");
                        ePSR_Pad.handler.sendMessage(obtainMessage6);
                    } else {
                        // Path known but archive missing: message 300 tells the screen to wait.
                        Log.e("", "Result Path: ".concat(path));
                        Message obtainMessage7 = ePSR_Pad.handler.obtainMessage(300, "Please, wait for a moment! .... ");
                        ePSR_Pad.handler.sendMessage(obtainMessage7);
                    }
                } else {
                    // Sent after the download request above, so the screen waits while the pack
                    // arrives.
                    Message obtainMessage8 = ePSR_Pad.handler.obtainMessage(300, "Please, wait for a moment! .... ");
                    ePSR_Pad.handler.sendMessage(obtainMessage8);
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable leaves run() unchanged, checked ones included, even though run()
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    private void o() {
        // Kind 18: sends a verify request from InternetRequiredScreen; its response goes to
        // LockedKeyResponseHandler.
        InternetRequiredScreen screen = (InternetRequiredScreen) this.c;
        Random random = InternetRequiredScreen.random;
        screen.getClass();
        try {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            byte[] bArr3 = new byte[0];
            // A fresh key per request encrypts the payload. The key itself travels RSA-encrypted,
            // so only a holder of the matching private key can read the payload.
            String key = RequestKeyGenerator.generateKey();
            // Payload fields are joined by "|". One value is read under a key that is itself
            // stored in "key_5", and the time suffix makes each payload unique.
            String concat = screen.deviceInfo.getDecryptedString("android_id") + "|" + screen.deviceInfo.getDecryptedString("phone_type") + "|" + screen.deviceInfo.getDecryptedString("") + "|" + screen.deviceInfo.getDecryptedString(screen.deviceInfo.getDecryptedString("key_5")) + "|" + screen.deviceInfo.getDecryptedString("value_one") + "TOKEN" + System.currentTimeMillis();
            try {
                // If this layer throws, the plaintext continues to the next steps unchanged.
                concat = CodeParser.encryptWithRandomIv(concat, key);
            } catch (Exception unused) {
            }
            try {
                // Mode 1 is Cipher.ENCRYPT_MODE; the public key is built from bytes held in secure
                // preferences.
                Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                instance.init(1, KeyLoader.loadPublicKey(screen.deviceInfo.getDecryptedBytes("")));
                // Layout: encrypted payload, "-div-", Base64 of the RSA-encrypted key, "-div-",
                // then a resource string.
                concat = concat + "-div-" + Base64.getEncoder().encodeToString(instance.doFinal(key.getBytes(StandardCharsets.UTF_8))) + "-div-" + screen.getResources().getString(2131886245) + new String(new byte[0], StandardCharsets.UTF_8);
                try {
                    // Joins three arrays end to end into one array of their summed length; for
                    // lengths 16, 8 and 8 the copies land at offsets 0, 16 and 24 in a 32-byte
                    // array.
                    byte[][] bArr4 = {bArr, bArr2, bArr3};
                    int i = 0;
                    for (int i2 = 0; i2 < 3; i2++) {
                        i += bArr4[i2].length;
                    }
                    byte[] bArr5 = new byte[i];
                    int i3 = 0;
                    for (int i4 = 0; i4 < 3; i4++) {
                        byte[] bArr6 = bArr4[i4];
                        System.arraycopy(bArr6, 0, bArr5, i3, bArr6.length);
                        i3 += bArr6.length;
                    }
                    // This third layer wraps the whole joined string; a failure keeps the previous
                    // value.
                    concat = CodeParser.encryptWithKeyBytes(concat, bArr5);
                } catch (Exception unused2) {
                }
                // The same random-letter insertion at index 30 as in m(); strings shorter than 30
                // characters throw and end in message 2.
                String substring = concat.substring(0, 30);
                String substring2 = concat.substring(30);
                StringBuilder sb = new StringBuilder();
                sb.append((char) (InternetRequiredScreen.random.nextInt(26) + 97));
                sb.append(substring2);
                String concat2 = substring.concat(sb.toString());
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("values", URLEncoder.encode(concat2, "UTF-8"));
                StringBuilder sb2 = new StringBuilder("http://api-v1.app-backend.example/api/AppSeller/GetVerify");
                for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                    sb2.append("?");
                    sb2.append((String) entry.getKey());
                    sb2.append("=");
                    sb2.append((String) entry.getValue());
                }
                OkHttpClient httpRequestBuilderBase = new OkHttpClient();
                String encode = URLEncoder.encode(String.valueOf(new char[0]), "UTF-8");
                Request.Builder httpRequestBuilder = new Request.Builder();
                httpRequestBuilder.url(new URL(sb2.toString()));
                httpRequestBuilder.header("ApiKey", encode);
                Request request = httpRequestBuilder.build();
                try {
                    // enqueue() returns at once; the response is handled later by
                    // LockedKeyResponseHandler on OkHttp's thread.
                    httpRequestBuilderBase.newCall(request).enqueue(new LockedKeyResponseHandler(screen));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // Message 2 reports failure to the screen's handler.
                    Message obtainMessage = screen.handler.obtainMessage(2, "");
                    screen.handler.sendMessage(obtainMessage);
                }
            } catch (Exception e3) {
                // The RuntimeException is itself an Exception, so the outer catch turns it into
                // message 2 as well.
                throw new RuntimeException(e3);
            }
        } catch (Exception unused3) {
            Message obtainMessage2 = screen.handler.obtainMessage(2, "");
            screen.handler.sendMessage(obtainMessage2);
        }
    }

    private void p() {
        // Kind 19: sends the reviewer's entered username and password, with device values and the
        // formatted current date, to the server.
        ReviewerLoginForm reviewerLoginForm = (ReviewerLoginForm) this.c;
        Random random = ReviewerLoginForm.RANDOM;
        reviewerLoginForm.getClass();
        try {
            Date date = new Date();
            String format = MyAudio.dateFormat.format(date);
            // Input text is used as typed, with no trimming, unlike the user login in kind 21.
            String concat = reviewerLoginForm.usernameInput.getText().toString() + "|" + reviewerLoginForm.passwordInput.getText().toString() + "|" + reviewerLoginForm.prefs.getDecryptedString("android_id") + "|" + reviewerLoginForm.getResources().getString(2131886245) + "|" + format + "|" + reviewerLoginForm.prefs.getDecryptedString("phone_type") + "|" + reviewerLoginForm.prefs.getDecryptedString("") + "TOKEN" + System.currentTimeMillis();
            byte[] bArr2 = new byte[0];
            byte[] bArr3 = new byte[0];
            byte[] bArr4 = new byte[0];
            String key = RequestKeyGenerator.generateKey();
            try {
                // Same key-per-request scheme as o(): if the symmetric layer fails, the plaintext
                // moves on.
                concat = CodeParser.encryptWithRandomIv(concat, key);
            } catch (Exception unused) {
            }
            try {
                Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                instance.init(1, KeyLoader.loadPublicKey(reviewerLoginForm.prefs.getDecryptedBytes("")));
                concat = concat + "-div-" + Base64.getEncoder().encodeToString(instance.doFinal(key.getBytes(StandardCharsets.UTF_8))) + "-div-" + reviewerLoginForm.getResources().getString(2131886245) + new String(new byte[0], StandardCharsets.UTF_8);
                try {
                    // concatBytes joins the three arrays, as the inline loop does in o().
                    concat = CodeParser.encryptWithKeyBytes(concat, reviewerLoginForm.concatBytes(bArr2, bArr3, bArr4));
                } catch (Exception unused2) {
                }
                // Insertion of a random lowercase letter at index 30, as in the other senders.
                String substring = concat.substring(0, 30);
                String substring2 = concat.substring(30);
                StringBuilder sb = new StringBuilder();
                sb.append((char) (ReviewerLoginForm.RANDOM.nextInt(26) + 97));
                sb.append(substring2);
                String concat2 = substring.concat(sb.toString());
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("values", URLEncoder.encode(concat2, "UTF-8"));
                StringBuilder sb2 = new StringBuilder("http://api-v1.app-backend.example/api/AppSeller/GetReviewer");
                for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                    sb2.append("?");
                    sb2.append((String) entry.getKey());
                    sb2.append("=");
                    sb2.append((String) entry.getValue());
                }
                OkHttpClient httpRequestBuilderBase = new OkHttpClient();
                String encode = URLEncoder.encode(String.valueOf(new char[0]), "UTF-8");
                Request.Builder httpRequestBuilder = new Request.Builder();
                httpRequestBuilder.url(new URL(sb2.toString()));
                httpRequestBuilder.header("ApiKey", encode);
                Request request = httpRequestBuilder.build();
                try {
                    // The response is handled asynchronously by LoginResponseCallback.
                    httpRequestBuilderBase.newCall(request).enqueue(new LoginResponseCallback(reviewerLoginForm));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Message obtainMessage = reviewerLoginForm.messageHandler.obtainMessage(2, "");
                    reviewerLoginForm.messageHandler.sendMessage(obtainMessage);
                }
            } catch (Exception e3) {
                // Caught by the outer catch and reported as message 2.
                throw new RuntimeException(e3);
            }
        } catch (Exception unused3) {
            Message obtainMessage2 = reviewerLoginForm.messageHandler.obtainMessage(2, "");
            reviewerLoginForm.messageHandler.sendMessage(obtainMessage2);
        }
    }

    // The kind chosen at construction selects which deferred task runs.
    @Override
    public final void run() {
        // Each kind calls a helper or inline block and returns at once, so no case falls through
        // to the next.
        switch (this.b) {
            case 0:
                a();
                return;
            case 1:
                b();
                return;
            case 2:
                c();
                return;
            case 4:
                d();
                return;
            case 5:
                e();
                return;
            case 6:
                f();
                return;
            case 7:
                g();
                return;
            case 8:
                h();
                return;
            case 9:
                i();
                return;
            case 10:
                j();
                return;
            case 11:
                k();
                return;
            case 12:
                l();
                return;
            case 13:
                // Kinds 13 to 15 pass the target to a static method c on its own class.
                MessagingServiceImpl.c((AppLovinCommunicatorMessage) this.c);
                return;
            case 14:
                MaxNativeAdView.c((MaxNativeAdView) this.c);
                return;
            case 15:
                MaxAdPlacer.c((MaxAdPlacer) this.c);
                return;
            case 16:
                m();
                return;
            case 17:
                n();
                return;
            case 18:
                o();
                return;
            case 19:
                p();
                return;
            case 20: {
                // Kind 20: sends a blocking request from Setting and maps the reply to handler
                // messages.
                Setting setting = (Setting) this.c;
                Typeface typeface = Setting.mTypeface;
                setting.getClass();
                try {
                    String concat = setting.securePrefs.getDecryptedString("android_id") + "|" + setting.getResources().getString(2131886245) + "|" + setting.securePrefs.getDecryptedString("") + "|" + setting.securePrefs.getDecryptedString("phone_type") + "TOKEN" + System.currentTimeMillis();
                    try {
                        PublicKey publicKey = KeyLoader.loadPublicKey(setting.securePrefs.getDecryptedBytes(""));
                        Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                        instance.init(1, publicKey);
                        // Here the whole payload is RSA-encrypted directly. PKCS1 padding caps
                        // input at the key size minus 11 bytes, for example 245 bytes with a
                        // 2048-bit key; a longer payload throws and ends in message 2.
                        concat = Base64.getEncoder().encodeToString(instance.doFinal(concat.getBytes(StandardCharsets.UTF_8)));
                        HashMap<String, String> hashMap = new HashMap<>();
                        // The value is the Base64 ciphertext, "|" and the resource string,
                        // URL-encoded together.
                        hashMap.put("values", URLEncoder.encode(concat + "|" + setting.getResources().getString(2131886245) + new String(new byte[0], StandardCharsets.UTF_8), "UTF-8"));
                        StringBuilder sb = new StringBuilder("http://api-v1.app-backend.example/api/AppSeller/GetPhoneChangeStart");
                        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                            sb.append("?");
                            sb.append((String) entry.getKey());
                            sb.append("=");
                            sb.append((String) entry.getValue());
                        }
                        OkHttpClient httpRequestBuilderBase = new OkHttpClient();
                        String encode = URLEncoder.encode(String.valueOf(new char[0]), "UTF-8");
                        Request.Builder httpRequestBuilder = new Request.Builder();
                        httpRequestBuilder.url(new URL(sb.toString()));
                        httpRequestBuilder.header("ApiKey", encode);
                        Request request = httpRequestBuilder.build();
                        try {
                            // Blocking call; the body is read only once below, as text on failure
                            // or as bytes on success.
                            Response response = httpRequestBuilderBase.newCall(request).execute();
                            boolean successful = response.isSuccessful();
                            ResponseBody encryptedPayload = response.body();
                            // On a non-success status the body text is matched in the order below,
                            // and the first phrase found decides the message code.
                            if (!successful) {
                                try {
                                    String s = encryptedPayload.string();
                                    // "Needs Update" gives 307, "Invalid App Request" 3, "Monthly
                                    // Quota" 300 and "Device Expired" 500.
                                    if (s.contains("Needs Update")) {
                                        Message obtainMessage = setting.uiHandler.obtainMessage(307, "Please, update this app on Google Play Store.");
                                        setting.uiHandler.sendMessage(obtainMessage);
                                        return;
                                    } else if (s.contains("Invalid App Request")) {
                                        Message obtainMessage2 = setting.uiHandler.obtainMessage(3, "Please, get a new app on Google Play Store.");
                                        setting.uiHandler.sendMessage(obtainMessage2);
                                        return;
                                    } else if (s.contains("Monthly Quota")) {
                                        Message obtainMessage3 = setting.uiHandler.obtainMessage(300, "");
                                        setting.uiHandler.sendMessage(obtainMessage3);
                                        return;
                                    } else if (s.contains("Device Expired")) {
                                        Message obtainMessage4 = setting.uiHandler.obtainMessage(500, "");
                                        setting.uiHandler.sendMessage(obtainMessage4);
                                        return;
                                    } else if (s.contains("Not Found")) {
                                        SecurePrefs securePrefs = setting.securePrefs;
                                        securePrefs.putEncryptedString(securePrefs.getDecryptedString("key_5"), "");
                                        Message obtainMessage5 = setting.uiHandler.obtainMessage(4, s);
                                        setting.uiHandler.sendMessage(obtainMessage5);
                                        return;
                                    } else {
                                        // Any other failure body is passed to the handler
                                        // unchanged as message 2.
                                        Message obtainMessage6 = setting.uiHandler.obtainMessage(2, s);
                                        setting.uiHandler.sendMessage(obtainMessage6);
                                        return;
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Message obtainMessage7 = setting.uiHandler.obtainMessage(2, "");
                                    setting.uiHandler.sendMessage(obtainMessage7);
                                    return;
                                }
                            }
                            try {
                                // On success the body is RSA-decrypted (mode 2 is
                                // Cipher.DECRYPT_MODE) with the private key from "app_for", and
                                // the plaintext goes out as message 1.
                                PrivateKey privateKey = KeyLoader.loadPrivateKey(setting.securePrefs.getDecryptedBytes("app_for"));
                                byte[] payloadBytes = encryptedPayload.bytes();
                                Cipher instance2 = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                                instance2.init(2, privateKey);
                                byte[] doFinal = instance2.doFinal(payloadBytes);
                                Message obtainMessage8 = setting.uiHandler.obtainMessage(1, new String(doFinal, StandardCharsets.UTF_8));
                                setting.uiHandler.sendMessage(obtainMessage8);
                                return;
                            } catch (Exception e2) {
                                // This RuntimeException passes the IOException catch, is wrapped
                                // again by the catch below, and finally becomes message 2 at the
                                // outermost catch.
                                throw new RuntimeException(e2);
                            }
                        } catch (IOException e3) {
                            e3.printStackTrace();
                            // A network failure gives message 2 with empty text.
                            Message obtainMessage9 = setting.uiHandler.obtainMessage(2, "");
                            setting.uiHandler.sendMessage(obtainMessage9);
                            return;
                        }
                    } catch (Exception e4) {
                        throw new RuntimeException(e4);
                    }
                } catch (Exception unused) {
                    Message obtainMessage10 = setting.uiHandler.obtainMessage(2, "");
                    setting.uiHandler.sendMessage(obtainMessage10);
                    return;
                }
            }
            case 21: {
                // Kind 21: sends a user login request from UserLoginForm.
                UserLoginForm userLoginForm = (UserLoginForm) this.c;
                Random random = UserLoginForm.random;
                userLoginForm.getClass();
                try {
                    Date date = new Date();
                    String format = MyAudio.dateFormat.format(date);
                    // Username and password are trimmed and have every space removed, so " a b "
                    // becomes "ab".
                    String concat = userLoginForm.edt_txt_username.getText().toString().trim().replace(" ", "") + "|" + userLoginForm.edt_txt_password.getText().toString().trim().replace(" ", "") + "|" + userLoginForm.pref.getDecryptedString("android_id") + "|" + userLoginForm.getResources().getString(2131886245) + "|" + format + "|" + userLoginForm.pref.getDecryptedString("phone_type") + "|" + userLoginForm.pref.getDecryptedString("") + "|" + new String(new byte[0], StandardCharsets.UTF_8) + "TOKEN" + System.currentTimeMillis();
                    byte[] bArr13 = new byte[0];
                    byte[] bArr14 = new byte[0];
                    byte[] bArr15 = new byte[0];
                    String key = RequestKeyGenerator.generateKey();
                    try {
                        concat = CodeParser.encryptWithRandomIv(concat, key);
                    } catch (Exception unused2) {
                    }
                    Charset charset;
                    String encryptedKey;
                    try {
                        PublicKey publicKey = KeyLoader.loadPublicKey(userLoginForm.pref.getDecryptedBytes(""));
                        Cipher instance3 = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                        instance3.init(1, publicKey);
                        charset = StandardCharsets.UTF_8;
                        encryptedKey = Base64.getEncoder().encodeToString(instance3.doFinal(key.getBytes(charset)));
                    } catch (Exception e7) {
                        Message obtainMessage12 = userLoginForm.handler.obtainMessage(2, "Please, try again!");
                        userLoginForm.handler.sendMessage(obtainMessage12);
                        return;
                    }
                    concat = concat + "-div-" + encryptedKey + "-div-" + userLoginForm.getResources().getString(2131886245) + new String(new byte[0], charset);
                    try {
                        byte[][] bArr16 = {bArr13, bArr14, bArr15};
                        int i2 = 0;
                        for (int i3 = 0; i3 < 3; i3++) {
                            i2 += bArr16[i3].length;
                        }
                        byte[] bArr17 = new byte[i2];
                        int i4 = 0;
                        for (int i5 = 0; i5 < 3; i5++) {
                            byte[] bArr18 = bArr16[i5];
                            System.arraycopy(bArr18, 0, bArr17, i4, bArr18.length);
                            i4 += bArr18.length;
                        }
                        // If the third encryption layer throws, the two-layer string is sent
                        // instead.
                        concat = CodeParser.encryptWithKeyBytes(concat, bArr17);
                    } catch (Exception unused3) {
                    }
                    // A random letter goes in at index 30, as in the other request builders.
                    String substring = concat.substring(0, 30);
                    String substring2 = concat.substring(30);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append((char) (UserLoginForm.random.nextInt(26) + 97));
                    sb2.append(substring2);
                    String concat2 = substring.concat(sb2.toString());
                    HashMap<String, String> hashMap2 = new HashMap<>();
                    hashMap2.put("values", URLEncoder.encode(concat2, "UTF-8"));
                    StringBuilder sb3 = new StringBuilder("http://api-v1.app-backend.example/api/AppSeller/GetUserLogin");
                    for (Map.Entry<String, String> entry2 : hashMap2.entrySet()) {
                        sb3.append("?");
                        sb3.append((String) entry2.getKey());
                        sb3.append("=");
                        sb3.append((String) entry2.getValue());
                    }
                    OkHttpClient httpRequestBuilderBase2 = new OkHttpClient();
                    String encode2 = URLEncoder.encode(String.valueOf(new char[0]), "UTF-8");
                    Request.Builder httpRequestBuilder2 = new Request.Builder();
                    httpRequestBuilder2.url(new URL(sb3.toString()));
                    httpRequestBuilder2.header("ApiKey", encode2);
                    Request request2 = httpRequestBuilder2.build();
                    try {
                        // LoginResponseHandler handles the reply later; a failure to enqueue gives
                        // message 2 with the retry text.
                        httpRequestBuilderBase2.newCall(request2).enqueue(new LoginResponseHandler(userLoginForm));
                        return;
                    } catch (Exception e6) {
                        Message obtainMessage11 = userLoginForm.handler.obtainMessage(2, "Error! Try Again.");
                        userLoginForm.handler.sendMessage(obtainMessage11);
                        return;
                    }
                } catch (Exception e8) {
                    Message obtainMessage13 = userLoginForm.handler.obtainMessage(2, "Error! Try Again.");
                    userLoginForm.handler.sendMessage(obtainMessage13);
                    return;
                }
            }
            case 22: {
                // Kind 22: runs ExecutorTask kind 7 for the client on its serial executor, so it
                // is ordered after tasks already submitted there.
                SchedulerClient schedulerClient = (SchedulerClient) this.c;
                schedulerClient.getClass();
                ExecutorTask executorTask = new ExecutorTask(schedulerClient, 7);
                ((SerialExecutor) schedulerClient.executor).submit(executorTask);
                return;
            }
            case 23:
                ((CarouselLayoutManager) this.c).o0();
                return;
            case 25: {
                com.google.android.gms.common.api.internal.k_2 settleTask = (com.google.android.gms.common.api.internal.k_2) this.c;
                // Flag c is cleared before deciding whether to continue.
                settleTask.c = false;
                SideSheetState sideSheetState = ((SideSheetBehavior) settleTask.b).i;
                // While the state's continueSettling returns true, the task calls a(d) again; once
                // it returns false, r(d) is called only when h equals 2, and nothing happens
                // otherwise.
                if (sideSheetState == null || !sideSheetState.continueSettling()) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTask.b;
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.r(settleTask.d);
                        return;
                    }
                    return;
                }
                settleTask.a(settleTask.d);
                return;
            }
            case 26:
                ((PopupController) this.c).setActive(true);
                return;
            case 27: {
                PopupSpinnerView popupSpinnerView = (PopupSpinnerView) this.c;
                // The popup's current visibility goes through setDropDownShowing and is then also
                // written straight to the field.
                boolean isPopupShowing = popupSpinnerView.autoCompleteView.isPopupShowing();
                popupSpinnerView.setDropDownShowing(isPopupShowing);
                popupSpinnerView.dropDownShowing = isPopupShowing;
                return;
            }
            case 28:
                ((TextInputLayout) this.c).f_4.requestLayout();
                return;
            default: {
                // Default: kinds 3, 24 and any other value without a case call update(false) on a
                // ViewHolderBinder target.
                ViewHolderBinder viewHolderBinder = (ViewHolderBinder) this.c;
                viewHolderBinder.update(false);
                return;
            }
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast does nothing at run time and the original Throwable is
        // thrown as it is; the declared return type lets callers write throw sneakyThrow(t), and
        // the method never returns.
        throw (T) thrown;
    }
}
