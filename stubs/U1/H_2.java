// Stands in for Play asset delivery's holder of the pending user-confirmation intent: none without the Play Store.
package U1;

import android.os.Parcelable;

public final class H_2 {

    public Parcelable a;
}
