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
                        fragment.checkAnswer(v.getContext(), container, fragment.wordList1.get(3), fragment.loadedFlag);
                        break;
                        case 1:
                            fragment.checkAnswer(v.getContext(), container, fragment.wordList2.get(3), fragment.loadedFlag);
                            break;
                            case 2:
                                fragment.checkAnswer(v.getContext(), container, fragment.wordList3.get(3), fragment.loadedFlag);
                                break;
                                default:
                                 fragment.checkAnswer(v.getContext(), container, fragment.wordList4.get(3), fragment.loadedFlag);

        }

        }
    }
