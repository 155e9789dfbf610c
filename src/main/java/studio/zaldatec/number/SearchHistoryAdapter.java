/*
 * Displays saved vehicle lookups as rows showing owner name, registration number and fuel type,
 * taken from a VehicleTable list that the caller supplies. Each row's holder is its own click
 * listener. Tapping the delete icon removes that row from the list and starts DeleteIdAsyn with
 * the row's index. Tapping the row itself opens OwnerInfoActivity with that index and sets the
 * static fb_main_show5 flag.
 */
package studio.zaldatec.number;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import studio.zaldatec.R;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.VewHolder> {

    /**
     * The caller's list is kept by reference, not copied, so removals made by removeItem are also
     * visible to whoever passed it in.
     */
    private List<VehicleTable> itemlist;
    public Context context ;
    /**
     * Static, so it is shared across all adapters and outlives this one; callPosition sets it to
     * true and nothing in this class sets it back.
     */
    public static boolean fb_main_show5=false;

    public SearchHistoryAdapter(List<VehicleTable> itemlist, Context context) {
        this.itemlist = itemlist;
     this.context=context;
    }

    @NonNull
    @Override
    public VewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new VewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_histroy_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHistoryAdapter.VewHolder holder, int position) {
        // Listeners are registered again on every bind, but setOnClickListener replaces the
        // previous one, so each view keeps a single listener: the holder.
        holder.setListeners();
        holder.ownerName.setText(itemlist.get(position).getOwnerName());
        holder.vehicleNo.setText(itemlist.get(position).getRegNo());
        holder.vehicleType.setText(itemlist.get(position).getFuelType());

    }

    /**
     * Expects a current adapter index into itemlist; because the argument is a primitive int,
     * List.remove(int) removes by index, not by object.
     */
    public void removeItem(int position) {
        itemlist.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        notifyItemRemoved(position);
        // Rebinds the rows from position onward, because each of them has moved up by one index.
        notifyItemRangeChanged(position, itemlist.size());
        // The stored record is deleted through DeleteIdAsyn using this same index, after the list
        // and the view have already changed.
        DeleteIdAsyn deleteIdAsyn = new DeleteIdAsyn(context, position);
        deleteIdAsyn.execute();
    }

    @Override
    public int getItemCount() {
        return itemlist.size();
    }

    public class VewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView deleteBtn;
        public RelativeLayout rltBtn;
        public TextView ownerName, vehicleNo, vehicleType;

        public VewHolder(@NonNull View itemView) {
            super(itemView);

            deleteBtn = itemView.findViewById(R.id.img_view_delite);
            rltBtn = itemView.findViewById(R.id.relytBtn);
            ownerName = itemView.findViewById(R.id.txt_name);
            vehicleNo = itemView.findViewById(R.id.txt_vehicleno);
            vehicleType = itemView.findViewById(R.id.txt_vehiclType);
        }

        public void setListeners() {
            deleteBtn.setOnClickListener(this);
            rltBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The position is read when the click happens, not at bind time, so after earlier
            // removals a row acts on its current index rather than the one it was bound with.
            switch (view.getId()) {
                case R.id.img_view_delite:
                    removeItem(getAdapterPosition());
                    break;
                case R.id.relytBtn:
                    callPosition(getAdapterPosition());
                    break;
            }
        }
        /**
         * Opens the details screen with a fixed "key" of 1 and the row's index as "pos", using the
         * context given to the adapter's constructor.
         */
        private void callPosition(int pos) {
            fb_main_show5=true;
            Bundle bundle = new Bundle();
            Intent intent = new Intent(context, OwnerInfoActivity.class);
            bundle.putInt("key", 1);
            bundle.putInt("pos", pos);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
