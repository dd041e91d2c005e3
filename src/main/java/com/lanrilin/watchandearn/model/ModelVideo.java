/*
 * A mutable holder for one video's display name, thumbnail address and video address, filled by
 * setters and read by getters with no checks; any field left unset reads as null.
 */
package com.lanrilin.watchandearn.model;

public class ModelVideo {
    private String videoDisplayName;
    private String videoImage;
    private String videoUrl;

    public String getVideoDisplayName() {
        return videoDisplayName;
    }

    public void setVideoDisplayName(String videoDisplayName) {
        this.videoDisplayName = videoDisplayName;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
