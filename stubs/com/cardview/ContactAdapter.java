// Stands in for the missing card adapter: one rounded white card per ContactInfo showing its bitmap; a tap raises
// <EventName>_itemclick(Position As Int, Bitmap As Bitmap) with the card as sender.
package com.cardview;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {
    private final BA ba;
    private final String EventName;
    private final List<ContactInfo> contactList;

    public ContactAdapter(BA ba, String EventName, List<ContactInfo> contactList) {
        this.ba = ba;
        this.EventName = EventName.toLowerCase();
        this.contactList = contactList;
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float dp = parent.getResources().getDisplayMetrics().density;
        FrameLayout card = new FrameLayout(parent.getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(4 * dp);
        card.setBackground(background);
        card.setElevation(2 * dp);
        card.setPadding((int) (8 * dp), (int) (8 * dp), (int) (8 * dp), (int) (8 * dp));
        card.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (180 * dp)));
        ImageView image = new ImageView(parent.getContext());
        card.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return new ContactViewHolder(card, image);
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, int position) {
        final ContactInfo ci = contactList.get(position);
        holder.image.setImageBitmap(ci.getBitmap().getObject());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ba.subExists(EventName + "_itemclick")) {
                    ba.raiseEvent(v, EventName + "_itemclick", holder.getAdapterPosition(), ci.getBitmap());
                }
            }
        });
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ContactViewHolder(View card, ImageView image) {
            super(card);
            this.image = image;
        }
    }
}
