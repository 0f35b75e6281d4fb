package com.soldedor.midasprincipal.util.slider;

import android.support.v4.app.Fragment;

/**
 * An empty slider page.
 */
public class TestFragment extends Fragment {
}
