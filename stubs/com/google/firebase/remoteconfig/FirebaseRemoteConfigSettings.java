/*
 * Stand-in for Firebase Remote Config's settings (no registry here serves Firebase): built by its
 * Builder, which offers no developer mode, so none is ever on.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public boolean isDeveloperModeEnabled() {
        return false;
    }

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
