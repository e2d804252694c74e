// Stand-in for the JW Player SDK (not served by any registry): the common type of every player event listener.
package com.jwplayer.pub.api.events;

public interface EventListener {
}
