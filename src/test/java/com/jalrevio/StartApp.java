/*
 * Builds the home screen, waits until its first number is filled, then prints each game's label
 * and number and the two time lines. For each game key it opens the history screen and waits for
 * the loader to hide. When jalrevio.date is set, it picks that day and waits again, then prints
 * every list row. Backend.await only runs the main looper, and no Backend rule is declared, so
 * each request goes to whichever server listens at the base URL.
 */
package com.jalrevio;

import static com.jalrevio.AllResultTest.KEYS;
import static com.jalrevio.AllResultTest.NAMES;
import static com.jalrevio.AllResultTest.NUMBERS;
import static com.jalrevio.AllResultTest.text;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric against the server that jalrevio.base_url names, such as
 * stubs/ResultServer.java (see README), and prints what the home screen shows, then each game's
 * history for the day that jalrevio.date names (dd-MM-yyyy; today when unset). Tests leave it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        All_Result home = Robolectric.buildActivity(All_Result.class).setup().get();
        Backend.await(() -> text(home.findViewById(R.id.no)).length() > 0);
        for (int i = 0; i < 7; i++) {
            System.out.println(text(home.findViewById(NAMES[i])) + ": " + text(home.findViewById(NUMBERS[i])));
        }
        System.out.println(text(home.findViewById(R.id.cureenttime)) + ", " + text(home.findViewById(R.id.time)));

        String date = System.getProperty("jalrevio.date");
        for (String key : KEYS) {
            Intent intent = new Intent(home, ResultDetailActivity.class).putExtra("name", key);
            ResultDetailActivity detail = Robolectric.buildActivity(ResultDetailActivity.class, intent).setup().get();
            View progressBar = detail.findViewById(R.id.progressBar);
            TextView dateEditText = detail.findViewById(R.id.dateEditText);
            // A hidden progress bar marks the first fetch as finished, whether it succeeded or
            // failed.
            Backend.await(() -> progressBar.getVisibility() == View.GONE);
            if (date != null) {
                dateEditText.performClick();
                DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
                String[] day = date.split("-");
                // "05-01-2026" becomes updateDate(2026, 0, 5): the year comes from the last field
                // and the month is lowered by one for the picker. Any other layout fails to parse.
                picker.updateDate(Integer.parseInt(day[2]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[0]));
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // It waits for the new date to show as well as the loader to hide, so rows from
                // the earlier day are not printed.
                Backend.await(() -> text(dateEditText).equals(date) && progressBar.getVisibility() == View.GONE);
            }
            System.out.println(text(detail.findViewById(R.id.nameTextView)) + " on "
                    + text(dateEditText) + ":");
            ListView list = detail.findViewById(R.id.listView);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Each position is bound into a new row.
                View row = list.getAdapter().getView(i, null, list);
                System.out.println("  " + text(row.findViewById(R.id.tvNo)) + "  "
                        + text(row.findViewById(R.id.tvDate)) + "  " + text(row.findViewById(R.id.time)));
            }
        }
    }
}
