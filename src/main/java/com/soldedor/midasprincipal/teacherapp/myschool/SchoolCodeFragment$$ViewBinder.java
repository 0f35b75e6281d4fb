/*
 * Binds SchoolCodeFragment's views from a source object. It finds the required submit button,
 * school-code field and error text, casts them into the fragment's fields, and sends debounced
 * submit clicks to target.submit(). The returned InnerUnbinder keeps the submit view so it can
 * later remove the listener and null all three fields.
 */
package com.soldedor.midasprincipal.teacherapp.myschool;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

@SuppressWarnings("ALL")
public class SchoolCodeFragment$$ViewBinder<T extends SchoolCodeFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);

        View view;
        // Throws if the view is absent. The description names both the field and the method in
        // that error.
        view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
        target.submit = finder.castView(view, R.id.submit, "field 'submit'");
        // Stored only for unbinding. The other two views need no listener cleanup.
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });

        view = finder.findRequiredView(source, R.id.schoolcode, "field 'schoolcode'");
        target.schoolcode = finder.castView(view, R.id.schoolcode, "field 'schoolcode'");

        view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
        target.txt_error = finder.castView(view, R.id.txt_error, "field 'txt_error'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind() is called once; after that, every bound field is null.
     */
    protected static class InnerUnbinder<T extends SchoolCodeFragment> implements Unbinder {
        private T target;

        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind() call fails here, because target is cleared right after the first
            // unbinding.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Detaches the click listener before clearing the fields, so no debounced click can reach
         * the fragment after its fields are nulled.
         */
        protected void unbind(T target) {
            submitView.setOnClickListener(null);
            target.submit = null;
            target.schoolcode = null;
            target.txt_error = null;
        }
    }
}
