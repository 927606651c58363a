package com.solrivo.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrivo.R;

/**
 * Contact screen: only the members its existing binding touches so far.
 */
public class ContactUsFragment extends Fragment {

    @BindView(R.id.etQuery)
    EditText etQuery;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @OnClick({R.id.ivBack, R.id.ivDrawer, R.id.btnSendQuery, R.id.tvEmail, R.id.tvAmberSystem, R.id.tvCall})
    void onClick(View view) {
    }
}
