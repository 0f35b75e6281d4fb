/*
 * Finds SchoolViewHolder's searchName TextView in the row view by id and returns an unbinder that
 * nulls that field again. The unbinder works only once.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup.school;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class SchoolViewHolder$$ViewBinder<T extends SchoolViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {

        // 创建ButterKnife的Unbinder类
        final InnerUnbinder unbinder = createUnbinder(target);

        // view,id,cast
        target.searchName = finder.castView(finder.findRequiredView(source, R.id.searchName, "field 'searchName'"), R.id.searchName, "field 'searchName'");

        return unbinder;
    }

    // 内部Unbinder类
    protected static class InnerUnbinder<T extends SchoolViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one clears target after releasing the
            // fields.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Protected so a subclass can clear more fields; the final unbind above supplies the
         * target and enforces the single use.
         */
        protected void unbind(T target) {
            target.searchName = null;
        }
    }

    // 此方法用于创建并返回ButterKnife的Unbinder类
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }
}
