package com.solrivo.ui.flashCard;

import androidx.fragment.app.Fragment;

/**
 * Screen named by its callers; only its entry point exists so far.
 */
public class FlashCardChapterFragment extends Fragment {
}
