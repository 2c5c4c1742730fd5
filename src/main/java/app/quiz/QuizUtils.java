/*
 * Stateless static helpers for the quiz screens: lookups of resource ids and strings by name,
 * shortcuts that style buttons, images, text and layouts, and mappings from int codes to names.
 * The class has no fields, so no state is shared between calls. Every helper that takes an
 * android.app.Fragment reaches the package name or resources through getActivity(), so it only
 * works while that fragment is attached. configureLinearLayout returns layout params without
 * applying them to anything; they take effect only when passed on, for instance to
 * attachLayoutView or setButtonStyle.
 */
package app.quiz;

import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.SpeakingBurmeseContainer;
import com.google.android.gms.internal.measurement.l1_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;
import java.util.ServiceConfigurationError;

public abstract class QuizUtils {

    // Service lookup with the single known implementation, without reflection
    public static Iterator loadProviderOne() {
        // The array holds exactly one new FactoryProvider, so the iterator yields one element; any
        // Throwable from building it is rethrown as a ServiceConfigurationError with the same
        // message and cause, the way ServiceLoader reports a broken provider.
        try {
            return Arrays.asList(new loader.LoadableFactory[]{new provider.FactoryProvider()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Same pattern as loadProviderOne, but yields a single HandlerProvider typed as a
     * LoadableHandler.
     */
    public static Iterator loadProviderTwo() {
        try {
            return Arrays.asList(new handler.LoadableHandler[]{new provider.HandlerProvider()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static void setButtonStyle(android.widget.ImageButton button, android.widget.LinearLayout.LayoutParams params, int iconRes, int backgroundRes) {
        button.setLayoutParams(params);
        button.setImageResource(iconRes);
        button.setBackgroundResource(backgroundRes);
    }

    /**
     * Kinds outside 1 to 4, such as 0 or negatives, give the four-letter string "null", not a null
     * reference.
     */
    public static String errorName(int kind) {
        switch (kind) {
            case 1:
                return "";
            case 2:
                return "TRANSIENT_ERROR";
            case 3:
                return "FATAL_ERROR";
            case 4:
                return "INVALID_PAYLOAD";
            default:
                return "null";
        }
    }

    /**
     * Maps codes 1 to 3 to backpressure names, e.g. 2 gives "DROP_OLDEST"; any other value gives
     * the string "null".
     */
    public static String backpressureName(int strategy) {
        switch (strategy) {
            case 1:
                return "SUSPEND";
            case 2:
                return "DROP_OLDEST";
            case 3:
                return "DROP_LATEST";
            default:
                return "null";
        }
    }

    // Any non-null argument fails the cast
    public static void assertNullCast(stub.CastTarget e) {
        if (e != null) {
            throw new ClassCastException();
        }
    }

    /**
     * The result lies in start to start + range - 1, e.g. range 4 and start 1 give 1 to 4; range
     * must be positive or nextInt throws IllegalArgumentException, and each call creates a new
     * Random.
     */
    public static int randomInRange(int range, int start) {
        return new Random().nextInt(range) + start;
    }

    /**
     * getIdentifier returns 0 when the package has no resource with that name and type;
     * getActivity() is null once the fragment is detached, which makes this throw
     * NullPointerException.
     */
    public static int findIdFromFragment(android.app.Fragment fragment, android.content.res.Resources resources, String name, String type) {
        return resources.getIdentifier(name, type, fragment.getActivity().getApplicationContext().getPackageName());
    }

    /**
     * Same lookup as findIdFromFragment; the findIdFrom methods differ only in their parameter
     * names.
     */
    public static int findIdFromQuestion(android.app.Fragment question, android.content.res.Resources resources, String name, String type) {
        return resources.getIdentifier(name, type, question.getActivity().getApplicationContext().getPackageName());
    }

    public static int findIdFromAnswer(android.app.Fragment answer, android.content.res.Resources resources, String name, String type) {
        return resources.getIdentifier(name, type, answer.getActivity().getApplicationContext().getPackageName());
    }

    public static int findIdFromReview(android.app.Fragment review, android.content.res.Resources resources, String name, String type) {
        return resources.getIdentifier(name, type, review.getActivity().getApplicationContext().getPackageName());
    }

    public static int findIdFromPractice(android.app.Fragment page, android.content.res.Resources resources, String name, String type) {
        return resources.getIdentifier(name, type, page.getActivity().getApplicationContext().getPackageName());
    }

    /**
     * Resources are read from the application context reached through the attached activity.
     */
    public static android.content.res.Resources getResourcesFromAnswer(android.app.Fragment answer) {
        return answer.getActivity().getApplicationContext().getResources();
    }

    public static android.content.res.Resources getResourcesFromPractice(android.app.Fragment page) {
        return page.getActivity().getApplicationContext().getResources();
    }

    /**
     * Visibility is changed before the resources are fetched, so with a detached fragment the view
     * is still updated before the NullPointerException.
     */
    public static android.content.res.Resources setVisibilityAndGetResources(android.widget.ImageView view, int visibility, android.app.Fragment fragment) {
        view.setVisibility(visibility);
        return fragment.getActivity().getApplicationContext().getResources();
    }

    public static android.content.res.Resources setVisibilityAndGetResourcesQuestion(android.widget.ImageView view, int visibility, android.app.Fragment question) {
        view.setVisibility(visibility);
        return question.getActivity().getApplicationContext().getResources();
    }

    /**
     * The params are applied to layout first; the view with id lId is then searched for in the
     * whole activity, and findViewById returns null if there is none.
     */
    public static android.view.View attachLayoutView(android.widget.LinearLayout layout, android.widget.LinearLayout.LayoutParams params, android.app.Fragment page, int lId) {
        layout.setLayoutParams(params);
        return page.getActivity().findViewById(lId);
    }

    /**
     * Only the orientation is set on layout; the returned params are new and not attached to any
     * view.
     */
    public static android.widget.LinearLayout.LayoutParams configureLinearLayout(android.widget.LinearLayout layout, int orientation, int width, int height) {
        layout.setOrientation(orientation);

        return new android.widget.LinearLayout.LayoutParams(width, height);
    }

    /**
     * sum1 is unboxed, so a null sum1 throws NullPointerException; 3 and 4 give a boxed 7, and a
     * sum past Integer.MAX_VALUE wraps to a negative number.
     */
    public static Integer addInteger(Integer sum1, int sum2) {
        return (sum1 + sum2);
    }

    /**
     * The id is resolved in selfResources but the text is read from withResources; an unknown name
     * yields id 0, on which getString throws Resources.NotFoundException.
     */
    public static String getStringResourceByName(android.app.Fragment instance, android.content.res.Resources selfResources, String aString, String defType, android.content.res.Resources withResources) {
        return withResources.getString(selfResources.getIdentifier(aString, defType, instance.getActivity().getApplicationContext().getPackageName()));
    }

    /**
     * Every literal occurrence of strAlpha is replaced, so "X or X" with strAlpha "X" gets the
     * resource text in both places.
     */
    public static String replaceWithResourceString(android.app.Activity instance, int resId, String sentences, String strAlpha) {
        return sentences.replace(strAlpha, instance.getResources().getString(resId));
    }

    /**
     * Same as getStringResourceByName, but the package name comes straight from the activity.
     */
    public static String getMenuResourceString(com.welvodor.epstopikreading.MenuMainActivity instance, android.content.res.Resources selfResources, String aString, String defType, android.content.res.Resources withResources) {
        return withResources.getString(selfResources.getIdentifier(aString, defType, instance.getPackageName()));
    }

    /**
     * Any layout params the view already has are replaced by new LinearLayout params of the given
     * width and height.
     */
    public static void setImageWithLayout(int width, int height, android.widget.ImageView view, int imageRes) {
        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        view.setImageResource(imageRes);
    }

    /**
     * Passes cn.getValue() to builder.f, then returns whatever builder.b returns.
     */
    public static result.BuiltResult buildResult(source.ResultSource cn, l1_2 builder) {
        builder.f(cn.getValue());
        return builder.b();
    }

    /**
     * Playback is started with the view's context before the layout background changes.
     */
    public static void playClipAndSetBackground(android.view.View view, int soundRes, android.widget.LinearLayout layout, int backgroundRes) {
        MyAudio.playAnswerSound(view.getContext(), soundRes);

        layout.setBackgroundResource(backgroundRes);
    }

    public static void setButtonBackgroundAndImage(android.widget.ImageButton button, android.widget.LinearLayout.LayoutParams params, int backgroundRes, int imageRes) {
        button.setLayoutParams(params);
        button.setBackgroundResource(backgroundRes);
        button.setImageResource(imageRes);
    }

    public static void styleText(android.widget.TextView textView, float size, int color, String value) {
        textView.setTextSize(size);
        textView.setTextColor(color);
        textView.setText(value);
    }

    /**
     * commit schedules the transaction to run later, not at once, and throws IllegalStateException
     * if the activity has already saved its state.
     */
    public static void setFragmentTransition(SpeakingBurmeseContainer container, int transitionStyle) {
        android.app.FragmentTransaction ft = container.getFragmentManager().beginTransaction();
        ft.setTransition(transitionStyle);
        ft.commit();
    }

    /**
     * String.replace is literal, not a regex; the gravity is set after the new text.
     */
    public static void replaceTextAndGravity(String sentences, String strAlpha, String strBeta, android.widget.TextView textView, int gravity) {
        textView.setText(sentences.replace(strAlpha, strBeta));
        textView.setGravity(gravity);
    }

    // Whether the stored preference key holds aString (a missing one reads as "").
    public static boolean isPreferenceEqual(android.view.View view, String key, String aString) {
        // TextUtils.equals treats two nulls as equal, so a null aString matches a null stored
        // value.
        return android.text.TextUtils.equals(prefs.PrefsHelper.getString(view.getContext(), key), aString);
    }
}
