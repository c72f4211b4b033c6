/*
 * Lists one card's results for a chosen day. The "name" extra picks the title, the endpoint and
 * which of two list and adapter pairs is used. maha_laxmi fills GetLaxmiModel rows from its own
 * endpoint, and every other key fills MahaLaxmiModel rows from the filter endpoint. onCreate sets
 * today's date and fetches it, and each date chosen in the picker calls fetchData again, which
 * shows the progress bar, empties the list and refills it from the response.
 */
package com.jalrevio;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultDetailActivity extends AppCompatActivity {

    TextView nameTextView;
    ListView listView;
    EditText dateEditText;

    ProgressBar progressBar;
    /**
     * Only one of these two list and adapter pairs is created in onCreate, chosen by name. The
     * other stays null, so every use sits behind the same maha_laxmi check.
     */
    List<MahaLaxmiModel> mahaList;
    MahaLaxmiAdapter mahaAdapter;

    List<GetLaxmiModel> laxmiList;
    GetLaxmiAdapter laxmiAdapter;

    /**
     * Card key from the intent. When the extra is absent it is null, which falls to the non-maha
     * branches, sends type=null in the query and leaves the title empty.
     */
    String name;
    String selectedDate = "";
    RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_activity);

        // Get card name from previous activity
        name = getIntent().getStringExtra("name");

        nameTextView = findViewById(R.id.nameTextView);
        listView = findViewById(R.id.listView);
        dateEditText = findViewById(R.id.dateEditText);

        progressBar = findViewById(R.id.progressBar);


        // Default date = today
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. %02d pads values, so 7 becomes "07", giving
        // the dd-MM-yyyy form the server expects, in ASCII digits whatever the device's locale.
        selectedDate = String.format(Locale.US, "%02d-%02d-%04d",
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR));

        dateEditText.setText(selectedDate);

        // ✅ check if it's Maha Laxmi card
        if ("maha_laxmi".equalsIgnoreCase(name)) {
            laxmiList = new ArrayList<>();
            laxmiAdapter = new GetLaxmiAdapter(this, laxmiList);
            listView.setAdapter(laxmiAdapter);
        } else {
            // Use normal adapter for other cards
            mahaList = new ArrayList<>();
            mahaAdapter = new MahaLaxmiAdapter(this, mahaList);
            listView.setAdapter(mahaAdapter);
        }

        // One queue serves every fetch of this screen; onDestroy stops it.
        queue = Volley.newRequestQueue(this);
        // Fetch data for current date
        fetchData(selectedDate);

        // Open date picker on click
        dateEditText.setOnClickListener(view -> {
            // The picker always opens on the day captured in onCreate rather than the last chosen
            // date. It reports months as 0 to 11, so March arrives as 2 and is written as 03.
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    ResultDetailActivity.this,
                    (view1, year, month, dayOfMonth) -> {
                        selectedDate = String.format(Locale.US, "%02d-%02d-%04d", dayOfMonth, month + 1, year);
                        dateEditText.setText(selectedDate);
                        fetchData(selectedDate);
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
            datePickerDialog.show();
        });

        String mappedName = "";
        if (name != null) {
            // Lowercasing lets "Fb" from All_Result match the "fb" case. A key with no matching
            // case shows as itself.
            switch (name.toLowerCase()) {
                case "maha_laxmi":
                    mappedName = "SSK BIN";
                    break;
                case "shree_ganesh":
                    mappedName = "RHD LINE";
                    break;
                case "dl":
                    mappedName = "BALLAW KING";
                    break;
                case "fb":
                    mappedName = "NIGHT DDF";
                    break;
                case "gb":
                    mappedName = "SURES BALLI";
                    break;
                case "gali":
                    mappedName = "TYYU RIDER";
                    break;
                case "ds":
                    mappedName = "ROHI KALM";
                    break;
                default:
                    mappedName = name;
                    break;
            }
        }
        nameTextView.setText(mappedName);
    }

    /**
     * Shows the progress bar, empties the list, builds the URL for the current card and queues a
     * request whose response replaces the list contents. Both adapters must be ArrayAdapter
     * subclasses for the cast at the start to succeed.
     */
    private void fetchData(String date) {
        progressBar.setVisibility(View.VISIBLE); // Show loader
        ((ArrayAdapter<?>) listView.getAdapter()).clear(); // no rows of the previous date stay

        String url;
        if ("maha_laxmi".equalsIgnoreCase(name)) {
            url = GlobalData.MAHA_LAXMI_DATA_URL + date;
        } else {
            // The key goes into the query unchanged, so "Fb" from All_Result is sent as type=Fb.
            // The date holds only digits and hyphens and needs no encoding.
            url = GlobalData.FILTER_RESULT_URL + "?date=" + date + "&type=" + name;
        }

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    // Hiding the bar before parsing means it disappears on success, on a false
                    // "success" flag and on a parse failure alike.
                    progressBar.setVisibility(View.GONE); // Hide loader
                    try {
                        JSONObject obj = new JSONObject(response);
                        // The list was emptied when the fetch began, so when "success" is false or
                        // parsing fails it shows no rows.
                        if (obj.getBoolean("success")) {
                            JSONArray dataArray = obj.getJSONArray("data");

                            if ("maha_laxmi".equalsIgnoreCase(name)) {
                                // Clearing again here means that when two fetches overlap, the
                                // list shows only the rows of whichever response arrives last, not
                                // both sets combined.
                                laxmiList.clear();
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject object = dataArray.getJSONObject(i);
                                    // maha_laxmi rows take their number from a "maha_laxmi" field
                                    // and other rows take it from "value". Any missing field
                                    // leaves the loop for the catch block below.
                                    GetLaxmiModel model = new GetLaxmiModel(
                                            object.getString("maha_laxmi"),
                                            object.getString("date"),
                                            object.getString("time")
                                    );
                                    laxmiList.add(model);
                                }
                                laxmiAdapter.notifyDataSetChanged();
                            } else {
                                mahaList.clear();
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject object = dataArray.getJSONObject(i);
                                    MahaLaxmiModel model = new MahaLaxmiModel(
                                            object.getString("value"),
                                            object.getString("date"),
                                            object.getString("time")
                                    );
                                    mahaList.add(model);
                                }
                                mahaAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(this, "No result found", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // The catch covers a body that is not JSON as well as missing fields.
                        Toast.makeText(this, "Parsing Error", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                },
                error -> {
                    progressBar.setVisibility(View.GONE); // Hide loader even if error
                    // Every Volley error, whether a timeout or an HTTP error status, ends here
                    // with the same message.
                    Toast.makeText(this, "May Be Your Internet Slow", Toast.LENGTH_SHORT).show();
                });

        queue.add(request);
    }

    @Override
    protected void onDestroy() {
        queue.stop();
        super.onDestroy();
    }

}
