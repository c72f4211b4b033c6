/*
 * Runs the main results screen. onCreate binds the seven result cards, the drawer and the share
 * button, then creates the request queue and calls get_data, which reads the settings endpoint and
 * copies its about, info and status values into GlobalData. A status of "0" leads to
 * fetchResultsFromApi, which writes each card's number, fixed label and times into the bound
 * TextViews. A status of "1" replaces the whole screen with the demo_result layout instead. Cards
 * and matching drawer items pass a key to ResultDetailActivity, while the About and Information
 * items open WebViewActivity with the URLs that get_data stores.
 */
package com.jalrevio;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.navigation.NavigationView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class All_Result  extends AppCompatActivity {
    TextView cureenttime;
    /**
     * Each card opens ResultDetailActivity with its own key; delhibazzer is the card for the "dl"
     * key.
     */
    CardView maha_lxmi, shree_ganesh, gb, ds, fb, gali, delhibazzer;

    ImageView share;
    // drawer menu
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    Toolbar toolbar;

    TextView dl_no, dl_name, no, sharee_no, shree_name, shree_date
            , fbno, fbname, gbname, galiname, galino, gb_no, dsname, dsno, name, time;
    RequestQueue queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_result);

        cureenttime = findViewById(R.id.cureenttime);
        maha_lxmi = findViewById(R.id.maha_lxmi);
        shree_ganesh = findViewById(R.id.shree_ganesh);
        fb = findViewById(R.id.fb);
        gb = findViewById(R.id.gb);
        share = findViewById(R.id.share);
        gali = findViewById(R.id.gali);
        ds = findViewById(R.id.ds);
        dl_no = findViewById(R.id.dl_no);
        dl_name = findViewById(R.id.dl_name);
        no = findViewById(R.id.no);
        sharee_no = findViewById(R.id.sharee_no);
        fbno = findViewById(R.id.fbno);
        gb_no = findViewById(R.id.gb_no);
        galino = findViewById(R.id.galino);
        dsno = findViewById(R.id.dsno);
        name = findViewById(R.id.name);
        shree_name = findViewById(R.id.shree_name);
        fbname = findViewById(R.id.fbname);
        gbname = findViewById(R.id.gbname);
        galiname = findViewById(R.id.galiname);
        dsname = findViewById(R.id.dsname);
        time = findViewById(R.id.time);
        shree_date = findViewById(R.id.shree_date);
        delhibazzer = findViewById(R.id.delhibazzer);

        TextView textView = findViewById(R.id.marqueeText);
        // A marquee TextView scrolls only while it is selected, so selecting it here starts the
        // scrolling text.
        textView.setSelected(true);


        // Keys match the JSON field names read in fetchResultsFromApi, including the capital F of
        // "Fb". ResultDetailActivity sends the key unchanged as its type query value, so the case
        // matters there too.
        maha_lxmi.setOnClickListener(v -> openDetails("maha_laxmi"));
        shree_ganesh.setOnClickListener(v -> openDetails("shree_ganesh"));
        fb.setOnClickListener(v -> openDetails("Fb"));
        gb.setOnClickListener(v -> openDetails("gb"));
        gali.setOnClickListener(v -> openDetails("gali"));
        ds.setOnClickListener(v -> openDetails("ds"));
        delhibazzer.setOnClickListener(v -> openDetails("dl"));

        // drawer ids
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);

        // Toolbar setup
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // The toggle ties the toolbar's menu icon to the drawer. syncState runs after the listener
        // is added and sets the icon to match whether the drawer is currently open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // Called after every view is bound, because a successful response writes into these views
        // through fetchResultsFromApi. Both requests share one queue, which onDestroy stops.
        queue = Volley.newRequestQueue(this);
        get_data();

        // share
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DESCRIPTION ends with a newline, so the appended link starts on its own line of
                // the shared text.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, GlobalData.DESCRIPTION + GlobalData.SHARE_LINK);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
        // Drawer menu item click handling
        navigationView.setNavigationItemSelectedListener(item -> {
            // Drawer items reuse the card keys. An id that matches no branch still closes the
            // drawer, and returning true marks the tapped item as selected.
            int id = item.getItemId();
            if (id == R.id.nav_maha_laxmi) {
                openDetails("maha_laxmi");
            } else if (id == R.id.nav_shree_ganesh) {
                openDetails("shree_ganesh");
            } else if (id == R.id.nav_fb) {
                openDetails("Fb");
            } else if (id == R.id.nav_gb) {
                openDetails("gb");
            } else if (id == R.id.nav_gali) {
                openDetails("gali");
            } else if (id == R.id.nav_ds) {
                openDetails("ds");
            } else if (id == R.id.nav_delhi) {
                openDetails("dl");
            } else if (id == R.id.nav_about) {
                Intent i = new Intent(this, WebViewActivity.class);  // About page
                // ABOUT_URL and INFO_URL keep their initial GlobalData values until get_data's
                // response has been handled, so a tap before then opens the page with those
                // initial values.
                i.putExtra("url", GlobalData.ABOUT_URL);
                i.putExtra("name", "About Us");
                startActivity(i);
            } else if (id == R.id.nav_info) {
                Intent i = new Intent(this, WebViewActivity.class);  // Information page
                i.putExtra("url", GlobalData.INFO_URL);
                i.putExtra("name", "information");
                startActivity(i);
            }else if (id == R.id.nav_share) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, GlobalData.DESCRIPTION + GlobalData.SHARE_LINK);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }

            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        });

    }

    /**
     * Requests the settings endpoint and acts only when its "success" field is true. Parsing stops
     * at the first missing field and prints the exception, so fields assigned before that point
     * keep their new values. A network error is only printed, with no toast. A status other than
     * "0" or "1" stores the settings but loads no results.
     */
    private void get_data() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, GlobalData.SETTINGS_URL,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);
                        Log.d("Responce", "responce" + response);
                        if (obj.getBoolean("success")) {

                            GlobalData.ABOUT_URL = obj.getString("about_us");
                            GlobalData.INFO_URL = obj.getString("info");
                            GlobalData.STATUS = obj.getString("status");

                            // getString throws instead of returning null for an absent key, so
                            // STATUS is never null when compared here.
                            if (GlobalData.STATUS.equals("0")) {
                                fetchResultsFromApi();
                            } else if (GlobalData.STATUS.equals("1")) {
                                // Swapping the content view discards the layout bound in onCreate,
                                // so the cards and drawer set up earlier leave the screen and no
                                // results are requested.
                                setContentView(R.layout.demo_result);


                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> error.printStackTrace()
        );
        queue.add(stringRequest);

    }

    /**
     * The receiving screen reads this "name" extra to pick its endpoint, its list adapter and its
     * title.
     */
    private void openDetails(String cardName) {
        Intent intent = new Intent(All_Result.this, ResultDetailActivity.class);
        intent.putExtra("name", cardName);
        startActivity(intent);
    }

    /**
     * Reads the all-results endpoint, whose success flag is named "status" rather than the
     * "success" flag of the settings response. All nine fields are read before any view is
     * written, so one missing field jumps to the catch block and leaves every card as it was.
     */
    private void fetchResultsFromApi() {

        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                GlobalData.GET_RESULT,
                null,
                response -> {
                    try {
                        Log.d("Responce", "responce" + response);

                        if (response.getBoolean("status")) {
                            JSONObject data = response.getJSONObject("data");

                            String mahaLaxmi = data.getString("maha_laxmi");
                            String shreeGanesh = data.getString("shree_ganesh");
                            String fbMatch = data.getString("Fb");
                            String gbMatch = data.getString("gb");
                            String galiMatch = data.getString("gali");
                            String dsMatch = data.getString("ds");
                            String dlMatch = data.getString("dl");
                            // The date value is discarded, but reading it still turns a response
                            // without a date field into a parsing error.
                            data.getString("date");
                            String resultTime = data.getString("time");

                            // ✅ Set values in TextViews
                            no.setText(mahaLaxmi);
                            // cureenttime shows the server time as sent, while the time view below
                            // shows that time moved forward by 15 minutes.
                            cureenttime.setText(resultTime);

                            // The labels are fixed text; ResultDetailActivity maps each card key
                            // to the same strings for its title.
                            name.setText("SSK BIN");

                            // The pattern has no AM/PM field, so parsed times land in the morning
                            // and the output is a two-digit 12-hour value. For "10:50" the view
                            // reads "New Result- 11:05"; for "12:50", hh treats 12 as hour zero,
                            // and adding 15 minutes gives "01:05".
                            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm"); // 12-hour format

                            try {
                                Date date = sdf.parse(resultTime);

                                Calendar cal = Calendar.getInstance();
                                cal.setTime(date);
                                cal.add(Calendar.MINUTE, 15); // +15 minutes

                                String newTime = sdf.format(cal.getTime());
                                time.setText("New Result- " + newTime);

                            } catch (ParseException e) {
                                e.printStackTrace();
                                // Text that does not start with a time in hh:mm form raises
                                // ParseException, and the view then shows the server time
                                // unchanged.
                                time.setText(resultTime); // fallback
                            }

                            sharee_no.setText(shreeGanesh);
                            shree_name.setText("RHD LINE");


                            dl_no.setText(dlMatch);
                            dl_name.setText("BALLAW KING");


                            fbno.setText(fbMatch);
                            fbname.setText("NIGHT DDF");


                            gb_no.setText(gbMatch);
                            gbname.setText("SURES BALLI");

                            galino.setText(galiMatch);
                            galiname.setText("TYYU RIDER");//gali

                            dsno.setText(dsMatch);
                            dsname.setText("ROHI KALM");


                        } else {
                            // When status is false, the cards keep whatever text they already
                            // show.
                            Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Parsing error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    error.printStackTrace();
                    // Every Volley failure, such as a timeout or an HTTP error status, shows this
                    // same message.
                    Toast.makeText(this, "Your Internet Slow ", Toast.LENGTH_SHORT).show();
                }
        );

        queue.add(request);
    }

    @Override
    protected void onDestroy() {
        // Stops the dispatcher threads of the queue made in onCreate before the activity is torn
        // down.
        queue.stop();
        super.onDestroy();
    }
}
