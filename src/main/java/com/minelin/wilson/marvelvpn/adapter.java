/*
 * Shows VPN profiles in a RecyclerView, one row per profile with its name as text; the constructor
 * stores the given list by reference, so removals and caller changes show up in later binds.
 */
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
    List<VpnProfile> profiles;
    Context context;
    int createdHolders=0;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int i) {
        String name = profiles.get(i).getName();
        // A profile named "felan" is shown as "Random Server" instead of its own name.
        if(name.equals("felan")){
            name = "Random Server";
        }
        holder.text.setText(name);
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }
    /**
     * Later profiles shift down one index; for example, removing 1 from [a, b, c] leaves [a, c].
     */
    public void remove(int pos){
        profiles.remove(pos);
    }
    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mainlistitem, viewGroup, false);
        ListViewHolder holder = new ListViewHolder(view);

        // Counts the view holders created so far.
        createdHolders++;
        return holder;
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        public ListViewHolder(View itemView) {
            super(itemView);
            // The TextView is looked up once per holder, so each bind only sets the text.
            text = itemView.findViewById(R.id.text);


        }
    }

    adapter(ArrayList<VpnProfile> profiles, Context c){
        this.profiles = profiles;
        this.context = c;
    }
}
