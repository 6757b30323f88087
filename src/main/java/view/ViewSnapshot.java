/*
 * Captures a view's state at one moment: its on-screen bounds, whether it is enabled and
 * clickable, which directions it can scroll, whether it is a scroll container and whether it has
 * an interaction listener. The view itself is kept only through a weak reference, so later readers
 * must handle it being gone.
 */
package view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import java.lang.ref.WeakReference;

import reflection.ReflectionUtils;

public class ViewSnapshot {

    public WeakReference viewRef;
    //frame - coordinates are relative to the top-left corner of the device screen.
    public Rect bounds = new Rect();
    public boolean clickable;
    public boolean enabled;
    public boolean scrollable;
    public boolean canScrollDown;
    public boolean canScrollUp;
    public boolean canScrollLeft;
    public boolean canScrollRight;
    public int visibility;
    public boolean visible;

    public boolean scrollContainer;
    public boolean hasListeners;

    public ViewSnapshot() {

        this.clickable = false;
        this.enabled = false;
        this.scrollable = false;
        this.scrollContainer = false;
        this.hasListeners = false;

    }

    /**
     * The Rect passed in is filled in place and kept as bounds, so the caller and this snapshot
     * share it; reusing one Rect for several snapshots leaves them all showing the last view's
     * bounds.
     */
    public ViewSnapshot(View v, Rect bounds) {

        this.clickable = false;
        this.enabled = false;
        this.scrollable = false;
        this.scrollContainer = false;
        this.hasListeners = false;

        this.bounds = bounds;
        v.getGlobalVisibleRect(bounds);


        this.enabled = v.isEnabled();
        this.clickable = v.isClickable();
        // A positive direction means down or right, a negative one up or left.
        this.canScrollDown = v.canScrollVertically(1);
        this.canScrollUp = v.canScrollVertically(-1);
        this.canScrollLeft = v.canScrollHorizontally(-1);
        this.canScrollRight = v.canScrollHorizontally(1);
        // True for any ViewGroup, whether or not it can actually scroll.
        this.scrollable = v instanceof ViewGroup;

        //CompoundButton and SeekBar keep their listeners in private fields, read here by reflection.
        if (v instanceof CompoundButton) {

            //return null or Object
            Object CompoundButton_mOnCheckedChangeListener =
                    ReflectionUtils.getFieldValue(v, "mOnCheckedChangeListener");

            // For these widgets only the change listener counts; a click listener alone leaves
            // hasListeners false.
            this.hasListeners = CompoundButton_mOnCheckedChangeListener != null;


        } else if (v instanceof SeekBar) {

            //return null or Object
            Object SeekBar_mOnSeekBarChangeListener =
                    ReflectionUtils.getFieldValue(v, "mOnSeekBarChangeListener");

            this.hasListeners = SeekBar_mOnSeekBarChangeListener != null;

        } else {

            this.hasListeners = v.hasOnClickListeners();
        }

        this.scrollContainer = v.isScrollContainer();

        //storing a WeakReference will not cause memory leaks.
        this.viewRef = new WeakReference(v);


    }//------------------------------------------------

}
