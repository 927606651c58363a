package com.solrivo.ui;

import androidx.fragment.app.Fragment;

/**
 * Screen named by its callers; only its entry point exists so far.
 */
public class NotificationFragment extends Fragment {
}
