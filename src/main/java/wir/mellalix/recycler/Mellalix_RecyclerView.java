/*
 * Wraps a RecyclerView of text-and-bitmap items as a B4A list view, hosted in either a FrameLayout
 * or a MaterialRefreshLayout chosen at Initialize. All items live in movieList. Prepare appends
 * items and builds a MoviesAdapter over that same list, then Show installs the adapter, optionally
 * inside an entrance-animation wrapper, and attaches drag handling. Later add, change, remove and
 * move calls edit movieList and notify the adapter by position. A SearchView registered through
 * Initialize_SearchView narrows the shown rows by title, and drags on narrowed rows are mirrored
 * back into movieList. A bitmap LRU cache, item animators and two fast scrollers are optional
 * extras.
 */
package wir.mellalix.recycler;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v4.util.LruCache;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.cjj.MaterialRefreshLayout;
import com.danoz.recyclerviewfastscroller.VerticalRecyclerViewFastScroller;
import com.draganddrop.interfaces.CallbackItemTouch;
import com.draganddrop.interfaces.MyItemTouchHelperCallback;
import com.pluscubed.recyclerfastscroll.RecyclerFastScroller;

import info.androidhive.recyclerview.DividerItemDecoration;
import info.androidhive.recyclerview.Movie;
import info.androidhive.recyclerview.MoviesAdapter;
import info.androidhive.recyclerview.adapters.AlphaInAnimationAdapter;
import info.androidhive.recyclerview.adapters.ScaleInAnimationAdapter;
import info.androidhive.recyclerview.adapters.SlideInBottomAnimationAdapter;
import info.androidhive.recyclerview.adapters.SlideInLeftAnimationAdapter;
import info.androidhive.recyclerview.adapters.SlideInRightAnimationAdapter;
import info.androidhive.recyclerview.animators.BaseItemAnimator;
import info.androidhive.recyclerview.animators.FadeInAnimator;
import info.androidhive.recyclerview.animators.FadeInDownAnimator;
import info.androidhive.recyclerview.animators.FadeInLeftAnimator;
import info.androidhive.recyclerview.animators.FadeInRightAnimator;
import info.androidhive.recyclerview.animators.FadeInUpAnimator;
import info.androidhive.recyclerview.animators.FlipInBottomXAnimator;
import info.androidhive.recyclerview.animators.FlipInLeftYAnimator;
import info.androidhive.recyclerview.animators.FlipInRightYAnimator;
import info.androidhive.recyclerview.animators.FlipInTopXAnimator;
import info.androidhive.recyclerview.animators.LandingAnimator;
import info.androidhive.recyclerview.animators.OvershootInLeftAnimator;
import info.androidhive.recyclerview.animators.OvershootInRightAnimator;
import info.androidhive.recyclerview.animators.ScaleInAnimator;
import info.androidhive.recyclerview.animators.ScaleInBottomAnimator;
import info.androidhive.recyclerview.animators.ScaleInLeftAnimator;
import info.androidhive.recyclerview.animators.ScaleInRightAnimator;
import info.androidhive.recyclerview.animators.ScaleInTopAnimator;
import info.androidhive.recyclerview.animators.SlideInDownAnimator;
import info.androidhive.recyclerview.animators.SlideInLeftAnimator;
import info.androidhive.recyclerview.animators.SlideInRightAnimator;
import info.androidhive.recyclerview.animators.SlideInUpAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@BA.Author("John_Doe")
@BA.ShortName("Mellalix_RecyclerListView")
@BA.ActivityObject
@BA.Version(1.20f)
public class Mellalix_RecyclerView extends ViewWrapper<FrameLayout> implements Common.DesignerCustomView,
        CallbackItemTouch, android.support.v7.widget.SearchView.OnQueryTextListener {
    /**
     * B4A context set in _initialize; it supplies the Android context for every view built here
     * and raises events.
     */
    @BA.Hide
    public BA ba;
    /**
     * Created only when the refresh layout is chosen, and it then becomes the wrapped object; it
     * stays null for the FrameLayout host.
     */
    @BA.Hide
    public MaterialRefreshLayout parent;
    /**
     * Both flags are read by _initialize, so they must be set before it runs. Orientation true
     * gives a vertical list and false a horizontal one; RefreshLayout picks the host view.
     */
    private boolean Orientation, RefreshLayout;
    private RecyclerView recyclerView;
    private MoviesAdapter mAdapter;
    /**
     * The adapter receives this same list reference in Prepare, so edits made here are what it
     * shows until a search hands it a filtered list.
     */
    private List<Movie> movieList = new ArrayList<>();
    private LruCache<String, Bitmap> mMemoryCache;
    /**
     * Holds only the most recently built item; each add, change or Prepare overwrites it.
     */
    private Movie movie;
    private VerticalRecyclerViewFastScroller fastScroller;
    private RecyclerFastScroller mRecyclerFastScroller;
    private LinearLayoutManager mLayoutManager;
    private ItemTouchHelper itemTouchHelper;
    private FrameLayout Frame;
    private String EventName;
    /**
     * These values match cases 0 to 4 of Show.
     */
    public int ANIMATION_AlphaIn = 0, ANIMATION_SlideInBottom = 1, ANIMATION_SlideInLeft = 2, ANIMATION_ScaleIn = 3 , ANIMATION_SlideInRight = 4;
    /**
     * These values match the two cases of SetFastScroller.
     */
    public int FASTSCROLL1_TYPE = 1 , FASTSCROLL2_TYPE = 2;
    /**
     * These values match the Gravity argument of SetFastScroller.
     */
    public int GRAVITY_LEFT = 1 , GRAVITY_RIGHT = 2;
    /**
     * FastScrollerType is 0 until SetFastScroller runs and then records which scroller exists, so
     * SetFastScrollColors styles the right one. The colour and size fields are passed to the
     * adapter by Prepare.
     */
    private int FastScrollerType , mColor = 0 , SecondaryTextColor = 0;
    private float Size = 0f , SecondaryTextSize = 0f;
    private Typeface typeface;

    /**
     * Wraps the title label exposed by the current adapter, so Prepare must already have created
     * mAdapter.
     */
    public LabelWrapper GetTitle()
    {
        LabelWrapper TitleLabel = new LabelWrapper();
        TitleLabel.Initialize(ba, "");
        TitleLabel.setObject(mAdapter.getTitleLabel());
        return TitleLabel;
    }

    /**
     * Positions are absolute pixels through B4A's layout params, and the view lands in whichever
     * container hosts the list, so it draws over the rows.
     */
    public void AddView(View view, @BA.Pixel int l , @BA.Pixel int t,
                        @BA.Pixel int width,@BA.Pixel int height) {
        if (!RefreshLayout)
            Frame.addView(view, new BALayout.LayoutParams(l, t, width, height));
        else
            parent.addView(view, new BALayout.LayoutParams(l, t, width, height));
    }

    public Mellalix_RecyclerView() {
    }

    /**
     * The two flags are stored first because _initialize reads them to build the host and layout
     * manager.
     */
    public void Initialize(BA ba, String EventName, boolean Ref_layout, boolean Orientation) {
        this.Orientation = Orientation;
        this.RefreshLayout = Ref_layout;
        _initialize(ba , null , EventName);
    }

    @BA.Hide
    @Override
    public void _initialize(BA ba, Object activityClass , String EventName) {
        this.ba = ba;
        this.EventName = EventName;
        // With the refresh layout, Frame is never created; AddView and the fast scrollers add to
        // parent instead.
        if (RefreshLayout) {
            parent = new MaterialRefreshLayout(ba.context);
            recyclerView = new RecyclerView(ba.context);
            parent.addView(recyclerView);
            setObject(parent);
        }
        else
        {
            Frame = new FrameLayout(ba.context);
            recyclerView = new RecyclerView(ba.context);
            Frame.addView(recyclerView);
            setObject(Frame);
        }
        // Bitmap cache sized to an eighth of the available memory, in kilobytes
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Sizes are counted in kilobytes to match the cache limit; for example, a 200 by
                // 200 bitmap at 4 bytes per pixel is 160000 bytes, counted as 156.
                return bitmap.getByteCount() / 1024;
            }
        };
        mLayoutManager = new LinearLayoutManager(ba.context);
        if (Orientation)
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        else
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(ba.context, LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(mLayoutManager);
        // Once setup is finished, an event is raised under the bare EventName, with no sender and
        // no parameters.
        ba.raiseEvent(null ,EventName );
    }

    /**
     * A key that already holds a bitmap keeps its first bitmap; the second bitmap is ignored
     * rather than replacing it.
     */
    public void AddBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (GetBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    /**
     * Returns null when the key was never stored or has been evicted to stay under the cache size.
     */
    public Bitmap GetBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }

    /**
     * Indexes the full movieList, not the rows a search may be showing, so after filtering a row
     * position and this index can differ.
     */
    public String GetTitle(int index)
    {
        return movieList.get(index).getTitle();
    }

    /**
     * The second text given to AddItemAt, ChangeItemAt or Prepare is stored as the genre, and that
     * value is what comes back here.
     */
    public String GetText(int index)
    {
        return movieList.get(index).getGenre();
    }

    /**
     * A new BitmapWrapper is built on each call around the item's stored bitmap.
     */
    public CanvasWrapper.BitmapWrapper GetBitmap(int index)
    {
        Movie movie = movieList.get(index);
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.setObject(movie.getBitmap());
        return  bitmap;
    }

    public Object GetReturnValue(int index)
    {
        return movieList.get(index).getReturnValue();
    }

    /**
     * The index may run from 0 to the current size. The adapter is notified for that single
     * position, so it must already exist from Prepare.
     */
    public void AddItemAt(int index, String Text, String Text2, CanvasWrapper.BitmapWrapper Bitmap, Object ObjectReturn) {
        movie = new Movie(Text, Text2, Bitmap.getObject(), ObjectReturn);
        movieList.add(index, movie);
        mAdapter.notifyItemInserted(index);
    }

    /**
     * A failure such as an out-of-range index is logged and swallowed; the adapter is notified
     * only after the removal succeeds.
     */
    public void RemoveItemAt(int index) {
        try {
            movieList.remove(index);
            mAdapter.notifyItemRemoved(index);
        } catch (Exception e) {
            BA.Log(e.toString());
        }
    }

    /**
     * movieList is reordered before the adapter is told, so rows and data stay in step.
     */
    public void MoveItemTo(int from, int to) {
        // Example with A,B,C,D and a move from 0 to 2: removing A leaves B,C,D, and inserting at 2
        // gives B,C,A,D.
        movieList.add(to, movieList.remove(from));
        mAdapter.notifyItemMoved(from, to);
    }

    /**
     * The index counts the rows the adapter currently shows, which may be a filtered subset.
     */
    public void ScrollToPosition(int index)
    {
        recyclerView.scrollToPosition(index);
    }

    /**
     * An empty list produces a logged warning and no adapter notification.
     */
    public void Clear() {

        if (getItemCount() != 0) {
            movieList.clear();
            mAdapter.notifyDataSetChanged();
        } else BA.LogError("WARNING : List Is Empty !!!");
    }

    /**
     * Counts the full list, ignoring any search filter.
     */
    public int getItemCount() {
        return movieList.size();
    }

    /**
     * The index must already exist, because set replaces the item rather than inserting one.
     */
    public void ChangeItemAt(int index, String Text, String Text2, CanvasWrapper.BitmapWrapper Bitmap, Object ObjectReturn) {
        movie = new Movie(Text, Text2, Bitmap.getObject(), ObjectReturn);
        movieList.set(index, movie);
        mAdapter.notifyItemChanged(index);
    }

    /**
     * Until Show installs an adapter, every call builds a fresh adapter over the same movieList;
     * then one item is appended. Text colour, size, typeface and secondary styles are read here,
     * so the setters must run before the last Prepare before Show for their values to reach the
     * adapter. After Show the shown adapter is kept.
     */
    public void Prepare(String Text, String Text2, CanvasWrapper.BitmapWrapper Bitmap, Object ObjectReturn) {
        if (recyclerView.getAdapter() == null)
            mAdapter = new MoviesAdapter(movieList , ba , EventName , typeface , mColor
                    , Size , SecondaryTextSize , SecondaryTextColor);
        // Items added here are not announced to the adapter one by one; they appear when Show
        // installs the adapter.
        movie = new Movie(Text, Text2, Bitmap.getObject(), ObjectReturn);
        movieList.add(movie);
    }

    /**
     * Call after Prepare, because every branch wraps or installs mAdapter. Types 0 to 4 wrap it in
     * an entrance-animation adapter, and 100 installs it bare. Any other value leaves the current
     * adapter unchanged, but the drag helper is still attached by the first call.
     */
    public void Show(int TypeAnimation, int AnimationDelay, boolean FirstOnly) {
        switch (TypeAnimation) {
            case 0:
                // Each wrapper takes mAdapter as its inner adapter, so data changes are still
                // notified on mAdapter while the wrapper is what the RecyclerView holds.
                AlphaInAnimationAdapter alphaAdapter = new AlphaInAnimationAdapter(mAdapter);
                alphaAdapter.setDuration(AnimationDelay);
                alphaAdapter.setFirstOnly(FirstOnly);
                recyclerView.setAdapter(alphaAdapter);
                break;

            case 1:
                SlideInBottomAnimationAdapter SlideInBottomAdapter = new SlideInBottomAnimationAdapter(mAdapter);
                SlideInBottomAdapter.setDuration(AnimationDelay);
                SlideInBottomAdapter.setFirstOnly(FirstOnly);
                recyclerView.setAdapter(SlideInBottomAdapter);
                break;
            case 2:
                SlideInLeftAnimationAdapter SlideInLeftAdapter = new SlideInLeftAnimationAdapter(mAdapter);
                SlideInLeftAdapter.setDuration(AnimationDelay);
                SlideInLeftAdapter.setFirstOnly(FirstOnly);
                recyclerView.setAdapter(SlideInLeftAdapter);
                break;
            case 3:
                ScaleInAnimationAdapter ScaleInAdapter = new ScaleInAnimationAdapter(mAdapter);
                ScaleInAdapter.setDuration(AnimationDelay);
                ScaleInAdapter.setFirstOnly(FirstOnly);
                recyclerView.setAdapter(ScaleInAdapter);
                break;
            case 4:
                SlideInRightAnimationAdapter SlideInRightAdapter = new SlideInRightAnimationAdapter(mAdapter);
                SlideInRightAdapter.setDuration(AnimationDelay);
                SlideInRightAdapter.setFirstOnly(FirstOnly);
                recyclerView.setAdapter(SlideInRightAdapter);
                break;
            case 100:
                recyclerView.setAdapter(mAdapter);
                break;
        }
        // Only the first call attaches the ItemTouchHelper, so a drag is handled once. Drag moves
        // come back through itemTouchOnMove.
        if (itemTouchHelper == null) {
            MyItemTouchHelperCallback callback = new MyItemTouchHelperCallback(this);
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    /**
     * Position indexes Type in declaration order, for example 0 is FadeIn, 5 Landing and 20
     * OvershootInLeft. A value outside 0 to 20 throws. The durations are then set on the animator
     * just installed. The animators are enum constants, so each type reuses one instance.
     */
    public void AddRemove_Animation(int Position, int AddDuration, int RemoveDuration,
                                    int ChangeDuration) {
        recyclerView.setItemAnimator(Type.values()[Position].getAnimator());
        recyclerView.getItemAnimator().setAddDuration(AddDuration);
        recyclerView.getItemAnimator().setRemoveDuration(RemoveDuration);
        recyclerView.getItemAnimator().setChangeDuration(ChangeDuration);
    }

    /**
     * Only types 1 and 2 do anything. A Gravity of 1 places the scroller at the start and 2 at the
     * end; any other value leaves the layout params' default gravity.
     */
    public void SetFastScroller(int type , int Gravity)
    {
        switch (type)
        {
            case 1:
                FastScrollerType = 1;
                mRecyclerFastScroller = new RecyclerFastScroller(ba.context);
                FrameLayout.LayoutParams FastScroller1Params =
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.MATCH_PARENT);
                if (Gravity == 1)
                    FastScroller1Params.gravity = android.view.Gravity.START;
                else if(Gravity == 2)
                    FastScroller1Params.gravity = android.view.Gravity.END;
                if (!RefreshLayout)
                    Frame.addView(mRecyclerFastScroller , FastScroller1Params);
                else
                    parent.addView(mRecyclerFastScroller , FastScroller1Params);
                // Fixed starting colours, which SetFastScrollColors can replace later.
                mRecyclerFastScroller.setHandleNormalColor(0xFF57C7E8);
                mRecyclerFastScroller.setHandlePressedColor(0xFF1EA0C6);
                mRecyclerFastScroller.setBarColor(0xFFAD4AE1);
                mRecyclerFastScroller.attachRecyclerView(recyclerView);
                break;

            case 2:
                FastScrollerType = 2;
                // The second scroller has a fixed width of 118 pixels and fills the height.
                fastScroller = new VerticalRecyclerViewFastScroller(ba.context);
                FrameLayout.LayoutParams Fastscroller2Params
                        = new FrameLayout.LayoutParams(118,FrameLayout.LayoutParams.MATCH_PARENT);
                if (Gravity == 1)
                    Fastscroller2Params.gravity = android.view.Gravity.START;
                else if(Gravity == 2)
                    Fastscroller2Params.gravity = android.view.Gravity.END;
                if (!RefreshLayout)
                    Frame.addView(fastScroller , Fastscroller2Params);
                else
                    parent.addView(fastScroller , Fastscroller2Params);
                // The scroller is linked in both directions: it is given the list, and the list's
                // scroll events are forwarded to the scroller's listener.
                fastScroller.setRecyclerView(recyclerView);
                recyclerView.addOnScrollListener(fastScroller.getOnScrollListener());
            break;
        }
    }

    /**
     * Acts on the scroller recorded in FastScrollerType and does nothing before SetFastScroller.
     * The second scroller takes only a bar and a handle colour, so HandlePressedColor has no
     * effect on it.
     */
    public void SetFastScrollColors(int HandleDraggingColor , int HandlePressedColor , int BarColor)
    {
        switch (FastScrollerType)
        {
            case 1:
                mRecyclerFastScroller.setHandleNormalColor(HandleDraggingColor);
                mRecyclerFastScroller.setHandlePressedColor(HandlePressedColor);
                mRecyclerFastScroller.setBarColor(BarColor);
            break;
            case 2:
                fastScroller.setBarColor(BarColor);
                fastScroller.setHandleColor(HandleDraggingColor);
            break;
        }
    }

    /**
     * Like the four setters below, this only stores the value; Prepare is what passes it to the
     * adapter.
     */
    public void setTextColor(int Color)
    {
        mColor = Color;
    }

    public void setTextSize(float TextSize)
    {
        Size = TextSize;
    }

    public void setTypeface(Typeface typeface)
    {
        this.typeface = typeface;
    }

    public void setSecondaryTextSize(float TextSize)
    {
        SecondaryTextSize = TextSize;
    }

    public void setSecondaryTextColor(int Color)
    {
        SecondaryTextColor = Color;
    }

    @BA.Hide
    @Override
    public void DesignerCreateView(PanelWrapper PanelWrapper, LabelWrapper LabelWrapper,
                                   Map Properties) {
        // The host built by _initialize (frame or refresh layout) is put in place of the
        // designer's base panel, so getObject must already be set.
        CustomViewWrapper.replaceBaseWithView(PanelWrapper, getObject());
    }

    @BA.Hide
    @Override
    public void itemTouchOnMove(int oldPosition, int newPosition) {
        // The positions are those of the rows shown, which a search may have filtered. The two
        // items are swapped in movieList and in the filtered rows before the adapter is notified,
        // so the rows and the data stay in the same order during a drag.
        List<Movie> shownList = mAdapter.getItems();
        // Example: movieList A,B,C,D, filtered to B,D, with a drag from 0 to 1. B and D sit at 1
        // and 3 in movieList, giving A,D,C,B, and the shown rows become D,B.
        Collections.swap(movieList, movieList.indexOf(shownList.get(oldPosition)), movieList.indexOf(shownList.get(newPosition)));
        // With no filter the shown list is movieList itself, and a second swap would undo the
        // first.
        if (shownList != movieList) Collections.swap(shownList, oldPosition, newPosition);
        mAdapter.notifyItemMoved(oldPosition, newPosition);
    }

    @BA.Hide
    public MaterialRefreshLayout getRefParent() {
        return parent;
    }

    /**
     * This object becomes the query listener, so every typed change reaches onQueryTextChange. The
     * view starts collapsed to its icon.
     */
    public void Initialize_SearchView(android.support.v7.widget.SearchView searchView, String SearchHint) {
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(SearchHint);
        searchView.setIconifiedByDefault(true);
    }

    @BA.Hide
    @Override
    public boolean onQueryTextChange(String newText) {
        // Filtering always starts from the full movieList, so deleting characters widens the
        // results again.
        List<Movie> filteredModelList = filter(movieList, newText);
        mAdapter.setItems(filteredModelList);
        mAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
        // Returning false leaves the SearchView to do its own default handling as well.
        return false;
    }

    /**
     * Matching is a case-insensitive substring test on the title only; for example, the query "Ma"
     * matches "Batman" because "batman" contains "ma".
     */
    private List<Movie> filter(List<Movie> models, String query) {
        query = query.toLowerCase();
        // An empty query returns the given list itself, not a copy, so the adapter goes back to
        // sharing movieList and later edits show directly.
        if (query.isEmpty()) return models;

        final List<Movie> filteredModelList = new ArrayList<>();
        for (Movie model : models) {
            final String text = model.getTitle().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    @BA.Hide
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does nothing extra, because filtering already happened as each character was
        // typed.
        return false;
    }

    /**
     * The declaration order fixes the Position numbers used by AddRemove_Animation, so inserting
     * or reordering constants changes what existing callers get. Each animator is built once, when
     * the enum loads.
     */
    enum Type {

        FadeIn(new FadeInAnimator(new OvershootInterpolator(1f))),
        FadeInDown(new FadeInDownAnimator(new OvershootInterpolator(1f))),
        FadeInUp(new FadeInUpAnimator(new OvershootInterpolator(1f))),
        FadeInLeft(new FadeInLeftAnimator(new OvershootInterpolator(1f))),
        FadeInRight(new FadeInRightAnimator(new OvershootInterpolator(1f))),
        Landing(new LandingAnimator(new OvershootInterpolator(1f))),
        ScaleIn(new ScaleInAnimator(new OvershootInterpolator(1f))),
        ScaleInTop(new ScaleInTopAnimator(new OvershootInterpolator(1f))),
        ScaleInBottom(new ScaleInBottomAnimator(new OvershootInterpolator(1f))),
        ScaleInLeft(new ScaleInLeftAnimator(new OvershootInterpolator(1f))),
        ScaleInRight(new ScaleInRightAnimator(new OvershootInterpolator(1f))),
        FlipInTopX(new FlipInTopXAnimator(new OvershootInterpolator(1f))),
        FlipInBottomX(new FlipInBottomXAnimator(new OvershootInterpolator(1f))),
        FlipInLeftY(new FlipInLeftYAnimator(new OvershootInterpolator(1f))),
        FlipInRightY(new FlipInRightYAnimator(new OvershootInterpolator(1f))),
        SlideInLeft(new SlideInLeftAnimator(new OvershootInterpolator(1f))),
        SlideInRight(new SlideInRightAnimator(new OvershootInterpolator(1f))),
        SlideInDown(new SlideInDownAnimator(new OvershootInterpolator(1f))),
        SlideInUp(new SlideInUpAnimator(new OvershootInterpolator(1f))),
        OvershootInRight(new OvershootInRightAnimator(1f)),
        OvershootInLeft(new OvershootInLeftAnimator(1f));

        private BaseItemAnimator mAnimator;

        Type(BaseItemAnimator mAnimator) {
            this.mAnimator = mAnimator;
        }

        public BaseItemAnimator getAnimator() {
            return mAnimator;
        }
    }

}
