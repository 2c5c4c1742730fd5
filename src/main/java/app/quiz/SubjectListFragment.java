/*
 * Shows the subject list for the current chapter and, on a tap, opens Unit_1. The intent carries
 * that row's details, taken at the tapped position from MainActivity's static lists.
 */
package app.quiz;

import android.app.ListFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.welvodor.epstopikreading.MainActivity;
import com.welvodor.epstopikreading.R;
import com.welvodor.epstopikreading.Unit_1;

import prefs.PrefsHelper;

public final class SubjectListFragment extends ListFragment {

    public int textSize = 14;
    public Context context;

    public final PrefsHelper prefs;

    public SubjectListFragment(){
        prefs = new PrefsHelper();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built here because getActivity is available by this point and the adapter
        // needs it as its context.
        setListAdapter(new SubjectAdapter(this, getActivity(),
                MainActivity.questions));

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // getItem reads from MainActivity.questions, the list passed to the adapter. The extras
        // below come from parallel lists at the same position.
        String selectedItem = (String) getListAdapter().getItem(position);

        Intent intent = new Intent();
        intent.putExtra("sub_name", selectedItem);
        intent.putExtra("sub_no", MainActivity.templates.get(position));
        // chap_no and chap_title hold the same values for every row.
        intent.putExtra("chap_no", MainActivity.chapNo);
        intent.putExtra("chap_title", MainActivity.chapTitle);
        intent.putExtra("ques_type_no", MainActivity.questionTypes.get(position));
        intent.putExtra("block_type_no", MainActivity.ids.get(position));
        intent.putExtra("template_name", MainActivity.answers.get(position));
        intent.setClass(getActivity(), Unit_1.class);
        startActivity(intent);

        ImageView imageView = (ImageView) v.findViewById(R.id.icon);
        // Only the tapped row's view changes. getView rebuilds rows with vbg_2, so the highlight
        // disappears whenever that row is redrawn.
        imageView.setImageResource(R.drawable.hlight);
    }
}
