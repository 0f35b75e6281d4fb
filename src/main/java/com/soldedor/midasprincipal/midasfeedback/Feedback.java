/*
 * Declares both sides of the feedback screen. The presenter receives a title and description
 * through submit, and the view has three outcomes to show: a validation message, an error message,
 * or completion.
 */
package com.soldedor.midasprincipal.midasfeedback;

import android.app.Activity;

/**
 * Contract between FeedbackActivity (View) and FeedbackPresenter (Presenter).
 */
public interface Feedback {

    interface View {
        void showValidationError(String message);

        void showError(String message);

        void completed();
    }

    interface Presenter {
        void submit(Activity activity, String title, String description);
    }
}
