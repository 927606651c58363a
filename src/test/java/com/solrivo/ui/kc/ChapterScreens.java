package com.solrivo.ui.kc;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.R;
import com.solrivo.main.HomeActivity;
import com.solrivo.testsupport.Await;
import com.solrivo.vo.MenuVo;

import org.robolectric.shadows.ShadowDialog;

/** Steps the chapter and FAQ tests share: opening the chapter list as a user does, rows, dialogs. */
public final class ChapterScreens {

    private ChapterScreens() {
    }

    /** Taps drawer item 102 (Chapters) and waits for the server's chapters in the list. */
    public static ChapterFragment openFromDrawer(HomeActivity home) {
        tapDrawerChapters(home);
        return awaitList(home, 4);
    }

    public static void tapDrawerChapters(HomeActivity home) {
        MenuVo chapters = new MenuVo();
        chapters.setItemId(102);
        home.onItemClick(1, chapters);
    }

    /** Waits until the screen shown is a ChapterFragment whose list holds {@code rows} rows. */
    public static ChapterFragment awaitList(HomeActivity home, int rows) {
        Await.until(() -> shown(home) instanceof ChapterFragment
                && list(shown(home).getView(), R.id.verticalRc).getAdapter().getItemCount() == rows);
        return (ChapterFragment) shown(home);
    }

    public static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer);
    }

    public static RecyclerView list(View screen, int id) {
        return screen.findViewById(id);
    }

    /** The view {@code id} in row {@code position} of the list, after scrolling the list to that row. */
    public static View inRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of view {@code id} in the latest dialog shown. */
    public static String dialogText(int id) {
        return text(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Lets replies that may still come in arrive (for checks that something did not happen). */
    public static void settle() {
        long until = System.currentTimeMillis() + 500;
        Await.until(() -> System.currentTimeMillis() > until);
    }
}
