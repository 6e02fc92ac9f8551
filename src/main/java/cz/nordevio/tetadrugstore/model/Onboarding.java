/*
 * Holds the resource ids for one onboarding screen: title, subtitle and image. The constructor
 * takes them in title, subtitle, image order while the fields are declared in a different order,
 * so pass arguments in the constructor's order.
 */
package cz.nordevio.tetadrugstore.model;

public class Onboarding {

    private int subtitleResource;
    private int titleResource;
    private int imageResource;

    public Onboarding(int titleResource, int subtitleResource, int imageResource) {
        this.titleResource = titleResource;
        this.subtitleResource = subtitleResource;
        this.imageResource = imageResource;
    }

    public int getImageResource() {
        return imageResource;
    }

    public int getSubtitleResource() {
        return subtitleResource;
    }

    public int getTitleResource() {
        return titleResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setSubtitleResource(int subtitleResource) {
        this.subtitleResource = subtitleResource;
    }

    public void setTitleResource(int titleResource) {
        this.titleResource = titleResource;
    }
}
