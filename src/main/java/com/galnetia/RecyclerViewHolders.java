/*
 * Keeps the name and picture views of one row, found once by their R.id values, so the adapter can
 * fill them on each bind without searching the layout again.
 */
package com.galnetia;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener{
	
    public TextView countryName;
    public ImageView countryPhoto;
	
    public RecyclerViewHolders(View itemView, BA ba, String EventName) {
        super(itemView);
        // The adapter replaces this listener on every bind, and onClick here does nothing.
        itemView.setOnClickListener(this);
        countryName = itemView.findViewById(R.id.country_name);
        countryPhoto = itemView.findViewById(R.id.country_photo);
    }

    @Override
    public void onClick(View view) {

    }
}
