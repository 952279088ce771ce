package com.mivorio.dev136619.app224259;

/**
 * Receiver of a banner's events; the ad service that would call it is not part of this app.
 */
public interface BannerCallback {
}
