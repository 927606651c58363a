package com.solrivo.ui.test;

import androidx.fragment.app.Fragment;

/**
 * Screen named by its callers; only its entry point exists so far.
 */
public class PracticeTestReviewFragment extends Fragment {
}
