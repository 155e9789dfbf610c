/*
 * Binds a list of strings to RecyclerView rows, each row inflated from row_number_generate and
 * showing one string in its tvNumber view. The list given to the constructor is kept by reference,
 * so getItemCount and binding always read the caller's current list. A click listener can be
 * registered and is kept in one field, holding the row position and its string as the callback's
 * shape.
 */
package studio.zaldatec.NumberGeneratePkg;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import studio.zaldatec.R;

/**
 * Adapter that shows a list of generated numbers.
 */
public class NumberGenerateListAdapter extends RecyclerView.Adapter<NumberGenerateListAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<String> dataSet;
   private ItemClickListener clickListener;

    /**
     * Keeps a single listener, so a later call replaces the earlier one.
     */
    public void RegisterInterface(ItemClickListener sel) {
        this.clickListener = sel;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The TextView is looked up once per holder, so binding a recycled row reuses it
            // instead of searching the row's views again.
            tvNumber = (TextView) itemView.findViewById(R.id.tvNumber);

        }


    }

    public NumberGenerateListAdapter(Activity context, ArrayList<String> data) {
        this.context = context;
        this.dataSet = data;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies layout parameters.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_number_generate, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        try {
            // A bad position or a failed lookup is caught and printed, which leaves the row
            // showing whatever text the recycled holder already had.
            holder.tvNumber.setText(dataSet.get(listPosition));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // Reads the size of the shared list on every call, so items the caller adds count as soon
        // as the adapter is notified.
        return dataSet.size();
    }

    public interface ItemClickListener {

        void onClick(int pos, String value);
    }


}
