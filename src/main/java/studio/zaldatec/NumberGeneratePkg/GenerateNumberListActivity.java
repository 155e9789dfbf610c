/*
 * Lists the four-character numbers that pass a digit-repeat rule, in a four-column grid. onCreate
 * takes a range, a repeat count and an int array from its Intent and gets padded candidates from
 * NumAdd.CheckInt. It keeps each candidate that the RepeatCount method for that count accepts.
 * When there are no candidates, or none passes, the grid is hidden and the empty message is shown
 * instead.
 */
package studio.zaldatec.NumberGeneratePkg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import studio.zaldatec.R;

public class GenerateNumberListActivity extends AppCompatActivity {

    private RecyclerView rvNumberGenerateList;
    private ImageView img_view_back;
    private NumberGenerateListAdapter numberGenerateListAdapter;
    /**
     * Filled in ascending number order, because CheckInt walks the range upward.
     */
    private ArrayList<String> generatedNumbers = new ArrayList<>();
    private Activity activity;
    private TextView tvEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_number_list);
        activity = this;
        Utils.AnimationOnCreate(activity);

        generatedNumbers.clear();

        img_view_back = (ImageView) findViewById(R.id.img_view_back);
        rvNumberGenerateList = (RecyclerView) findViewById(R.id.rvNumberGenerateList);
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);

        img_view_back.setOnClickListener(OnClick);

        rvNumberGenerateList.setLayoutManager(new GridLayoutManager(activity, 4));
        rvNumberGenerateList.setItemAnimator(new DefaultItemAnimator());
        rvNumberGenerateList.setHasFixedSize(true);


        Intent intent = getIntent();
        if (intent != null) {

            //Initial
            int startSeries = intent.getIntExtra("START_SERIES", 1);
            int endSeries = intent.getIntExtra("END_SERIES", 9999);
            int repeats = intent.getIntExtra("REPEATS", 4);


            // CheckInt reads the array's length, so the SENTIMENT_NUMBER extra must be present. An
            // empty array yields every number in the range, padded to four characters, so 7
            // becomes 0007.
            String[] candidates = NumAdd.CheckInt(startSeries, endSeries, repeats, intent.getIntArrayExtra("SENTIMENT_NUMBER")).toArray(new String[0]);

            if (candidates.length > 0) {

                for (String sNum : candidates) {

                    // A repeat value outside 1 to 4 matches no branch, so the list stays empty and
                    // the empty message shows.
                    if (repeats ==1){
                        // Keeps numbers whose digits all differ. RepeatCountOne is true for 1123,
                        // so it is dropped, and false for 1234, so it is kept.
                        if (!RepeatCountOne(sNum)) {
                            generatedNumbers.add(sNum);
                        }
                    }else if (repeats == 2) {
                        if (RepeatCountTwo(sNum)) {
                            generatedNumbers.add(sNum);
                        }
                    } else if (repeats == 3) {

                        if (RepeatCountThree(sNum)) {
                            generatedNumbers.add(sNum);
                        }
                    } else if (repeats == 4) {

                        if (RepeatCountFour(sNum)) {
                            generatedNumbers.add(sNum);
                        }
                    }



                }


                if (generatedNumbers.size() > 0) {
                    tvEmpty.setVisibility(View.GONE);
                    rvNumberGenerateList.setVisibility(View.VISIBLE);
                    numberGenerateListAdapter = new NumberGenerateListAdapter(activity, generatedNumbers);
                    rvNumberGenerateList.setAdapter(numberGenerateListAdapter);
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                    rvNumberGenerateList.setVisibility(View.GONE);
                }

            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                rvNumberGenerateList.setVisibility(View.GONE);

            }




        }
    }

    /**
     * Assigned as a field initializer, so it already exists when onCreate passes it to the back
     * icon.
     */
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.img_view_back) {
                onBackPressed();
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.AnimationOnBackpress(activity);
    }

    /**
     * True when some digit appears exactly twice, where j equal to i counts the digit itself. 1123
     * and 1122 pass. 1112 fails because 1 counts three and 2 counts one.
     */
    public boolean RepeatCountTwo(String check) {
        for (int i = 0; i < check.length(); i++) {
            int count = 0;
            for (int j = 0; j < check.length(); j++) {
                if (check.charAt(i) == check.charAt(j)) {
                    count = count + 1;
                }
            }
            if (count == 2)
                return true;
        }
        return false;
    }


    /**
     * Each character counts itself once, so count is at least 1, and count != 1 means that
     * character recurs. The method returns true at the first repeated digit.
     */
    public boolean RepeatCountOne(String check) {
        for (int i = 0; i < check.length(); i++) {
            int count = 0;
            for (int j = 0; j < check.length(); j++) {
                if (check.charAt(i) == check.charAt(j)) {
                    count = count + 1;
                }
            }
            if (count != 1)
                return true;
        }
        return false;
    }


    /**
     * Same scan, but with exactly three: 1112 passes, and 1111 fails because its count is four.
     */
    public boolean RepeatCountThree(String check) {
        for (int i = 0; i < check.length(); i++) {
            int count = 0;
            for (int j = 0; j < check.length(); j++) {
                if (check.charAt(i) == check.charAt(j)) {
                    count = count + 1;
                }
            }
            if (count == 3)
                return true;
        }
        return false;
    }


    /**
     * True when every character equals the first, as in 7777. The loop starts at 1 because index 0
     * is the reference. A string shorter than two characters returns true.
     */
    public boolean RepeatCountFour(String check) {
        int size = check.length();
        for (int i = 1; i < size; i++) {
            if (check.charAt(i) != check.charAt(0))
                return false;
        }
        return true;
    }


}
