/*
 * Loads a chapter's notes from the server in pages and appends a page each time the list is
 * scrolled to its end, until the server's total is reached. onCreateView reads ChapterId and
 * ChapterName, builds the adapter over notesList and asks for the first page. scrollEnd asks for
 * later pages, keyed by the last loaded note's NoteSysId. Both kinds of reply land in
 * onResponseSuccess. The loading flag, raised per request and cleared by either reply callback,
 * keeps scroll events from sending a second page request while one is pending.
 */
package com.solrivo.ui.kc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrivo.R;
import com.solrivo.Utils.CommonCustomLog;
import com.solrivo.Utils.Util;
import com.solrivo.adapter.ChapterNotesAdapter;
import com.solrivo.async.NetworkEngine;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.listener.ScrollEndListener;
import com.solrivo.main.HomeActivity;
import com.solrivo.ui.BaseFragment;
import com.solrivo.vo.ChapterNotesVo;
import com.solrivo.vo.CommonResponseVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The notes of a chapter (GetChapterNotesList), a page at a time by NoteSysId. A tap shows the
 * note's text in the message dialog.
 */
public class ChapterNotesFragment extends BaseFragment implements ChapterNotesAdapter.OnNoteClickListener,
        ScrollEndListener, OnHomeBackListener, ParserCallbackInterface {

    /**
     * 143 fetches the first page and replaces the list; 144 fetches a following page and appends
     * to it.
     */
    private static final int REQ_CODE_NOTES = 143, REQ_CODE_NOTES_MORE = 144;
    private final String TAG = ChapterNotesFragment.class.getSimpleName();

    @BindView(R.id.rvNotes)
    RecyclerView rvNotes;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private Context context;
    private HomeActivity activity;
    private FragmentManager fragmentManager;
    private NetworkEngine engine;
    private long chapterId;
    private List<ChapterNotesVo> notesList;
    private ChapterNotesAdapter adapter;
    /**
     * Total count reported by the server on each reply; scrollEnd stops paging once notesList
     * reaches it.
     */
    private long totalNotes;
    /**
     * True from sending a request until onResponseSuccess or onConnectionTimeout runs; stays false
     * when there is no network, so a later scroll can retry.
     */
    private boolean loading;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (HomeActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseFragment.onCreate receives a fresh bundle carrying only this class's simple name
        // under fragmentTag, in place of the saved state.
        Bundle arg = new Bundle();
        arg.putString("fragmentTag", TAG);
        super.onCreate(arg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chapter_notes, container, false);
        // Any failure in setup, such as absent arguments, is logged and the inflated view is still
        // returned.
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            activity.homeBackListener = this;
            activity.sendEvent("Chapter_Notes");
            fragmentManager = activity.getSupportFragmentManager();
            engine = new NetworkEngine(context);

            Bundle bundle = getArguments();
            // A missing ChapterId gives 0; the title keeps its layout text unless ChapterName is
            // non-empty.
            chapterId = bundle.getLong("ChapterId", 0);
            String chapterName = bundle.getString("ChapterName", null);
            if (chapterName != null && chapterName.length() > 0)
                tvTitle.setText(chapterName);

            notesList = new ArrayList<>();
            rvNotes.setLayoutManager(new LinearLayoutManager(context));
            adapter = new ChapterNotesAdapter(context, notesList, this, this);
            rvNotes.setAdapter(adapter);
            getNotes(REQ_CODE_NOTES, 0);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
        return view;
    }

    /**
     * noteId is 0 for the first page and the last loaded note's NoteSysId for later ones; the flag
     * argument is true only for REQ_CODE_NOTES.
     */
    private void getNotes(int reqCode, long noteId) {
        if (isNetworkAvailable(context)) {
            loading = true;
            engine.getChapterNotesList(this, reqCode, reqCode == REQ_CODE_NOTES, chapterId, 0, noteId);
        } else
            Util.showToast(context, "No Internet Connection");
    }

    @OnClick({R.id.ivBack, R.id.ivDrawer})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onHomeBackClick();
                break;
            case R.id.ivDrawer:
                activity.drawer.openDrawer(GravityCompat.START);
                break;
        }
    }

    @Override
    public void onNoteItemClick(int position, ChapterNotesVo noteVo, int clickType, ChapterNotesAdapter.Holder holder) {
        dialgueWithButton(context, noteVo.getWriteUpHTML());
    }

    @Override
    public void scrollEnd(int position, int requestCode) {
        // Example: with totalNotes 25 and 10 notes loaded, reaching the end asks for the notes
        // after the tenth note's NoteSysId; at 25 loaded, nothing is sent.
        if (!loading && notesList.size() < totalNotes)
            getNotes(REQ_CODE_NOTES_MORE, notesList.get(notesList.size() - 1).getNoteSysId());
    }

    @Override
    public void onHomeBackClick() {
        fragmentManager.popBackStack();
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        // Cleared before the null check so an empty reply still lets paging resume.
        loading = false;
        if (result == null)
            return;
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(result.toString());
            CommonResponseVo commonResponseVo = gson.fromJson(jsonObject.toString(), CommonResponseVo.class);
            // Return code 0 is success and -6 calls the activity's loginAgain; any other code, or
            // a parse failure, shows the busy dialog.
            if (commonResponseVo.getReturnCode() == 0) {
                JSONObject response = jsonObject.getJSONObject("response");
                totalNotes = response.getLong("TotalNotes");
                JSONArray jsonArray = response.getJSONArray("Notes");
                // Only a first-page reply clears the list; later pages are added after the notes
                // already shown.
                if (requestCode == REQ_CODE_NOTES)
                    notesList.clear();
                for (int i = 0; i < jsonArray.length(); i++)
                    notesList.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), ChapterNotesVo.class));
                // The no-data text shows only when the whole list is empty, not when a later page
                // comes back empty.
                tvNoData.setVisibility(notesList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            } else if (commonResponseVo.getReturnCode() == -6) {
                activity.loginAgain();
            } else {
                dialgueWithButton(context, "Oops Server is busy, please try again!");
            }
        } catch (Exception e) {
            CommonCustomLog.error(e);
            dialgueWithButton(context, "Oops Server is busy, please try again!");
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String message) {
        // Resetting loading lets the next scroll to the end try the page again.
        loading = false;
        dialgueWithButton(context, "Please check your internet connection and try again!");
    }
}
