package com.solrivo.ui.kc;

import com.solrivo.ui.BaseFragment;

/**
 * Screen named by its callers; only its entry point exists so far.
 */
public class TopicContentFragment extends BaseFragment {
}
