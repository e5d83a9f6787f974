package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for XPopup's loading popup: a dialog with a spinner and a title that the app can change.
 */
public class LoadingPopupView {
    private final Dialog dialog;
    private final TextView titleView;

    public LoadingPopupView(Context context) {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        layout.addView(titleView);
        dialog.setContentView(layout);
        // Back presses and outside taps never close this stub's dialog; XPopup's popups close on
        // both by default.
        dialog.setCancelable(false);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void show() {
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }
}
