/*
 * Clickable text span that opens the terms page in an external viewer and shows a toast. Action 0
 * expects an InternetRegistrationForm and also records in its prefs that the page was opened. Any
 * other action expects a Setting and only opens the page.
 */
package app.quiz;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welvodor.epstopikreading.InternetRegistrationForm;
import com.welvodor.epstopikreading.Setting;

public final class WebsiteLinkSpan extends ClickableSpan {
     public final int action;
    
     public final AppCompatActivity activity;


    public WebsiteLinkSpan(AppCompatActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        AppCompatActivity activity = this.activity;
                switch (action){
                    case 0: 
                        String desiredAddress = "https://legal.example/terms-and-conditions";
                    // If no app can handle the view intent, startActivity throws
                    // ActivityNotFoundException before the preference write and the toast. The
                    // package-name-plus-_rules flag is therefore written only after a successful
                    // launch.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(desiredAddress));

                    ((InternetRegistrationForm)activity).startActivity(intent);

                        ((InternetRegistrationForm)activity).prefs.putPref((InternetRegistrationForm)activity, ((InternetRegistrationForm)activity).getPackageName() + "_rules", String.valueOf("YES"));
                        Toast.makeText((InternetRegistrationForm)activity, "Opening a website...", Toast.LENGTH_SHORT).show();
                            break;
                            default:
                                // The cast to Setting throws ClassCastException if the span
                                // belongs to any other activity; action 0 has the same rule for
                                // InternetRegistrationForm.
                                String desiredAddress2 = "https://legal.example/terms-and-conditions";
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(desiredAddress2));

                    ((Setting)activity).startActivity(intent2);

                        Toast.makeText((Setting)activity, "Opening a website...", Toast.LENGTH_SHORT).show();
                    }
            }
    }
