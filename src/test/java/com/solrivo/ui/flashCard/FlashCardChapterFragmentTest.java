/*
 * Signs in against the backend rule's fake server, opens the flash card chapter list from drawer
 * item 103, and checks the chapter rows, a chapter's card list and paging, the opened card's
 * arguments, and the dialogs for locked chapters. Before each test, the seed user's done-card set
 * is written into the backend state and the app then signs in. Each test therefore starts from a
 * chapter list of four rows. The backend's request counts show which loads happened.
 */
package com.solrivo.ui.flashCard;

import static com.solrivo.testsupport.StudyScreens.calls;
import static com.solrivo.testsupport.StudyScreens.openMenu;
import static com.solrivo.testsupport.StudyScreens.row;
import static com.solrivo.testsupport.StudyScreens.shown;
import static com.solrivo.testsupport.StudyScreens.tap;
import static com.solrivo.testsupport.StudyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.R;
import com.solrivo.main.HomeActivity;
import com.solrivo.testsupport.AppLauncher;
import com.solrivo.testsupport.Await;
import com.solrivo.testsupport.BackendRule;
import com.solrivo.ui.SubscriptionFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

/** Flash cards from the drawer (103): chapters, a chapter's cards with paging, a card, the locked-chapter gate. */
@RunWith(RobolectricTestRunner.class)
public class FlashCardChapterFragmentTest {

    /**
     * Holds the fake backend state the app talks to. The setup writes into it, and calls() counts
     * the requests made by name.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private HomeActivity home;
    private RecyclerView chapters;

    @Before
    public void openFlashCards() {
        // Fetches the seed user's "cards.done" set, with HashSet::new as its supplier. It is
        // written before signInToHome so the loaded chapters carry the done count.
        Set<Long> done = backend.state().user(BackendRule.SEED_USER_SYS_ID).area("cards.done", HashSet::new);
        // Card 103 belongs to the first chapter, as the first test's CARD_SYS_ID check shows. The
        // first chapter row therefore reports one done card.
        done.add(103L);
        home = AppLauncher.signInToHome();
        openMenu(home, 103);
        chapters = shown(home, FlashCardChapterFragment.class).getView().findViewById(R.id.rvChapters);
        // Four chapters are needed because the locked-chapter test taps rows 2 and 3.
        Await.until(() -> chapters.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aChapterOpensItsCardsAndACardOpensTheCard() {
        View firstChapter = row(chapters, 0);
        assertEquals("Variables and Types", text(firstChapter, R.id.tvChapterNum));
        assertEquals("12", text(firstChapter, R.id.tvCardsCount));
        assertEquals("1", text(firstChapter, R.id.tvDoneCardCount));
        // One of twelve cards done is 8.33 percent, and the row shows "8%".
        assertEquals("8%", text(firstChapter, R.id.donePercentage));

        tap(firstChapter.findViewById(R.id.cardLayout));
        FlashCardFragment cards = shown(home, FlashCardFragment.class);
        RecyclerView list = cards.getView().findViewById(R.id.rvCards);
        // Waits for at least the first page of ten cards, the page size the paging test pins down.
        Await.until(() -> list.getAdapter().getItemCount() >= 10);
        assertEquals("Variables and Types", text(cards.getView(), R.id.tvTitle));
        assertEquals("Strings are immutable", text(row(list, 2), R.id.tvCardName));

        tap(row(list, 2));
        CardNotificationFullImageFragment card = shown(home, CardNotificationFullImageFragment.class);
        // The tapped card's id and its chapter's id reach the card screen as fragment arguments.
        assertEquals(103L, card.getArguments().getLong("CARD_SYS_ID"));
        assertEquals(1L, card.getArguments().getLong("CHAPTER_SYS_ID"));
    }

    @Test
    public void cardsComeAPageAtATimeByTheLastCardId() {
        tap(row(chapters, 0).findViewById(R.id.cardLayout));
        RecyclerView list = shown(home, FlashCardFragment.class).getView().findViewById(R.id.rvCards);
        Await.until(() -> list.getAdapter().getItemCount() == 10);
        // So far only the first page has been requested.
        assertEquals(1, calls(backend, "GetChapterCards"));

        // The returned view is ignored. Laying out row 9, the last of the first page, makes the
        // screen ask for the cards after that card's id.
        row(list, 9);
        // 12 is the ten first-page cards plus the chapter's two remaining cards, matching the "12"
        // in the chapter row.
        Await.until(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("Autoboxing wraps primitives", text(row(list, 11), R.id.tvCardName));
        assertEquals(2, calls(backend, "GetChapterCards"));
    }

    @Test
    public void aLockedChapterOffersAnAdOrTheSubscription() {
        // Collections: premium with a reward id (chaptSysId 0, rewardSysId 3): ad or subscription.
        tap(row(chapters, 2).findViewById(R.id.cardLayout));
        // Row 2 is premium but has a reward id, so the latest dialog is the ad offer.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Watch a Ads Video to unlock Learning Cards", text(offer.getWindow().getDecorView(), R.id.tvAdsTitle));
        tap(offer.findViewById(R.id.watchAdsLayout));
        // Once the dialog closes, the chapter list is still shown and no card request was sent, so
        // the chapter stayed locked.
        Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer) instanceof FlashCardChapterFragment);
        assertEquals(0, calls(backend, "GetChapterCards"));

        // Concurrency: premium without a reward id: only the subscription prompt, whose Purchase opens SubscriptionFragment.
        tap(row(chapters, 3).findViewById(R.id.cardLayout));
        // Row 3 has no reward id, so the dialog offers only the subscription.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Please subscribe for unlock all powerful features and contents in App.",
                text(prompt.getWindow().getDecorView(), R.id.tv_loading));
        // tvYes is the dialog's Purchase button.
        tap(prompt.findViewById(R.id.tvYes));
        shown(home, SubscriptionFragment.class);
    }
}
