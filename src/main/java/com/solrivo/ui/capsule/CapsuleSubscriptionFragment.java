package com.solrivo.ui.capsule;

import androidx.fragment.app.Fragment;

/**
 * Screen named by its callers; only its entry point exists so far.
 */
public class CapsuleSubscriptionFragment extends Fragment {
}
