package com.mivorio.dev136619.app224259;

/**
 * Marker interface without members.
 */
public interface ViewMarker {}
