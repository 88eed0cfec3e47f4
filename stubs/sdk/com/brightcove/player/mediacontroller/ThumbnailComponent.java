// Stand-in for the Brightcove Player SDK: seek-bar preview thumbnails. No thumbnails are rendered.
package com.brightcove.player.mediacontroller;

import com.brightcove.player.view.BaseVideoView;

public class ThumbnailComponent {
    public ThumbnailComponent(BaseVideoView videoView) {}

    public void setupPreviewThumbnailController() {}
}
