/*
 * Copies the first visible row index from every scroll callback straight into the activity's
 * public scrollPosition field, so that field always holds the top row from the most recent scroll
 * event.
 */
package app.favorites;

import android.widget.AbsListView;

import com.welvodor.epstopikreading.EPSR_QuestionListActivity;

/**
 * Keeps the question list's first visible row in scrollPosition, which onRestart restores.
 */
public final class ScrollPositionListener implements AbsListView.OnScrollListener {
    public final EPSR_QuestionListActivity activity;
    public final int kind;

    public ScrollPositionListener(EPSR_QuestionListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // onScroll fires many times during one fling and each call overwrites the field, so only
        // the last index counts.
        activity.scrollPosition = firstVisibleItem;
    }
}
