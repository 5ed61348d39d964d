/*
 * Shows a confirmation dialog with cancel and confirm buttons. Confirm calls the
 * BeautyResetListener's onReset, and both buttons close the dialog. Views are bound in
 * onCreateView, and the window animation and outside-touch behaviour are set once the activity
 * exists. On every resume, the window is resized to the display's shorter side. show skips adding
 * the dialog when a fragment with the same tag is already added, so repeated calls don't stack
 * copies.
 */
package com.alvarex.sxly.ar.sxlyar.activity.home;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvarex.sxly.ar.sxlyar.R;

public final class BeautyResetDialog extends DialogFragment implements View.OnClickListener {
    private TextView mTvTitle;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private View mLine;
    private View mRoot;
    private BeautyResetListener mListener;

    public BeautyResetDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated, bound and wired only when the superclass returns no view. A
        // non-null view from super is returned as is, and its buttons get no click handlers here.
        mRoot = super.onCreateView(inflater, container, savedInstanceState);
        if (this.mRoot == null) {
            this.mRoot = inflater.inflate(R.layout.dialog_normal_layout, container);
            this.initView();
            this.addListener();
        }

        return this.mRoot;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = this.getDialog();
        // getDialog() and its window can both be absent, so every window access in this class is
        // null-guarded.
        WindowManager.LayoutParams lp = dialog != null && dialog.getWindow() != null ? dialog.getWindow().getAttributes() : null;
        if (lp != null) {
            lp.windowAnimations = android.R.style.Animation_Dialog;
        }

        dialog = this.getDialog();
        if (dialog != null) {
            // Outside taps no longer close the dialog, leaving the two buttons as the way to
            // dismiss it by touch.
            dialog.setCanceledOnTouchOutside(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
            }
        }

        dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(null);
            }
        }

        // Display metrics are read through the host activity's window manager. If any link in that
        // chain is null, the metrics keep their initial values.
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = this.getActivity();
        if (activity != null) {
            Window activityWindow = activity.getWindow();
            if (activityWindow != null) {
                WindowManager windowManager = activityWindow.getWindowManager();
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    if (display != null) {
                        display.getMetrics(metrics);
                    }
                }
            }
        }
        dialog = this.getDialog();
        WindowManager.LayoutParams attributes = dialog != null && dialog.getWindow() != null ? dialog.getWindow().getAttributes() : null;
        if (attributes != null) {
            // Width is the smaller display dimension, so it matches the screen width in portrait
            // and the screen height in landscape. For example, 1080x2340 and 2340x1080 both give
            // 1080 pixels.
            attributes.width = metrics.widthPixels > metrics.heightPixels ? metrics.heightPixels : metrics.widthPixels;
        }


        Dialog currentDialog = this.getDialog();
        if (currentDialog != null) {
            Window dialogWindow = currentDialog.getWindow();
            if (dialogWindow != null) {
                // Writing the attributes back applies the new width to the dialog window.
                dialogWindow.setAttributes(attributes);
            }
        }
    }

    private final void initView() {
        this.mTvCancel = mRoot != null ? mRoot.findViewById(R.id.tv_cancel) : null;
        this.mTvConfirm = mRoot != null ? mRoot.findViewById(R.id.tv_ok): null;
        this.mLine = mRoot != null ? mRoot.findViewById(R.id.v_line) : null;
        this.mTvTitle =mRoot != null ? mRoot.findViewById(R.id.tv_title) : null;
    }

    private final void addListener() {
        if (this.mTvConfirm != null) {
            this.mTvConfirm.setOnClickListener(this);
        }

        if (this.mTvCancel != null) {
            this.mTvCancel.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A null view yields a null id, which matches neither button and is ignored.
        Integer id = v != null ? v.getId() : null;
        // Cancel only dismisses. Confirm notifies the listener, if one is set, before dismissing.
        // Clicks from any other view do nothing.
        if (id == null || id != R.id.tv_cancel) {
            if (id != null && id == R.id.tv_ok) {
                if (this.mListener != null) {
                    this.mListener.onReset();
                }

                this.dismiss();
            }
        } else {
            this.dismiss();
        }

    }

    public final BeautyResetDialog.BeautyResetListener getMListener() {
        return this.mListener;
    }

    public final void setMListener(BeautyResetDialog.BeautyResetListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The call does nothing when a fragment found under this tag is already added, which
        // prevents a second instance. A found fragment that is not yet added does not block the
        // add.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null || !fragment.isAdded()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        }

    }

    /**
     * Set through setMListener and invoked once per confirm click, before the dialog is dismissed.
     */
    public interface BeautyResetListener {
        void onReset();
    }
}
