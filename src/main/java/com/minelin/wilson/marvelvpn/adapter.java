package com.minelin.wilson.marvelvpn;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minelin.truevpn.R;

import de.blinkt.openvpn.VpnProfile;

import java.util.ArrayList;
import java.util.List;

public class adapter extends RecyclerView.Adapter<adapter.ListViewHolder> {
    List<VpnProfile> persons;
    Context context;
    int i=0;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(ListViewHolder personViewHolder, int i) {
        String name = persons.get(i).getName();
        // A profile named exactly "felan" is shown as "Random Server". Only the label changes; the
        // stored profile keeps its name.
        if(name.equals("felan")){
            name = "Random Server";
        }
        personViewHolder.text.setText(name);
    }

    @Override
    public int getItemCount() {
        return persons.size();
    }
    /**
     * This only removes the item from the list. The caller must notify the adapter afterwards.
     */
    public void remove(int pos){
        persons.remove(pos);
    }
    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mainlistitem, viewGroup, false);
        ListViewHolder pvh = new ListViewHolder(view);

        // This counts the view holders created so far. It is the field, not the parameter i.
        this.i++;
        return pvh;
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        public ListViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);


        }
    }

    /**
     * The list is kept as given, so later changes to it show up in the adapter.
     */
    adapter(ArrayList<VpnProfile> persons, Context c){
        this.persons = persons;
        this.context = c;
    }
}
