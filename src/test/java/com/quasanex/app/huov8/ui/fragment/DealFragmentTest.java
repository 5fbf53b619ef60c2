package com.quasanex.app.huov8.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.ApiServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.liang530.log.SP;
import com.quasanex.app.huov7.AppDriver;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.event.SortEvent;
import com.quasanex.app.huov8.model.NewSaleTopBean;
import com.quasanex.app.huov8.model.ShopListBean;

import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class DealFragmentTest extends AppDriver {

    private DealFragment open() throws Exception {
        tap("交易");
        DealFragment deal = fragment(DealFragment.class, 0);
        // 11 items are the header plus the ten listings of page one.
        waitFor(() -> deal.items.size() == 11);
        return deal;
    }

    private DealFragment openSignedIn() throws Exception {
        // The token is saved before opening, so every request the fragment sends carries it as
        // user_token.
        AppLoginControl.saveToken("demo");
        // Keeps the tip dialog from covering the views the tests tap.
        SP.putBoolean("show_tip", false);
        DealFragment deal = open();
        // The event makes the fragment reload the signed-in header. The wait covers both the
        // user's name and the one row of their games.
        EventBus.getDefault().post("deal_refresh");
        waitFor(() -> deal.tvName.getText().length() > 0 && deal.ryMyGames.getAdapter().getItemCount() == 1);
        return deal;
    }

    private static String prices(DealFragment deal) {
        // skip(1) drops the header item. The cast holds only while every later item is a listing.
        return deal.items.stream().skip(1).map(item -> ((ShopListBean.DataBean.ListBean) item).getPrice())
                .collect(Collectors.joining(","));
    }

    @Test
    public void listShowsCheapestFirstAndLoadsTheNextPageAtTheEnd() throws Exception {
        DealFragment deal = open();
        assertTrue(deal.items.get(0) instanceof NewSaleTopBean);
        // Page one arrives in ascending price order.
        assertEquals("35,45,66,88,99,128,150,168,210,300", prices(deal));
        // Scrolling to the last of the 11 rows asks for page two. Its one listing, 520, is
        // appended after 300.
        deal.recyclerView.scrollToPosition(10);
        waitFor(() -> prices(deal).endsWith(",300,520"));
    }

    @Test
    public void headerOrdersReloadTheListAndAnUnknownOrderKeepsIt() throws Exception {
        SP.putBoolean("show_tip", false);
        DealFragment deal = open();
        tap("价格从高到低");
        // The high-to-low order starts with 520, a listing from page two, so the reload covers all
        // listings and not just the ones already shown.
        waitFor(() -> prices(deal).startsWith("520,300,"));
        tap("最新");
        waitFor(() -> prices(deal).startsWith("150,35,"));
        // 7 is an order the fragment does not know. The list reloads still sorted newest first,
        // which makes a second request carrying sort=add_time.
        EventBus.getDefault().post(new SortEvent(7));
        waitFor(() -> requests("sort=add_time") == 2);
    }

    @Test
    public void signingInShowsTheUserAndTheirGames() throws Exception {
        DealFragment deal = open();
        // Dismisses the tip so that the later taps reach the fragment.
        tap("知道了");
        assertEquals(View.VISIBLE, deal.llLogin.getVisibility());
        assertEquals(View.GONE, deal.ivFloat.getVisibility());
        assertEquals(0, deal.ryMyGames.getAdapter().getItemCount());
        tap("登录");
        // started() gives the intent of the login screen. The test builds that screen itself,
        // because the fragment only sends the intent.
        Intent intent = started();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // A login tap with the field still empty leaves the screen open.
        tap(screen(login.get()), "登录");
        assertFalse(login.get().isFinishing());
        ((EditText) login.get().getWindow().getDecorView().findFocus()).setText("demo");
        tap(screen(login.get()), "登录");
        assertTrue(login.get().isFinishing());
        // The fragment loads the user when it resumes after login.
        resume();
        waitFor(() -> "小游".contentEquals(deal.tvName.getText()));
        // The header shows 3 favourites, 1 sold and 2 bought, plus the bound-phone text.
        assertEquals("3 1 2 已经绑定手机", deal.tv_favor.getText() + " " + deal.tvCountSaleOut.getText() + " "
                + deal.tvCountBuy.getText() + " " + deal.tvBindMobile.getText());
        assertEquals(View.VISIBLE, deal.ivFloat.getVisibility());
        waitFor(() -> deal.ryMyGames.getAdapter().getItemCount() == 1);
    }

    @Test
    public void headerTapsOpenTheUsersLists() throws Exception {
        openSignedIn();
        tap("小游");
        assertTrue(started().getComponent().getClassName().endsWith("AccountManageActivity"));
        tap("收藏");
        Intent intent = started();
        assertEquals("favor 我的收藏", intent.getStringExtra("type") + " " + intent.getStringExtra("title"));
        tap("已售");
        // The sold list is told apart by int type 2, while the favourite and bought lists use
        // string types with titles.
        assertEquals(2, started().getIntExtra("type", 0));
        tap("已买");
        intent = started();
        assertEquals("buy 我买到的", intent.getStringExtra("type") + " " + intent.getStringExtra("title"));
    }

    @Test
    public void searchNotesAndFloatOpenTheirScreens() throws Exception {
        openSignedIn();
        tap("搜索");
        assertEquals("gameAccount", started().getStringExtra("type"));
        tap("交易须知");
        assertTrue(started().getStringExtra("url").endsWith("/news/buyNotes"));
        tap("我要卖号");
        assertTrue(started().getComponent().getClassName().endsWith("SaleAccountListActivity"));
    }

    @Test
    public void leavingBeforePageOneAnswersIsNoCrash() throws Exception {
        tapAndLeave("交易");
    }

    @Test
    public void tipShowsOnEachResumeUntilNotAgain() throws Exception {
        open();
        tap("知道了");
        resume();
        // Tapping 知道了 hides the tip only until the next resume.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap("不再提示");
        resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void onlyNotSignedInHidesTheUserAndEmptyGamesKeepTheOld() throws Exception {
        DealFragment deal = openSignedIn();
        // An empty games array for the same user is answered normally.
        ApiServer.data.getAsJsonObject("users").getAsJsonObject("demo").add("games", new JsonArray());
        long asked = requests("get_games");
        EventBus.getDefault().post("deal_refresh");
        // The wait ends once a new get_games request has been sent and the refresh has stopped.
        waitFor(() -> requests("get_games") > asked && !deal.swrefresh.isRefreshing());
        settle();
        // The row still lists the two old games, because an empty answer does not replace them.
        assertEquals("我在玩：传奇霸业、仙剑奇缘", ((TextView) deal.ryMyGames.getChildAt(0)).getText().toString());
        JsonObject data = ApiServer.data;
        ApiServer.data = new JsonObject(); // the server fails and gives no answer
        // With the server failing on resume, the user header stays visible.
        resume();
        assertEquals(View.VISIBLE, deal.llMyTop.getVisibility());
        ApiServer.data = data;
        // A token that matches no user gets the not-signed-in answer. Only that answer swaps the
        // header for the login row.
        AppLoginControl.saveToken("nobody");
        resume();
        waitFor(() -> deal.llLogin.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, deal.llMyTop.getVisibility());
    }
}
