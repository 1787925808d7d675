// Stand-in for Dropbox's teamlog EventDetails (not on the class path).
package com.dropbox.core.v2.teamlog;

public final class EventDetails {
    public enum Tag {
        OTHER
    }
}
