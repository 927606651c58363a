package com.solrivo.ui.test;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Screen named by its callers; only its entry point exists so far.
 */
public class TestInstructionFragment extends Fragment {

    public static TestInstructionFragment newInstance(String chapterSysIdList) {
        TestInstructionFragment fragment = new TestInstructionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chapterSysIdList", chapterSysIdList);
        fragment.setArguments(bundle);
        return fragment;
    }
}
