/*
 * Tests the two record tabs of ScoreRecordFragmentYY. open() taps a tab, takes the fragment at
 * that index (0 for points, 1 for exchanges) and waits until refreshing stops. The tests then
 * count the adapter's rows and the requests sent, with and without a signed-in token.
 */
package com.quasanex.app.huov8.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import apiserver.ApiServer;

import com.google.gson.JsonArray;
import com.quasanex.app.huov7.AppDriver;
import com.quasanex.app.huov7.util.AppLoginControl;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ScoreRecordFragmentYYTest extends AppDriver {

    private ScoreRecordFragmentYY open(String tab, int type) throws Exception {
        tap(tab);
        ScoreRecordFragmentYY records = fragment(ScoreRecordFragmentYY.class, type);
        waitFor(() -> !records.swRefresh.isRefreshing());
        return records;
    }

    private static int rows(ScoreRecordFragmentYY records) {
        return records.recyclerView.getAdapter().getItemCount();
    }

    @Test
    public void scoreRecordsComeTwentyAPageWithDividers() throws Exception {
        AppLoginControl.saveToken("demo");
        ScoreRecordFragmentYY records = open("积分记录", 0);
        waitFor(() -> rows(records) == 20);
        // The points tab, at index 0, asks the server for type 1.
        assertEquals(1, requests("\"type\":1"));
        // Each row starts one pixel below the previous one, which leaves room for a one-pixel
        // divider.
        assertEquals(records.recyclerView.getChildAt(0).getBottom() + 1, records.recyclerView.getChildAt(1).getTop());
        // Reaching row 19, the last of page one, loads page two with one more record.
        records.recyclerView.scrollToPosition(19);
        waitFor(() -> rows(records) == 21);
    }

    @Test
    public void exchangeRecordsAskTypeTwo() throws Exception {
        AppLoginControl.saveToken("demo");
        ScoreRecordFragmentYY records = open("兑换记录", 1);
        waitFor(() -> rows(records) == 20);
        // The exchange tab, at index 1, asks for type 2.
        assertEquals(1, requests("\"type\":2"));
        assertEquals("礼包1  -100  11-01", ((TextView) records.recyclerView.getChildAt(0)).getText().toString());
    }

    @Test
    public void signedOutShowsAnEmptyListAndTheServersMessage() throws Exception {
        ScoreRecordFragmentYY records = open("积分记录", 0);
        // With no token the server's message is shown as a toast, and the list stays empty.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(records));
    }

    @Test
    public void anEmptyAnswerEndsTheLoading() throws Exception {
        AppLoginControl.saveToken("demo");
        // Empties the user's records of type 1, the type the points tab asks for. open() still
        // returns, because the empty answer stops the refreshing.
        ApiServer.data.getAsJsonObject("users").getAsJsonObject("demo").add("1", new JsonArray());
        assertEquals(0, rows(open("积分记录", 0)));
    }
}
