package com.solrivo.ui.ask_question;

import androidx.fragment.app.Fragment;

/**
 * Screen named by its callers; only its entry point exists so far.
 */
public class AskQuestionFragment extends Fragment {
}
