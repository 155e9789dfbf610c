/*
 * Shows one row per DisplayData entry, with its key in one text view and its value in the other.
 * Both views get the typeface from Utils.setRobotMedium.
 */
package studio.zaldatec.number;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import studio.zaldatec.R;

public class OwnerAdapter extends RecyclerView.Adapter<OwnerAdapter.VewHolder> {

    private ArrayList<DisplayData> itemlist = new ArrayList<DisplayData>();
    private Context context;

    public OwnerAdapter(ArrayList<DisplayData> list, Context context) {
        // The passed list is kept by reference, replacing the empty default, so later changes to
        // it show after a notify call.
        this.itemlist = list;
        this.context = context;
    }

    @Override
    public VewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listimage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VewHolder holder, int position) {
        holder.emptxt.setText(itemlist.get(position).getKey());
        holder.empInformation.setText(itemlist.get(position).getValue());
        holder.emptxt.setTypeface(Utils.setRobotMedium(context));
        holder.empInformation.setTypeface(Utils.setRobotMedium(context));

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return itemlist.size();
    }

    /**
     * Holds the two text views found in listimage_item and registers itself as the row's click
     * listener.
     */
    public class VewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView emptxt;
        public TextView empInformation;

        public VewHolder(View itemView) {
            super(itemView);

            emptxt = (TextView) itemView.findViewById(R.id.emptxt);
            empInformation = (TextView) itemView.findViewById(R.id.empInformation);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
