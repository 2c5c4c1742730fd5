/*
 * Tests MyAudio, the application class, whose static fields hold speech, font and player state for
 * the whole process. The text-to-speech engine reports through its init listener, which the test
 * calls by hand. Settings stored in the "InformationForm" preferences are read when onCreate runs
 * again, mapping Speed to a speech rate and FontStyle to a font prefix. Clips are looked up as
 * .m4a files in the audio folder. The answer sound uses one static player that the next sound
 * releases. @After puts back the statics that would otherwise outlive the test.
 */
package com.welvodor.epstopikreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MyAudioTest {

    private final String folderNum = PrefsHelper.folderNum;

    @After
    public void restoreProcessState() {
        PrefsHelper.folderNum = folderNum;
        MyAudio.fontPrefix = "uni_";
        MyAudio.fontTypeface = null;
    }

    @Test
    public void startReadsStoredSettingsAndWarnsWithoutKoreanVoice() {
        MyAudio app = (MyAudio) RuntimeEnvironment.getApplication();
        // The engine calls back once it is bound: a failed engine, then one without a Korean voice.
        shadowOf(MyAudio.tts).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals("TTS Initilization Failed", ShadowToast.getTextOfLatestToast());
        shadowOf(MyAudio.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // A fresh install: no settings stored yet.
        assertEquals("Error for Text To Speech", ShadowToast.getTextOfLatestToast());
        // With nothing stored, the defaults are rate 0.7, spelling off, prefix "uni_" and no
        // chosen typeface, while the Noto Serif typeface is always loaded.
        assertEquals(0.7f, MyAudio.speechRate, 0f);
        assertFalse(MyAudio.spellingEnabled);
        assertEquals("uni_", MyAudio.fontPrefix);
        assertNull(MyAudio.fontTypeface);
        assertNotNull(MyAudio.notoSerifTypeface);

        // The next process start reads what Setting stored.
        app.getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit().putString("Speed", "4")
                .putString("SPELL", "ON").putString("FontStyle", "ZawgyiManual").putString("FolderNum", "3").commit();
        ShadowToast.reset();
        // Making Korean available lets the next init succeed silently and select Korean.
        ShadowTextToSpeech.addLanguageAvailability(Locale.KOREAN);
        // Running onCreate again makes it reread the stored settings as a new process start would.
        app.onCreate();
        shadowOf(MyAudio.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertNull(ShadowToast.getLatestToast());
        assertEquals(Locale.KOREAN, shadowOf(MyAudio.tts).getCurrentLanguage());
        // Speed "4" gives 0.3 and, below, "1" gives 0.9. "ZawgyiManual" gives prefix "zaw_",
        // "UnicodeManual" gives "uni_", and FolderNum is copied into PrefsHelper.folderNum.
        assertEquals(0.3f, MyAudio.speechRate, 0f);
        assertTrue(MyAudio.spellingEnabled);
        assertEquals("zaw_", MyAudio.fontPrefix);
        assertNotNull(MyAudio.fontTypeface);
        assertEquals("3", PrefsHelper.folderNum);

        app.getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit().putString("Speed", "1")
                .putString("SPELL", "OFF").putString("FontStyle", "UnicodeManual").commit();
        app.onCreate();
        assertEquals(0.9f, MyAudio.speechRate, 0f);
        assertFalse(MyAudio.spellingEnabled);
        assertEquals("uni_", MyAudio.fontPrefix);
        // Both manual font styles leave a typeface set.
        assertNotNull(MyAudio.fontTypeface);
    }

    @Test
    public void speaksTheLongestBlankAsAWordWithoutMarkup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyAudio.speak(activity, "Take the __ or the ____ <u>now</u>.<br />Go");
        ShadowTextToSpeech tts = shadowOf(MyAudio.tts);
        // The longest run of underscores becomes the word "blank" while the shorter run stays as
        // is. The u and br tags are dropped with no space added, so "now." and "Go" join.
        assertEquals("Take the __ or the blank now.Go", tts.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());
    }

    @Test
    public void playsClipsFromTheAudioFolderAndOneShortSoundAtATime() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyAudio app = (MyAudio) activity.getApplication();
        // Every source reports a 1000 ms duration, so the shadow player can prepare any file it is
        // given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        // A clip that the content download has not brought.
        app.playAudioFile(activity, "question_7");
        assertEquals("No Audio File Found!", ShadowToast.getTextOfLatestToast());
        assertNull(app.audioPlayer);

        try (FileOutputStream out = new FileOutputStream(new File(PrefsHelper.getAudioDirectory(activity) + "question_7.m4a"))) {
            // The four bytes only give the file some content; the check needs the file to exist
            // for playback to start.
            out.write(new byte[] {0, 0, 0, 24});
        }
        app.playAudioFile(activity, "question_7");
        assertTrue(app.audioPlayer.isPlaying());
        app.stopAudio();
        // Stopping also drops the player reference.
        assertNull(app.audioPlayer);
        app.releasePlayer();

        // The second call releases the first player, leaving it in the END state, and starts a new
        // shared one, so only one answer sound plays at a time.
        MyAudio.playAnswerSound(activity, 1);
        MediaPlayer right = MyAudio.sharedPlayer;
        assertTrue(right.isPlaying());
        MyAudio.playAnswerSound(activity, 0);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(right).getState());
        assertTrue(MyAudio.sharedPlayer.isPlaying());
    }
}
