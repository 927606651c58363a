package com.solrivo.ui.today_learning;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Screen named by its callers; only its entry point exists so far.
 */
public class TodayLearningCardFragment extends Fragment {

    public static TodayLearningCardFragment newInstance(int categoryType) {
        TodayLearningCardFragment fragment = new TodayLearningCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CategoryType", categoryType);
        fragment.setArguments(bundle);
        return fragment;
    }
}
