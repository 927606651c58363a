package com.solrivo.ui.today_learning;

import androidx.fragment.app.Fragment;

/**
 * Screen named by its callers; only its entry point exists so far.
 */
public class TodayLearningDetailFragment extends Fragment {
}
