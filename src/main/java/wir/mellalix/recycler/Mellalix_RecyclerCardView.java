/*
 * Wraps a vertical RecyclerView of bitmap cards as a B4A view, optionally inside a
 * MaterialRefreshLayout that getRefParent exposes. Initialize stores the refresh and drag flags
 * and then builds the container. Show turns a bitmap array into the result list, builds a
 * ContactAdapter over it, and attaches that adapter either plain or wrapped in an entry-animation
 * adapter. AddItemAt, RemoveItemAt, MoveItemTo and drag moves edit result and notify ca by
 * position, so Show must run before them. SetFastScroller adds one of two scroller views beside
 * the list, and AddRemove_Animation replaces the item animator with one of the Type presets.
 */
package wir.mellalix.recycler;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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

import com.cardview.ContactAdapter;
import com.cardview.ContactInfo;
import com.cjj.MaterialRefreshLayout;
import com.danoz.recyclerviewfastscroller.VerticalRecyclerViewFastScroller;
import com.draganddrop.interfaces.CallbackItemTouch;
import com.draganddrop.interfaces.MyItemTouchHelperCallback;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@BA.ShortName("Mellalix_RecyclerCardView")
public class Mellalix_RecyclerCardView extends ViewWrapper<FrameLayout> implements Common.DesignerCustomView, CallbackItemTouch {

  /**
   * Item animator presets chosen by position in AddRemove_Animation, so the declaration order is
   * the public numbering: FadeIn is 0, Landing 5, ScaleIn 6 and OvershootInLeft 20. Each constant
   * builds its animator once, when the enum is first used. That single instance is shared by every
   * view that selects it, so durations set on it apply to all of them.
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

        Type(BaseItemAnimator animator) {
            mAnimator = animator;
        }

        public BaseItemAnimator getAnimator() {
          return mAnimator;
        }
    }


    /**
     * Codes for Show's AnimationType, each matching one case of its switch; Show also accepts 100,
     * which attaches the adapter with no entry animation.
     */
    public int ANIMATION_AlphaIn = 0;
    public int ANIMATION_SlideInBottom = 1;
    public int ANIMATION_SlideInLeft = 2;
    public int ANIMATION_ScaleIn = 3;
    public int ANIMATION_SlideInRight = 4;

    /**
     * Style codes for SetFastScroller. FastScrollerType records which style was built so
     * SetFastScrollColors reaches the right view, and it stays 0 until SetFastScroller runs.
     */
    public int FASTSCROLL1_TYPE=1;
    public int FASTSCROLL2_TYPE=2;
    private  int FastScrollerType;

    /**
     * Gravity codes for SetFastScroller; any other value leaves the layout params' default
     * gravity.
     */
    public int GRAVITY_LEFT=1;
    public int GRAVITY_RIGHT=2;

    @BA.Hide
    public BA ba;
    private String EventName;
    private  ContactAdapter ca;
    private  RecyclerView recyclerView;
    private ItemTouchHelper touchHelper;
    private VerticalRecyclerViewFastScroller fastScroller;
    private RecyclerFastScroller mRecyclerFastScroller;
    @BA.Hide
    public MaterialRefreshLayout parent;
    /**
     * Frame is set only when RefreshLayout is false and parent only when it is true, so after
     * _initialize exactly one of the two is non-null.
     */
    private FrameLayout Frame ;
    private boolean Dragable;

  
  /**
   * The flags are stored before _initialize because it reads RefreshLayout to choose the
   * container; DragAndDrop is read later, on each Show.
   */
  public void Initialize(BA ba, String eventName, boolean HasRefreshLayout, boolean DragAndDrop) {
      RefreshLayout = HasRefreshLayout;
      Dragable = DragAndDrop;
    _initialize(ba, null, eventName);
  }

  @Override
  @BA.Hide
  public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
    CustomViewWrapper.replaceBaseWithView(base, getObject());
  }

  @Override
  @BA.Hide
  public void _initialize(BA ba, Object activityClass, String eventName) {
      this.ba = ba;
      EventName = eventName;
        // The chosen container, not the RecyclerView, becomes the wrapped object, so sizing or
        // adding this view acts on the container.
        if(RefreshLayout){
            parent = new MaterialRefreshLayout(ba.context);
        recyclerView = new RecyclerView(ba.context);
        parent.addView(recyclerView);
        setObject(parent);
        }else{
            Frame = new FrameLayout(ba.context);
            recyclerView = new RecyclerView(ba.context);
            Frame.addView(recyclerView);
            setObject(Frame);
        }

      // A vertical linear list that uses the default item animator until AddRemove_Animation
      // replaces it; fixed size lets RecyclerView skip re-measuring itself when items change.
      recyclerView.setHasFixedSize(true);
      LinearLayoutManager llm = new LinearLayoutManager(ba.context);
      llm.setOrientation(LinearLayoutManager.VERTICAL);
      recyclerView.setLayoutManager(llm);
      recyclerView.setItemAnimator(new DefaultItemAnimator());
  }


public void Show(CanvasWrapper.BitmapWrapper[] BitMap, int AnimationType, int Duration, boolean firstOnly){
 // While Dragable is set, the first call attaches the ItemTouchHelper; later calls keep it, so a
 // drag is handled once.
 if(Dragable && touchHelper == null){
     MyItemTouchHelperCallback callback = new MyItemTouchHelperCallback(this);
     touchHelper = new ItemTouchHelper(callback);
     touchHelper.attachToRecyclerView(recyclerView);
 }
     // Each call replaces both result and ca, so later item edits apply to the new list.
     ca = new ContactAdapter(ba, EventName,createList(BitMap));






        // Cases 0 to 4 match the ANIMATION_ constants and wrap ca, passing Duration and firstOnly
        // to the wrapper; case 100 attaches ca directly. Any other value reaches no setAdapter
        // call.
        switch (AnimationType) {
            case 0:
                AlphaInAnimationAdapter alphaInAnimationAdapter = new AlphaInAnimationAdapter(ca);
                alphaInAnimationAdapter.setDuration(Duration);
                alphaInAnimationAdapter.setFirstOnly(firstOnly);
                recyclerView.setAdapter(alphaInAnimationAdapter);
                break;

            case 1:
                SlideInBottomAnimationAdapter slideInBottomAnimationAdapter = new SlideInBottomAnimationAdapter(ca);
                slideInBottomAnimationAdapter.setDuration(Duration);
                slideInBottomAnimationAdapter.setFirstOnly(firstOnly);
                recyclerView.setAdapter(slideInBottomAnimationAdapter);
                break;

            case 2:
                SlideInLeftAnimationAdapter slideInLeftAnimationAdapter = new SlideInLeftAnimationAdapter(ca);
                slideInLeftAnimationAdapter.setDuration(Duration);
                slideInLeftAnimationAdapter.setFirstOnly(firstOnly);
                recyclerView.setAdapter(slideInLeftAnimationAdapter);
                break;

            case 3:
                ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(ca);
                scaleInAnimationAdapter.setDuration(Duration);
                scaleInAnimationAdapter.setFirstOnly(firstOnly);

                recyclerView.setAdapter(scaleInAnimationAdapter);
                break;
            case 4:
                SlideInRightAnimationAdapter slideInRightAnimationAdapter = new SlideInRightAnimationAdapter(ca);
                slideInRightAnimationAdapter.setDuration(Duration);
                slideInRightAnimationAdapter.setFirstOnly(firstOnly);
                recyclerView.setAdapter(slideInRightAnimationAdapter);
                break;
            case 100:
                recyclerView.setAdapter(ca);
                break;

        }

    }

    private List<ContactInfo> result;
    /**
     * Builds one ContactInfo per bitmap, in array order; an empty array gives an empty list and a
     * null array throws. The list is kept in result for the editing methods.
     */
    private List<ContactInfo> createList(CanvasWrapper.BitmapWrapper[] bitMap) {

        result = new ArrayList<ContactInfo>();
        int i;
        for (i = 0; i < bitMap.length; i++) {
            ContactInfo ci = new ContactInfo();
            ci.setBitmap(bitMap[i]);
            result.add(ci);
        }
        return result;
    }

    /**
     * Acts only on the scroller built by the latest SetFastScroller; before any such call
     * FastScrollerType is 0 and nothing happens. Style 2 has no pressed colour, so HandlePressed
     * is ignored there.
     */
    public  void SetFastScrollColors(int Handle,int HandlePressed,int Bar){
        switch (FastScrollerType){
            case 1:
                mRecyclerFastScroller.setHandleNormalColor(Handle);
                mRecyclerFastScroller.setHandlePressedColor(HandlePressed);
                mRecyclerFastScroller.setBarColor(Bar);
                break;
            case 2:
                fastScroller.setBarColor(Bar);
                fastScroller.setHandleColor(Handle);
                break;
        }
    }

    /**
     * Adds a full-height scroller on the chosen edge, as a sibling of the RecyclerView in the same
     * container. Each call creates and adds a new view, and any earlier scroller stays in the
     * container.
     */
    public void SetFastScroller(int Style,int Gravity){
switch (Style){

    case 1:
        FastScrollerType = 1;
        mRecyclerFastScroller = new RecyclerFastScroller(ba.context);
        FrameLayout.LayoutParams fastScroller1Params = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        if(Gravity==1){
            fastScroller1Params.gravity = android.view.Gravity.START;
        }else if(Gravity==2){
            fastScroller1Params.gravity = android.view.Gravity.END;
        }
        if(RefreshLayout==false) {
            Frame.addView(mRecyclerFastScroller, fastScroller1Params);
        }else{
        parent.addView(mRecyclerFastScroller,fastScroller1Params);
        }

        // Starting colours, kept until SetFastScrollColors changes them.
        mRecyclerFastScroller.setHandleNormalColor(0xFF57C7E8);
        mRecyclerFastScroller.setHandlePressedColor(0xFF1EA0C6);
        mRecyclerFastScroller.setBarColor(0xFFAD4AE1);
       mRecyclerFastScroller.attachRecyclerView(recyclerView);
        break;

    case 2:
        FastScrollerType =2;
        fastScroller = new VerticalRecyclerViewFastScroller(ba.context);
        // The width is 118 raw pixels, not dp.
        FrameLayout.LayoutParams fastScroller2Params = new FrameLayout.LayoutParams(118,FrameLayout.LayoutParams.MATCH_PARENT);
        if(Gravity==1){
            fastScroller2Params.gravity = android.view.Gravity.START;
        }else if(Gravity==2){
            fastScroller2Params.gravity = android.view.Gravity.END;
        }
        if(RefreshLayout==false) {
            Frame.addView(fastScroller, fastScroller2Params);
        }else {
            parent.addView(fastScroller, fastScroller2Params);
        }
        fastScroller.setRecyclerView(recyclerView);
        // Keep the scroller in sync when the list is scrolled
        recyclerView.addOnScrollListener(fastScroller.getOnScrollListener());
        break;
}
    }

    /**
     * index may range from 0 to getItemCount(); outside that range ArrayList.add throws and
     * nothing is notified. Example: with 3 items, index 3 appends the new card and notifies
     * position 3. contact holds only the most recently added item.
     */
    public void AddItemAt(int index, CanvasWrapper.BitmapWrapper bitmap){
        contact = new ContactInfo();
        contact.setBitmap(bitmap);
        result.add(index,contact);
        ca.notifyItemInserted(index);
    }
    private ContactInfo contact;
   /**
    * Errors are logged and not rethrown, and the adapter is not notified; this covers an index
    * past the end and a call before Show, when result is still null.
    */
   public void RemoveItemAt(int index){
        try{
            result.remove(index);
        ca.notifyItemRemoved(index);
        } catch (Exception ex)
        {
            BA.Log(ex.toString());
    }
    }
    /**
     * toIndex counts positions in the list after the removal. Example: [A,B,C,D] moving 0 to 2
     * removes A to give [B,C,D], then inserts at 2 to give [B,C,A,D]; notifyItemMoved(0,2) reports
     * the same shift. Unlike RemoveItemAt, a bad index throws here.
     */
    public void MoveItemTo(int fromIndex, int toIndex){
        result.add(toIndex, result.remove(fromIndex));
        ca.notifyItemMoved(fromIndex,toIndex);
    }

    public void ScrollToPosition( int position){
        recyclerView.scrollToPosition(position);
    }

    /**
     * Returns the size of result; throws before the first Show, because result is still null then.
     */
    public int getItemCount(){
        return  result.size();
    }

    @Override
    @BA.Hide
    public void  itemTouchOnMove(int oldPosition, int newPosition){
        Collections.swap(result,oldPosition,newPosition);
        ca.notifyItemMoved(oldPosition,newPosition);

    }

    /**
     * AnimationType indexes Type's declaration order from 0 to 20; any other value throws
     * ArrayIndexOutOfBoundsException. The durations are set on the shared enum animator, so they
     * persist for any later view that picks the same preset.
     */
    public void AddRemove_Animation(int AnimationType, int addDuration, int removeDuration, int changeDuration){
        recyclerView.setItemAnimator(Type.values()[AnimationType].getAnimator());
        recyclerView.getItemAnimator().setAddDuration(addDuration);
        recyclerView.getItemAnimator().setRemoveDuration(removeDuration);
        recyclerView.getItemAnimator().setChangeDuration(changeDuration);
    }



    /**
     * Set by Initialize and read by _initialize and SetFastScroller to choose between parent and
     * Frame.
     */
    private boolean RefreshLayout;
    @BA.Hide
    public MaterialRefreshLayout getRefParent() {
        return parent;
    }
}
