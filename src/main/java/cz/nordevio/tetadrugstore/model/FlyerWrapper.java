/*
 * Groups flyers into four category lists. The constructor creates all four empty, so callers can
 * add to them without null checks.
 */
package cz.nordevio.tetadrugstore.model;

import java.util.ArrayList;

public class FlyerWrapper {
    public ArrayList<Flyer> flyersNew;
    public ArrayList<Flyer> flyersOld;
    public ArrayList<Flyer> flyersTechnic;
    public ArrayList<Flyer> flyersInspiration;

    public FlyerWrapper() {
        flyersNew = new ArrayList<Flyer>();
        flyersOld = new ArrayList<Flyer>();
        flyersTechnic = new ArrayList<Flyer>();
        flyersInspiration = new ArrayList<Flyer>();
    }
}
