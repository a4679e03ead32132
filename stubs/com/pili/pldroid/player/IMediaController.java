// Stand-in for the PLDroid player's controller interface (Qiniu PLDroidPlayer, not served): the
// members of android.widget.MediaController that the player calls.
package com.pili.pldroid.player;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {
    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void setAnchorView(View view);

    void show();

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);
}
