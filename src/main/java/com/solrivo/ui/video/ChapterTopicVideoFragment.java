package com.solrivo.ui.video;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrivo.R;

/**
 * Chapter video screen: only the members its existing binding touches so far.
 */
public class ChapterTopicVideoFragment extends Fragment {

    @BindView(R.id.rvVideo)
    RecyclerView rvCards;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivDone)
    ImageView ivDone;
    @BindView(R.id.ivLike)
    ImageView ivLike;
    @BindView(R.id.ivBookmark)
    ImageView ivBookmark;
    @BindView(R.id.btnOptions)
    LinearLayout btnOptions;
    @BindView(R.id.cbBookmark)
    CheckBox cbBookmark;
    @BindView(R.id.cbDone)
    CheckBox cbDone;
    @BindView(R.id.cbNoneBookmark)
    CheckBox cbNoneBookmark;
    @BindView(R.id.cbNoneDone)
    CheckBox cbNoneDone;
    @BindView(R.id.cbAllCard)
    CheckBox cbAllCard;
    @BindView(R.id.videosFilterLayout)
    RelativeLayout filterLayout;
    @BindView(R.id.ivOption1)
    ImageView ivOption1;
    @BindView(R.id.youtube_fragment)
    FrameLayout youtubefragment;
    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;

    @OnClick({R.id.ivDone, R.id.ivLike, R.id.ivBookmark, R.id.videosFilterLayout, R.id.ivOption1,
            R.id.ivBack, R.id.ivDrawer, R.id.ivNote, R.id.ivComment, R.id.doneFilter})
    void onClick(View view) {
    }
}
