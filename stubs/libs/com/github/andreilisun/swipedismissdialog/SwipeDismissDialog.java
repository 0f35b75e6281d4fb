// Stand-in for swipedismissdialog 0.1 com.github.andreilisun.swipedismissdialog (not served
// here): SwipeDismissDialog is a full-screen dimmed layer holding the given view, centred. show()
// adds it on top of the Activity's window, dismiss() removes it; tapping the dim area dismisses.
package com.github.andreilisun.swipedismissdialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeDismissDialog extends FrameLayout {

    private final View dialogView;

    protected SwipeDismissDialog(Context context, View dialogView) {
        super(context);
        this.dialogView = dialogView;
        setBackgroundColor(Color.argb(0xA0, 0, 0, 0));
        setClickable(true);
        // Only a tap on the dim layer dismisses the dialog. No touch or fling handling is set on
        // the dialog view, so swiping it does nothing in this stub, unlike the library, which
        // dismisses the dialog when its view is swiped away.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (dialogView != null) {
            dialogView.setClickable(true);
            if (dialogView.getParent() instanceof ViewGroup) {
                ((ViewGroup) dialogView.getParent()).removeView(dialogView);
            }
            addView(dialogView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public View getDialogView() {
        return dialogView;
    }

    public SwipeDismissDialog show() {
        Activity activity = activityOf(getContext());
        if (activity != null && getParent() == null) {
            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
            root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {

        private final Context context;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public SwipeDismissDialog build() {
            return new SwipeDismissDialog(context, view);
        }
    }
}
