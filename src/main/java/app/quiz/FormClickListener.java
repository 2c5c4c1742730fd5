/*
 * Click handler for an InternetRegistrationForm: action 0 closes the form, action 1 collapses the
 * sms_info_box panel, and any other action expands it again.
 */
package app.quiz;

import com.welvodor.epstopikreading.R;
import android.view.View;
import android.widget.LinearLayout;

import com.welvodor.epstopikreading.InternetRegistrationForm;

public final class FormClickListener implements View.OnClickListener {
     public final int action;
    
     public final InternetRegistrationForm form;


    public FormClickListener(InternetRegistrationForm form, int action){
        this.action = action;
        this.form = form;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        InternetRegistrationForm form = this.form;
                switch (action){
                    case 0: 
                        form.finish();
                        break;
                        case 1:
                            LinearLayout box = (LinearLayout)(form.findViewById(R.id.sms_info_box));
                            // INVISIBLE alone would keep the box's space in the layout. Also
                            // forcing the height to 0 removes the gap, so the views below move up.
                            box.setVisibility(View.INVISIBLE);
                            // These new params replace whatever the box had, including any margins
                            // or weight from its layout, with wrap_content in both directions.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // width
                                    LinearLayout.LayoutParams.WRAP_CONTENT  // height
                            );
                            params.height = 0 ;
                            box.setLayoutParams(params);
                            box.getLayoutParams();
                            break;
                            default:
        LinearLayout box2 = (LinearLayout)(form.findViewById(R.id.sms_info_box));
                    box2.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, // width
                            LinearLayout.LayoutParams.WRAP_CONTENT  // height
                    );
                    // Going back to a wrap_content height undoes the zero height set by action 1;
                    // VISIBLE alone would leave the box collapsed.
                    box2.setLayoutParams(params2);
                    box2.getLayoutParams();
            }

        }
    }
