package com.mivorio.dev136619.app224259;

/**
 * Listener used by TwoFingerGestureDetector to perform callbacks to the class registered via its constructor.
 */
public interface ScaleListener {
    /**
     * Responds to scaling events for a gesture in progress.
     * 
     * @param detector The detector reporting the event - use this to
     *          retrieve extended info about event state.
     * @return Whether or not the detector should consider this event
     *         as handled.
     */
    public boolean onScale(TwoFingerGestureDetector detector);      
}
