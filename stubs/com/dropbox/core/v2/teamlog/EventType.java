// Stand-in for Dropbox's teamlog EventType (not on the class path).
package com.dropbox.core.v2.teamlog;

public final class EventType {
    public enum Tag {
        OTHER
    }
}
