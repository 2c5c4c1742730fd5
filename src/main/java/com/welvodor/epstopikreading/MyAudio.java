/*
 * Application subclass that holds the app's process-wide audio and speech state and sets it up
 * once at start-up. onCreate builds the TextToSpeech engine, whose onInit callback later selects
 * Korean. It also records device identifiers in SecurePrefs, reads the speed, spelling and font
 * preferences from PrefsHelper into static fields, starts the ad SDKs unless the app is activated,
 * and schedules a daily background job. Static helpers play short raw-resource sounds through one
 * shared player and speak formatted text through the shared engine. Instance methods play .m4a
 * files from the audio directory through a separate instance player, chaining clips with blocking
 * sleeps and releasing the previous clip before each new one.
 */
package com.welvodor.epstopikreading;

import app.quiz.NetworkChecker;
import app.quiz.PrivacyConsentInitializer;
import app.quiz.SecurePrefs;
import app.quiz.QuizUtils;

import prefs.PrefsHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.widget.Toast;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import workmanager.WorkManagerHolder;

/**
 * Implements OnInitListener so that the same instance passed to the TextToSpeech constructor in
 * onCreate also receives the engine's ready callback. The instance methods are reached through the
 * Application object, while most state is static and so shared by every caller in the process.
 */
public class MyAudio extends Application implements TextToSpeech.OnInitListener {
    /**
     * Created in onCreate and not ready to speak until onInit reports success; speak calls it with
     * no null check and relies on its own catch blocks instead.
     */
    public static TextToSpeech tts;
    /**
     * Player for the file-based methods. Each of them releases whatever it holds before creating a
     * new one, so at most one file clip plays through this field at a time. It is separate from
     * sharedPlayer, so a raw answer sound does not cut off file audio.
     */
    public MediaPlayer audioPlayer = null;
    /**
     * Set in onCreate from the stored "Speed" choice and applied on every speak call. A stored
     * value outside the mapped ones leaves it at its prior value, which is 0 in a new process.
     */
    public static float speechRate;
    /**
     * Default true, but onCreate always overwrites it, so after start-up it reflects the stored
     * setting.
     */
    public static boolean spellingEnabled = true;
    /**
     * Either "uni_" or "zaw_", chosen in onCreate from the stored font style.
     */
    public static String fontPrefix = "uni_";
    /**
     * Null when the chosen style uses no bundled font; otherwise it holds the typeface loaded from
     * assets in onCreate, and it also stays null if that load threw.
     */
    public static Typeface fontTypeface = null;
    /**
     * Loaded from assets in onCreate whatever the font style is; stays null if the asset cannot be
     * read.
     */
    public static Typeface notoSerifTypeface = null;
    public static String pathPrefix = "";

    /**
     * SimpleDateFormat keeps mutable state while formatting, so this single shared instance must
     * not be used by two threads at once; it formats with the default locale.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static int counterI = 0;
    public static int counterJ = 0;
    public static int counterK = 0;

    public static boolean flagD = false;
    public static boolean flagF = false;
    public static boolean favoritesChanged = false;
    public static boolean allQuestionsMode = false;

    /**
     * Static, so playRawAudio and playAnswerSound share one slot: starting either one releases
     * whatever the other left playing.
     */
    public static MediaPlayer sharedPlayer;

    /**
     * Plays a raw resource once. MediaPlayer.create returns null when it cannot prepare the
     * resource, and that null reaches setLooping unchecked; unlike playAnswerSound there is no
     * catch here, so the resulting exception propagates to the caller.
     */
    public static void playRawAudio(Activity activity, int resourceId) {
        if (sharedPlayer != null) {
            // If a sound is already playing, stop it before starting a new one
            sharedPlayer.release();
            sharedPlayer = null;
        }
        sharedPlayer = MediaPlayer.create(activity, resourceId);
        sharedPlayer.setLooping(false);
        sharedPlayer.start();
    }

    /**
     * Only answerNumber 1 selects "right_sound"; any other value, such as 0 or 3, selects
     * "wrong_sound". The resource is looked up by name at run time, so both sounds must exist as
     * raw resources under exactly those names.
     */
    public static void playAnswerSound(Context context, int answerNumber) {
        String resourceName = (answerNumber == 1) ? "right_sound" : "wrong_sound";

        // getIdentifier returns 0 when no raw resource has that name. The create call below then
        // either throws or returns null, and in both cases the catch leaves sharedPlayer null, so
        // no sound plays and nothing is thrown.
        int resourceId = context.getResources().getIdentifier(
                resourceName,
                "raw",
                context.getApplicationContext().getPackageName()
        );

        if (sharedPlayer != null) {
            // If a sound is already playing, stop it before starting a new one
            sharedPlayer.release();
            sharedPlayer = null;
        }

        try {
            // A player from MediaPlayer.create comes back already prepared, which is why start
            // follows with no prepare call.
            sharedPlayer = MediaPlayer.create(context, resourceId);
            sharedPlayer.setLooping(false);
            sharedPlayer.start();
        } catch (Exception e) {
            sharedPlayer = null;
        }
    }

    /**
     * Speaks the text at the stored rate after formatDisplayText has stripped markup and replaced
     * the blank. QUEUE_FLUSH drops anything still queued or speaking, so rapid calls voice only
     * the latest text. Any failure, including a null engine, shows a toast with the exception
     * message instead of throwing.
     */
    public static void speak(Activity activity, String text) {
        try {
            // The rate is re-applied on every call, so a change to speechRate takes effect on the
            // next utterance without rebuilding the engine.
            tts.setSpeechRate(speechRate);

            String finalResult = formatDisplayText(activity, text);
            tts.speak(finalResult, TextToSpeech.QUEUE_FLUSH, null);

        } catch (IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Error!" + e.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Error!" + e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Prepares question text for speech. One run of underscores is swapped for the
     * R.string.blanked resource through QuizUtils, and then the <u>, </u> and <br /> tags are
     * removed. Only the first run length found, scanning from longest to shortest, is handed over,
     * and the loop stops there.
     */
    public static String formatDisplayText(Activity activity, String inputText) {
        String formatText = inputText;

        // Replace only the longest run of underscores found with the blank text
        for (int i = 34; i >= 7; i--) {
            String underscoreSequence;
            if (i == 34) {
                underscoreSequence = "_____________________________";
            } else if (i == 33) {
                underscoreSequence = "____________________________";
            } else if (i == 32) {
                underscoreSequence = "___________________________";
            } else if (i == 31) {
                underscoreSequence = "__________________________";
            } else if (i == 30) {
                underscoreSequence = "_________________________";
            } else if (i == 29) {
                underscoreSequence = "________________________";
            } else if (i == 28) {
                underscoreSequence = "_______________________";
            } else if (i == 27) {
                underscoreSequence = "______________________";
            } else if (i == 26) {
                underscoreSequence = "_____________________";
            } else if (i == 25) {
                underscoreSequence = "____________________";
            } else if (i == 24) {
                underscoreSequence = "___________________";
            } else if (i == 23) {
                underscoreSequence = "__________________";
            } else if (i == 22) {
                underscoreSequence = "_________________";
            } else if (i == 21) {
                underscoreSequence = "________________";
            } else if (i == 20) {
                underscoreSequence = "_______________";
            } else if (i == 19) {
                underscoreSequence = "______________";
            } else if (i == 18) {
                underscoreSequence = "_____________";
            } else if (i == 17) {
                underscoreSequence = "____________";
            } else if (i == 16) {
                underscoreSequence = "___________";
            } else if (i == 15) {
                underscoreSequence = "__________";
            } else if (i == 14) {
                underscoreSequence = "_________";
            } else if (i == 13) {
                underscoreSequence = "________";
            } else if (i == 12) {
                underscoreSequence = "_______";
            } else if (i == 11) {
                underscoreSequence = "______";
            } else if (i == 10) {
                underscoreSequence = "_____";
            } else if (i == 9) {
                underscoreSequence = "____";
            } else if (i == 8) {
                underscoreSequence = "___";
            } else if (i == 7) {
                underscoreSequence = "__";
            } else {
                continue;
            }

            // contains finds the sequence anywhere, and a longer run also contains every shorter
            // sequence, so scanning from the longest down is what makes the longest matching
            // length win.
            if (inputText.contains(underscoreSequence)) {
                // The QuizUtils result replaces inputText itself, which the tag stripping below
                // reads. The break keeps shorter sequences from being tested against the already
                // replaced text.
                String replacement = QuizUtils.replaceWithResourceString(activity, R.string.blanked, inputText, underscoreSequence);
                inputText = replacement;
                break;
            }
        }
        // Tag removal runs whether or not a blank was found, and String.replace removes every
        // occurrence of each tag, not just the first.
        formatText = inputText
                .replace("<u>", "")
                .replace("</u>", "")
                .replace("<br />", "");

        return formatText;
    }

    /**
     * Runs once per process before any activity starts. It reads the stored settings into the
     * static fields the rest of the class uses, so those fields hold the stored choices only after
     * this has run.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        // Passing this as the listener routes the engine status to onInit below; the engine is not
        // ready for speech until that callback arrives.
        tts = new TextToSpeech(this, this);
        getSharedPreferences("MyPrefs_Com_Welvodor_Reading", Context.MODE_PRIVATE);

        // Each of the three identifiers below is written only when reading it back gives null, so
        // the values set on first start are kept on later starts rather than regenerated.
        SecurePrefs securePrefs = new SecurePrefs(this);
        String isAndroidId = securePrefs.getDecryptedString("android_id");
        // TextUtils.equals with null is true only when the stored value is itself null; an empty
        // string counts as present and is not replaced.
        if (TextUtils.equals(isAndroidId, null)) {
            // The stored value concatenates "7", the platform ANDROID_ID and the OS release
            // string.
            securePrefs.putEncryptedString("android_id", "7" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + android.os.Build.VERSION.RELEASE);
        }

        String isUuId = securePrefs.getDecryptedString("uu_id");
        if (TextUtils.equals(isUuId, null)) {
            // A random UUID is generated only on first start, giving a per-install value that
            // later starts keep.
            securePrefs.putEncryptedString("uu_id", UUID.randomUUID().toString());
        }

        String isDeviceType = securePrefs.getDecryptedString("phone_type");
        if (TextUtils.equals(isDeviceType, null)) {
            // Spaces become underscores, so brand "X" with model "A B" is stored as "X_A_B".
            String deviceType = (android.os.Build.BRAND + "_" + android.os.Build.MODEL).replace(" ", "_");
            securePrefs.putEncryptedString("phone_type", deviceType);
        }

        // An empty stored value leaves PrefsHelper.folderNum at whatever it already held.
        if (!TextUtils.equals(PrefsHelper.getString(this, "FolderNum"), "")) {
            PrefsHelper.folderNum = PrefsHelper.getString(this, "FolderNum");
        }

        try{
            // A missing or unreadable asset only prints a trace and leaves the field null.
            notoSerifTypeface = Typeface.createFromAsset(getAssets(),"NotoSerifKR-Regular.otf");
        }catch(Exception e){
            e.printStackTrace();
        }

        // Stored speeds map "1" to 0.9, "2" and the unset value "" to 0.7, "3" to 0.5 and "4" to
        // 0.3, so larger numbers mean slower speech. Any other stored text matches no branch and
        // leaves speechRate as it was.
        if (TextUtils.equals(PrefsHelper.getString(this, "Speed"), "")) {
            speechRate = 0.7f;
        } else if (TextUtils.equals(PrefsHelper.getString(this, "Speed"), "1")) {
            speechRate = 0.9f;
        } else if (TextUtils.equals(PrefsHelper.getString(this, "Speed"), "2")) {
            speechRate = 0.7f;
        } else if (TextUtils.equals(PrefsHelper.getString(this, "Speed"), "3")) {
            speechRate = 0.5f;
        } else if (TextUtils.equals(PrefsHelper.getString(this, "Speed"), "4")) {
            speechRate = 0.3f;

        }

        // Only the exact string "ON" enables spelling; an empty or absent setting, or "on" in
        // lower case, disables it.
        if (TextUtils.equals(PrefsHelper.getString(this, "SPELL"), "ON"))
            spellingEnabled = true;
        else
            spellingEnabled = false;

        // Four font style cases. "UnicodeAuto" or an unset style uses the uni_ prefix with no
        // bundled font, and "UnicodeManual" uses uni_ with a bundled font. "ZawgyiAuto" uses zaw_
        // with no font, and any other value, an unknown one included, uses zaw_ with a second
        // bundled font.
        if (TextUtils.equals(PrefsHelper.getString(this, "FontStyle"), "UnicodeAuto") || TextUtils.equals(PrefsHelper.getString(getApplicationContext(), "FontStyle"), "")) {
            fontPrefix = "uni_";
            try{
                fontTypeface = null;
            }catch(Exception e){
                e.printStackTrace();
            }
        } else if (TextUtils.equals(PrefsHelper.getString(this, "FontStyle"), "UnicodeManual")) {
            fontPrefix = "uni_";
            try{
                // If the asset load throws, fontTypeface keeps its earlier value, which is null in
                // a new process, while the prefix has already been set.
                fontTypeface = Typeface.createFromAsset(getAssets(),"Pyidaungsu-2.5.3_Regular.ttf");
            }catch(Exception e){
                e.printStackTrace();
            }
        } else if (TextUtils.equals(PrefsHelper.getString(this, "FontStyle"), "ZawgyiAuto")) {
            // Clears any font set earlier, so this style relies on the zaw_ prefix alone.
            fontTypeface = null;
            fontPrefix = "zaw_";
        } else{
            fontPrefix = "zaw_";
            try{
                // Reached for every unrecognised style string, so a corrupted setting falls back
                // to this font.
                fontTypeface = Typeface.createFromAsset(getAssets(),"ZAWGYI-ONE-20051130.TTF");
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        // Neither ad SDK is initialised when the app is activated.
        if(!NetworkChecker.isActivated(getApplicationContext())) {
            AudienceNetworkAds.initialize(this);

            // The mediation provider is set before initializeSdk. PrivacyConsentInitializer is
            // passed as the listener the SDK calls once initialisation finishes.
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new PrivacyConsentInitializer(this));
        }

        // The periodic licence check; d_2 kind 16 cancels this unique work by the same name.
        WorkManagerHolder.getInstance(this).enqueueUniquePeriodicWork("DailyTaskWork_" + getPackageName(),
                DailyTaskWorker.class, 1, TimeUnit.DAYS);
    }

    /**
     * Called by the engine once its setup finishes. On success Korean is requested; on failure
     * only a toast is shown. The toast is raised from the Application context, so no activity
     * needs to be open.
     */
    @Override
    public final void onInit(int i) {
        if (i == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.KOREAN);

            // Only these two codes count as failure; the available-language results, including
            // country- or variant-level ones, are accepted. The engine is kept either way.
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, "Error for Text To Speech", Toast.LENGTH_LONG).show();

            }
        } else {
            Toast.makeText(this, "TTS Initilization Failed", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Plays the dbqid clip, blocks the calling thread for 3 seconds, then plays the dbaid clip
     * unless dbaid contains "TRUE". When an answer follows, a question clip longer than 3 seconds
     * is cut off by the release; otherwise it keeps playing. The method returns while the last
     * clip is still playing.
     */
    public final void playQuestionAudio(Activity activity, String dbqid, String dbaid) {
        try {
            if (this.audioPlayer != null) {
                if (this.audioPlayer != null) {
                    this.audioPlayer.release();
                    this.audioPlayer = null;
                }
            }

            String q_file_name = dbqid + ".m4a";
            // The directory string is joined directly to the file name, so it must end in a path
            // separator for the file to be found inside it; a dbqid of "q12" looks for q12.m4a
            // there.
            File file = new File(PrefsHelper.getAudioDirectory(activity) + q_file_name);
            // A missing file only shows a toast; the method still sleeps and then goes on to the
            // answer clip.
            if (file.exists()) {
                this.audioPlayer = new MediaPlayer();
                // Routes playback to the music stream, so the media volume setting controls it.
                this.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    // prepare blocks until the player is ready, so start follows immediately. Any
                    // of the caught exceptions only prints a trace and leaves an unstarted player
                    // in audioPlayer, which the next step releases.
                    FileInputStream fileInputStream = new FileInputStream(file);
                    this.audioPlayer.setDataSource(fileInputStream.getFD());
                    this.audioPlayer.prepare();
                    this.audioPlayer.start();
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                } catch (SecurityException e2) {
                    e2.printStackTrace();
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            } else {
                Toast.makeText(activity, "No Audio File Found!", Toast.LENGTH_SHORT).show();
            }

            // A fixed 3-second gap, whatever the question clip's length. An InterruptedException
            // here, like every other exception in this method, is swallowed by the outer catch.
            Thread.sleep(3000);
            // contains matches "TRUE" anywhere in dbaid, so a value such as "ans_TRUE" also skips
            // the answer. A null dbaid throws here, and the outer catch ends the method silently.
            if (!dbaid.contains("TRUE")) {
                if (this.audioPlayer != null) {
                    // The question clip is released before the answer file's existence is checked,
                    // so a missing answer file leaves silence plus a toast.
                    this.audioPlayer.release();
                    this.audioPlayer = null;
                }

                String a_file_name = dbaid + ".m4a";
                File file2 = new File(PrefsHelper.getAudioDirectory(activity) + a_file_name);
                if (file2.exists()) {
                    this.audioPlayer = new MediaPlayer();
                    this.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file2);
                        this.audioPlayer.setDataSource(fileInputStream.getFD());
                        this.audioPlayer.prepare();
                        this.audioPlayer.start();
                    } catch (IllegalArgumentException e22) {
                        e22.printStackTrace();
                    } catch (SecurityException e22) {
                        e22.printStackTrace();
                    } catch (IllegalStateException e22) {
                        e22.printStackTrace();
                    } catch (IOException e22) {
                        e22.printStackTrace();
                    }
                } else {
                    Toast.makeText(activity, "No Audio File Found!", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Chains three clips: mainquestion, then dbqid, then dbaid unless it contains "TRUE". The
     * first wait is 3 seconds only for "main_q_1" and 6 seconds for any other value. For
     * "main_q_2", the question clip starts about 6 s after the call and the answer about 9 s
     * after, not counting prepare time. Each step releases the previous clip.
     */
    public final void playDialogueAudio(Activity activity, String dbqid, String dbaid, String mainquestion) {
        try {
            if (this.audioPlayer != null) {
                if (this.audioPlayer != null) {
                    this.audioPlayer.release();
                    this.audioPlayer = null;
                }
            }

            String file_name_pcbas = mainquestion + ".m4a";
            File file = new File(PrefsHelper.getAudioDirectory(activity) + file_name_pcbas);
            if (file.exists()) {
                this.audioPlayer = new MediaPlayer();
                this.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    this.audioPlayer.setDataSource(fileInputStream.getFD());
                    this.audioPlayer.prepare();
                    this.audioPlayer.start();
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                } catch (SecurityException e2) {
                    e2.printStackTrace();
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            } else {
                Toast.makeText(activity, "No Audio File Found!", Toast.LENGTH_SHORT).show();
            }

            // TextUtils.equals is exact and case-sensitive. A null mainquestion has already
            // produced "null.m4a" above and falls into the 6-second branch.
            if (TextUtils.equals(mainquestion, "main_q_1")) {
                Thread.sleep(3000);
            } else {
                Thread.sleep(6000);
            }

            // Releasing here stops the lead clip even if it runs past the wait, so the question
            // clip never overlaps it.
            if (this.audioPlayer != null) {
                this.audioPlayer.release();
                this.audioPlayer = null;
            }

            String q_file_name = dbqid + ".m4a";
            File file2 = new File(PrefsHelper.getAudioDirectory(activity) + q_file_name);
            if (file2.exists()) {
                this.audioPlayer = new MediaPlayer();
                this.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    FileInputStream fileInputStream2 = new FileInputStream(file2);
                    this.audioPlayer.setDataSource(fileInputStream2.getFD());
                    this.audioPlayer.prepare();
                    this.audioPlayer.start();
                } catch (IllegalArgumentException e22) {
                    e22.printStackTrace();
                } catch (SecurityException e22) {
                    e22.printStackTrace();
                } catch (IllegalStateException e22) {
                    e22.printStackTrace();
                } catch (IOException e22) {
                    e22.printStackTrace();
                }
            } else {
                Toast.makeText(activity, "No Audio File Found!", Toast.LENGTH_SHORT).show();
            }

            // The answer follows the question after the same fixed 3-second gap that
            // playQuestionAudio uses.
            Thread.sleep(3000);
            if (!dbaid.contains("TRUE")) {
                if (this.audioPlayer != null) {
                    this.audioPlayer.release();
                    this.audioPlayer = null;
                }

                String a_file_name = dbaid + ".m4a";
                // As in playQuestionAudio, the question clip is already released when this check
                // fails, so a missing answer file means silence.
                File file3 = new File(PrefsHelper.getAudioDirectory(activity) + a_file_name);
                if (file3.exists()) {
                    this.audioPlayer = new MediaPlayer();
                    this.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        FileInputStream fileInputStream3 = new FileInputStream(file3);
                        this.audioPlayer.setDataSource(fileInputStream3.getFD());
                        this.audioPlayer.prepare();
                        this.audioPlayer.start();
                    } catch (IllegalArgumentException e22) {
                        e22.printStackTrace();
                    } catch (SecurityException e22) {
                        e22.printStackTrace();
                    } catch (IllegalStateException e22) {
                        e22.printStackTrace();
                    } catch (IOException e22) {
                        e22.printStackTrace();
                    }
                } else {
                    Toast.makeText(activity, "No Audio File Found!", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Follows the same steps and timings as playDialogueAudio, except that the answer clip starts
     * 3500 ms into its file, skipping its first 3.5 seconds.
     */
    public final void playDialogueAudioSeek(Activity activity, String dbqid, String dbaid, String mainquestion) {
        try {
            if (this.audioPlayer != null) {
                if (this.audioPlayer != null) {
                    this.audioPlayer.release();
                    this.audioPlayer = null;
                }
            }

            String file_name_pcbas = mainquestion + ".m4a";
            File file = new File(PrefsHelper.getAudioDirectory(activity) + file_name_pcbas);
            if (file.exists()) {
                this.audioPlayer = new MediaPlayer();
                this.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    this.audioPlayer.setDataSource(fileInputStream.getFD());
                    this.audioPlayer.prepare();
                    this.audioPlayer.start();
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                } catch (SecurityException e2) {
                    e2.printStackTrace();
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            } else {
                Toast.makeText(activity, "No Audio File Found!", Toast.LENGTH_SHORT).show();
            }

            if (TextUtils.equals(mainquestion, "main_q_1")) {
                Thread.sleep(3000);
            } else {
                Thread.sleep(6000);
            }

            if (this.audioPlayer != null) {
                this.audioPlayer.release();
                this.audioPlayer = null;
            }

            String q_file_name = dbqid + ".m4a";
            File file2 = new File(PrefsHelper.getAudioDirectory(activity) + q_file_name);
            if (file2.exists()) {
                this.audioPlayer = new MediaPlayer();
                this.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    FileInputStream fileInputStream2 = new FileInputStream(file2);
                    this.audioPlayer.setDataSource(fileInputStream2.getFD());
                    this.audioPlayer.prepare();
                    this.audioPlayer.start();
                } catch (IllegalArgumentException e22) {
                    e22.printStackTrace();
                } catch (SecurityException e22) {
                    e22.printStackTrace();
                } catch (IllegalStateException e22) {
                    e22.printStackTrace();
                } catch (IOException e22) {
                    e22.printStackTrace();
                }
            } else {
                Toast.makeText(activity, "No Audio File Found!", Toast.LENGTH_SHORT).show();
            }

            Thread.sleep(3000);
            if (!dbaid.contains("TRUE")) {
                if (this.audioPlayer != null) {
                    this.audioPlayer.release();
                    this.audioPlayer = null;
                }

                String a_file_name = dbaid + ".m4a";
                File file3 = new File(PrefsHelper.getAudioDirectory(activity) + a_file_name);
                if (file3.exists()) {
                    this.audioPlayer = new MediaPlayer();
                    this.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        FileInputStream fileInputStream3 = new FileInputStream(file3);
                        this.audioPlayer.setDataSource(fileInputStream3.getFD());
                        this.audioPlayer.prepare();
                        // Seeking is valid only on a prepared player, hence its place between
                        // prepare and start.
                        this.audioPlayer.seekTo(3500);
                        this.audioPlayer.start();
                    } catch (IllegalArgumentException e22) {
                        e22.printStackTrace();
                    } catch (SecurityException e22) {
                        e22.printStackTrace();
                    } catch (IllegalStateException e22) {
                        e22.printStackTrace();
                    } catch (IOException e22) {
                        e22.printStackTrace();
                    }
                } else {
                    Toast.makeText(activity, "No Audio File Found!", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Plays a single clip without blocking: it releases the current player, starts dbqid.m4a and
     * returns at once. It takes a Context rather than an Activity, so any context can be passed
     * for the missing-file toast.
     */
    public final void playAudioFile(Context activity, String dbqid) {
        if (this.audioPlayer != null) {
            this.audioPlayer.release();
            this.audioPlayer = null;
        }

        String q_file_name =  dbqid + ".m4a";
        File file = new File( PrefsHelper.getAudioDirectory(activity) + q_file_name);
        if (file.exists()) {
            this.audioPlayer = new MediaPlayer();
            this.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                this.audioPlayer.setDataSource(fileInputStream.getFD());
                this.audioPlayer.prepare();
                this.audioPlayer.start();
            } catch (IllegalArgumentException e2) {
                e2.printStackTrace();
            } catch (SecurityException e2) {
                e2.printStackTrace();
            } catch (IllegalStateException e2) {
                e2.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        } else {
            Toast.makeText(activity, "No Audio File Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Can be called whether or not anything is loaded; afterwards the next play method starts from
     * a null player.
     */
    public final void releasePlayer() {
        if (this.audioPlayer != null) {
            this.audioPlayer.release();
            this.audioPlayer = null;
        }
    }

    /**
     * Requires a live player: with audioPlayer null, the first line throws NullPointerException,
     * and this method does not catch it.
     */
    public final void stopAudio() {
        this.audioPlayer.stop();
        this.audioPlayer.release();
        this.audioPlayer = null;
    }

    /**
     * Plays eight clips in order: number_1, q1, number_2, q2, number_3, q3, number_4, q4. After
     * each of the first seven it blocks for that clip's own duration plus 1 second; a 2400 ms
     * clip, for example, is followed by a 3400 ms wait. The last clip starts without a wait, so
     * the method returns while it plays.
     */
    public final void playNumberSequence(Activity activity, String q1, String q2, String q3, String q4) {

        try {
            if (this.audioPlayer != null) {
                this.audioPlayer.release();
                this.audioPlayer = null;
            }

            // The number clips have fixed file names in the audio directory, unlike q1 to q4,
            // whose names come from the arguments.
            File file_pcbas = new File(PrefsHelper.getAudioDirectory(activity) + "number_1.m4a");

            if (file_pcbas.exists()) {
                this.audioPlayer = new MediaPlayer();
                this.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    FileInputStream fileInputStream = new FileInputStream(file_pcbas);
                    this.audioPlayer.setDataSource(fileInputStream.getFD());
                    this.audioPlayer.prepare();
                    this.audioPlayer.start();
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                } catch (SecurityException e2) {
                    e2.printStackTrace();
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            } else {
                Toast.makeText(activity, "No Audio File Found!", Toast.LENGTH_SHORT).show();
            }
            // getDuration reads the player just started. If the file was missing, audioPlayer is
            // still null after the release above, so this call throws and the outer catch ends the
            // whole sequence without playing the rest.
            Thread.sleep(this.audioPlayer.getDuration() + 1000);
            // Released once the wait ends, since each file gets a fresh player rather than reusing
            // this one.
            if (this.audioPlayer != null) {
                this.audioPlayer.release();
                this.audioPlayer = null;
            }
            String q_file_name = q1 + ".m4a";
            File file2 = new File( PrefsHelper.getAudioDirectory(activity) + q_file_name);
            if (file2.exists()) {
                this.audioPlayer = new MediaPlayer();
                this.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    FileInputStream fileInputStream2 = new FileInputStream(file2);
                    this.audioPlayer.setDataSource(fileInputStream2.getFD());
                    this.audioPlayer.prepare();
                    this.audioPlayer.start();
                } catch (IllegalArgumentException e22) {
                    e22.printStackTrace();
                } catch (SecurityException e22) {
                    e22.printStackTrace();
                } catch (IllegalStateException e22) {
                    e22.printStackTrace();
                } catch (IOException e22) {
                    e22.printStackTrace();
                }
            } else {
                Toast.makeText(activity, "No Audio File Found!", Toast.LENGTH_SHORT).show();
            }
            Thread.sleep(this.audioPlayer.getDuration() + 1000);
            if (this.audioPlayer != null) {
                this.audioPlayer.release();
                this.audioPlayer = null;
            }

            File file_pcbas2 = new File( PrefsHelper.getAudioDirectory(activity) + "number_2.m4a");

            if (file_pcbas2.exists()) {
                this.audioPlayer = new MediaPlayer();
                this.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    FileInputStream fileInputStream2 = new FileInputStream(file_pcbas2);
                    this.audioPlayer.setDataSource(fileInputStream2.getFD());
                    this.audioPlayer.prepare();
                    this.audioPlayer.start();
                } catch (IllegalArgumentException e22) {
                    e22.printStackTrace();
                } catch (SecurityException e22) {
                    e22.printStackTrace();
                } catch (IllegalStateException e22) {
                    e22.printStackTrace();
                } catch (IOException e22) {
                    e22.printStackTrace();
                }
            } else {
                Toast.makeText(activity, "No Audio File Found!", Toast.LENGTH_SHORT).show();
            }

            Thread.sleep(this.audioPlayer.getDuration() + 1000);
            if (this.audioPlayer != null) {
                this.audioPlayer.release();
                this.audioPlayer = null;
            }

            String q_file_name2 = q2 + ".m4a";
            File file32 = new File( PrefsHelper.getAudioDirectory(activity) + q_file_name2);
            if (file32.exists()) {
                this.audioPlayer = new MediaPlayer();
                this.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    FileInputStream fileInputStream = new FileInputStream(file32);
                    this.audioPlayer.setDataSource(fileInputStream.getFD());
                    this.audioPlayer.prepare();
                    this.audioPlayer.start();
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                } catch (SecurityException e2) {
                    e2.printStackTrace();
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            } else {
                Toast.makeText(activity, "No Audio File Found!", Toast.LENGTH_SHORT).show();
            }

            Thread.sleep(this.audioPlayer.getDuration() + 1000);
            if (this.audioPlayer != null) {
                this.audioPlayer.release();
                this.audioPlayer = null;
            }

            File file_pcbas3 = new File( PrefsHelper.getAudioDirectory(activity) + "number_3.m4a");

            if (file_pcbas3.exists()) {
                this.audioPlayer = new MediaPlayer();
                this.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    FileInputStream fileInputStream3 = new FileInputStream(file_pcbas3);
                    this.audioPlayer.setDataSource(fileInputStream3.getFD());
                    this.audioPlayer.prepare();
                    this.audioPlayer.start();
                } catch (IllegalArgumentException e22) {
                    e22.printStackTrace();
                } catch (SecurityException e22) {
                    e22.printStackTrace();
                } catch (IllegalStateException e22) {
                    e22.printStackTrace();
                } catch (IOException e22) {
                    e22.printStackTrace();
                }
            } else {
                Toast.makeText(activity, "No Audio File Found!", Toast.LENGTH_SHORT).show();
            }

            Thread.sleep(this.audioPlayer.getDuration() + 1000);
            if (this.audioPlayer != null) {
                this.audioPlayer.release();
                this.audioPlayer = null;
            }

            String q_file_name3 = q3 + ".m4a";
            File file4 = new File( PrefsHelper.getAudioDirectory(activity) + q_file_name3);
            if (file4.exists()) {
                this.audioPlayer = new MediaPlayer();
                this.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    FileInputStream fileInputStream4 = new FileInputStream(file4);
                    this.audioPlayer.setDataSource(fileInputStream4.getFD());
                    this.audioPlayer.prepare();
                    this.audioPlayer.start();
                } catch (IllegalArgumentException e22) {
                    e22.printStackTrace();
                } catch (SecurityException e22) {
                    e22.printStackTrace();
                } catch (IllegalStateException e22) {
                    e22.printStackTrace();
                } catch (IOException e22) {
                    e22.printStackTrace();
                }
            } else {
                Toast.makeText(activity, "No Audio File Found!", Toast.LENGTH_SHORT).show();
            }

            Thread.sleep(this.audioPlayer.getDuration() + 1000);
            if (this.audioPlayer != null) {
                this.audioPlayer.release();
                this.audioPlayer = null;
            }

            File file_pcbas4 = new File( PrefsHelper.getAudioDirectory(activity) + "number_4.m4a");

            if (file_pcbas4.exists()) {
                this.audioPlayer = new MediaPlayer();
                this.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    FileInputStream fileInputStream4 = new FileInputStream(file_pcbas4);
                    this.audioPlayer.setDataSource(fileInputStream4.getFD());
                    this.audioPlayer.prepare();
                    this.audioPlayer.start();
                } catch (IllegalArgumentException e22) {
                    e22.printStackTrace();
                } catch (SecurityException e22) {
                    e22.printStackTrace();
                } catch (IllegalStateException e22) {
                    e22.printStackTrace();
                } catch (IOException e22) {
                    e22.printStackTrace();
                }
            } else {
                Toast.makeText(activity, "No Audio File Found!", Toast.LENGTH_SHORT).show();
            }

            Thread.sleep(this.audioPlayer.getDuration() + 1000);
            if (this.audioPlayer != null) {
                this.audioPlayer.release();
                this.audioPlayer = null;
            }

            String q_file_name4 = q4 + ".m4a";
            File file5 = new File( PrefsHelper.getAudioDirectory(activity) + q_file_name4);
            if (file5.exists()) {
                this.audioPlayer = new MediaPlayer();
                this.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    FileInputStream fileInputStream5 = new FileInputStream(file5);
                    this.audioPlayer.setDataSource(fileInputStream5.getFD());
                    this.audioPlayer.prepare();
                    this.audioPlayer.start();
                } catch (IllegalArgumentException e22) {
                    e22.printStackTrace();
                } catch (SecurityException e22) {
                    e22.printStackTrace();
                } catch (IllegalStateException e22) {
                    e22.printStackTrace();
                } catch (IOException e22) {
                    e22.printStackTrace();
                }
            } else {
                Toast.makeText(activity, "No Audio File Found!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            // Reached on any failure, an interrupted sleep included, which stops the sequence at
            // the step it had reached; that step's clip may still be playing.
            ex.getMessage();
        }
    }
}
