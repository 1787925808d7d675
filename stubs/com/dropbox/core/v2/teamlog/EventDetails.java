// Stand-in for the Dropbox SDK's teamlog EventDetails (dropbox-core-sdk, not on the class path): only its Tag's catch-all value.
package com.dropbox.core.v2.teamlog;

public final class EventDetails {
    public enum Tag {
        OTHER
    }
}
