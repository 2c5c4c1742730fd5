/*
 * Fills the llPop container with ten rows when the activity starts, each a horizontal LinearLayout
 * holding a bullet image and a numbered text line.
 */
package com.welvodor.epstopikreading;

import app.quiz.QuizUtils;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AutomaticControl extends Activity
{
    public LinearLayout rowLayout;
    public LinearLayout container;
    public TextView textView;
    public ImageView imageView;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.automatic_control);

        String labelX = "Extra Text";

        // Before each row labelX becomes itself, a space and itself, so its length goes 10, 21, 43
        // and reaches 11263 characters on the last row.
        for (int i = 0; i < 10; i++)
        {
            //Row Layout
            labelX = labelX + " " + labelX;
            rowLayout = new LinearLayout(AutomaticControl.this);
            rowLayout.setId(6);
            // 0 is horizontal, placing the bullet to the left of the text.
            rowLayout.setOrientation(0);
            container = (LinearLayout) findViewById(R.id.llPop);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the text spans the row width and is as
            // tall as its wrapped lines.
            LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(-1, -2);

            LinearLayout.LayoutParams paramsRowLayout = QuizUtils.configureLinearLayout(container, 1, -1, -2);
            paramsRowLayout.width = 15;
            paramsRowLayout.height = 15;

            //ImageView Layout
            imageView = new ImageView(AutomaticControl.this);
            imageView.setImageResource(R.drawable.row_bullet_icon);
            imageView.setId(5);
            imageView.setPadding(5, 5, 10, 5);

            //TextView
            textView = new TextView(AutomaticControl.this);
            textView.setText(i + " "+ labelX + " =>  This is my first dynamic controls so that I can save so much of dev time forward.");
            textView.setId(5);
            textView.setLayoutParams(rowLayoutParams);
            textView.setTextSize(18);
            textView.setPadding(0, 0, 5, 10);

            rowLayout.addView(imageView);
            rowLayout.addView(textView);

            // Each row is appended after any existing children, in loop order 0 to 9.
            container.addView(rowLayout);
        }
    }
}
