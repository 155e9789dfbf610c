package studio.zaldatec;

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

import studio.zaldatec.Model.RtoVihicalDetails;

/**
 * Binds entries to rows. An entry whose myState equals "State" becomes a centered header row
 * showing the state name, and all others show the district and can be tapped.
 */
public class RtoVihicalDetailsAdapter extends RecyclerView.Adapter<RtoVihicalDetailsAdapter.MyViewHolder> {

    public static final String ROBOT_MEDIUM = "Poppins-Medium.otf";
    private ArrayList<RtoVihicalDetails> dataSet;

    private Context context;
    public ItemClickListener clickListener;


    /**
     * Finds the row's views once per inflated row so later binds do not search the view tree
     * again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder  {

        TextView tvNameOfCityState;
        TextView tvCityCode;
        TextView tvUnderLine;

        public MyViewHolder(View itemView) {
            super(itemView);

            this.tvNameOfCityState = (TextView)  itemView.findViewById(R.id.tvNameOfCityState);
            this.tvCityCode=(TextView)itemView.findViewById(R.id.tvCityCode);
            this.tvUnderLine=(TextView)itemView.findViewById(R.id.tvUnderLine);


        }
    }

    public void RegisterInterface (ItemClickListener clickListener){
        this.clickListener=clickListener;
    }
    public  interface  ItemClickListener{
        void onClick(RtoVihicalDetails details);
    }

    /**
     * Keeps a reference to the given list; filterList later replaces it.
     */
    public RtoVihicalDetailsAdapter(Activity context,  ArrayList<RtoVihicalDetails> data) {
        this.context = context;
        this.dataSet = data;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_rto_name_display, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        TextView tvNameOfCityState = holder.tvNameOfCityState;
        TextView tvCityCode=holder.tvCityCode;

        final RtoVihicalDetails rtoVihicalDetails=dataSet.get(position);
        tvNameOfCityState.setText(dataSet.get(position).getDistrict());

        // Row views are recycled, so each branch sets the colors, text, size and typeface again.
        // Otherwise a district row reused after a header would keep the header's look.
        if (rtoVihicalDetails.getMyState().equals("State")) {
            tvNameOfCityState.setTextSize(18);
            tvNameOfCityState.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvNameOfCityState.setText(rtoVihicalDetails.getState());
            tvNameOfCityState.setGravity(Gravity.CENTER);
            tvNameOfCityState.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));

            tvCityCode.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            tvCityCode.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvCityCode.setText(rtoVihicalDetails.getCode());
            tvCityCode.setTextSize(18);
            tvCityCode.setGravity(Gravity.CENTER);


            // The font file is loaded from assets on every bind.
            Typeface typeFaceMedium = Typeface.createFromAsset(context.getAssets(), ROBOT_MEDIUM);
            tvNameOfCityState.setTypeface(typeFaceMedium);
            tvCityCode.setTypeface(typeFaceMedium);

        } else {
            tvNameOfCityState.setTextSize(18);
            tvNameOfCityState.setTextColor(ContextCompat.getColor(context,R.color.black));
            tvNameOfCityState.setText(rtoVihicalDetails.getDistrict());
            tvNameOfCityState.setGravity(Gravity.CENTER | Gravity.LEFT);
            tvNameOfCityState.setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));


            tvCityCode.setTextColor(ContextCompat.getColor(context,R.color.black));
            tvCityCode.setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));
            tvCityCode.setText(rtoVihicalDetails.getCode());
            tvCityCode.setTextSize(18);

            Typeface typeFaceMedium = Typeface.createFromAsset(context.getAssets(), ROBOT_MEDIUM);
            tvNameOfCityState.setTypeface(typeFaceMedium);
            tvCityCode.setTypeface(typeFaceMedium);

        }

        tvNameOfCityState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header rows ignore taps. District rows reach the listener only when one has been
                // registered.
                if (!rtoVihicalDetails.getMyState().equals("State")) {
                    if (clickListener !=null){
                        clickListener.onClick(rtoVihicalDetails);

                    }

                }

            }
        });

    }

    /**
     * Swaps in the given list and redraws every row; the list passed earlier is left as it was.
     */
    public void filterList(ArrayList<RtoVihicalDetails>filterlist){
        dataSet=filterlist;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
