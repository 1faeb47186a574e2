/*
 * Shows a tappable list of VPN profiles and launches the one the user picks. On first run, bundled
 * .vp assets are copied into internal storage on a background task. Their ID set and a run counter
 * are then saved to preferences, and only after that is the list built from the profile manager.
 * On later runs, the presence of one copied file skips the copy. Tapping a row hands that
 * profile's UUID to the launch activity and closes this screen.
 */
package com.minelin.wilson.marvelvpn;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.minelin.truevpn.R;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ProfileManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class Main extends Activity {

    RecyclerView recycler;
    /**
     * A snapshot of the profile manager's profiles, taken in startList; row positions index into
     * it.
     */
    ArrayList<VpnProfile> profiles;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);


        recycler = findViewById(R.id.recycler);
        recycler.addItemDecoration(new SimpleDividerItemDecoration(this));
        recycler.setLayoutManager(new LinearLayoutManager(this));


        // Either builds the list at once or defers it until the asset copy finishes.
        loadProfiles();

    }

    private void loadProfiles(){
        try {
            // Probe for the first profile file to see whether assets were already copied
            new FileInputStream(this.getFilesDir().getPath()+"/" + "2ce6616d-fcb9-4e40-be77-a57a8ef54b98" + ".vp").close();
            Log.e("Files already copied",": done");

            startList();

        } catch (FileNotFoundException e) {
            // A missing probe file means the assets were never copied, so they are copied off the
            // main thread and the list is started from onPostExecute.
            new Copier().execute();
        } catch (IOException e) {
            Log.e("tag", "error", e);
        }

    }

    public void startList(){
                    // Copies the manager's profiles into one list so the adapter and the click
                    // handler read the same order.
                    profiles = new ArrayList<>(ProfileManager.getInstance(this).getProfiles());
                    recycler.setAdapter(new adapter(profiles,this));


        recycler.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Looks the profile up again by the UUID of the tapped row, so positions must
                // match the order of profiles.
                startVPN(ProfileManager.get(Main.this,profiles.get(position).getUUIDString()));
            }
        }));

    }

    private void startVPN(VpnProfile profile) {

        Intent intent = new Intent(this, LaunchVPN.class);

        // The launcher finds the profile by this UUID extra rather than receiving the profile
        // object.
        intent.putExtra(LaunchVPN.EXTRA_KEY, profile.getUUIDString());
        intent.setAction(Intent.ACTION_MAIN);
        startActivity(intent);

        // Finishes this activity once the launch is requested, so it leaves the back stack.
        finish();

    }



    private void copyFiles(){
        // Each ID names an asset file called ID plus .vp; because this is a set, a repeated ID
        // would be copied only once.
        Set<String> vlist = new HashSet<String>(){{
            // This first ID is also the probe file in loadProfiles; if it is removed, the copy
            // repeats on every launch.
            add("2ce6616d-fcb9-4e40-be77-a57a8ef54b98");
            add("3b84f82d-6819-4df2-8e23-5fa9fceccbf3");
            add("6a57e5cd-ad43-45d2-8a02-680efff6f64d");
            add("7c05a883-f67d-46f9-bcaf-07f5e19f5621");
            add("54c5e620-5f8c-40cb-86ef-1b36b8831768");
            add("534fdb53-91b3-4cc3-955b-b327977ac570");
            add("1995ef6a-9ab6-47e1-b3a4-ac4363e366c9");
            add("04480bba-aa01-455a-9de5-e624dd5309ad");
            add("250763c8-8adb-43a0-a845-6fa4e05060d0");
            add("a823b0e6-5abd-431c-a330-572c2b818517");
            add("ac46a07e-dcde-4519-abbe-b6f27a8003f1");
            add("ac8466b9-f42f-46ce-896e-b52e0540b878");
            add("b1230393-7e30-4213-9064-86307161b823");
            add("d66028ce-3893-4d27-8e30-984843fd5714");
            add("eb334e73-28c4-4440-94cb-29a21a1442c4");
            add("f9ff33bc-6751-4af6-95e8-3bd77097f256");
        }};

        // A failure on one file is logged inside copyFile, and the loop goes on to the rest.
        for(String x: vlist){
            copyFile(x+".vp");
        }

        final SharedPreferences sharedprefs = getSharedPreferences("VPNList", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedprefs.edit();
        // Stores the same ID set under vpnlist in the private VPNList preferences.
        editor.putStringSet("vpnlist",vlist);
        // Counts copy runs: on the first run a missing counter reads as 0 and becomes 1, and a
        // later copy, after the probe file is gone, makes it 2.
        editor.putInt("counter",sharedprefs.getInt("counter",0)+1);
        editor.apply();
    }

    /**
     * Streams one asset into internal storage under the same name, replacing any existing file
     * there; any exception is logged and that file is skipped.
     */
    private void copyFile(String filename) {
        InputStream in;
        try {
            in = getAssets().open(filename);
            String newFileName = this.getFilesDir().getPath()+"/" + filename;


            OutputStream out = new FileOutputStream(newFileName);

            // Copies in 1024-byte chunks: a 2500-byte asset is written as 1024, 1024 and 452
            // bytes, then read returns -1 and the loop ends.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e("tag", "error", e);
        }

    }


    /**
     * Runs the copy off the UI thread, then builds the list back on the UI thread, since startList
     * touches views.
     */
    class Copier extends AsyncTask<Void, Void, Void> {


        @Override
        public Void doInBackground(Void... Param) {

            copyFiles();
            return null;
        }

        @Override
        public void onPostExecute(Void res) {

            startList();

        }
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No items are handled here, so every selection falls through to the default behaviour.
        return super.onOptionsItemSelected(item);
    }
}
