package com.solrivo.ui.cloud;

import androidx.fragment.app.Fragment;

/**
 * Screen named by its callers; only its entry point exists so far.
 */
public class ChapterCloudWordFragment extends Fragment {
}
