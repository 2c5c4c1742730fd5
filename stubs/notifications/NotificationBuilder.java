// Stands in for androidx.core.app.NotificationCompat.Builder, handing on to android.app.Notification.Builder.
package notifications;

import android.app.Notification;
import android.content.Context;

public class NotificationBuilder {

    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Notification.Builder builder;

    // setContentText and setProgress(progressMax, progress, indeterminate), written as fields.
    public CharSequence contentText;
    public int progressMax;
    public int progress;
    public boolean indeterminate;

    public NotificationBuilder(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public void setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
    }

    // setContentTitle
    public void setContentHeader(String title) {
        builder.setContentTitle(limitLength(title));
    }

    public void setSmallIcon(int icon) {
        builder.setSmallIcon(icon);
    }

    public void setColor(int argb) {
        builder.setColor(argb);
    }

    // setChannelId
    public void setChannel(String channelId) {
        builder.setChannelId(channelId);
    }

    public Notification build() {
        builder.setContentText(contentText);
        builder.setProgress(progressMax, progress, indeterminate);
        return builder.build();
    }
}
