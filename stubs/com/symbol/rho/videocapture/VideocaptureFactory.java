// Stand-in for the browser framework's video-capture factory type (com.symbol.rho.videocapture.VideocaptureFactory):
// the base that the app's video-capture factory extends, so that it can hand itself to the video-capture singleton.
package com.symbol.rho.videocapture;

import com.velmelia.videocapture.IVideocaptureFactory;

public abstract class VideocaptureFactory implements IVideocaptureFactory {
}
