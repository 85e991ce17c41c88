/*
 * Binds a list of ItemObject to RecyclerView rows inflated from card_view_list, filling each row's
 * name text and picture. A tap on a row raises the B4A event named EventName plus "_itemclick".
 * The font, text size and colour given to the constructor are applied only when set. The list is
 * kept by reference, so the item count always reflects its current size.
 */
package com.galnetia;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

import com.bumptech.glide.Glide;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {

    private List<ItemObject> itemList;
	BA ba;
	String EventName;
	/**
	 * Zero means "keep the layout's own colour", so a colour whose int value is 0 cannot be
	 * applied.
	 */
	public int mColor = 0;
    public float Size = 0;
    public Typeface font;
	public int imageSize;
	
    public RecyclerViewAdapter(BA ba, String EventName, Typeface font, int color, float Size,List<ItemObject> itemList) {
        this.Size = Size;
        this.itemList = itemList;
        this.ba = ba;
        this.EventName = EventName;
        this.font = font;
        mColor = color;
    }

	@Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_list, null);
        return new RecyclerViewHolders(layoutView, ba, EventName);
    }
    @Override
    public void onBindViewHolder(final RecyclerViewHolders holder, int position) {
		final ItemObject item = itemList.get(position);
	    holder.countryName.setText(itemList.get(position).getName());
		// An item holds one picture form: a Bitmap is shown as it is, Glide loads the others.
		Glide.clear(holder.countryPhoto);
		if (item.getPhoto() != null) {
			holder.countryPhoto.setImageBitmap(item.getPhoto());
		} else {
	    // Precedence is bytes, then Uri, then File. For an item built with the File constructor,
	    // bytes and Uri are both null, so the File is loaded.
	    Glide.with(ba.context)
                        .load(item.getBitmapbyte() != null ? item.getBitmapbyte() : item.getUri() != null ? (Object) item.getUri() : item.getFile())
                        .asBitmap()
                        .into(holder.countryPhoto);
		}
		
		if(font != null) {
            holder.countryName.setTypeface(font);
        }
        if(Size != 0) {
            holder.countryName.setTextSize(Size);
        }
        if(mColor != 0) {
            holder.countryName.setTextColor(mColor);
        }
        // Set again on every bind, replacing the holder's own listener, so the click uses the item
        // bound most recently.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lowercased name is used both for the lookup and for raising the event. If no
                // such sub exists, nothing is raised.
                if(ba.subExists(EventName.toLowerCase() + "_itemclick")) {
                    // The position is read when the tap happens, so it matches the row's current
                    // adapter position rather than the one it had at bind time.
                    ba.raiseEvent(view, EventName.toLowerCase() + "_itemclick", holder.getAdapterPosition(), item.getName(), item.getReturnValue());
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return this.itemList.size();
    }
}
