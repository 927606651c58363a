package com.solrivo.testsupport;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.R;
import com.solrivo.main.HomeActivity;
import com.solrivo.vo.MenuVo;

import java.util.Collections;

/** Steps the flash-card, notes and video tests share: a drawer item, the shown screen, list rows, taps. */
public final class StudyScreens {

    private StudyScreens() {
    }

    /** Taps the drawer item with this menu id (101-118). */
    public static void openMenu(HomeActivity home, int itemId) {
        MenuVo vo = new MenuVo();
        vo.setItemId(itemId);
        home.onItemClick(0, vo);
    }

    /** Waits until a screen of this type is in the home container and returns it. */
    public static <T extends Fragment> T shown(HomeActivity home, Class<T> type) {
        Await.until(() -> type.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer)));
        return type.cast(home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer));
    }

    /** Scrolls the list to the row, lays it out as the screen would, and returns the row's view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Await.until(() -> true);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A user's tap, then the main looper idles (a debounced button takes the next tap only after). */
    public static void tap(View view) {
        view.performClick();
        Await.until(() -> true);
    }

    public static int calls(BackendRule backend, String endpoint) {
        return Collections.frequency(backend.server().calls(), endpoint);
    }
}
