/*
 * Binds a list of Movie items to RecyclerView rows inflated from movie_list_row, and forwards row
 * clicks and long clicks to a B4A sub named from the event prefix. The styling fields set in the
 * constructor are applied on every bind, each only when it is non-null or non-zero, so zero keeps
 * the layout's own size or color. Rows read the list set by the constructor or by setItems at bind
 * time, so changes to that list appear only after the RecyclerView is told to rebind.
 */
package info.androidhive.recyclerview;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.List;

@BA.ActivityObject
public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {
    public Typeface font;
    /**
     * Zero means keep the layout's color, so a color value of exactly zero (fully transparent)
     * can't be chosen here. The same holds for SecondaryTextColor.
     */
    public int mColor = 0;
    public float Size = 0;
    public float SecondaryTextSize = 0;
    public int SecondaryTextColor = 0;
    private List<Movie> moviesList;
    /**
     * Replaced on every bind, so it points at the title view of the most recently bound row, not
     * at any particular item.
     */
    private TextView TitleLabel;
    private BA ba;
    private String EventName;

    /**
     * The list is kept as given, not copied.
     */
    public MoviesAdapter(List<Movie> moviesList, final BA ba, String EventName, Typeface font, int color, float Size, float SecondaryTextSize, int SecondaryTextColor) {
        this.moviesList = moviesList;
        this.ba = ba;
        this.EventName = EventName;
        this.font = font;
        this.mColor = color;
        this.Size = Size;
        this.SecondaryTextSize = SecondaryTextSize;
        this.SecondaryTextColor = SecondaryTextColor;
    }

    public TextView getTitleLabel() {
        return TitleLabel;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.movie_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount, so it indexes the current list
        // directly.
        final Movie movie = moviesList.get(position);
        holder.title.setText(movie.getTitle());
        holder.genre.setText(movie.getGenre());
        holder.image.setImageBitmap(movie.getBitmap());
        TitleLabel = holder.title;

        if (font != null) {
            holder.title.setTypeface(font);
            holder.genre.setTypeface(font);
        }
        // TextView.setTextSize(float) reads the value as scaled pixels (sp).
        if (this.Size != 0) {
            holder.title.setTextSize(Size);
        }

        if (this.SecondaryTextSize != 0) {
            holder.genre.setTextSize(SecondaryTextSize);
        }
        if (mColor != 0) {
            holder.title.setTextColor(mColor);
        }
        if (this.SecondaryTextColor != 0) {
            holder.genre.setTextColor(SecondaryTextColor);
        }
        // A new listener is attached on each bind, so the captured movie matches the row's current
        // item. getAdapterPosition is read at click time and so reflects moves since binding. For
        // example, prefix "List1" checks for and raises list1_itemclick with the position, the
        // title and the return value.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ba.subExists(EventName.toLowerCase() + "_itemclick")) {
                    ba.raiseEvent(v, EventName.toLowerCase() + "_itemclick", holder.getAdapterPosition(), movie.getTitle(), movie.getReturnValue());
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ba.subExists(EventName.toLowerCase() + "_itemlongclick")) {
                    ba.raiseEvent(v, EventName.toLowerCase() + "_itemlongclick", holder.getAdapterPosition(), movie.getTitle(), movie.getReturnValue());
                }
                // Reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    public void setItems(List<Movie> SomeItems) {
        // The adapter shows SomeItems itself, so an unfiltered search hands back the caller's list.
        moviesList = SomeItems;
    }

    public List<Movie> getItems() {
        return moviesList;
    }

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    /**
     * Looks up the child views once per inflated row, so each bind reuses them instead of
     * searching the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, year, genre;
        public ImageView image;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            genre = view.findViewById(R.id.genre);
            image = view.findViewById(R.id.image);
        }
    }
}
