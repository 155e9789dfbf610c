/*
 * Binds VihicalDetails entries to list rows, drawing entries whose myState is exactly "State" as
 * centered, colored section headings with the state name, and all others as left-aligned district
 * rows. Most text, color, size, background and font settings are set in both branches, since a
 * recycled holder keeps the style of the entry it showed before. Taps on non-heading rows pass the
 * entry to the registered ItemClickListener, and filterList replaces the backing list wholesale.
 */
package studio.zaldatec.RtoCodes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import studio.zaldatec.R;

public class RtoVihicalDetailsAdapter extends RecyclerView.Adapter<RtoVihicalDetailsAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<VihicalDetails> dataSet;
    /**
     * Set through RegisterInterface; while it is null, taps on rows do nothing.
     */
    public ItemClickListener clickListener;

    public void RegisterInterface(ItemClickListener sel) {
        this.clickListener = sel;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvNameOfCityState,tvCityCode, tvUnderLine;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvNameOfCityState = itemView.findViewById(R.id.tvNameOfCityState);
            tvCityCode = itemView.findViewById(R.id.tvCityCode);
            tvUnderLine=itemView.findViewById(R.id.tvUnderLine);

        }


    }

    public RtoVihicalDetailsAdapter(Activity context, ArrayList<VihicalDetails> data) {
        this.context = context;
        this.dataSet = data;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_rto_name_display, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        TextView tvNameOfCityState = holder.tvNameOfCityState;
        TextView tvCityCode = holder.tvCityCode;
        final VihicalDetails rtoVihicalDetails = dataSet.get(listPosition);
        // This text is overwritten in both branches below, with the state name for headings and
        // the district for other rows.
        tvNameOfCityState.setText(dataSet.get(listPosition).getDistrict());
        // equals is case-sensitive, unlike the search filter, so only the exact value "State"
        // makes a heading.
        if (rtoVihicalDetails.getMyState().equals("State")){
            tvNameOfCityState.setTextSize(18f);
            tvNameOfCityState.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvNameOfCityState.setText(rtoVihicalDetails.getState());
            tvNameOfCityState.setGravity(Gravity.CENTER);
            tvNameOfCityState.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            tvCityCode.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            tvCityCode.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvCityCode.setText(rtoVihicalDetails.getCode());
            tvCityCode.setTextSize(18f);
            tvCityCode.setGravity(Gravity.CENTER);

            // The font is loaded from assets again on every bind, in both branches.
            Typeface poppins_medium = Typeface.createFromAsset(context.getAssets(), "Poppins-Medium.otf");
            tvNameOfCityState.setTypeface(poppins_medium);
            tvCityCode.setTypeface(poppins_medium);
        }
        else  {
            tvNameOfCityState.setTextSize(18f);
            tvNameOfCityState.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvNameOfCityState.setText(rtoVihicalDetails.getDistrict());
            tvNameOfCityState.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            tvNameOfCityState.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            tvCityCode.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvCityCode.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            tvCityCode.setText(rtoVihicalDetails.getCode());
            tvCityCode.setTextSize(18f);

            Typeface poppins_medium = Typeface.createFromAsset(context.getAssets(), "Poppins-Medium.otf");
            tvNameOfCityState.setTypeface(poppins_medium);
            tvCityCode.setTypeface(poppins_medium);
        }
        // A new listener is attached on every bind and captures this position's entry, so a
        // recycled holder always reports the entry it shows now.
        tvNameOfCityState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Heading rows ignore taps, and only the name view is clickable, not the code
                // view.
                if (!rtoVihicalDetails.getMyState().equals("State")){
                    if (clickListener != null)
                    {
                        clickListener.onClick(rtoVihicalDetails);
                    }
                }
            }
        });
    }
    public void filterList(ArrayList<VihicalDetails> filterdNames) {
        // Keeps a reference to the given list, and notifyDataSetChanged makes every visible row
        // bind again.
        this.dataSet = filterdNames;
        notifyDataSetChanged();
    }




    @Override
    public int getItemCount() {
        // Counts whichever list is current, the full one or the last filtered subset.
        return dataSet.size();
    }

    public interface ItemClickListener {

        void onClick(VihicalDetails details);
    }




}
