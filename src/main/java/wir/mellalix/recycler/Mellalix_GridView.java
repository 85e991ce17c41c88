/*
 * Wraps a RecyclerView in a grid for B4A, with an optional pull-to-refresh container, drag
 * reordering, fast scrollers and item animations. Initialize stores the refresh, orientation and
 * drag flags, then _initialize builds the container, the RecyclerView and an empty row list.
 * Prepare1 to Prepare4 append rows, and Show creates the GridLayoutManager and the
 * RecyclerViewAdapter over them. AddItemAt, RemoveItemAt, MoveItemTo and ChangeItemAt edit
 * rowListItem and notify mAdapter, so they need Show first. SetFastScroller adds a scroller to the
 * same container, and SetFastScrollColors recolours whichever one it made.
 */
package wir.mellalix.recycler;

import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.galnetia.ItemObject;
import com.galnetia.RecyclerViewAdapter;
import com.cjj.MaterialRefreshLayout;
import com.danoz.recyclerviewfastscroller.VerticalRecyclerViewFastScroller;
import com.pluscubed.recyclerfastscroll.RecyclerFastScroller;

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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@BA.ActivityObject
public class Mellalix_GridView extends ViewWrapper<FrameLayout> implements Common.DesignerCustomView {

    /**
     * These are values for the ANIMATION argument of Show and match its cases 0 to 4. Show also
     * accepts 100 for no entry animation, and any other value sets no adapter at all.
     */
    public int ANIMATION_AlphaIn = 0;
    public int ANIMATION_SlideInBottom = 1;
    public int ANIMATION_SlideInLeft = 2;
    public int ANIMATION_ScaleIn = 3;
    public int ANIMATION_SlideInRight = 4;
    /**
     * These are values for the ScrollerType argument of SetFastScroller; the chosen number is kept
     * in FastScrollerType.
     */
    public int FASTSCROLL1_TYPE = 1;
    public int FASTSCROLL2_TYPE = 2;
    /**
     * These are values for the Gravity argument of SetFastScroller: 1 puts the scroller at the
     * start edge and 2 at the end. Any other value leaves the gravity of its LayoutParams unset.
     */
    public int GRAVITY_LEFT = 1;
    public int GRAVITY_RIGHT = 2;
    /**
     * This is the container when RefreshLayout is false. It stays null in refresh mode, where
     * parent holds the RecyclerView instead.
     */
    private FrameLayout Frame;
    private android.support.v7.widget.RecyclerView recyclerView;
    /**
     * This is 0 until SetFastScroller runs, then 1 or 2. SetFastScrollColors switches on it, so it
     * does nothing before a scroller exists.
     */
    private int FastScrollerType;
    private GridLayoutManager mLayoutManager;
    private RecyclerViewAdapter mAdapter;
    /**
     * Show reads this flag: true lays the grid out vertically, false horizontally.
     */
    private boolean Orientation;
    /**
     * This is chosen once in _initialize and read again by SetFastScroller, so the scroller goes
     * into the same container.
     */
    private boolean RefreshLayout;
    private boolean Dragable;
    private String EventName;
    /**
     * Text colour, size and font reach RecyclerViewAdapter only when Show builds it, so setters
     * called afterwards affect the rows only after a later Show.
     */
    private int mColor = 0;
    private float Size = 0f;
    private Typeface font;
    /**
     * Builds the view tree from the flags already stored. Initialize sets RefreshLayout and
     * Dragable before calling this, so without Initialize both are false and a plain FrameLayout
     * without dragging is built. Each call also starts a new empty rowListItem, which drops any
     * earlier rows.
     */
    @Override
    @BA.Hide
    public void _initialize(BA ba, Object activityClass, String EventName) {
        this.ba = ba;
        this.EventName = EventName;
        if (RefreshLayout) {
            parent = new MaterialRefreshLayout(ba.context);
            recyclerView = new RecyclerView(ba.context);
            parent.addView(recyclerView);
            setObject(parent);
        } else {
            Frame = new FrameLayout(ba.context);
            recyclerView = new RecyclerView(ba.context);
            Frame.addView(recyclerView);
            setObject(Frame);
        }
        rowListItem = new ArrayList<ItemObject>();

        if (Dragable) {

            // Drag is allowed up, down, start and end, with no swipe directions, so onSwiped stays
            // empty.
            ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
                    return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags);
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                    // The item is moved in the backing list before the adapter is notified, so the
                    // data and the view stay in step, even when the target is a whole line away.
                    rowListItem.add(target.getAdapterPosition(), rowListItem.remove(source.getAdapterPosition()));
                    mAdapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
                    // Returning true tells ItemTouchHelper that the move has been applied.
                    return true;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                }
            };

            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }


    }

    /**
     * The flags must be stored before _initialize, which reads RefreshLayout and Dragable; Show
     * reads Orientation later.
     */
    public void Initialize(BA ba, String EventName, boolean isRefreshLayout, boolean isOrientation, boolean isDraggable) {
        Dragable = isDraggable;
        Orientation = isOrientation;
        RefreshLayout = isRefreshLayout;
        _initialize(ba, null, EventName);
    }

    public void setTextColor(int Color) {
        mColor = Color;
    }

    public void setTextSize(float sp) {
        Size = sp;
    }

    public void setTypeface(Typeface tf) {
        font = tf;
    }

    /**
     * Holds the rows in display order. It is the list handed to RecyclerViewAdapter in Show, and
     * the one reordered by dragging and by the item methods.
     */
    List<ItemObject> rowListItem;


    public void Prepare2(String RowText, CanvasWrapper.BitmapWrapper BitmapObject, Object Data) {

        // Like the other Prepare methods, this only appends and sends no adapter notification, so
        // rows are meant to be added before Show.
        rowListItem.add(new ItemObject(RowText, BitmapObject.getObject(), Data));
    }

    public void Prepare4(String RowText, final byte[] bytes, Object Data) {

        rowListItem.add(new ItemObject(RowText, bytes, Data));
    }

    public void Prepare1(String Dir, String FileDirInAsset, String RowText, Object Data) {
        rowListItem.add(new ItemObject(RowText, Uri.parse("file:///android_asset/" + FileDirInAsset), Data));
    }

    public void Prepare3(String dir, String FileName, String RowText, Object Data) {
        // dir "/sdcard/pics" and FileName "a.png" give the file "/sdcard/pics/a.png".
        File f = new File(dir + "/" + FileName);
        rowListItem.add(new ItemObject(RowText, f, Data));
    }

    public void Show(int SpanCount, int ANIMATION, int Duration, boolean FirstOnly) {
        // Each call rebuilds the layout manager, item animator and adapter. The
        // DefaultItemAnimator set here replaces any animator from AddRemove_Animation, so
        // AddRemove_Animation has to follow Show.
        recyclerView.setHasFixedSize(true);

        // SpanCount is the number of columns when vertical and of rows when horizontal; for
        // example, 3 with Orientation true gives three columns.
        mLayoutManager = new GridLayoutManager(ba.context, SpanCount);
        if (Orientation) {
            mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        } else {
            mLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        }
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new RecyclerViewAdapter(ba, EventName, font, mColor, Size, rowListItem);

        // Cases 0 to 4 wrap mAdapter in an animation adapter with the given Duration and
        // FirstOnly, and show the wrapper; case 100 shows mAdapter itself. The item methods notify
        // mAdapter in both cases.
        switch (ANIMATION) {
            case 0:
                AlphaInAnimationAdapter alphaAdapter = new AlphaInAnimationAdapter(mAdapter);
                alphaAdapter.setDuration(Duration);
                alphaAdapter.setFirstOnly(FirstOnly);
                recyclerView.setAdapter(alphaAdapter);
                break;
            case 1:
                SlideInBottomAnimationAdapter slideInBottomAdapter = new SlideInBottomAnimationAdapter(mAdapter);
                slideInBottomAdapter.setDuration(Duration);
                slideInBottomAdapter.setFirstOnly(FirstOnly);
                recyclerView.setAdapter(slideInBottomAdapter);
                break;
            case 2:
                SlideInLeftAnimationAdapter slideInLeftAdapter = new SlideInLeftAnimationAdapter(mAdapter);
                slideInLeftAdapter.setDuration(Duration);
                slideInLeftAdapter.setFirstOnly(FirstOnly);
                recyclerView.setAdapter(slideInLeftAdapter);
                break;
            case 3:
                ScaleInAnimationAdapter scaleInAdapter = new ScaleInAnimationAdapter(mAdapter);
                scaleInAdapter.setDuration(Duration);
                scaleInAdapter.setFirstOnly(FirstOnly);
                recyclerView.setAdapter(scaleInAdapter);
                break;
            case 4:
                SlideInRightAnimationAdapter slideInRightAdapter = new SlideInRightAnimationAdapter(mAdapter);
                slideInRightAdapter.setDuration(Duration);
                slideInRightAdapter.setFirstOnly(FirstOnly);
                recyclerView.setAdapter(slideInRightAdapter);
                break;

            case 100:
                recyclerView.setAdapter(mAdapter);
                break;
        }
    }

    /**
     * SetFastScroller creates only one of these two, according to ScrollerType.
     */
    private RecyclerFastScroller mRecyclerFastScroller;
    private VerticalRecyclerViewFastScroller fastScroller;
    /**
     * Type 1 takes all three colours. Type 2 takes only the bar and handle colours, so
     * HandlePressedColor has no effect there.
     */
    public void SetFastScrollColors(int HandleColor, int HandlePressedColor, int BarColor) {
        switch (FastScrollerType) {
            case 1:
                mRecyclerFastScroller.setHandleNormalColor(HandleColor);
                mRecyclerFastScroller.setHandlePressedColor(HandlePressedColor);
                mRecyclerFastScroller.setBarColor(BarColor);
                break;
            case 2:
                fastScroller.setBarColor(BarColor);
                fastScroller.setHandleColor(HandleColor);
                break;
        }

    }

    public void SetFastScroller(int ScrollerType, int Gravity) {
        switch (ScrollerType) {
            case 1:
                // This scroller takes its content width and the container's full height. The fixed
                // colours set below can be replaced later by SetFastScrollColors.
                FastScrollerType = 1;
                mRecyclerFastScroller = new RecyclerFastScroller(ba.context);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);

                if (Gravity == 1) {
                    params.gravity = android.view.Gravity.START;
                } else if (Gravity == 2) {
                    params.gravity = android.view.Gravity.END;
                }
                // This is the same container test as in _initialize, so the scroller sits beside
                // the RecyclerView, in Frame or in the refresh layout.
                if (RefreshLayout == false) {
                    Frame.addView(mRecyclerFastScroller, params);
                } else {
                    parent.addView(mRecyclerFastScroller, params);
                }
                mRecyclerFastScroller.setHandleNormalColor(0xff57c7e8);
                mRecyclerFastScroller.setHandlePressedColor(0xff1ea0c6);
                mRecyclerFastScroller.setBarColor(0xffad4ae1);
                mRecyclerFastScroller.attachRecyclerView(recyclerView);
                break;
            case 2:
                FastScrollerType = 2;
                // This scroller gets a fixed width of 118 pixels and the full height.
                fastScroller = new VerticalRecyclerViewFastScroller(ba.context);

                // Add the scroller to the container

                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                        118,
                        FrameLayout.LayoutParams.MATCH_PARENT);

                if (Gravity == 1) {
                    params2.gravity = android.view.Gravity.START;
                } else if (Gravity == 2) {
                    params2.gravity = android.view.Gravity.END;
                }
                if (RefreshLayout == false) {
                    Frame.addView(fastScroller, params2);
                } else {
                    parent.addView(fastScroller, params2);
                }

                // Connect the recycler to the scroller (to let the scroller scroll the list)
                fastScroller.setRecyclerView(recyclerView);
                // Connect the scroller to the recycler (to let the recycler scroll the scroller's handle)
                recyclerView.addOnScrollListener(fastScroller.getOnScrollListener());

                break;
        }
    }


    @BA.Hide
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // Puts the already built container in place of the designer's base panel, so _initialize
        // must have set the object before this runs.
        CustomViewWrapper.replaceBaseWithView(base, getObject());
    }

    /**
     * Holds the row built by the last AddItemAt or ChangeItemAt call.
     */
    private ItemObject item;

    /**
     * Index may run from 0 to the current row count; outside that range the add throws
     * IndexOutOfBoundsException, which is not caught here. The row goes into the list before
     * notifyItemInserted, so the adapter finds it at Index. mAdapter exists only after Show.
     */
    public void AddItemAt(int Index, String RowText, CanvasWrapper.BitmapWrapper BitmapObject, Object Data) {
        item = new ItemObject(RowText, BitmapObject.getObject(), Data);
        rowListItem.add(Index, item);
        mAdapter.notifyItemInserted(Index);
    }

    public void RemoveItemAt(int Index) {
        try {
            // An out-of-range Index, such as the row count itself, throws before the notification.
            // The exception is only logged and the list stays as it was.
            rowListItem.remove(Index);
            mAdapter.notifyItemRemoved(Index);
        } catch (Exception e) {
            BA.Log(e.toString());
        }
    }

    /**
     * rowListItem is reordered before the view is animated, so the data and the display agree.
     */
    public void MoveItemTo(int from, int to) {
        // Removing first shifts later rows down, so the row lands exactly at to. With rows A, B,
        // C, D, moving 0 to 2 gives B, C, A, D.
        rowListItem.add(to, rowListItem.remove(from));
        mAdapter.notifyItemMoved(from, to);
    }

    public void ScrollToPosition(int Index) {
        // Logs the last valid index, for example 9 for ten rows or -1 for none, before scrolling.
        BA.Log(String.valueOf(rowListItem.size() - 1));
        recyclerView.scrollToPosition(Index);
    }

    public int getItemCount() {
        return rowListItem.size();
    }

    public void ChangeItemAt(int Index, String RowText, CanvasWrapper.BitmapWrapper BitmapObject, Object Data) {
        item = new ItemObject(RowText, BitmapObject.getObject(), Data);
        // set replaces the row in place, so Index must be from 0 to the row count minus one;
        // notifyItemChanged then redraws just that position.
        rowListItem.set(Index, item);
        mAdapter.notifyItemChanged(Index);
    }

    public void AddRemove_Animation(int AnimationType, int AddDuration, int RemoveDuration, int ChangeDuration) {
        // AnimationType is an index into Type in declaration order, from 0 for FadeIn to 20 for
        // OvershootInLeft, so 6 picks ScaleIn. A value outside 0 to 20 throws
        // ArrayIndexOutOfBoundsException. The durations are set on the enum's shared animator
        // instance.
        recyclerView.setItemAnimator(Type.values()[AnimationType].getAnimator());
        recyclerView.getItemAnimator().setAddDuration(AddDuration);
        recyclerView.getItemAnimator().setRemoveDuration(RemoveDuration);
        recyclerView.getItemAnimator().setChangeDuration(ChangeDuration);
    }

    //Pull to Refresh
    @BA.Hide
    private MaterialRefreshLayout parent;

    @BA.Hide
    public MaterialRefreshLayout getRefParent() {
        // This returns null unless Initialize was called with isRefreshLayout true.
        return parent;
    }

    @BA.Hide
    public BA ba;

    //Items Animation
    enum Type {

        /**
         * Each constant builds its animator once, when the enum is first used. Every grid that
         * picks the same type therefore shares one instance and the durations last set on it. The
         * declaration order is the numbering AddRemove_Animation uses, so inserting or reordering
         * constants changes what callers get.
         */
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

        /**
         * These two animators take the float directly rather than an OvershootInterpolator.
         */
        OvershootInRight(new OvershootInRightAnimator(1f)),
        OvershootInLeft(new OvershootInLeftAnimator(1f));

        private BaseItemAnimator mAnimator;

        Type(BaseItemAnimator animator) {
            mAnimator = animator;
        }

        public BaseItemAnimator getAnimator() {
            return mAnimator;
        }
    }
}
