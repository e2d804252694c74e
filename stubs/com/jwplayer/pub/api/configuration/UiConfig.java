// Stand-in for the JW Player SDK (not served by any registry): which player controls are shown.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.UiGroup;

import java.util.EnumSet;
import java.util.Set;

public class UiConfig {

    final Set<UiGroup> hidden;

    private UiConfig(Set<UiGroup> hidden) {
        this.hidden = hidden;
    }

    public static class Builder {
        private final Set<UiGroup> hidden = EnumSet.noneOf(UiGroup.class);

        public Builder displayAllControls() {
            hidden.clear();
            return this;
        }

        public Builder hide(UiGroup group) {
            hidden.add(group);
            return this;
        }

        public UiConfig build() {
            return new UiConfig(EnumSet.copyOf(hidden));
        }
    }
}
