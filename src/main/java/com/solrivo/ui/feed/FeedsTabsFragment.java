package com.solrivo.ui.feed;

import com.solrivo.ui.BaseFragment;

/**
 * Screen named by its callers; only its entry point exists so far.
 */
public class FeedsTabsFragment extends BaseFragment {
}
