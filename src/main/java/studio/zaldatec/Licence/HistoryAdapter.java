package studio.zaldatec.Licence;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import studio.zaldatec.R;

/**
 * Row count and row data come from Glob.finaltable; the items list passed to the constructor is
 * stored but not read for binding.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {

    Context context;
    List<Rto> items;
    StringBuilder str;
    public HistoryAdapter(MainActivity context, List<Rto> items) {
        this.context=context;
        this.items=items;
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName,maintext,tvNumber,tvCurrentStatus,tvValidity,tvTransactionAt,tvTransaport,tvDateOfBirthday,tvHazardousValidTill,tvHillValidTill,tvClassOfVehicleAndIssueDate,tvDateOfIssue;
        LinearLayout rl;
        ImageView share,delete;

        public MyViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvDateOfIssue = (TextView) view.findViewById(R.id.tvDateOfIssue);
            maintext = (TextView) view.findViewById(R.id.maintext);
            delete = (ImageView) view.findViewById(R.id.delete);
            share = (ImageView) view.findViewById(R.id.share);
            rl = (LinearLayout) view.findViewById(R.id.rl);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_licence_details, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Reloads the row from the database by the list entry's id, so the fields shown are the
        // stored values.
        final Rto record = Rto.findById(Rto.class, Glob.finaltable.get(position).getId().longValue());

        holder.tvName.setText(record.DL_NAM);
        holder.tvDateOfIssue.setText(record.DL_COV_ISS);
        holder.maintext.setText(record.DL_NUM);

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share opens this app's store page, not the record's details.
                launchMarket();
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the stored record, then reloads the whole table into Glob.finaltable and
                // redraws every row, since the positions after the removed one shift.
                Rto record = Rto.findById(Rto.class, Glob.finaltable.get(position).getId().longValue());
                record.delete();

                Glob.finaltable= Rto.listAll(Rto.class);
                notifyDataSetChanged();
            }
        });

        // Passes fields as extras keyed by Helper's labels; MainDataActivity reads the same keys,
        // and any key not put here arrives there as null.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(context.getApplicationContext(),MainDataActivity.class);

                i.putExtra(Helper.DL_CUR_STA,record.DL_CUR_STA);
                i.putExtra(Helper.DL_NAM,record.DL_NAM);
                i.putExtra(Helper.DL_NUM,record.DL_NUM);
                i.putExtra(Helper.DL_NON_TRA,record.DL_NON_TRA);
                i.putExtra(Helper.DL_DOI,record.DL_DOI);
                i.putExtra(Helper.DL_DOB,record.DL_DOB);
                i.putExtra(Helper.DL_NON_TRA_TO,record.DL_NON_TRA_TO);
                i.putExtra(Helper.DL_LAS_TRA,record.DL_LAS_TRA);
                i.putExtra(Helper.DL_HAZ_VAL,record.DL_HAZ_VAL);
                i.putExtra(Helper.DL_HIL_VAL,record.DL_HIL_VAL);
                i.putExtra(Helper.DL_COV,record.DL_COV);
                i.putExtra(Helper.DL_TRA_TO,record.DL_TRA_TO);

                context.startActivity(i);
            }
        });
    }



    @Override
    public int getItemCount() {
        return Glob.finaltable.size();
    }

    /**
     * Falls back to a toast when no installed app handles market: URIs.
     */
    private void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context.getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
