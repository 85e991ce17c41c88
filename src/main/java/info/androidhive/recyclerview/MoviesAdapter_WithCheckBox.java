/*
 * Binds Movie items the same way as MoviesAdapter, but inflates movie_list_row_with_checkbox,
 * which adds a check box to each row. The box's state is stored in each Movie's checked flag
 * rather than in the row. Row taps raise the prefix's _itemclick sub. This adapter has no
 * long-click event and no styling options.
 */
package info.androidhive.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.List;

@BA.ActivityObject
public class MoviesAdapter_WithCheckBox extends RecyclerView.Adapter<MoviesAdapter_WithCheckBox.MyViewHolder> {
    private List<Movie> moviesList;
    private TextView TitleLabel;
    private BA ba;
    private String EventName;
    /**
     * The list is kept as given, so the checked flags written by the box listener are visible in
     * the caller's Movie objects.
     */
    public MoviesAdapter_WithCheckBox(List<Movie> moviesList, final BA ba, String EventName) {
        this.moviesList = moviesList;
        this.ba = ba;
        this.EventName = EventName;
    }

    public TextView getTitleLabel() {
        return TitleLabel;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.movie_list_row_with_checkbox, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Reads the current list at bind time. Position is always below getItemCount.
        final Movie movie = moviesList.get(position);
        holder.title.setText(movie.getTitle());
        holder.genre.setText(movie.getGenre());
        holder.image.setImageBitmap(movie.getBitmap());
        // The box shows the item's own flag, and a tap on it is kept in the item, so a recycled
        // row shows the state of the item it is bound to.
        holder.checkbox.setChecked(movie.getChecked());
        // By the time onClick runs, the box has already toggled, so isChecked gives the new state.
        // That state is copied into the captured movie.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                movie.setChecked(holder.checkbox.isChecked());
            }
        });
        TitleLabel = holder.title;
        // The check box handles its own taps, so this listener fires for taps elsewhere on the
        // row. Example: prefix "Items" raises items_itemclick with the adapter position, the title
        // and the return value.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ba.subExists(EventName.toLowerCase() + "_itemclick")) {
                    ba.raiseEvent(v, EventName.toLowerCase() + "_itemclick", holder.getAdapterPosition(), movie.getTitle(), movie.getReturnValue());
                }
            }
        });


    }

    @Override
    public int getItemCount() {

        return moviesList.size();
    }


    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }


    /**
     * Looks up the four child views once per inflated row. The checkbox id is resolved at runtime
     * like the others.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, year, genre;
        public ImageView image;
        public CheckBox checkbox;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            genre = view.findViewById(R.id.genre);
            image = view.findViewById(R.id.image);
            checkbox = view.findViewById(R.id.checkbox);

        }
    }
}
