/*
 * Binds SchoolNameFragment's single button. It finds the required R.id.setclass view, stores it in
 * the fragment's setclass field and sends debounced clicks to setclass(). Unbinding removes the
 * listener and clears the field.
 */
package com.soldedor.midasprincipal.teacherapp.myschool;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

@SuppressWarnings("ALL")
public class SchoolNameFragment$$ViewBinder<T extends SchoolNameFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);

        View view;
        // Throws if the layout lacks R.id.setclass. The text names both the field and the method
        // in that error.
        view = finder.findRequiredView(source, R.id.setclass, "field 'setclass' and method 'setclass'");
        target.setclass = finder.castView(view, R.id.setclass, "field 'setclass'");
        // Kept so unbind can detach the listener from the same view.
        unbinder.setclassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setclass();
            }
        });

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SchoolNameFragment> implements Unbinder {
        private T target;

        View setclassView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Allows only one unbinding. target is cleared afterwards, so a repeated call fails
            // here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Removes the click listener before nulling the field, so a late click cannot call
         * setclass() on a cleared fragment.
         */
        protected void unbind(T target) {
            setclassView.setOnClickListener(null);
            target.setclass = null;
        }
    }
}
