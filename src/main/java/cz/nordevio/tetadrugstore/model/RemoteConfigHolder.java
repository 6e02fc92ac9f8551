package cz.nordevio.tetadrugstore.model;

import V2.c_2;

/**
 * All remote configs as fields.
 */
public class RemoteConfigHolder {
    @c_2("flyer")
    public String flyer;
    @c_2("discount")
    public String discount;
    @c_2("magazine")
    public String magazine;
    @c_2("long_term_discount")
    public String longTermDiscount;
}
