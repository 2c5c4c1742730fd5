// Stands in for Play Core's dialog host activity; it is only started with a confirmation intent, which never exists here.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
