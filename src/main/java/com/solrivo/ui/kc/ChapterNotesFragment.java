package com.solrivo.ui.kc;

import androidx.fragment.app.Fragment;

/**
 * Screen named by its callers; only its entry point exists so far.
 */
public class ChapterNotesFragment extends Fragment {
}
