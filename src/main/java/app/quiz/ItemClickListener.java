/*
 * Handles list taps for three sources chosen by caseId. The question list and the search results
 * both open Unit_1 with the tapped row's block code, words, question range, reference number and
 * template name. The spinner case commits the picked item, forwards the click and closes the
 * popup. The first two cases read several parallel lists on the activity at the same position, so
 * those lists must keep the same length and order.
 */
package app.quiz;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.welvodor.epstopikreading.EPSR_QuestionListActivity;
import com.welvodor.epstopikreading.EPSR_SearchActivity;
import com.welvodor.epstopikreading.Unit_1;

import popup.ListPopup;
import widget.SpinnerPopup;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int caseId;
    /**
     * The source is typed as KeyEvent.Callback so that activities and the SpinnerPopup view can
     * both be passed, and each case casts it to the type it needs.
     */
    public final KeyEvent.Callback source;

    public ItemClickListener(KeyEvent.Callback source, int caseId) {
        this.caseId = caseId;
        this.source = source;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (caseId) {
        case 0: {
            EPSR_QuestionListActivity activity = (EPSR_QuestionListActivity) source;
            // Every row of the question list shares the activity's single refNo, so refNo "3"
            // gives "Template_3" for each row.
            String templateName = "Template_" + activity.refNo;
            Intent intent = new Intent();
            intent.putExtra("block_code", (String) activity.blockCodes.get(position));
            intent.putExtra("korean_word", (String) activity.koreanValues.get(position));
            intent.putExtra("myanmar_word", (String) activity.myanmarValues.get(position));
            // Square brackets are stripped from the stored range, so "[5]" is sent as "5".
            intent.putExtra("question_range", ((String) activity.questionRangeValues.get(position)).replace("[", "").replace("]", ""));
            intent.putExtra("REF_NO", activity.refNo);
            intent.putExtra("template_name", templateName);
            intent.setClass(activity, Unit_1.class);
            activity.startActivity(intent);
            return;
        }
        case 1: {
            EPSR_SearchActivity activity = (EPSR_SearchActivity) source;
            // the template is chosen by the range the block code falls into
            String templateName = Integer.parseInt((String) activity.blockCodes.get(position)) <= 200 ? "Template_1"
                    : Integer.parseInt((String) activity.blockCodes.get(position)) <= 480 ? "Template_2"
                    : Integer.parseInt((String) activity.blockCodes.get(position)) <= 800 ? "Template_3"
                    : Integer.parseInt((String) activity.blockCodes.get(position)) <= 920 ? "Template_4"
                    : Integer.parseInt((String) activity.blockCodes.get(position)) <= 960 ? "Template_5" : "";
            Intent intent = new Intent();
            intent.putExtra("block_code", (String) activity.blockCodes.get(position));
            intent.putExtra("korean_word", (String) activity.koreanWords.get(position));
            intent.putExtra("myanmar_word", (String) activity.myanmarWords.get(position));
            intent.putExtra("question_range", ((String) activity.questionRanges.get(position)).replace("[", "").replace("]", ""));
            // Unlike case 0, the reference number comes from refNos for each row.
            intent.putExtra("REF_NO", (String) activity.refNos.get(position));
            intent.putExtra("template_name", templateName);
            intent.setClass(activity, Unit_1.class);
            activity.startActivity(intent);
            return;
        }
        default: {
            SpinnerPopup spinner = (SpinnerPopup) source;
            Object item;
            // A negative position means no row was passed in, so the item comes from the popup
            // list's current selection, or is null when the popup is hidden.
            if (position < 0) {
                ListPopup listPopup = spinner.listPopup;
                item = !listPopup.window.isShowing() ? null : listPopup.dropDownList.getSelectedItem();
            } else {
                item = spinner.getAdapter().getItem(position);
            }
            // The item is applied even when it is null.
            SpinnerPopup.applySelectedItem(spinner, item);
            AdapterView.OnItemClickListener listener = spinner.getOnItemClickListener();
            ListPopup listPopup = spinner.listPopup;
            if (listener != null) {
                View selectedView;
                // The clicked view is reported only with a valid position; otherwise view,
                // position and id are all taken together from the popup selection.
                if (view != null && position >= 0) {
                    selectedView = view;
                } else {
                    // fall back to the popup list's current selection
                    selectedView = !listPopup.window.isShowing() ? null : listPopup.dropDownList.getSelectedView();
                    // When the popup is hidden, -1 and Long.MIN_VALUE match
                    // AdapterView.INVALID_POSITION and INVALID_ROW_ID.
                    position = !listPopup.window.isShowing() ? -1 : listPopup.dropDownList.getSelectedItemPosition();
                    id = !listPopup.window.isShowing() ? Long.MIN_VALUE : listPopup.dropDownList.getSelectedItemId();
                }
                // The listener receives the dropdown list as its parent, not the AdapterView that
                // delivered this click.
                listener.onItemClick(listPopup.dropDownList, selectedView, position, id);
            }
            // The popup is dismissed whether or not an item-click listener is set.
            listPopup.dismiss();
        }
        }
    }
}
