// Stands in for androidx.core.app.NotificationCompat.Builder, handing on to android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.content.Context;

public class NotificationCompat {

    public static class Builder {
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        private final Notification.Builder builder;
        // The content text and the progress, set as fields by the app's code.
        public CharSequence mContentText;
        public int mProgressMax;
        public int mProgress;
        public boolean mProgressIndeterminate;

        public Builder(Context context, String channelId) {
            // Needs API 26, whereas the library's Builder also runs on older releases.
            builder = new Notification.Builder(context, channelId);
        }

        public static CharSequence limitCharSequenceLength(CharSequence text) {
            if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
                return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            }
            return text;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(limitCharSequenceLength(title));
            return this;
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setColor(int argb) {
            builder.setColor(argb);
            return this;
        }

        public Builder setChannelId(String channelId) {
            builder.setChannelId(channelId);
            return this;
        }

        public Notification build() {
            // Content text goes in untrimmed, whereas the library's setContentText cuts it to 5120
            // characters.
            builder.setContentText(mContentText);
            builder.setProgress(mProgressMax, mProgress, mProgressIndeterminate);
            return builder.build();
        }
    }
}
