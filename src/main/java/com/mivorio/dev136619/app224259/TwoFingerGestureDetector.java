package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Detects pinching or stretching motion using two fingers.
 * This can be used to detect two-finger pinching or stretching to resize an on-screen object.
 */
public final class TwoFingerGestureDetector {  
	
    boolean mInProgress;
    float mFocusX;
    float mFocusY;
    float mScaleFactor;
    float mPressure;
    float mPreviousPressure;
    long mTimeDelta;
    float mRightSlopEdge;
    float mBottomSlopEdge;
    boolean mCancelled;
    Context mContext;  
    ScaleListener mListener;
    float mEdgeSlop;
    
    public TwoFingerGestureDetector(Context context, ScaleListener listener) {
        ViewConfiguration viewConfig = ViewConfiguration.get(context);  
        mContext = context;
        mListener = listener;
        mEdgeSlop = viewConfig.getScaledEdgeSlop();
    }

    /**
     * A gesture starts when a second pointer goes down; each move then reaches the listener, and
     * a pointer going up or a cancel ends it.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        if (!mInProgress) {
            if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
                reset();
                mPrevEvent = MotionEvent.obtain(event);
                updateFromEvent(event);
                mInProgress = true;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            updateFromEvent(event);
            // The previous event moves on only when the listener took this step, so small steps
            // add up.
            if (mListener.onScale(this)) {
                mPrevEvent.recycle();
                mPrevEvent = MotionEvent.obtain(event);
            }
        } else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            reset();
        }
        return true;
    }

    public final boolean isInProgress() {
        return mInProgress;
    }

    /**
     * The ratio of the current span to the previous one; -1 until computed for this event.
     */
    public final float getScaleFactor() {
        if (mScaleFactor == -1) {
            mScaleFactor = getCurrentSpan() / getPreviousSpan();
        }
        return mScaleFactor;
    }

    /**
     * Needs an event with at least two pointers, because getX(1) reads the second pointer.
     */
    static float focusX(MotionEvent e) {
        // rawX is required, otherwise it won't track both fingers in plane
        return e.getRawX() - e.getX() + e.getX(1);
    }

    static float focusY(MotionEvent e) {
        return e.getRawY() - e.getY() + e.getY(1);        
    }
    
 	// Internal:
    final void reset() {
        // Both copies came from MotionEvent.obtain and are owned here. Nulling them after recycle
        // keeps them from being recycled twice.
        if (mPrevEvent != null) {
            mPrevEvent.recycle();
            mPrevEvent = null;
        }
        if (mCurrEvent != null) {
            mCurrEvent.recycle();
            mCurrEvent = null;
        }
        mCancelled = false;
    	mInProgress = false;
    }

    /**
     * Return the current distance between the two pointers forming the
     * gesture in progress.
     * 
     * @return Distance between pointers in pixels.
     */
    public final float getCurrentSpan() {
        // -1 means "not computed for this event". For example, a span of x 30 and y 40 gives 50.
        if (mCurrentSpan == -1) {
            final float cspanx = mCurrSpanX;
            final float cspany = mCurrSpanY;
            mCurrentSpan = (float) Math.sqrt(cspanx * cspanx + cspany * cspany);
        }
        return mCurrentSpan;
    }
  
    /**
     * Return the previous distance between the two pointers forming the
     * gesture in progress.
     * 
     * @return Previous distance between pointers in pixels.
     */
    public final float getPreviousSpan() {
        if (mPrevSpan == -1) {
            final float pspanx = mPrevSpanX;
            final float pspany = mPrevSpanY;
            mPrevSpan = (float) Math.sqrt(pspanx * pspanx + pspany * pspany);
        }
        return mPrevSpan;
    }
     
     MotionEvent mPrevEvent;
     private MotionEvent mCurrEvent;
     
     private float mCurrentSpan;
     private float mPrevSpan;
     private float mCurrSpanX;
     private float mCurrSpanY;
     private float mPrevSpanX;
     private float mPrevSpanY;
     
     /**
      * mPrevEvent must be set before this call, and both events must carry two pointers.
      */
     final void updateFromEvent(MotionEvent event) {
         if (mCurrEvent != null) {
             mCurrEvent.recycle();
         }
         // Keeps its own copy of the event, which this class recycles later.
         mCurrEvent = MotionEvent.obtain(event);
         
         // Reset the cached values
         mCurrentSpan = mPrevSpan = mScaleFactor = -1;
        
         final MotionEvent pe = mPrevEvent;
          
         final float px0 = pe.getX(0);
         final float py0 = pe.getY(0);
         final float px1 = pe.getX(1);
         final float py1 = pe.getY(1);
         final float cx0 = event.getX(0);
         final float cy0 = event.getY(0);
         final float cx1 = event.getX(1);
         final float cy1 = event.getY(1);
         
         final float cspanX = cx1 - cx0;
         final float cspanY = cy1 - cy0;
         mCurrSpanX = cspanX;
         mCurrSpanY = cspanY;
         // The focus is the midpoint of the two pointers: x 100 and 300 give a span of 200 and a
         // focus at 200.
         mFocusX = cx0 + cspanX * 0.5f;
         mFocusY = cy0 + cspanY * 0.5f;
         
         mPrevSpanX = px1 - px0;
         mPrevSpanY = py1 - py0;
         // The time between the previous and current event, in milliseconds.
         mTimeDelta = event.getEventTime() - pe.getEventTime();
         mPressure = event.getPressure(0) + event.getPressure(1);
         mPreviousPressure = pe.getPressure(0) + pe.getPressure(1);
     }
}
