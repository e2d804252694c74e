// Stand-in for the JW Player SDK (not served by any registry): shows the player view in a FullscreenDialog while
// fullscreen and puts it back where it was afterwards. Leaving the dialog with back exits fullscreen.
package com.jwplayer.pub.api.fullscreen.delegates;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.view.JWPlayerView;

public class DialogLayoutDelegate implements LayoutDelegate {

    private final ViewGroup playerView;
    private final FullscreenDialog dialog;
    private ViewGroup inlineParent;
    private int inlineIndex;
    private ViewGroup.LayoutParams inlineLayoutParams;
    private boolean inDialog;

    public DialogLayoutDelegate(ViewGroup playerView, FullscreenDialog dialog) {
        this.playerView = playerView;
        this.dialog = dialog;
        dialog.setOnCancelListener(d -> {
            if (playerView instanceof JWPlayerView && ((JWPlayerView) playerView).getPlayer() != null) {
                ((JWPlayerView) playerView).getPlayer().setFullscreen(false, false);
            }
        });
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            if (inDialog) {
                return;
            }
            inDialog = true;
            ViewParent parent = playerView.getParent();
            if (parent instanceof ViewGroup) {
                inlineParent = (ViewGroup) parent;
                inlineIndex = inlineParent.indexOfChild(playerView);
                inlineLayoutParams = playerView.getLayoutParams();
                inlineParent.removeView(playerView);
            }
            dialog.setContentView(playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.show();
        } else {
            if (!inDialog) {
                return;
            }
            inDialog = false;
            ViewParent parent = playerView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(playerView);
            }
            dialog.dismiss();
            if (inlineParent != null && playerView.getParent() == null) {
                int index = Math.min(inlineIndex, inlineParent.getChildCount());
                if (inlineLayoutParams != null) {
                    inlineParent.addView(playerView, index, inlineLayoutParams);
                } else {
                    inlineParent.addView(playerView, index);
                }
            }
            inlineParent = null;
        }
    }

    @Override
    public void updateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        inlineLayoutParams = layoutParams;
    }
}
