/*
 * Robolectric tests of ResultDetailActivity, the history screen opened with a game key in the
 * "name" extra. Its date field starts at today, and the date picker changes it. The maha_laxmi key
 * is fetched from MAHA_LAXMI_DATA_URL with the date appended. Any other key goes to
 * FILTER_RESULT_URL with date and type in the query, and replies fill the list through the row
 * adapters. Error replies are expected to show a toast and hide the progress bar.
 */
package com.jalrevio;

import static com.jalrevio.AllResultTest.text;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.android.volley.NetworkDispatcher;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultDetailActivityTest {
    /**
     * dd-MM-yyyy, the format of the request URLs and the date field, such as 16-12-2026.
     */
    private final String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    @Rule
    public final Backend backend = new Backend();

    private ResultDetailActivity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultDetailActivity.class);
        return Robolectric.buildActivity(ResultDetailActivity.class, intent.putExtra("name", name)).setup().get();
    }

    /** Waits for the list to hold rows, then checks the first one: number, date, time. */
    private static void assertFirstRow(ResultDetailActivity detail, String no, String date, String time)
            throws InterruptedException {
        ListView list = detail.findViewById(R.id.listView);
        Backend.await(() -> list.getAdapter().getCount() > 0);
        // The adapter is asked for row 0 with no view to reuse, so a fresh row is inflated and
        // bound whether or not the ListView has laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(no, text(row.findViewById(R.id.tvNo)));
        assertEquals(date, text(row.findViewById(R.id.tvDate)));
        assertEquals(time, text(row.findViewById(R.id.time)));
    }

    @Test
    public void mahaLaxmiHistoryShowsTodaysRows() throws Exception {
        // Here the date is appended straight to the URL, with no query parameters.
        backend.answer(GlobalData.MAHA_LAXMI_DATA_URL + today, "{\"success\":true,\"data\":["
                + "{\"maha_laxmi\":\"56\",\"date\":\"" + today + "\",\"time\":\"09:45\"}]}");
        ResultDetailActivity detail = open("maha_laxmi");
        assertEquals("SSK BIN", text(detail.findViewById(R.id.nameTextView)));
        assertEquals(today, text(detail.findViewById(R.id.dateEditText)));
        assertFirstRow(detail, "56", today, "09:45");
    }

    @Test
    public void otherGamesHistoryShowsTheirRows() throws Exception {
        backend.answer(GlobalData.FILTER_RESULT_URL + "?date=" + today + "&type=Fb", "{\"success\":true,\"data\":["
                + "{\"value\":\"72\",\"date\":\"" + today + "\",\"time\":\"11:00\"}]}");
        ResultDetailActivity detail = open("Fb");
        assertEquals("NIGHT DDF", text(detail.findViewById(R.id.nameTextView)));
        assertFirstRow(detail, "72", today, "11:00");

        // A key with no known label is expected to appear as its own title.
        assertEquals("new_game", text(open("new_game").findViewById(R.id.nameTextView)));
    }

    private static void pick(ResultDetailActivity detail, int dayOfJanuary2026) {
        detail.findViewById(R.id.dateEditText).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picker months start at 0, so 0 is January, and the positive button applies the choice.
        picker.updateDate(2026, 0, dayOfJanuary2026);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static long volleyThreads() {
        // Each Volley RequestQueue starts its own NetworkDispatcher threads, so an unchanged count
        // shows no new queue was started.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void pickingADateLoadsThatDay() throws Exception {
        backend.answer(GlobalData.FILTER_RESULT_URL + "?date=05-01-2026&type=gb", "{\"success\":true,\"data\":["
                + "{\"value\":\"05\",\"date\":\"05-01-2026\",\"time\":\"12:00\"}]}");
        backend.answer(GlobalData.FILTER_RESULT_URL + "?date=06-01-2026&type=gb", "{\"success\":false}");
        ResultDetailActivity detail = open("gb");
        long threads = volleyThreads();
        pick(detail, 5);

        assertFirstRow(detail, "05", "05-01-2026", "12:00");
        assertEquals("05-01-2026", text(detail.findViewById(R.id.dateEditText)));

        // A day without results shows no rows, and each fetch reuses the screen's one queue.
        pick(detail, 6);
        Backend.await(() -> ShadowToast.showedToast("No result found"));
        assertEquals(0, ((ListView) detail.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals(threads, volleyThreads());
    }

    @Test
    public void historyErrorPathsShowAToastAndHideTheLoader() throws Exception {
        // Each case gives the reply body and the expected toast: success false, a row without its
        // value field, and no registered answer, which gives a 404.
        String[][] cases = {
                {"{\"success\":false}", "No result found"},
                {"{\"success\":true,\"data\":[{\"date\":\"x\"}]}", "Parsing Error"},
                {null, "May Be Your Internet Slow"}};
        for (int i = 0; i < cases.length; i++) {
            if (cases[i][0] != null) {
                // The key "ds" + i gives each case its own query, and the toast count grows by one
                // per case.
                backend.answer(GlobalData.FILTER_RESULT_URL + "?date=" + today + "&type=ds" + i, cases[i][0]);
            }
            ResultDetailActivity detail = open("ds" + i);
            int shown = i + 1;
            Backend.await(() -> ShadowToast.shownToastCount() == shown);
            assertEquals(cases[i][1], ShadowToast.getTextOfLatestToast());
            // The progress bar is expected to be hidden whatever the outcome.
            assertEquals(View.GONE, detail.findViewById(R.id.progressBar).getVisibility());
        }
    }
}
