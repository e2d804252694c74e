// Stand-in for the JW Player SDK (not served by any registry): one entry of a player's playlist.
package com.jwplayer.pub.api.media.playlists;

public class PlaylistItem {

    private final String file;
    private final String image;
    private final String mediaId;

    private PlaylistItem(Builder builder) {
        file = builder.file;
        image = builder.image;
        mediaId = builder.mediaId;
    }

    /**
     * Only the file can be read back in this stub; the image and media id are kept with no getter,
     * unlike the SDK's PlaylistItem, which has getters for them.
     */
    public String getFile() {
        return file;
    }

    public static class Builder {
        private String file;
        private String image;
        private String mediaId;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public Builder mediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public PlaylistItem build() {
            return new PlaylistItem(this);
        }
    }
}
