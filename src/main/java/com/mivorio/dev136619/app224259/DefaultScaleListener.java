package com.mivorio.dev136619.app224259;

/**
 * Utility class which implements ScaleListener to override onScale with simple functionality that will return TRUE.
 */
public class DefaultScaleListener implements ScaleListener {
    /**
     * Always reports the event as handled and changes nothing.
     */
    @Override
    public boolean onScale(TwoFingerGestureDetector detector) { return true; }        
}
