/*
 * Runs one of many small deferred actions, chosen by the integer id fixed at construction, against
 * a single target object held as Object. Each branch casts that target to the type it expects, so
 * the id and the target's runtime type must match or run() fails with a ClassCastException. Ids 17
 * to 21 share one navigation routine: it reads the static exercise lists and index in
 * EPSR_Exercises, swaps in the fragment for the next block, advances the index and plays a sound.
 * The other ids cover menu rebuilds, drawer and fling scrolling, a table-invalidation check,
 * worker execution, app set ID expiry and timed wake lock release. The fling branch reposts this
 * same Runnable each animation frame until the fling stops.
 */
package androidx.activity;

import com.welvodor.epstopikreading.R;
import app.quiz.QuestionPageFragment;
import app.quiz.ReadingBlockFragment;
import app.quiz.ReadingBlockFragment2;
import app.quiz.QuestionFragment;
import app.quiz.ReadingExerciseFragment;
import app.quiz.ResultFragment;


import android.app.FragmentTransaction;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.L_2;
import androidx.fragment.app.e_2;
import androidx.fragment.app.n_2;
import androidx.lifecycle.B_2;
import androidx.work.Worker;

import com.welvodor.epstopikreading.EPSR_Exercises;
import com.welvodor.epstopikreading.EPSR_QuestionListActivity;
import com.welvodor.epstopikreading.EPSR_SearchActivity;
import com.welvodor.epstopikreading.MenuMainActivity;
import com.welvodor.epstopikreading.MyAudio;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import widget.FavoriteTextView;

import actionbar.MenuHolder;

import drawable.AnimatedDrawable;
import appset.AppSetIdHelper;
import i.o_2;
import scroll.ScrollDriver;
import scroll.FlingState;
import drag.SideSheetState;
import drawer.DrawerSlideState;
import drawer.DrawerLayoutParams;
import wakelock.WakeLockHolder;

import invalidation.SyncController;
import invalidation.TableObserver;
import database.WritableDb;
import database.SimpleQuery;
import database.CompiledStatement;
import collection.IdSet;
import checks.Preconditions;
import work.WorkResult;

import service.ServiceRef;
import analytics.AnalyticsCore;
import analytics.BackgroundEventTask;
import analytics.EventSink;
import analytics.ServiceBinding;
import analytics.SessionTracker;
import analytics.ToolbarLayoutParams;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

// Runs one of several deferred actions, selected by the task id b.
public final class k_2 implements Runnable {
    /**
     * The object the selected action works on. Its runtime type must be the one the branch for b
     * casts to; default-branch ids need a TextInputLayout, for example.
     */
    public final Object c;
    /**
     * Ids 0 to 28 select an explicit branch of run(). Any other value, negative or above 28, falls
     * through to the default branch.
     */
    public final int b;

    /**
     * Lets a caller pair any target with any id. Nothing is checked here, so a mismatched pair
     * only fails later, inside run().
     */
    public k_2(Object target, int taskId) {
        this.b = taskId;
        this.c = target;
    }

    /**
     * Fixes the id to 25, so run() performs the app set ID expiry check on this helper.
     */
    public k_2(AppSetIdHelper appSetIdHelper) {
        this.b = 25;
        this.c = appSetIdHelper;
    }

    @Override
    public final void run() {
        // Dispatches once per call. Nothing is stored between calls, so the same instance can be
        // posted again and will repeat the same action on the same target; the fling branch relies
        // on this.
        switch (this.b) {
            case 0:
                b();
                break;
            case 1:
                c();
                break;
            case 2:
                d();
                break;
            case 3:
                e();
                break;
            case 4:
                f();
                break;
            case 5:
                ((Toolbar) this.c).v();
                break;
            case 6:
                g();
                break;
            case 7:
                h();
                break;
            case 8:
                i();
                break;
            case 9:
                j();
                break;
            case 10:
                k();
                break;
            case 11:
                l();
                break;
            case 12:
                m();
                break;
            case 13:
                n();
                break;
            case 14:
                o();
                break;
            case 15:
                p();
                throw null;
            case 16:
                q();
                throw null;
            case 17: {
                // Opens the page for the next exercise template.
                QuestionFragment readingBlockFragment3 = (QuestionFragment) this.c;
                // getClass() here only forces a NullPointerException when the target is null,
                // before any shared state is changed.
                readingBlockFragment3.getClass();
                MyAudio.flagD = true;
                // Works out the template name. When currentIndex equals MyAudio.counterI the
                // result page is chosen and refNos is not read. Otherwise refNos must have an
                // entry at currentIndex. Example: currentIndex 2 with refNos[2] = "3" gives
                // "Template_3", which opens a ReadingBlockFragment.
                String str = (EPSR_Exercises.currentIndex == MyAudio.counterI ? "Template_6" : "Template_" + ((String) EPSR_Exercises.refNos.get(EPSR_Exercises.currentIndex)));
                // Captures the index before the increment further down, so the bundle reads the
                // same entry that chose the template.
                int i = EPSR_Exercises.currentIndex;
                // TextUtils.equals compares with null allowed. A reference number outside 1 to 6
                // matches no branch, so no transaction is made, but the index still advances and
                // the sound still plays.
                if (TextUtils.equals(str, "Template_1")) {
                    // Uses the platform android.app fragment manager of the fragment that posted
                    // this action, so the new page replaces content in that same host.
                    FragmentTransaction transaction = readingBlockFragment3.getFragmentManager().beginTransaction();
                    QuestionFragment nextFragment = new QuestionFragment();
                    Bundle bundle = new Bundle();
                    // Block code, question range and Korean word come from parallel lists read at
                    // the same index i. Each list therefore needs an entry at i. chap_no is always
                    // the literal "Temp" on this path.
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    // The container id is looked up by its resource name in the activity's own
                    // package at run time, not through a compiled R.id constant.
                    transaction.replace(readingBlockFragment3.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingBlockFragment3.getActivity().getPackageName()), nextFragment);
                    // 4097 is the platform's TRANSIT_FRAGMENT_OPEN transition.
                    transaction.setTransition(4097);
                    // commit() only schedules the transaction. The new fragment is attached later
                    // on the main thread, after the increment and the sound below have already
                    // run.
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_2")) {
                    FragmentTransaction transaction = readingBlockFragment3.getFragmentManager().beginTransaction();
                    // Template 2 opens a fresh QuestionPageFragment, so a page can be followed by
                    // another page of the same kind.
                    QuestionPageFragment nextFragment = new QuestionPageFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(readingBlockFragment3.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingBlockFragment3.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_3")) {
                    FragmentTransaction transaction = readingBlockFragment3.getFragmentManager().beginTransaction();
                    ReadingBlockFragment nextFragment = new ReadingBlockFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(readingBlockFragment3.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingBlockFragment3.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_4")) {
                    FragmentTransaction transaction = readingBlockFragment3.getFragmentManager().beginTransaction();
                    ReadingBlockFragment2 nextFragment = new ReadingBlockFragment2();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(readingBlockFragment3.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingBlockFragment3.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_5")) {
                    FragmentTransaction transaction = readingBlockFragment3.getFragmentManager().beginTransaction();
                    ReadingExerciseFragment nextFragment = new ReadingExerciseFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(readingBlockFragment3.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingBlockFragment3.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_6")) {
                    FragmentTransaction transaction = readingBlockFragment3.getFragmentManager().beginTransaction();
                    // The result page is built with the constructor argument 0 and an empty
                    // argument bundle; no list entry is read for it.
                    ResultFragment nextFragment = new ResultFragment(0);
                    nextFragment.setArguments(new Bundle());
                    transaction.replace(readingBlockFragment3.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingBlockFragment3.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                }
                // In this branch the index advances before scrollToTop(); branches 18 to 21 call
                // scrollToTop() first and then advance.
                EPSR_Exercises.currentIndex++;
                EPSR_Exercises.scrollToTop();
                // Plays the raw next_block_sound through the current activity. Every matched or
                // unmatched template reaches this call.
                MyAudio.playRawAudio(readingBlockFragment3.getActivity(), R.raw.next_block_sound);
                break;
            }
            // Same navigation as id 17, started from a QuestionPageFragment target. The next page
            // depends only on the shared static state, not on which fragment posted the action.
            case 18: {
                QuestionPageFragment questionPageFragment = (QuestionPageFragment) this.c;
                // Forces the null check on the target before MyAudio.flagD and the index are
                // touched.
                questionPageFragment.getClass();
                MyAudio.flagD = true;
                // The same rule picks the template: the result page at counterI, otherwise the
                // reference number stored for the current index.
                String str = (EPSR_Exercises.currentIndex == MyAudio.counterI ? "Template_6" : "Template_" + ((String) EPSR_Exercises.refNos.get(EPSR_Exercises.currentIndex)));
                // Kept so every bundle below reads the entry that chose the template, even though
                // the index changes afterwards.
                int i = EPSR_Exercises.currentIndex;
                if (TextUtils.equals(str, "Template_1")) {
                    FragmentTransaction transaction = questionPageFragment.getFragmentManager().beginTransaction();
                    QuestionFragment nextFragment = new QuestionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(questionPageFragment.getActivity().getResources().getIdentifier("my_layout_id_1", "id", questionPageFragment.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_2")) {
                    FragmentTransaction transaction = questionPageFragment.getFragmentManager().beginTransaction();
                    // A fresh instance is created for each step, so each page gets its own
                    // arguments.
                    QuestionPageFragment nextFragment = new QuestionPageFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(questionPageFragment.getActivity().getResources().getIdentifier("my_layout_id_1", "id", questionPageFragment.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_3")) {
                    FragmentTransaction transaction = questionPageFragment.getFragmentManager().beginTransaction();
                    ReadingBlockFragment nextFragment = new ReadingBlockFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(questionPageFragment.getActivity().getResources().getIdentifier("my_layout_id_1", "id", questionPageFragment.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_4")) {
                    FragmentTransaction transaction = questionPageFragment.getFragmentManager().beginTransaction();
                    ReadingBlockFragment2 nextFragment = new ReadingBlockFragment2();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(questionPageFragment.getActivity().getResources().getIdentifier("my_layout_id_1", "id", questionPageFragment.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_5")) {
                    FragmentTransaction transaction = questionPageFragment.getFragmentManager().beginTransaction();
                    ReadingExerciseFragment nextFragment = new ReadingExerciseFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(questionPageFragment.getActivity().getResources().getIdentifier("my_layout_id_1", "id", questionPageFragment.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_6")) {
                    FragmentTransaction transaction = questionPageFragment.getFragmentManager().beginTransaction();
                    // Result page, reached once currentIndex equals counterI; it takes no list
                    // data.
                    ResultFragment nextFragment = new ResultFragment(0);
                    nextFragment.setArguments(new Bundle());
                    transaction.replace(questionPageFragment.getActivity().getResources().getIdentifier("my_layout_id_1", "id", questionPageFragment.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                }
                // scrollToTop() runs while currentIndex still names the block just opened; the
                // increment follows.
                EPSR_Exercises.scrollToTop();
                EPSR_Exercises.currentIndex++;
                // The sound is played for the activity of the posting fragment, which must still
                // be attached for getActivity() to return it.
                MyAudio.playRawAudio(questionPageFragment.getActivity(), R.raw.next_block_sound);
                break;
            }
            // Navigation started from a ReadingBlockFragment target, with the same template rules
            // as ids 17 and 18.
            case 19: {
                ReadingBlockFragment readingBlockFragment = (ReadingBlockFragment) this.c;
                readingBlockFragment.getClass();
                MyAudio.flagD = true;
                // With currentIndex 4 and counterI 4 this yields "Template_6" and the result page,
                // and refNos is not read.
                String str = (EPSR_Exercises.currentIndex == MyAudio.counterI ? "Template_6" : "Template_" + ((String) EPSR_Exercises.refNos.get(EPSR_Exercises.currentIndex)));
                // The same captured index feeds all three list reads in the chosen branch.
                int i = EPSR_Exercises.currentIndex;
                if (TextUtils.equals(str, "Template_1")) {
                    FragmentTransaction transaction = readingBlockFragment.getFragmentManager().beginTransaction();
                    QuestionFragment nextFragment = new QuestionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(readingBlockFragment.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingBlockFragment.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_2")) {
                    FragmentTransaction transaction = readingBlockFragment.getFragmentManager().beginTransaction();
                    QuestionPageFragment nextFragment = new QuestionPageFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(readingBlockFragment.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingBlockFragment.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_3")) {
                    FragmentTransaction transaction = readingBlockFragment.getFragmentManager().beginTransaction();
                    // Template 3 may follow itself; a new ReadingBlockFragment replaces the
                    // current one in the container.
                    ReadingBlockFragment nextFragment = new ReadingBlockFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(readingBlockFragment.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingBlockFragment.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_4")) {
                    FragmentTransaction transaction = readingBlockFragment.getFragmentManager().beginTransaction();
                    ReadingBlockFragment2 nextFragment = new ReadingBlockFragment2();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(readingBlockFragment.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingBlockFragment.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_5")) {
                    FragmentTransaction transaction = readingBlockFragment.getFragmentManager().beginTransaction();
                    ReadingExerciseFragment nextFragment = new ReadingExerciseFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(readingBlockFragment.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingBlockFragment.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_6")) {
                    FragmentTransaction transaction = readingBlockFragment.getFragmentManager().beginTransaction();
                    ResultFragment nextFragment = new ResultFragment(0);
                    nextFragment.setArguments(new Bundle());
                    transaction.replace(readingBlockFragment.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingBlockFragment.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                }
                // The order matches ids 18, 20 and 21: scroll first, then advance the index.
                EPSR_Exercises.scrollToTop();
                EPSR_Exercises.currentIndex++;
                MyAudio.playRawAudio(readingBlockFragment.getActivity(), R.raw.next_block_sound);
                break;
            }
            // Navigation started from a ReadingBlockFragment2 target; only the cast differs from
            // the branches above.
            case 20: {
                ReadingBlockFragment2 readingBlockFragment2 = (ReadingBlockFragment2) this.c;
                readingBlockFragment2.getClass();
                MyAudio.flagD = true;
                // If refNos has fewer entries than currentIndex + 1 and the index is not counterI,
                // the get throws before any transaction is made.
                String str = (EPSR_Exercises.currentIndex == MyAudio.counterI ? "Template_6" : "Template_" + ((String) EPSR_Exercises.refNos.get(EPSR_Exercises.currentIndex)));
                int i = EPSR_Exercises.currentIndex;
                if (TextUtils.equals(str, "Template_1")) {
                    FragmentTransaction transaction = readingBlockFragment2.getFragmentManager().beginTransaction();
                    QuestionFragment nextFragment = new QuestionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(readingBlockFragment2.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingBlockFragment2.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_2")) {
                    FragmentTransaction transaction = readingBlockFragment2.getFragmentManager().beginTransaction();
                    QuestionPageFragment nextFragment = new QuestionPageFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(readingBlockFragment2.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingBlockFragment2.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_3")) {
                    FragmentTransaction transaction = readingBlockFragment2.getFragmentManager().beginTransaction();
                    ReadingBlockFragment nextFragment = new ReadingBlockFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(readingBlockFragment2.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingBlockFragment2.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_4")) {
                    FragmentTransaction transaction = readingBlockFragment2.getFragmentManager().beginTransaction();
                    // Template 4 opens a new ReadingBlockFragment2 even when the current page is
                    // of that same type.
                    ReadingBlockFragment2 nextFragment = new ReadingBlockFragment2();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(readingBlockFragment2.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingBlockFragment2.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_5")) {
                    FragmentTransaction transaction = readingBlockFragment2.getFragmentManager().beginTransaction();
                    ReadingExerciseFragment nextFragment = new ReadingExerciseFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(readingBlockFragment2.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingBlockFragment2.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_6")) {
                    FragmentTransaction transaction = readingBlockFragment2.getFragmentManager().beginTransaction();
                    ResultFragment nextFragment = new ResultFragment(0);
                    nextFragment.setArguments(new Bundle());
                    transaction.replace(readingBlockFragment2.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingBlockFragment2.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                }
                // The index moves only after a page has been chosen, so the next call reads the
                // following entry.
                EPSR_Exercises.scrollToTop();
                EPSR_Exercises.currentIndex++;
                MyAudio.playRawAudio(readingBlockFragment2.getActivity(), R.raw.next_block_sound);
                break;
            }
            // Navigation started from a ReadingExerciseFragment target, closing the set of shared
            // navigation branches.
            case 21: {
                ReadingExerciseFragment readingExerciseFragment = (ReadingExerciseFragment) this.c;
                readingExerciseFragment.getClass();
                MyAudio.flagD = true;
                // Example: currentIndex 0 with refNos[0] = "1" gives "Template_1", which opens a
                // QuestionFragment with the list entries at index 0.
                String str = (EPSR_Exercises.currentIndex == MyAudio.counterI ? "Template_6" : "Template_" + ((String) EPSR_Exercises.refNos.get(EPSR_Exercises.currentIndex)));
                int i = EPSR_Exercises.currentIndex;
                if (TextUtils.equals(str, "Template_1")) {
                    FragmentTransaction transaction = readingExerciseFragment.getFragmentManager().beginTransaction();
                    QuestionFragment nextFragment = new QuestionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(readingExerciseFragment.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingExerciseFragment.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_2")) {
                    FragmentTransaction transaction = readingExerciseFragment.getFragmentManager().beginTransaction();
                    QuestionPageFragment nextFragment = new QuestionPageFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(readingExerciseFragment.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingExerciseFragment.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_3")) {
                    FragmentTransaction transaction = readingExerciseFragment.getFragmentManager().beginTransaction();
                    ReadingBlockFragment nextFragment = new ReadingBlockFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(readingExerciseFragment.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingExerciseFragment.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_4")) {
                    FragmentTransaction transaction = readingExerciseFragment.getFragmentManager().beginTransaction();
                    ReadingBlockFragment2 nextFragment = new ReadingBlockFragment2();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(readingExerciseFragment.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingExerciseFragment.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_5")) {
                    FragmentTransaction transaction = readingExerciseFragment.getFragmentManager().beginTransaction();
                    ReadingExerciseFragment nextFragment = new ReadingExerciseFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("block_code", (String) EPSR_Exercises.blockCodes.get(i));
                    bundle.putString("question_range", (String) EPSR_Exercises.questionRanges.get(i));
                    bundle.putString("chap_no", "Temp");
                    bundle.putString("korean_word", (String) EPSR_Exercises.koreanWords.get(i));
                    nextFragment.setArguments(bundle);
                    transaction.replace(readingExerciseFragment.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingExerciseFragment.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                } else if (TextUtils.equals(str, "Template_6")) {
                    FragmentTransaction transaction = readingExerciseFragment.getFragmentManager().beginTransaction();
                    // Built with the same constructor argument 0 as the other result pages.
                    ResultFragment nextFragment = new ResultFragment(0);
                    new Bundle();
                    transaction.replace(readingExerciseFragment.getActivity().getResources().getIdentifier("my_layout_id_1", "id", readingExerciseFragment.getActivity().getPackageName()), nextFragment);
                    transaction.setTransition(4097);
                    transaction.commit();
                }
                EPSR_Exercises.scrollToTop();
                // The increment happens whichever template was opened, so each run of this branch
                // moves one step through the lists.
                EPSR_Exercises.currentIndex++;
                MyAudio.playRawAudio(readingExerciseFragment.getActivity(), R.raw.next_block_sound);
                break;
            }
            case 22:
                // Starts loading the interstitial ad held by the main menu activity; showing it is
                // not part of this action.
                MenuMainActivity menuMainActivity = (MenuMainActivity) this.c;
                menuMainActivity.interstitialAd.loadAd();
                break;
            case 23:
                // Rebuilds the media view's backing implementation from scratch.
                MediaView mediaView = (MediaView) this.c;
                // Child views of the old implementation are removed, and the component reference
                // dropped, before a new one is made.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                // The new implementation is created through a loader made from the context saved
                // in the constructor parameters.
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                // It is attached before initialize() is called, so initialization runs against an
                // already attached component.
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                break;
            case 24:
                // Fails the pending task with an IOException carrying the message "TIMEOUT".
                IOException iOException = new IOException("TIMEOUT");
                // trySetException returns false when the task is already complete. If a response
                // arrived first, the task is left unchanged and nothing is logged.
                if (((TaskCompletionSource) this.c).trySetException(iOException)) {
                    Log.w("Rpc", "No response");
                    break;
                }
                break;
            case 25:
                // Expires a stored app set ID once it has gone unused for too long.
                AppSetIdHelper appSetIdHelper = (AppSetIdHelper) this.c;
                Context context = appSetIdHelper.context;
                // A missing timestamp reads as -1, and the ID then never expires here.
                long lastUsedTime = AppSetIdHelper.getPrefs(context).getLong("app_set_id_last_used_time", -1L);
                // the stored ID expires 390 days after its last use
                long timeToLiveMillis = lastUsedTime != -1 ? lastUsedTime + 33696000000L : -1L;
                // Both values are cleared only when the current wall-clock time is strictly past
                // that expiry time.
                if (timeToLiveMillis != -1 && System.currentTimeMillis() > timeToLiveMillis) {
                    // commit() writes synchronously and returns false on failure. A failure is
                    // logged, and clearing the timestamp is still attempted.
                    if (!AppSetIdHelper.getPrefs(context).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        // String.valueOf never yields null here. An empty package name logs the
                        // base message on its own.
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }
                    // The timestamp is removed from the "app_set_id_storage" file opened directly,
                    // so it is gone even when removing the ID failed.
                    if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName) : new String("Failed to clear app set ID last used time for App "));
                        break;
                    }
                }
                break;
            case 26:
                // Handles the move of the app to the background for the analytics component.
                BackgroundEventTask backgroundEventTask = (BackgroundEventTask) this.c;
                ServiceRef serviceRef = backgroundEventTask.serviceRef;
                ((ServiceBinding) serviceRef.target).bind();
                ToolbarLayoutParams toolbarLayoutParams = ((AnalyticsCore) ((ServiceBinding) serviceRef.target).core).logParams;
                // Each core component passes through an AnalyticsCore check before it is used.
                AnalyticsCore.checkLogParams(toolbarLayoutParams);
                toolbarLayoutParams.logger.info("Application going to the background");
                SessionTracker sessionTracker = ((AnalyticsCore) ((ServiceBinding) serviceRef.target).core).sessionTracker;
                AnalyticsCore.checkSessionTracker(sessionTracker);
                // Sets the session handle active before the event below is logged.
                sessionTracker.sessionHandle.setActive(true);
                Bundle bundle = new Bundle();
                // Only when the core configuration reports disabled is the timeout controller
                // checked and scheduled. It uses the task's own timestamp, with both flags false.
                if (!((AnalyticsCore) ((ServiceBinding) serviceRef.target).core).config.isEnabled()) {
                    ((ServiceBinding) serviceRef.target).timeoutController.guard.check();
                    ((ServiceBinding) serviceRef.target).timeoutController.schedule(backgroundEventTask.timestamp, false, false);
                }
                EventSink eventSink = ((AnalyticsCore) ((ServiceBinding) serviceRef.target).core).eventSink;
                AnalyticsCore.checkEventSink(eventSink);
                // Logs the task's event name with an empty bundle and the two literal strings
                // "auto" and "_ab".
                eventSink.logEvent(backgroundEventTask.eventName, bundle, "auto", "_ab");
                break;
            case 27:
                // Timed release of a wake lock that is still held after its timeout.
                WakeLockHolder wakeLockHolder = (WakeLockHolder) this.c;
                Object obj = wakeLockHolder.lock;
                // Runs under the holder's lock object, so this release cannot interleave with
                // acquire or release calls made under the same object.
                synchronized (obj) {
                    if (wakeLockHolder.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLockHolder.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        // One release may not free it. In that case holdCount is set to 1 and
                        // another timed release is scheduled, so the next timeout releases it
                        // again.
                        wakeLockHolder.release();
                        if (wakeLockHolder.isHeld()) {
                            wakeLockHolder.holdCount = 1;
                            wakeLockHolder.scheduleRelease();
                            // This break leaves the switch, and the synchronized block releases
                            // its monitor on the way out.
                            break;
                        }
                    }
                }
                break;
            case 28:
                // Settles the bottom sheet after a posted delay.
                com.google.android.gms.common.api.internal.k_2 settleTask = (com.google.android.gms.common.api.internal.k_2) this.c;
                // Clears the task's c flag first, so a new settle can be posted while this one
                // runs.
                settleTask.c = false;
                SideSheetState sheetState = ((BottomSheetBehavior) settleTask.b).M;
                // When the sheet state M exists and is active, calls a again with the stored
                // target d. Otherwise C is called with d only when L_3 is 2.
                if (sheetState != null && sheetState.isActive()) {
                    settleTask.a(settleTask.d);
                } else {
                    BottomSheetBehavior behavior = (BottomSheetBehavior) settleTask.b;
                    if (behavior.L_3 == 2) {
                        behavior.C(settleTask.d);
                    }
                }
                break;
            default:
                // Any id without its own branch ends here, so the target must be a
                // TextInputLayout.
                TextInputLayout textInputLayout = (TextInputLayout) this.c;
                View view = textInputLayout.d.i;
                // Clicks the inner view, then jumpDrawablesToCurrentState() snaps its drawables to
                // the new state without playing their transition animations.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                break;
        }
    }

    /**
     * Runs the activity call through access$001 and swallows two known failures that carry exact
     * messages.
     */
    private void b() {
        try {
            ComponentActivity.access$001((ComponentActivity) this.c);
        } catch (IllegalStateException e) {
            // Only an IllegalStateException with exactly this message is ignored. A null message,
            // or any other message, is rethrown.
            if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                throw e;
            }
        } catch (NullPointerException e) {
            // A NullPointerException is swallowed only for this exact message about a missing
            // fragment host handler. Everything else propagates.
            if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                throw e;
            }
        }
    }

    /**
     * Rebuilds the panel menu from the window callback while the menu's updates are batched.
     */
    private void c() {
        MenuHolder menuHolder = (MenuHolder) this.c;
        Window.Callback callback = menuHolder.callback;
        Menu menu = menuHolder.getMenu();
        // Batching is used only when the menu is an o_2. Other Menu types are rebuilt without it.
        o_2 actionMenu = menu instanceof o_2 ? (o_2) menu : null;
        if (actionMenu != null) {
            // beginUpdate is paired with endUpdate in the finally block, so batching ends even
            // when a callback throws.
            actionMenu.beginUpdate();
        }
        try {
            // Cleared first so items from the earlier build do not remain.
            menu.clear();
            // Feature id 0 is the panel menu. If create or prepare returns false, the menu is
            // cleared again so a partly built menu is never shown; prepare gets a null view.
            if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                menu.clear();
            }
        } finally {
            if (actionMenu != null) {
                actionMenu.endUpdate();
            }
        }
    }

    private void d() {
        AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.c;
        // Marks the drawable as running, then invalidateSelf() requests a redraw so the change is
        // drawn.
        animatedDrawable.setRunning(true);
        animatedDrawable.invalidateSelf();
    }

    private void e() {
        FavoriteTextView favoriteTextView = (FavoriteTextView) this.c;
        // Drops the cached layout before the drawable state is refreshed.
        favoriteTextView.cachedLayout = null;
        favoriteTextView.drawableStateChanged();
    }

    private void f() {
        SearchView$SearchAutoComplete searchAutoComplete = (SearchView$SearchAutoComplete) this.c;
        // The keyboard is requested only while flag h is set. h is cleared afterwards, so a
        // repeated post does nothing.
        if (searchAutoComplete.h) {
            ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
            searchAutoComplete.h = false;
        }
    }

    /**
     * One animation frame of a fling-driven list scroll. It reposts itself until the fling ends.
     */
    private void g() {
        ScrollDriver scrollDriver = (ScrollDriver) this.c;
        // Once flinging is false, the chain of reposts stops here.
        if (!scrollDriver.flinging) {
            return;
        }
        // First frame after a start: the timing is initialized. endTime -1 means no stop has been
        // requested yet.
        if (scrollDriver.startPending) {
            scrollDriver.startPending = false;
            FlingState flingState = scrollDriver.fling;
            flingState.getClass();
            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            flingState.startTime = currentAnimationTimeMillis;
            flingState.endTime = -1L;
            flingState.lastTime = currentAnimationTimeMillis;
            flingState.ratio = 0.5f;
        }
        FlingState fling = scrollDriver.fling;
        // Stops when a requested end plus the ramp duration has passed, or when the list cannot
        // scroll further. Example: endTime 1000 and duration 500 stop frames after time 1500.
        if ((fling.endTime > 0 && AnimationUtils.currentAnimationTimeMillis() > fling.endTime + fling.duration) || !scrollDriver.canScroll()) {
            scrollDriver.flinging = false;
            return;
        }
        // Sends a single ACTION_CANCEL event (action 3) to the view, so touch handling already in
        // progress there is cancelled before scrolling starts.
        if (scrollDriver.cancelPending) {
            scrollDriver.cancelPending = false;
            scrollDriver.getClass();
            long uptimeMillis = SystemClock.uptimeMillis();
            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
            scrollDriver.view.onTouchEvent(obtain);
            obtain.recycle();
        }
        // lastTime is set on start, so a value of 0 means start() never ran and no delta can be
        // computed.
        if (fling.lastTime == 0) {
            throw new RuntimeException("Cannot compute scroll delta before calling start()");
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        // interpolate() is called before lastTime is updated below, with the same timestamp that
        // is used for the elapsed time.
        float interpolate = fling.interpolate(now);
        long elapsed = now - fling.lastTime;
        fling.lastTime = now;
        // The factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5. Example: 16 ms
        // elapsed, v = 0.5, scale 10 gives 160 px; v = 0.25 gives 0.75, so 120 px.
        int delta = (int) (elapsed * (((-4.0f) * interpolate * interpolate) + (interpolate * 4.0f)) * fling.scale);
        scrollDriver.list.scrollListBy(delta);
        View view = scrollDriver.view;
        // Reposts this same Runnable for the next frame; the id stays 6, so the next run also
        // lands in g().
        view.postOnAnimation(this);
    }

    private void h() {
        ((SideSheetState) this.c).setPosition(0);
    }

    /**
     * Settles a peeking drawer back to its edge after a delay. Gravity 3 is left and 5 is right.
     */
    private void i() {
        DrawerSlideState drawerSlideState = (DrawerSlideState) this.c;
        int edgeSize = drawerSlideState.dragHelper.edgeSize;
        int gravity = drawerSlideState.gravity;
        boolean fromLeft = gravity == 3;
        DrawerLayout drawerLayout = drawerSlideState.drawer;
        View drawerView = drawerLayout.d(!fromLeft ? 5 : 3);
        // Target x for the peek. A left drawer 300 wide with a 20 edge gives -280; a right drawer
        // in a 1080-wide layout gives 1060.
        int width = !fromLeft ? drawerLayout.getWidth() - edgeSize : (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
        // Acts only when the drawer shows more than the edge strip. With no drawer, nothing
        // happens.
        if (drawerView != null && ((fromLeft && drawerView.getLeft() < width) || (!fromLeft && drawerView.getLeft() > width))) {
            // When g reports nonzero for the drawer, no settle is started.
            if (drawerLayout.g(drawerView) != 0) {
                return;
            }
            DrawerLayoutParams drawerLayoutParams = (DrawerLayoutParams) drawerView.getLayoutParams();
            // Moves the drawer to the peek position while keeping its current top.
            drawerSlideState.dragHelper.settleAt(drawerView, width, drawerView.getTop());
            drawerLayoutParams.dismissed = true;
            drawerLayout.invalidate();
            // The drawer on the opposite side is passed to b.
            View otherDrawer = drawerLayout.d((gravity == 3 ? 5 : 3));
            if (otherDrawer != null) {
                drawerLayout.b(otherDrawer);
            }
            // Sends a single ACTION_CANCEL to every child, guarded by t, so no repeat is sent
            // while t stays true.
            if (!drawerLayout.t) {
                long uptimeMillis = SystemClock.uptimeMillis();
                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                int childCount = drawerLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    drawerLayout.getChildAt(index).dispatchTouchEvent(obtain);
                }
                obtain.recycle();
                drawerLayout.t = true;
            }
        }
    }

    private void j() {
        e_2 viewTransition = (e_2) this.c;
        // Ends the pending view transition of c in b, then calls b on d.
        viewTransition.b.endViewTransition(viewTransition.c);
        viewTransition.d.b();
    }

    private void k() {
        n_2 dialogFragment = (n_2) this.c;
        // Passes g0 to the dismiss listener held in Y.
        dialogFragment.Y.onDismiss(dialogFragment.g0);
    }

    private void l() {
        ((L_2) this.c).y(true);
    }

    private void m() {
        Object obj;
        // Hands on the pending value.
        B_2 liveData = (B_2) this.c;
        // Whatever f holds when lock a is taken is read, and f is reset to the marker k_3. A value
        // written to f again before this runs replaces the earlier one.
        synchronized (liveData.a) {
            obj = liveData.f;
            liveData.f = B_2.k_3;
        }
        // e is called outside the lock, so other threads can write f while it runs.
        liveData.e(obj);
    }

    /**
     * Checks the modification log for invalidated tables and notifies every registered observer
     * with the ids found.
     */
    private void n() {
        Set set;
        Lock lock = ((SyncController) this.c).database.readWriteLock.readLock();
        Preconditions.checkExpressionValue(lock, "readWriteLock.readLock()");
        // Holds the database read lock for the whole check. Each early return still runs the
        // finally block that unlocks it.
        lock.lock();
        try {
            // Nothing is done until the controller reports ready.
            if (!((SyncController) this.c).isReady()) {
                return;
            }
            // Clears the pending flag atomically. Of several concurrent runs, only the one that
            // changes it from true to false proceeds.
            if (!((SyncController) this.c).pending.compareAndSet(true, false)) {
                return;
            }
            // Skips the check while a transaction is already open on the writable database.
            if (((SyncController) this.c).database.getHelper().getWritableDatabase().inTransaction()) {
                return;
            }
            WritableDb writableDatabase = ((SyncController) this.c).database.getHelper().getWritableDatabase();
            // Reading the log and running the update statement share one non-exclusive
            // transaction, so both commit together.
            writableDatabase.beginTransactionNonExclusive();
            try {
                set = a();
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
        } catch (IllegalStateException e) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
            // When the database cannot be used, the fallback set B2.r_2.b replaces the result and
            // the failure is only logged.
            set = B2.r_2.b;
        } catch (SQLiteException e) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
            set = B2.r_2.b;
        } finally {
            lock.unlock();
            ((SyncController) this.c).getClass();
        }
        // Observers are called only for a non-empty set, after the read lock is released.
        if (!set.isEmpty()) {
            SyncController syncController = (SyncController) this.c;
            // Iterates under the observers' own lock, and every observer receives the same set.
            synchronized (syncController.observers) {
                Iterator it = syncController.observers.iterator();
                while (it.hasNext()) {
                    ((TableObserver) ((Map.Entry) it.next()).getValue()).onInvalidated(set);
                }
            }
        }
    }

    /**
     * Collects the ids of every log row flagged invalidated = 1, then runs the update statement
     * when any were found.
     */
    public final IdSet a() {
        SyncController syncController = (SyncController) this.c;
        IdSet idSet = new IdSet();
        Cursor cursor = syncController.database.query(new SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (cursor.moveToNext()) {
                // Column 0 of each matching row is taken as the table id.
                idSet.add(cursor.getInt(0));
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // The cursor is closed even when reading fails; the failure is passed along so it
                // is rethrown with the close.
                Preconditions.closeCursor(cursor, th);
            }
        }
        Preconditions.closeCursor(cursor, null);
        // The returned set is the snapshot, not the set that was filled above.
        IdSet snapshot = Preconditions.snapshot(idSet);
        // With an empty snapshot no update runs and the snapshot is returned as is.
        if (!snapshot.items.isEmpty()) {
            if (((SyncController) this.c).updateStatement != null) {
                CompiledStatement compiledStatement = ((SyncController) this.c).updateStatement;
                if (compiledStatement != null) {
                    compiledStatement.executeUpdateDelete();
                    return snapshot;
                }
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            // A non-empty result with no compiled update statement fails with
            // IllegalStateException.
            throw new IllegalStateException("Required value was null.".toString());
        }
        return snapshot;
    }

    private void o() {
        Worker worker = (Worker) this.c;
        // Runs the worker's f once on the calling thread.
        try {
            WorkResult result = worker.f();
            // The result goes to g through j, and any Throwable from f goes to g through k, so g
            // receives an outcome even when f fails.
            worker.g.j(result);
        } catch (Throwable th) {
            worker.g.k(th);
        }
    }

    private void p() {
        EPSR_QuestionListActivity activity = (EPSR_QuestionListActivity) this.c;
        activity.getClass();
        throw null;
    }

    private void q() {
        EPSR_SearchActivity activity = (EPSR_SearchActivity) this.c;
        activity.getClass();
        throw null;
    }
}
