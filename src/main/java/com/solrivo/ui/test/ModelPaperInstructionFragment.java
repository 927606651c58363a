package com.solrivo.ui.test;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Screen named by its callers; only its entry point exists so far.
 */
public class ModelPaperInstructionFragment extends Fragment {

    public static ModelPaperInstructionFragment newInstance(long modelPaperSysId) {
        ModelPaperInstructionFragment fragment = new ModelPaperInstructionFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ModelPaperSysId", modelPaperSysId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
