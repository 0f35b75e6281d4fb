// Stand-in for MaterialStyledDialogs 2.1 com.github.javiersantos.materialstyleddialogs (not
// served here): the styled dialog is shown as a plain material-dialogs 0.9.6.0 MaterialDialog
// (the real, served library) with the header drawable as its icon, the title, the description
// and the positive/negative buttons and their callbacks.
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialStyledDialog {

    private final MaterialDialog dialog;

    protected MaterialStyledDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public MaterialDialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String description;
        private Integer headerDrawable;
        private ImageView.ScaleType headerScaleType = ImageView.ScaleType.CENTER_CROP;
        private boolean cancelable = true;
        private String positive;
        private String negative;
        private MaterialDialog.SingleButtonCallback onPositive;
        private MaterialDialog.SingleButtonCallback onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setHeaderDrawable(Integer drawableRes) {
            this.headerDrawable = drawableRes;
            return this;
        }

        public Builder setHeaderScaleType(ImageView.ScaleType scaleType) {
            // The scale type is stored but build() never reads it, so it has no effect in this
            // stub, unlike the library, where it sets how the header image is scaled.
            this.headerScaleType = scaleType;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveText(String text) {
            this.positive = text;
            return this;
        }

        public Builder setNegativeText(String text) {
            this.negative = text;
            return this;
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(MaterialDialog.SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public MaterialStyledDialog build() {
            MaterialDialog.Builder b = new MaterialDialog.Builder(context).cancelable(cancelable);
            if (headerDrawable != null) {
                b.iconRes(headerDrawable);
            }
            if (title != null) {
                b.title(title);
            }
            if (description != null) {
                b.content(description);
            }
            if (positive != null) {
                b.positiveText(positive);
            }
            if (negative != null) {
                b.negativeText(negative);
            }
            if (onPositive != null) {
                b.onPositive(onPositive);
            }
            if (onNegative != null) {
                b.onNegative(onNegative);
            }
            return new MaterialStyledDialog(b.build());
        }

        public MaterialStyledDialog show() {
            MaterialStyledDialog d = build();
            d.show();
            return d;
        }
    }
}
