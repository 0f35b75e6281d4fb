/*
 * Adapter for ClassListObject items; it adds nothing to BaseAdapter.
 */
package com.soldedor.midasprincipal.teacherlanding.classroutine.classlist;

import com.soldedor.midasprincipal.base.BaseAdapter;

public class ClassListAdapter extends BaseAdapter<ClassListObject> {
}
