// Stand-in for the LevelPlay ad SDK, which no registry serves; see README.
package com.unity3d.mediation;

public class LevelPlayInitRequest {

    final String appKey;

    private LevelPlayInitRequest(String appKey) {
        this.appKey = appKey;
    }

    public static class Builder {

        private final String appKey;

        public Builder(String appKey) {
            this.appKey = appKey;
        }

        public LevelPlayInitRequest build() {
            return new LevelPlayInitRequest(appKey);
        }
    }
}
