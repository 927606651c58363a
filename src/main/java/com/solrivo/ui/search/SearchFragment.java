package com.solrivo.ui.search;

import androidx.fragment.app.Fragment;

/**
 * Screen named by its callers; only its entry point exists so far.
 */
public class SearchFragment extends Fragment {
}
