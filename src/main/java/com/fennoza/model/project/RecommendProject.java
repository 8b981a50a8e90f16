/*
 * Same shape as ProjectMain, but holds ListBanner lists under the keys w and b, each null until
 * set.
 */
package com.fennoza.model.project;

import java.util.List;

public class RecommendProject {
    // field names match the JSON keys
    private List<ListBanner> w;
    private List<ListBanner> b;
    public List<ListBanner> getW() {
        return w;
    }

    public void setW(List<ListBanner> w) {
        this.w = w;
    }
    public List<ListBanner> getB() {
        return b;
    }

    public void setB(List<ListBanner> b) {
        this.b = b;
    }

}
