// Stand-in for the JW Player SDK (not served by any registry): what the app asks a player to set up with.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

public class PlayerConfig {

    final boolean autostart;
    final boolean preload;
    final boolean repeat;
    final String stretching;
    final UiConfig uiConfig;
    final List<PlaylistItem> playlist;

    private PlayerConfig(Builder builder) {
        autostart = builder.autostart;
        preload = builder.preload;
        repeat = builder.repeat;
        stretching = builder.stretching;
        uiConfig = builder.uiConfig;
        playlist = builder.playlist;
    }

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }

    public static class Builder {
        private boolean autostart;
        private boolean preload;
        private boolean repeat;
        private String stretching;
        private UiConfig uiConfig;
        private List<PlaylistItem> playlist = new ArrayList<>();

        public Builder autostart(boolean autostart) {
            this.autostart = autostart;
            return this;
        }

        public Builder preload(boolean preload) {
            this.preload = preload;
            return this;
        }

        public Builder repeat(boolean repeat) {
            this.repeat = repeat;
            return this;
        }

        public Builder stretching(String stretching) {
            this.stretching = stretching;
            return this;
        }

        public Builder uiConfig(UiConfig uiConfig) {
            this.uiConfig = uiConfig;
            return this;
        }

        public Builder playlist(List<PlaylistItem> playlist) {
            this.playlist = new ArrayList<>(playlist);
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
