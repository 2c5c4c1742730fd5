/*
 * The result is compared with the boxed Integer -1. Only a different result resets
 * pad.confirmationShown; kind is stored but does not affect what happens.
 */
package ui.messages;

import com.google.android.gms.tasks.OnSuccessListener;

import com.welvodor.epstopikreading.EPSR_Pad;

/**
 * The user's answer to the asset-pack download confirmation. Activity.RESULT_OK (-1) lets the
 * download go on; any other answer allows the confirmation to be asked again.
 */
public final class PackConfirmationListener implements OnSuccessListener {
    public final EPSR_Pad pad;
    public final int kind;

    public PackConfirmationListener(EPSR_Pad pad, int kind) {
        this.pad = pad;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        // Comparing through equals means a null or non-Integer result counts as not confirmed. For
        // example, 0 clears the flag, while -1 leaves it set.
        if (!Integer.valueOf(-1).equals(result)) {
            pad.confirmationShown = false;
        }
    }
}
