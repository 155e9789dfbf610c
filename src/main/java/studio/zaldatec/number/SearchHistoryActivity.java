/*
 * Lists stored vehicle lookups. On create it loads every saved row through FetchDataAsync; when
 * the callback arrives, it shows them with SearchHistoryAdapter, or a toast if none exist. Back
 * and the back image both just finish the activity.
 */
package studio.zaldatec.number;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import studio.zaldatec.R;

public class SearchHistoryActivity extends AppCompatActivity implements CallBackDataVehicle, View.OnClickListener {
    public LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    ImageView img_view_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history);
        init();
        // The listener is set before execute because onPostExecute calls it unconditionally.
        FetchDataAsync fetchDataAsync = new FetchDataAsync(this);
        fetchDataAsync.setListner(this);
        fetchDataAsync.execute();
    }

    public void init() {
        findViewById(R.id.img_view_back).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.item_list);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        img_view_back = (ImageView) findViewById(R.id.img_view_back);
        // This listener replaces the one set on the same view at the start of init; either way the
        // activity finishes.
        img_view_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void dataVehicle(List<VehicleTable> vehicleTables) {
        // An empty history leaves the list without an adapter, so nothing is drawn besides the
        // toast.
        if (vehicleTables.size() != 0) {
            SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter(vehicleTables, this);
            recyclerView.setAdapter(searchHistoryAdapter);
        } else {
            Toast.makeText(this, Utils.EMPTY_LIST, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
