/*
 * Dialog button listener that does nothing, shared through INSTANCE as the clear-records dialog's
 * cancel action.
 */
package com.obnovio.activity;

import android.content.DialogInterface;

final class NoOpCancelListener implements DialogInterface.OnClickListener {
    public static final NoOpCancelListener INSTANCE=new NoOpCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
