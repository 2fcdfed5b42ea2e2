/*
 * Wraps a dialog click listener. Once the wrapper is bound to a dialog, the wrapped listener is
 * dropped when the dialog's decor view detaches from its window, and later clicks are ignored.
 */
package com.ys.resemble.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewTreeObserver;

public class DetachSafeClickListener implements DialogInterface.OnClickListener {

    private DialogInterface.OnClickListener delegate;

    private DetachSafeClickListener(DialogInterface.OnClickListener delegate) {
        this.delegate = delegate;
    }

    public static DetachSafeClickListener wrap(DialogInterface.OnClickListener delegate){
        return new DetachSafeClickListener(delegate);
    }

    /**
     * Does nothing if the dialog has no window. In that case the delegate is kept for the
     * wrapper's whole life.
     */
    public void bindToDialog(Dialog dialog){
        if (dialog.getWindow()!=null){
            dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
                @Override
                public void onWindowAttached() {

                }

                @Override
                public void onWindowDetached() {
                    delegate=null;
                }
            });

        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The delegate is null after a detach or when wrap was given null. Either way the click is
        // silently dropped.
        if (delegate!=null){
            delegate.onClick(dialog,which);

        }
    }
}
