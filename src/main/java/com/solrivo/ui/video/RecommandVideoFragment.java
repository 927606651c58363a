package com.solrivo.ui.video;

import androidx.fragment.app.Fragment;

/**
 * Screen named by its callers; only its entry point exists so far.
 */
public class RecommandVideoFragment extends Fragment {
}
