/*
 * Shows one chapter's flash cards. onCreateView reads the chapter id, title and optional
 * background image from the fragment arguments, then calls getCards for the first page. Later
 * pages go through getCards from scrollEnd, and onResponseSuccess replaces or appends cards and
 * records the server total. The loading flag is set in getCards and cleared on every reply or
 * timeout, so page requests never overlap. Back pops the fragment back stack, and a card tap
 * pushes CardNotificationFullImageFragment for that card.
 */
package com.solrivo.ui.flashCard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.solrivo.adapter.FlashCardTextAdapter;
import com.solrivo.async.NetworkEngine;
import com.solrivo.listener.OnHomeBackListener;
import com.solrivo.listener.ParserCallbackInterface;
import com.solrivo.listener.ScrollEndListener;
import com.solrivo.main.HomeActivity;
import com.solrivo.ui.BaseFragment;
import com.solrivo.vo.CommonResponseVo;
import com.solrivo.vo.FlashCardVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The cards of a chapter (GetChapterCards), a page at a time: the next page is asked for with the
 * last card's id when the adapter binds the last row. A tap opens the card.
 */
public class FlashCardFragment extends BaseFragment implements FlashCardTextAdapter.OnCardItemClickListener,
        ScrollEndListener, OnHomeBackListener, ParserCallbackInterface {

    /**
     * Replies to 141 replace the list; replies to 142 append to it.
     */
    private static final int REQ_CODE_CARDS = 141, REQ_CODE_CARDS_MORE = 142;
    private final String TAG = FlashCardFragment.class.getSimpleName();

    @BindView(R.id.rvCards)
    RecyclerView rvCards;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivCardBg)
    ImageView ivCardBg;

    private Context context;
    private HomeActivity activity;
    private FragmentManager fragmentManager;
    private NetworkEngine engine;
    /**
     * From the "ChapterId" argument, or 0 if absent. It is sent with every page request and passed
     * on to the opened card.
     */
    private long chapterId;
    private List<FlashCardVo> cardList;
    private FlashCardTextAdapter adapter;
    /**
     * Cards the server holds for the chapter; paging goes on while fewer have arrived.
     */
    private long totalCards;
    /**
     * True from getCards until the matching reply or timeout; scrollEnd asks for nothing while it
     * is set.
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
        Bundle arg = new Bundle();
        arg.putString("fragmentTag", TAG);
        super.onCreate(arg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flash_card, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            activity.homeBackListener = this;
            activity.sendEvent("Flash_Cards");
            fragmentManager = activity.getSupportFragmentManager();
            engine = new NetworkEngine(context);

            Bundle bundle = getArguments();
            // With no arguments set, getArguments returns null and this call throws. The catch
            // below logs it, and the list and adapter stay unset.
            chapterId = bundle.getLong("ChapterId", 0);
            tvTitle.setText(bundle.getString("TITLE", ""));
            String cardBg = bundle.getString("cardBg", "");
            // The image loads only for a non-empty "cardBg"; otherwise ivCardBg keeps its layout
            // visibility.
            if (cardBg != null && cardBg.length() > 0) {
                ivCardBg.setVisibility(View.VISIBLE);
                Util.imageWithPicasso(ivCardBg, Util.getProperImageUrl(cardBg), context, null, false, false,
                        context.getResources().getDrawable(R.drawable.default_image_card), 0);
            }

            cardList = new ArrayList<>();
            rvCards.setLayoutManager(new LinearLayoutManager(context));
            adapter = new FlashCardTextAdapter(cardList, context, this, this);
            rvCards.setAdapter(adapter);
            // First page: cursor 0 and the replace request code.
            getCards(REQ_CODE_CARDS, 0);
        } catch (Exception e) {
            CommonCustomLog.error(e);
        }
        return view;
    }

    private void getCards(int reqCode, long cardId) {
        // Without a network, loading stays false and only a toast is shown, so a later scrollEnd
        // can try again.
        if (isNetworkAvailable(context)) {
            loading = true;
            // The third argument is true only for the first-page request.
            engine.getChapterFlashCard(this, reqCode, reqCode == REQ_CODE_CARDS, chapterId, cardId,
                    false, false, false, false, false, false);
        } else
            Util.showToast(context, "No Internet Connection");
    }

    @OnClick({R.id.ivBack, R.id.ivDrawer})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // The toolbar back icon behaves like HomeActivity's home-back; both pop the back
                // stack.
                onHomeBackClick();
                break;
            case R.id.ivDrawer:
                activity.drawer.openDrawer(GravityCompat.START);
                break;
        }
    }

    @Override
    public void scrollEnd(int position, int requestCode) {
        // Example: 20 of 53 cards loaded with no request pending asks for the page after the 20th
        // card's CardSysId. At 53 of 53 nothing is requested, and while totalCards is still 0 no
        // paging happens.
        if (!loading && cardList.size() < totalCards)
            getCards(REQ_CODE_CARDS_MORE, cardList.get(cardList.size() - 1).getCardSysId());
    }

    @Override
    public void onCardItemClick(FlashCardVo item, int position, int id) {
        // The card screen gets both the card id and the chapter id. It is added to the back stack,
        // so back returns to this list.
        CardNotificationFullImageFragment cardFragment = new CardNotificationFullImageFragment();
        Bundle args = new Bundle();
        args.putLong("CARD_SYS_ID", item.getCardSysId());
        args.putLong("CHAPTER_SYS_ID", chapterId);
        cardFragment.setArguments(args);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, cardFragment).addToBackStack(null).commit();
    }

    @Override
    public void onHomeBackClick() {
        // Returns to whichever screen lies below on the back stack, such as the chapter list that
        // opened this one.
        fragmentManager.popBackStack();
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        // Cleared first, even for a null result or a parse failure, so paging is never left
        // blocked.
        loading = false;
        if (result == null)
            return;
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(result.toString());
            CommonResponseVo commonResponseVo = gson.fromJson(jsonObject.toString(), CommonResponseVo.class);
            if (commonResponseVo.getReturnCode() == 0) {
                JSONObject response = jsonObject.getJSONObject("response");
                // The total is refreshed on every page, so scrollEnd always compares against the
                // server's latest count.
                totalCards = response.getLong("TotalCards");
                JSONArray jsonArray = response.getJSONArray("Cards");
                // Only the first-page request replaces the list; later pages are appended after
                // the existing cards.
                if (requestCode == REQ_CODE_CARDS)
                    cardList.clear();
                for (int i = 0; i < jsonArray.length(); i++)
                    cardList.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), FlashCardVo.class));
                // The empty-state text shows only when a successful reply leaves the list empty.
                tvNoData.setVisibility(cardList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            } else if (commonResponseVo.getReturnCode() == -6) {
                activity.loginAgain();
            } else {
                dialgueWithButton(context, "Oops Server is busy, please try again!");
            }
        } catch (Exception e) {
            // Malformed replies, such as a missing "TotalCards" or "Cards", are logged and shown
            // as the busy message.
            CommonCustomLog.error(e);
            dialgueWithButton(context, "Oops Server is busy, please try again!");
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String message) {
        // Clearing loading lets the next scrollEnd retry the same page.
        loading = false;
        dialgueWithButton(context, "Please check your internet connection and try again!");
    }
}
