/*
 * Tests the recommend page, whose tab bar and ViewPager follow each other. It also tests the
 * selected list inside that page. Page one of the list holds banner, split line, text ads,
 * specials (DataBean) and split line, followed by five games. openSelected() waits for a given row
 * count, and parts() names the non-game rows in order. Edits to ApiServer.data make single parts
 * come back empty or fail.
 */
package com.quasanex.app.huov8.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import apiserver.ApiServer;

import com.google.gson.JsonArray;
import com.liang530.utils.BaseAppUtil;
import com.quasanex.app.huov7.AppDriver;
import com.quasanex.app.huov7.model.SelectGameList;

import java.util.stream.Collectors;

import org.junit.Test;

public class MainTjFragment310Test extends AppDriver {

    private TjSelectedFragment openSelected(int size) throws Exception {
        tap("精品");
        TjSelectedFragment selected = fragment(TjSelectedFragment.class, 0);
        waitFor(() -> selected.items.size() == size);
        return selected;
    }

    /** The rows before the games. */
    private static String parts(TjSelectedFragment selected) {
        return selected.items.stream().filter(item -> !(item instanceof SelectGameList.DataBean.ListBean))
                .map(item -> item.getClass().getSimpleName()).collect(Collectors.joining(","));
    }

    @Test
    public void tabsAndPagesFollowEachOtherAndH5OpensItsPage() throws Exception {
        MainTjFragment310 tj = fragment(MainTjFragment310.class, 0);
        // Tapping a tab moves the pager, and setting the pager moves the tab.
        tap("折扣");
        assertEquals(1, tj.vpTj.getCurrentItem());
        tj.vpTj.setCurrentItem(2);
        assertEquals(2, tj.tab.getCurrentTab());
        // The H5 tab opens a web page with its URL instead of showing a page.
        tap("H5");
        Intent intent = started();
        assertTrue(intent.getComponent().getClassName().endsWith("GameWebViewActivity"));
        assertEquals("http://h5.games.example", intent.getStringExtra("url"));
        // the pages go with the 推荐 page
        TjSelectedFragment selected = fragment(TjSelectedFragment.class, 0);
        // The selected list is a child of the recommend page, so removing the parent removes it
        // too.
        main.get().getSupportFragmentManager().beginTransaction().remove(tj).commitNow();
        assertFalse(selected.isAdded());
    }

    @Test
    public void selectedShowsItsPartsThenFiveGamesAPage() throws Exception {
        // 10 rows are five parts plus five games.
        TjSelectedFragment selected = openSelected(10);
        assertEquals("AndAppSlideBean,SplitLine,AndAppTextAdSlideBean,DataBean,SplitLine", parts(selected));
        // The banner row is as tall as the screen width divided by 2.5; a 480-pixel-wide screen
        // gives 192.
        assertEquals((int) (BaseAppUtil.getDeviceWidth(selected.getContext()) / 2.5f),
                selected.recyclerView.getChildAt(0).getHeight());
        selected.recyclerView.scrollToPosition(9);
        // Page two adds one game, so 11 rows.
        waitFor(() -> selected.items.size() == 11);
        // the last page ends the loading
        selected.recyclerView.scrollToPosition(10);
        settle();
        // No third page is asked for, because the second one was the last.
        assertEquals(0, requests("page=3"));
    }

    @Test
    public void pageOneLeavesOutAnEmptyBannerAndEmptySpecials() throws Exception {
        ApiServer.data.add("and_app_jxslide", new JsonArray());
        ApiServer.data.add("special", new JsonArray());
        // Without a banner and without specials, their rows and two of the split lines go. What is
        // left is text ads, one split line and five games, which makes 7.
        assertEquals("AndAppTextAdSlideBean,SplitLine", parts(openSelected(7)));
    }

    @Test
    public void pageOneShowsTheOtherPartsWhenTheGamesFail() throws Exception {
        ApiServer.data.remove("supreme"); // the server fails and gives no answer
        // When the games request fails, the four parts are still shown and the last split line
        // goes with the games.
        assertEquals("AndAppSlideBean,SplitLine,AndAppTextAdSlideBean,DataBean", parts(openSelected(4)));
    }

    @Test
    public void leavingBeforePageOneAnswersIsNoCrash() throws Exception {
        tapAndLeave("精品");
    }
}
