/*
 * Routes a click on one of four answer options to QuestionFragment.chk_ans. It passes the
 * container given at construction, element 3 of the matching words list and the fragment's
 * loadedFlag.
 */
package app.quiz;

import android.view.View;
import android.widget.LinearLayout;

public final class OptionClickListener2 implements View.OnClickListener {
     public final int action;
    
     public final QuestionFragment fragment;
    
     public final LinearLayout container;


    public OptionClickListener2(QuestionFragment fragment, LinearLayout container, int action){
        this.action = action;
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final void onClick(View v) {
        LinearLayout container = this.container;
        int action = this.action;
        QuestionFragment fragment = this.fragment;
                switch (action){
                    case 0: 
                        // Actions 0–2 pick words_1 to words_3, and every other value, 3 included,
                        // falls to the default and uses words_4. Each list needs at least four
                        // elements or get(3) throws.
                        fragment.chk_ans(v.getContext(), container, fragment.words_1.get(3), fragment.loadedFlag);
                        break;
                        case 1:
                            fragment.chk_ans(v.getContext(), container, fragment.words_2.get(3), fragment.loadedFlag);
                            break;
                            case 2:
                                fragment.chk_ans(v.getContext(), container, fragment.words_3.get(3), fragment.loadedFlag);
                                break;
                                default:
                                 fragment.chk_ans(v.getContext(), container, fragment.words_4.get(3), fragment.loadedFlag);

        }

        }
    }
